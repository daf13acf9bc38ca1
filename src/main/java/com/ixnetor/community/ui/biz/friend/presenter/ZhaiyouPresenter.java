/*
 * Feeds the view the friends grouped into sets, from model.loadAllSetFriends, and sends remark,
 * set and delete changes through the model, calling loadData again after a server reply. Events
 * are registered in onCreate and unregistered in onDestroy, so a FriendEvent between the two
 * reloads the list. Each request is added to manage, the subscription holder shared with the base
 * presenter.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list grouped into sets: read from the local store, refreshed from the server, and
 * reloaded whenever a friend changes; remarks, set changes and deletions go to the server first.
 */
public class ZhaiyouPresenter extends ZhaiyouContract.Presenter {
    /**
     * Cleared only after a successful load; an error passes the current value but leaves it true,
     * so the next successful load is still reported as the first.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        registerEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    @Override
    public void refreshData() {
        // loadData runs right after startSync returns, reading whatever the local store holds at
        // that moment.
        SyncFriendsHelper.getInstance().startSync();
        loadData();
    }

    @Override
    public void loadData() {
        manage.add(model.loadAllSetFriends().subscribe(new Consumer<List<SetFriend>>() {
            @Override
            public void accept(List<SetFriend> setFriends) {
                view.onLoadAllSetFriendsResult(isFirstLoad, setFriends);
                isFirstLoad = false;
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
                LogUtils.e("ZhaiyouPresenter loadData: " + msg);
                // On error the view still receives an empty list, so every loadData ends with one
                // call to onLoadAllSetFriendsResult.
                view.onLoadAllSetFriendsResult(isFirstLoad, new ArrayList<>());
            }
        }));
    }

    @Override
    public void goToSingleChat(ChatInfo chatInfo) {
        view.startFragment(SingleChatFragment.getFragmentIntent(chatInfo));
    }

    @Override
    public void changeFriendSet(Friend friend, String targetSetUid) {
        manage.add(model.changeFriendSet(friend, targetSetUid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespChangeSet>() {
            @Override
            public void onSuccess(RespChangeSet respChangeSet) {
                // The view gets the server's own success flag, and the list is reloaded even when
                // that flag is false; a network failure reloads nothing.
                view.onChangeFriendSetResult(respChangeSet.httpRequestSuccess());
                loadData();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.onChangeFriendSetResult(false);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Override
    public void changeRemark(String friendHisId, String remarkName) {
        // onChangeRemarkResult follows on both the success and the failure path after this loading
        // state.
        view.showBtnLoading();
        manage.add(model.changeRemark(friendHisId, remarkName).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.onChangeRemarkResult(baseBean.httpRequestSuccess());
                loadData();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.onChangeRemarkResult(false);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Override
    public void deleteFriend(String uid) {
        manage.add(model.deleteFriend(uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A server refusal shows the server's message; the list is reloaded either way,
                // while a network failure only shows the network toast.
                if (!baseBean.httpRequestSuccess()) {
                    baseBean.toastDetail(getContext());
                }
                loadData();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Subscribe
    public void onEvent(FriendEvent event) {
        // Any friend event, whatever it carries, reloads the whole list.
        loadData();
    }
}
