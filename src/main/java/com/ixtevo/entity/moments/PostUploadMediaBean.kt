/*
 * Tracks one local image through compression and upload. Each state holds 0 for not yet done, 1
 * for success or 2 for failure.
 */
package com.ixtevo.entity.moments

class PostUploadMediaBean constructor(
    var originalPath: String?,//原本路径
    var compressFilePath: String = "",//压缩图路径
    var uploadState: Int = UPLOAD_STATE_NO,//0未上传，1上传成功，2上传失败
    var compressState: Int = COMPRESS_STATE_NO,//0未压缩，1压缩成功，2压缩失败
    var height: Int,//图片高
    var width: Int//图片宽
) {
    companion object {
        const val UPLOAD_STATE_NO = 0
        const val UPLOAD_STATE_SUCCESS = 1
        const val UPLOAD_STATE_FAIL = 2
        const val COMPRESS_STATE_NO = 0
        const val COMPRESS_STATE_SUCCESS = 1
        const val COMPRESS_STATE_FAIL = 2
    }
}
