/*
 * Serves the media list contract by passing each call through to HttpUtils, with no state of its
 * own. Media reach the server in two ways. The request-upload methods send local files and emit
 * results wrapped in upload Progress. The submit methods send no files, only URLs, a size and
 * dimensions, and emit the server's entity directly.
 */
package com.ixtevo.zone.model

import com.ixtevo.entity.zone.RespVideoUpLoadEntity
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneUpLoadPicEntity
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxProgressSubscriber
import com.ixtevo.zone.contract.ZoneMediaListContract
import com.ixtevo.zone.net.HttpUtils

class ZoneMediaModel : ZoneMediaListContract.Model {
    override fun getZoneMedia(fid: String?): ObservableWrapper<RespZoneMediaBean> {
        return HttpUtils.getZoneMedia(fid)
    }

    /**
     * Results arrive wrapped in Progress, unlike submitUploadVideo, which returns the
     * RespVideoUpLoadEntity itself.
     */
    override fun requestUploadVideo(videoImage: String, videoPath: String, timeLength: Long): ObservableWrapper<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>> {
        return HttpUtils.upLoadZoneVideo(videoImage, videoPath, timeLength)
    }

    override fun submitUploadVideo(mediaOssUrl: String, mediaImgOssUrl: String, mediaSize: Long, width: Int, height: Int): ObservableWrapper<RespVideoUpLoadEntity> {
        return HttpUtils.requestUploadOssVideoZone(mediaOssUrl, mediaImgOssUrl, mediaSize, width, height)
    }

    override fun submitUploadImage(imgOssUrl: String): ObservableWrapper<ZoneUpLoadPicEntity>{
        return HttpUtils.requestUploadOssImageZone(imgOssUrl)
    }

    override fun requestUploadImage(imgArray: Array<String>): ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>> {
        return HttpUtils.zoneUploadImg(imgArray)
    }
}
