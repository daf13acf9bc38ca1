/*
 * The zone (profile) page: its info and media, block, follow, chat and call actions.
 */
package com.ixtevo.zone.contract

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.RespCheckCallPermissionBean
import com.ixtevo.entity.main.RespSingleLiveSettingBean
import com.ixtevo.entity.zone.RespAllToBlack
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneHomeDataEntity
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

/**
 * Ties together the model, view and presenter of the zone page. Model calls return
 * ObservableWrapper streams, View receives the results, and Presenter binds both through
 * BasePresenter.
 */
interface ZoneContract {
    interface Model : BaseModel {
        /**
         * Both loads are keyed by the same fid the presenter receives.
         */
        fun getZoneInfo(fid: String?): ObservableWrapper<ZoneHomeDataEntity>
        fun getZoneMedia(fid: String?): ObservableWrapper<RespZoneMediaBean>
        fun blackOperation(userId: String?, couldBlack: Boolean): ObservableWrapper<RespAllToBlack>
        fun doFollowOrCancel(follow: Int, userUid: String?): ObservableWrapper<BaseBean>
        fun getSingleLiveSettingData(userId: Long): ObservableWrapper<RespSingleLiveSettingBean>
        fun checkCallPermission(toUid: Long, category: Int): ObservableWrapper<RespCheckCallPermissionBean>
        fun checkMomentPost(postType: Int): ObservableWrapper<BaseBean>
    }

    interface View : BaseView {
        /**
         * Both updates take nullable beans, so implementations must handle null.
         */
        fun updateZoneInfo(zoneBean: ZoneHomeDataEntity?)
        fun updateZoneMedia(zoneMediaBean: RespZoneMediaBean?)
        /** 1 blocked, 0 unblocked */
        fun invokeBlackOrCancelSuccess(isBlack: Int)
        /** 1 followed, 0 not followed */
        fun invokeFollowOrCancelSuccess(isFollow: Int)
    }

    /**
     * Concrete presenters implement these actions; several take a BaseView argument in addition to
     * the bound View.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getZoneInfo(fid: String?)
        abstract fun getZoneMedia(fid: String?)
        abstract fun operatedMore(baseView: BaseView?, isBlack: Boolean, name: String?, userId: String?)
        abstract fun showVocalOrVideoChatDialog(userId: String, baseView: BaseView)
        abstract fun startVoiceOrVideoChat(userId: String, category: Int, baseView: BaseView)
        /**
         * Apart from price, every argument here is nullable.
         */
        abstract fun startVideoChat(price: Int, name: String?, userId: String?, face: String?)
        abstract fun doFollowOrCancel(isFollow: Int, userUid: String?)
        /**
         * The flags choose between adding and chatting, and mark whether the action started from a
         * chat card.
         */
        abstract fun doAddOrChat(baseView: BaseView, isFriend: Boolean, userUid: String?, name: String?, face: String?, isFromChatCard: Boolean)
    }
}
