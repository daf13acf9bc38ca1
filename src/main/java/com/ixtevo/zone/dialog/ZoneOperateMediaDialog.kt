/*
 * Long-press action sheet for a media item, with up to three actions (set avatar, save, delete) on
 * tv_operate0 to tv_operate2, plus cancel. initView first trims the sheet when isMe is false, then
 * adjusts texts, visibility and backgrounds by mediaType. Every action runs its optional callback
 * and closes the dialog through baseView with ZONE_OPERATE_MEDIA_DIALOG.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.ixtevo.constants.DialogID
import com.ixtevo.ext.marginBottom
import com.ixtevo.lib.ui.dialog.CustomDialog
import com.ixtevo.zone.R
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_zone_delete_media.*

class ZoneOperateMediaDialog(
	val baseView: BaseView, context: Context?, val mediaType: Int,
	val longPressOperate: Int, val isMe: Boolean? = false
) :
	CustomDialog<ViewDataBinding>(
		R.layout.dialog_zone_delete_media,
		context
	) {
	
	override fun initView() {
		//非个人主页
		if (isMe == false) {
			tv_operate0.visibility = View.GONE
			tv_operate2.visibility = View.GONE
			view_line.visibility = View.GONE
			tv_operate1.setBackgroundResource(R.drawable.shape_round_operate)
		}
		when (mediaType) {
			2 -> {
				//只有个人主页可设置照片
				if (isMe == true) {
					// The set action appears only when longPressOperate is 0. Any other value
					// leaves tv_operate0 as the layout or the earlier step set it.
					if (longPressOperate == 0)
						tv_operate0.visibility = View.VISIBLE
				}
				
				tv_operate1.text = ResourceUtils.getString(R.string.save_image_to_photo_text)
				tv_operate2.text = ResourceUtils.getString(R.string.delete_photo)
			}
			// On the own page, set-avatar and save are stacked as a two-part card with top-rounded
			// and bottom-rounded shapes. Every viewer gets save with a bottom margin of 10 and no
			// delete.
			3 -> {
				//只有个人主页可设置头像
				if (isMe == true){
					tv_operate0.visibility=View.VISIBLE
					view_line2.visibility = View.VISIBLE
					tv_operate0.setBackgroundResource(R.drawable.shape_white_top_round_solid)
					tv_operate1.setBackgroundResource(R.drawable.shape_white_bottom_round_solid)
					tv_operate0.marginBottom(0f)
				}
				tv_operate1.visibility = View.VISIBLE
				tv_operate1.marginBottom(10f)
				tv_operate2.visibility = View.GONE
				view_line.visibility = View.GONE
				tv_operate1.text = ResourceUtils.getString(R.string.save_image_to_photo_text)
			}
			else -> {
				tv_operate0.visibility = View.GONE
				tv_operate1.visibility = View.GONE
				view_line.visibility = View.GONE
				tv_operate2.setBackgroundResource(R.drawable.shape_round_operate)
				tv_operate2.text = ResourceUtils.getString(R.string.delete_video)
			}
		}
		tv_operate0.setOnClickListener {
			tvSetAvatarCallBack?.invoke()
			baseView.cancelDialog(DialogID.ZONE_OPERATE_MEDIA_DIALOG)
		}
		tv_operate1.setOnClickListener {
			tvSaveCallBack?.invoke()
			baseView.cancelDialog(DialogID.ZONE_OPERATE_MEDIA_DIALOG)
		}
		tv_operate2.setOnClickListener {
			tvDeleteCallBack?.invoke()
			baseView.cancelDialog(DialogID.ZONE_OPERATE_MEDIA_DIALOG)
		}
		tv_select_cancel.setOnClickListener {
			baseView.cancelDialog(DialogID.ZONE_OPERATE_MEDIA_DIALOG)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fitWidth()
	}
	
	var tvDeleteCallBack: (() -> Unit)? = null
	var tvSaveCallBack: (() -> Unit)? = null
	var tvSetAvatarCallBack: (() -> Unit)? = null
	
	
}
