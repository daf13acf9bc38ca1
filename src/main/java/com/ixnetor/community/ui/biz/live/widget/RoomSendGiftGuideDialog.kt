/*
 * Shows a full-screen guide dialog with a message, an avatar and a button that leads to
 * recharging. initView fills the views, wires the button and the root tap, and starts a ten-second
 * timer on the shared commonHandler that runs dismissRunnable. The root tap goes through
 * GuideRootClickListener, whose give-up and continue listeners reach back into this dialog's
 * baseView and dismissRunnable. Every path that ends the flow removes dismissRunnable, so the
 * timer cannot close dialogs later.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.ixtevo.BuildConfigUtils
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.lib.ui.dialog.CustomDialog
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.community.R

import java.util.HashMap
import com.ixtevo.constants.IntentConstants

class RoomSendGiftGuideDialog(
    var baseView: BaseView?,
    var content: String?,
    var avatarUrl: String?,
    var roomId: String? = ""
) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_room_send_gift_guide, baseView?.context) {

    /**
     * Cancels both the guide and any open give-up confirmation by dialog ID, so the timeout also
     * clears a confirmation left open; with a null baseView it does nothing.
     */
    var dismissRunnable: Runnable = object : Runnable {
        override fun run() {

            baseView?.cancelDialog(DialogID.FIRST_RECHARGE_GUIDE_DIALOG)

            baseView?.cancelDialog(DialogID.GIVE_UP_RECHARGE_DIALOG)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_recharge_describe).text = content
        FrescoImageLoader.showImageWithAttribute(
            findViewById<FrescoImageView>(R.id.iv_recharge_avatar),
            ResourceUrlGetter.getResourceUrl(avatarUrl)
        )

        findViewById<FireflyButton>(R.id.tv_go_recharge).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The guide is closed before navigating, and the timer is then removed so it does
                // not fire after the guide is gone.
                baseView?.cancelDialog(DialogID.FIRST_RECHARGE_GUIDE_DIALOG)

                SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.appIntent(baseView, IntentConstants.INTENT_TYPE_RECHARGE, 1)
                //移除倒计时
                BaseApplication.commonHandler.removeCallbacks(dismissRunnable)

                val map = HashMap<String, String>()
                // A null roomId becomes the text "null" here, while the default gives an empty
                // string.
                map["roomid"] = roomId.toString()

                map["userid"] = AccountInfoUtils.getCurrentUid()
                if (BuildConfigUtils.isGooglePlay()) {
                    map["gotopage"] = "officialrecharge"
                    TalkingDataHelper.getINSTANCE()
                        .onEvent(baseView?.context, "room_lackgem_officialrecharge", map)

                    // pkg and source are put in the map after the first event call, so only the
                    // second call is made with them in it.
                    map["pkg"] = MaJiaPackageName.PACKAGE_FLAG
                    map["source"] = "flirt"
                    TalkingDataHelper.getINSTANCE()
                        .onEvent(baseView?.context, "officialrecharge", map)
                } else {
                    // Both branches log room_lackgem_officialrecharge, and only the gotopage value
                    // tells the two build types apart.
                    map["gotopage"] = "otherrecharge"
                    TalkingDataHelper.getINSTANCE()
                        .onEvent(baseView?.context, "room_lackgem_officialrecharge", map)

                }
            }
        })

        findViewById<FrameLayout>(R.id.fl_recharge_guide_root).setOnClickListener( GuideRootClickListener(this))

        //10秒后自动关闭
        BaseApplication.commonHandler.postDelayed(dismissRunnable, 10000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // The layout params are edited in place to center the window and make it as large as
            // the screen.
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ScreenUtils.getScreenWidth(window.context)
            attributes.height = ScreenUtils.getScreenHeight(window.context)
        }
    }
}
