/*
 * Download manager for motoring webp files. A download passes verification only when the file's
 * MD5 string equals darkMd5.
 */
package com.ixtevo.resource.download

import com.ixtevo.resource.entity.MotoringWebpResourceBean
import com.ixtevo.utils.MD5Utils
import java.io.File

object MotoringWebpResourceDownloadManager : ResourceDownloadManager<MotoringWebpResourceBean>(){
    override fun verifyResourceMD5(resource: MotoringWebpResourceBean): Boolean {
        return MD5Utils.getFileMD5String(File(resource.downloadPath)) == resource.darkMd5
    }
}
