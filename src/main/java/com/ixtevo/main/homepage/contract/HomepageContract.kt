/*
 * Declares what the homepage container screen must offer: live start, navigation to messages,
 * search, rank and list pages, a post dialog, and observable unread-message and moment-switch
 * values.
 */
package com.ixtevo.main.homepage.contract

import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseView

interface HomepageContract {
    interface View : BaseView {
        fun startLive()
        fun turnToPage(pageIndex: Int)
        fun goMessagePage()
        fun goSearchPage()
        fun goRankPage()
        fun showPostDialog()
        var unreadMessageCount: InitMutableLiveData<Int>
        fun getMomentSwitch():InitMutableLiveData<RespMomentSwitch>
    }
}
