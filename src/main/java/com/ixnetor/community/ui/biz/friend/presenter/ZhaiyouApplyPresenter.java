/*
 * Shows the friend-application list with refresh and load-more paging, and deletes single
 * applications. On create it registers for bus events, clears the unread count of chat type 10 and
 * loads the first page; each FriendApplicationEvent reloads from page 0. mCurrPage and mTotalPage
 * are shared by the three request paths: each successful page sets them from the server's answer,
 * and loadMore reads them to decide whether another page exists.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.eventbus.FriendApplicationEvent;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class ZhaiyouApplyPresenter extends ZhaiyouApplyContract.Presenter {
    /**
     * Next page to ask for: the page number returned last plus one.
     */
    private int mCurrPage = 0;
    /**
     * Total pages from the server; -1 until the first page arrives, so a loadMore before that
     * reports no more data because 0 < -1 is false.
     */
    private int mTotalPage = -1;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        registerEvent();
        cleanUnread();
        loadApplies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    private void cleanUnread() {
        RecentChatManager.getInstance().cleanUnread(10);
    }

    @Override
    public void loadApplies() {

        // A refresh always asks for page 0, whatever mCurrPage holds, and its Disposable joins the
        // presenter's other subscriptions in manage.
        Disposable disposable = model.getApplies(0).subscribeUiHttpRequest(new RxCallbackSubscriber<RespFriendApplyList>() {
            @Override
            public void onSuccess(RespFriendApplyList respFriendApplyList) {
                if (respFriendApplyList.httpRequestHasData()) {
                    // Example: page 0 with totalPage 3 gives mCurrPage 1, so loadMore fetches
                    // pages 1 and 2 and then stops once mCurrPage reaches 3.
                    mCurrPage = respFriendApplyList.page + 1;
                    mTotalPage = respFriendApplyList.totalPage;
                    view.onRefresh(true, respFriendApplyList, "");
                } else {
                    view.onRefresh(false, respFriendApplyList, respFriendApplyList.getDetail(getContext()));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                view.onRefresh(false, null, errorInfo);
            }

            @Override
            public void onException(Throwable e) {
                view.refreshException();
            }
        });
        manage.add(disposable);
    }

    @Override
    public void loadMore() {
        if (mCurrPage < mTotalPage) {
            manage.add(model.getApplies(mCurrPage).subscribeUiHttpRequest(new RxCallbackSubscriber<RespFriendApplyList>() {
                @Override
                public void onSuccess(RespFriendApplyList respFriendApplyList) {
                    if (respFriendApplyList.httpRequestHasData()) {
                        mCurrPage = respFriendApplyList.page + 1;
                        mTotalPage = respFriendApplyList.totalPage;
                        view.onLoadMoreResult(true, respFriendApplyList, "");
                    } else {
                        view.onLoadMoreResult(false, respFriendApplyList, respFriendApplyList.getDetail(getContext()));
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorInfo) {
                    view.onLoadMoreResult(false, null, errorInfo);

                }

                @Override
                public void onException(Throwable e) {
                    // An exception is reported as a failed load-more with an empty message, while
                    // a refresh reports it through refreshException.
                    view.onLoadMoreResult(false, null, "");
                }
            }));
        } else {
            view.noMoreData();
        }
    }

    @Override
    public void deleteFriendApplyItem(String apply_id, final int position) {
        HttpUtils.requestFriendApplyListDeleteItem(apply_id).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // After any reply to a delete, paging goes back to its start values, so loadMore
                // reports no more data until the next refresh sets the totals again.
                mCurrPage = 0;
                mTotalPage = -1;
                if (baseBean.httpRequestHasData()) {
                    view.deleteItem(position);
                } else {
                    baseBean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    @Subscribe
    public void onEvent(FriendApplicationEvent event){
        loadApplies();
    }
}
