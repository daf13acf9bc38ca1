/*
 * Shows a full-screen user card for a live room. setContentView always fills a
 * UserInformationCardView. When the user's isHide is 1, a UserInformationCardHideView is shown in
 * its place, using the filled card view as its controller.
 */
package com.ixnetor.community.ui.biz.live.widget

import com.ixtevo.lib.ui.dialog.BaseFireflyDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.room.RespUserInformationCard
import com.ixnetor.community.ui.biz.live.IUserInformationViewController
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract

class RoomUserInformationCarDialog(
    private val userInfo: RespUserInformationCard,
    private val baseView: BaseView,
    private val present: BaseLiveContract.BaseLivePresent<*, *>?,
    private val managerLevel: Int,
    private val isSingleCall: Boolean
) : BaseFireflyDialog(baseView.context, R.style.transparent_dialog) {

    /**
     * Built once with the dialog, it holds the data even when the hidden view is shown, because
     * that view is bound to it as its controller.
     */
    private val userInformationCardView = UserInformationCardView(context)

    override fun setContentView() {
        userInformationCardView.setData(
            managerLevel,
            baseView,
            userInfo,
            isSingleCall,
            present,
            present?.roomId
        )
        if (userInfo.user.isHide == 1) {
            //隐身状态
            val userInformationCardHideView = UserInformationCardHideView(context)

            // The cast needs UserInformationCardView to implement IUserInformationViewController.
            userInformationCardHideView.setData(
                userInfo,
                userInformationCardView as IUserInformationViewController
            )
            setContentView(userInformationCardHideView)
        } else {
            setContentView(userInformationCardView)
        }

    }

    override fun fullScreenDialog(): Boolean {
        return true
    }
}
