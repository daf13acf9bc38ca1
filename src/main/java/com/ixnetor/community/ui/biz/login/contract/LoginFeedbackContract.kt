/*
 * Declares the model-view-presenter contract for a feedback form with photos: the view inserts a
 * photo bean at a given position through addPhoto, while the presenter starts photo picking,
 * handles album or camera results and submits the form.
 */
package com.ixnetor.community.ui.biz.login.contract

import android.content.Intent

import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.entity.biz.ReportPhotoBean

interface LoginFeedbackContract {
    interface Model : BaseModel {

    }

    interface View : BaseView {
        fun addPhoto(position: Int, url: ReportPhotoBean?)
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun addPhoto()

        abstract fun feedback(question: String, contact: String, email: String, images: Array<String>?, useWay: Int)

        abstract fun fromAlbum(data: Intent?)

        abstract fun fromCamera(data: Intent?)

    }
}
