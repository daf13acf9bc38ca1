package com.ixtevo.lib.oss

import java.util.HashMap

/** Events of an OssUploadHelper upload of several files. */
interface OssUploadCallback {
    fun onUploadStart()

    fun onProgress(filePath: String, currentSize: Long, totalSize: Long)

    /** One file is up: its local path and its full path on OSS. */
    fun onFileUploadComplete(localPath: String, ossPath: String)

    /** All files are up: local path to OSS path. */
    fun onAllComplete(fileMap: HashMap<String, String>)

    fun onError(filePath: String?, exception: Exception?)
}
