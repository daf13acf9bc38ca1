/*
 * Bottom menu that offers video capture, camera or album as media sources, hiding options
 * according to API level, fromEditInfo and isVerified. Each option runs its optional callback and
 * then closes the dialog through baseView with ZONE_EDIT_AVATAR_DIALOG; cancel only closes it.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.ixtevo.constants.DialogID
import com.ixtevo.widget.CustomDialog
import com.ixtevo.zone.R
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_zone_edit_avatar.*

class ZoneMediaSelectDialog(val baseView: BaseView, context: Context,
                            val isVerified: Boolean = false, val fromEditInfo: Boolean =false) :
    CustomDialog<ViewDataBinding>(
        R.layout.dialog_zone_edit_avatar,
        context
    ) {
    
    override fun initView() {
        // Below API 24 the video option shows unless the dialog was opened from info editing. From
        // API 24 the option is always hidden at this step, and the camera entry is relabelled with
        // take_photo.
        if (Build.VERSION.SDK_INT < 24) {
            if (fromEditInfo)
                tv_take_video.visibility=View.GONE
            else
                tv_take_video.visibility=View.VISIBLE
        } else {
            //7.0以上隐藏拍摄选项
            tv_take_video.visibility=View.GONE
            tv_select_from_camera.setText(R.string.take_photo)
        }
        //视频认证中或者已经认证过的用户
        if(isVerified){
            tv_take_video.visibility=View.GONE
            tv_select_from_camera.visibility=View.GONE
            tv_select_from_album.background=ResourceUtils.getDrawable(R.drawable.shape_white_round_solid)
        }
        
        tv_take_video.setOnClickListener {
            videoCallBack?.invoke()
            baseView.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
        }
        tv_select_from_camera.setOnClickListener {
            cameraCallBack?.invoke()
            baseView.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
        }
        tv_select_from_album.setOnClickListener {
            albumCallBack?.invoke()
            baseView.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
        }
        tv_select_cancel.setOnClickListener {
            baseView.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }
    
    // Set by the caller before the user taps. A null callback means the tap just closes the
    // dialog.
    var videoCallBack: (() -> Unit)? = null
    var cameraCallBack: (() -> Unit)? = null
    var albumCallBack: (() -> Unit)? = null


}
