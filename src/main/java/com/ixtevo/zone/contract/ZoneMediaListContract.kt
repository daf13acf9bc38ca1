/*
 * A user's zone photos and videos: the list, and uploads from the camera or the album.
 */
package com.ixtevo.zone.contract

import android.content.Intent
import com.ixtevo.entity.zone.RespVideoUpLoadEntity
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneUpLoadPicEntity
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxProgressSubscriber
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

interface ZoneMediaListContract {
    interface Model : BaseModel {
        fun getZoneMedia(fid: String?): ObservableWrapper<RespZoneMediaBean>
        fun requestUploadVideo(videoImage: String, videoPath: String, timeLength: Long): ObservableWrapper<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>
        fun submitUploadVideo(mediaOssUrl: String, mediaImgOssUrl: String, mediaSize: Long, width: Int, height: Int): ObservableWrapper<RespVideoUpLoadEntity>
        fun submitUploadImage(imgOssUrl: String): ObservableWrapper<ZoneUpLoadPicEntity>
        fun requestUploadImage(imgArray: Array<String>): ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>>
    }

    interface View : BaseView {
        fun updateZoneMedia(zoneMediaBean: RespZoneMediaBean?)
        fun uploadMediaSuccess()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getZoneMedia(fid: String?)
        abstract fun showMediaSelectDialog()
        abstract fun uploadMediaFromCamera(data: Intent?)
        abstract fun uploadMediaFromAlbum(data: Intent?)
    }
}
