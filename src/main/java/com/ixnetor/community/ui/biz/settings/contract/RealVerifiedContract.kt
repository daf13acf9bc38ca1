/*
 * Declares the model, view and presenter roles for the verification screens. The presenter handles
 * album picks and activity results and then updates the view. The model sends an avatar and a
 * verification image in one request.
 */
package com.ixnetor.community.ui.biz.settings.contract

import android.content.Intent
import com.ixtevo.base.BaseBean
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

interface RealVerifiedContract {

    interface Model : BaseModel {
        /**
         * Sends the avatar path and its pixel size together with the verification image path; the
         * single BaseBean result is wrapped for Rx.
         */
        fun requestVerified(avatarPath: String, avatarWidth: Int, avatarHeight: Int,verifiedPath: String): ObservableWrapper<BaseBean>
    }

    interface View : BaseView {
        /**更新当前头像*/
        fun updateCurrentAvatar()

        /**禁用或使能确认发送按钮*/
        fun enableConfirmButton(enable: Boolean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun chooseAlbumToAvatar()
        abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
