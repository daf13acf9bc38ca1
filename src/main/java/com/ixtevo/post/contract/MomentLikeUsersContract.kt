/*
 * The users who gave dew likes to a moment (or to one of its comments), a page at a time.
 */
package com.ixtevo.post.contract

import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

interface MomentLikeUsersContract {
    interface View : BaseView {
        fun onDataRequestSuccess(page: Int, respLikeUserList: RespLikeUserList)
        fun getCurrentMomentId(): String
        fun getCurrentCommentId(): String?
        fun goZone(uid: String)
        fun loadMore()
        fun refresh()
    }

    interface Model : BaseModel {
        fun requestLikeUsers(momentId: String, commentId: String?, page: Int): ObservableWrapper<RespLikeUserList>
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun loadData(page: Int)
    }
}
