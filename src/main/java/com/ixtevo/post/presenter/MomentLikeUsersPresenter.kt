/*
 * Loads one page of like users for the moment or comment the view reports, then hands the result
 * back to the view.
 */
package com.ixtevo.post.presenter

import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.post.contract.MomentLikeUsersContract

/**
 * 评论/动态的点赞用户列表
 */
class MomentLikeUsersPresenter : MomentLikeUsersContract.Presenter() {
    override fun loadData(page: Int) {
        model.requestLikeUsers(view.getCurrentMomentId(), view.getCurrentCommentId(), page)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespLikeUserList>() {
                    override fun onSuccess(bean: RespLikeUserList) {
                        // The view receives the bean and its page only on success; otherwise the
                        // response's detail message is toasted and the view gets nothing.
                        if (bean.httpRequestSuccess()) {
                            view.onDataRequestSuccess(page, bean)
                        } else {
                            bean.toastDetail(view.context)
                        }
                    }
                })
    }
}
