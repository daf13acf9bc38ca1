/*
 * Gives empty default bodies for every upload callback, so a caller can subclass it and override
 * only the events it cares about.
 */
package com.ixtevo.lib.oss

import java.util.HashMap

open class OssUploadCallbackAdapter:OssUploadCallback {

    override fun onUploadStart() {}

    //本地路径, 阿里oss的完整路径
    override fun onFileUploadComplete(localPath: String, ossPath: String) {

    }

    //所有文件上传完后的回调
    override fun onAllComplete(fileMap: HashMap<String, String>) {

    }

    override fun onError(filePath: String?, exception: Exception?) {}
    override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {}
}
