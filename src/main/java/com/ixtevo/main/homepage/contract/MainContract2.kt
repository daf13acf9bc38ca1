/*
 * Contract for the main screen. The view switches between the live, mine, date and share tabs,
 * shows or hides a panel, exposes an unread fan count, and shows start-live tips and an
 * open-screen dialog. The model fetches sign-in state and the sign list, start-page data and
 * open-screen data, and posts an open-screen record by oid. The presenter checks whether the
 * start-live tips should appear.
 */
package com.ixtevo.main.homepage.contract

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.dailysign.DailySignEntity
import com.ixtevo.entity.main.RespOpenScreen
import com.ixtevo.entity.main.RespStartPageBean
import com.ixtevo.rx.ObservableWrapper
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

class MainContract2 {
    interface View : BaseView {
        fun selectLive(v: android.view.View)
        fun selectMine(v: android.view.View)
        fun selectDate(v: android.view.View)
        fun selectShare(v: android.view.View)
        fun startLive()
        fun showPanel()
        fun hidePanel()
        fun getFansNumberUnread(): InitMutableLiveData<Int>
        fun showTipsStartLive()
        fun showOpenScreenDialog(openScreen: RespStartPageBean.OpenScreenData)
    }

    interface Model : BaseModel {
        fun requestSignState(): ObservableWrapper<BaseBean>
        fun requestSignList(): ObservableWrapper<DailySignEntity>
        fun requestStartPage(): ObservableWrapper<RespStartPageBean>

        fun respOpenScreen(): ObservableWrapper<RespOpenScreen>
        fun respLogOpenScreen(oid: String): ObservableWrapper<BaseBean>
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun checkShowTipsStartLive()

    }
}
