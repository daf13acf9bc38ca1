/*
 * Tracks one media file through compression and upload: its original path, its compressed copy's
 * path, and a state code for each step, both starting at NO.
 */
package com.ixtevo.zone.bean

class ZoneUploadMediaBean(var originalPath: String?, var compressFilePath: String = "", var uploadState: Int = UPLOAD_STATE_NO, var compressState: Int = COMPRESS_STATE_NO) {
    companion object {
        const val UPLOAD_STATE_NO = 0
        const val UPLOAD_STATE_SUCCESS = 1
        const val UPLOAD_STATE_FAIL = 2

        const val COMPRESS_STATE_NO = 0
        const val COMPRESS_STATE_SUCCESS = 1
        const val COMPRESS_STATE_FAIL = 2

    }
}
