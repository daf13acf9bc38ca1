/*
 * Extracts and serves the image set of a gem box, keyed by zid, in a per-zid folder under the
 * app's files directory. unzip copies each listed file from the downloaded zip, skipping entries
 * already present with matching length, and writes through a temporary file that is renamed into
 * place. A set counts as ready only when all nine names in resourceFiles exist, and each obtain
 * getter returns null until then, so callers get no file from an incomplete set.
 */
package com.ixtevo.hot.data.gem.box

import com.ixtevo.resource.entity.GemBoxResource
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.zip.ZipFile

object GemBoxResourceManager {

    /**
     * Serves as both the extraction whitelist and the readiness check; a name added here must also
     * be in the zip, or resourceReady stays false for that zid.
     */
    private val resourceFiles = arrayListOf(
        "grab_en.webp",
        "grab_zh.webp",
        "background.png",
        "open.webp",
        "not_open.png",
        "live_icon.webp",
        "countdown.png",
        "special_background.png",
        "live_icon_init.png"
    )
    /**
     * Built lazily on first use because it needs the application's files directory.
     */
    private val zipDir: File by lazy {
        val dataDir = BaseApplication.getAppContext().filesDir
        File(dataDir, "\\gems\\")
    }

    /**
     * Each getter below follows this pattern: check the whole set, then return the one file, or
     * null.
     */
    fun obtainResourceGrabEnWebp(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "grab_en.webp")
        }
        return null
    }

    fun obtainResourceGrabCNWebp(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "grab_zh.webp")
        }
        return null
    }

    fun obtainResourceBackgroundPng(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "background.png")
        }
        return null
    }

    fun obtainResourceOpenWebp(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "open.webp")
        }
        return null
    }

    fun obtainResourceNotOpenPng(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "not_open.png")
        }
        return null
    }

    fun obtainResourceLiveIconWebp(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "live_icon.webp")
        }
        return null
    }

    fun obtainResourceCountdownPng(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "countdown.png")
        }
        return null
    }

    fun obtainResourceSpecialBackgroundPng(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "special_background.png")
        }
        return null
    }

    fun obtainResourceLiveIconInitPng(zid: String): File? {
        if (resourceReady(zid)) {
            return getResourceFile(zid, "live_icon_init.png")
        }
        return null
    }

    private fun getZipDir(zid: String): File {
        return File(zipDir.absolutePath, zid)
    }

    /**
     * Checks existence only, not size; the temp-and-rename step in unzip is what keeps a present
     * file complete.
     */
    fun resourceReady(zid: String): Boolean {
        resourceFiles.forEach {
            if (!getResourceFile(zid, it).exists()) {
                return false
            }
        }
        return true
    }

    private fun getResourceFile(zid: String, resourceName: String): File {
        return File(getZipDir(zid), resourceName)
    }

    fun unzip(gemBoxResource: GemBoxResource) {
        // A resource without zid is ignored; later errors, including a missing or unreadable zip
        // at downloadPath, are caught by runCatching and only logged.
        val zid = gemBoxResource.zid ?: return
        kotlin.runCatching {

            if (!getZipDir(zid).exists() || !getZipDir(zid).isDirectory) {
                getZipDir(zid).mkdirs()
            }

            ZipFile(gemBoxResource.downloadPath).use { file ->
            Collections.list(file.entries()).forEach { entry ->
                if (entry.isDirectory || !getResourceFile(zid, entry.name).exists() ||
                    getResourceFile(zid, entry.name).length() != entry.size
                ) {
                    // Reached when the entry is a directory, the target is missing, or its length
                    // differs from the entry's uncompressed size; for example a 10240-byte entry
                    // over a 9000-byte leftover file is extracted again.
                    LogUtils.i("文件已经未解压：${entry.name} 开始解压")
                    // Names must match resourceFiles exactly, so entries inside zip folders are
                    // skipped.
                    if (entry.isDirectory || !resourceFiles.contains(entry.name)) {
                        LogUtils.i("文件不是目标文件，不解压：${entry.name} ")
                        return@forEach
                    }

                    // Deleting first makes resourceReady report the set as not ready while the new
                    // copy is written.
                    getResourceFile(zid, entry.name).delete()

                    val entryStream = file.getInputStream(entry)
                    val bis = BufferedInputStream(entryStream)
                    // Bytes go to name.temp and are renamed only after the full copy, so a partly
                    // written file never carries the name resourceReady checks.
                    val tempFile = File(getResourceFile(zid, entry.name).absolutePath + ".temp")
                    tempFile.createNewFile()
                    val fos = FileOutputStream(tempFile)
                    val bos = BufferedOutputStream(fos)
                    val buffer = ByteArray(1024)
                    try {
                        var index = bis.read(buffer)
                        while (index != -1) {
                            //存数据
                            bos.write(buffer, 0, index)
                            index = bis.read(buffer)
                        }
                        bis.close()
                        fos.flush()
                        entryStream.close()
                        bos.flush()
                    } finally {
                        bis.close()
                        bos.close()
                    }
                    fos.close()
                    tempFile.renameTo(getResourceFile(zid, entry.name))
                    LogUtils.i("文件解压完成：${entry.name} ")
                } else {
                    LogUtils.i("文件已经解压：${entry.name}")
                }
            }
            }
        }.onFailure { exception ->
            exception.printStackTrace()
            LogUtils.e("it->${exception.message}")
        }
    }
}
