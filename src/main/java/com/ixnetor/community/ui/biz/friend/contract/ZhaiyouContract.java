/*
 * Contract for the friend list grouped into sets: the model loads every set with its friends,
 * moves a friend to another set, deletes a friend and changes a remark, and the presenter wraps
 * these alongside refresh, load and opening a single chat, reporting success flags to the view.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.net.RespChangeSet;

import io.reactivex.Observable;

import java.util.List;

public interface ZhaiyouContract {

    interface Model extends BaseModel {
        /**
         * Returns a plain RxJava Observable, unlike the ObservableWrapper the other model calls
         * use.
         */
        Observable<List<SetFriend>> loadAllSetFriends();

        /**
         * Moving a friend returns a RespChangeSet rather than the bare BaseBean of the delete and
         * remark calls.
         */
        ObservableWrapper<RespChangeSet> changeFriendSet(Friend friend, String targetSetUid);


        ObservableWrapper<BaseBean> deleteFriend(String uid);

        ObservableWrapper<BaseBean> changeRemark(String uid, String remark);
    }

    interface View extends BaseView {
        void onLoadAllSetFriendsResult(boolean isFirst, List<SetFriend>allList);

        void onChangeFriendSetResult(boolean isSuccess);

        void onChangeRemarkResult(boolean isSuccess);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void refreshData();

        public abstract void loadData();

        public abstract void goToSingleChat(ChatInfo chatInfo);

        public abstract void changeFriendSet(Friend friend, String targetSetUid);

        public abstract void changeRemark(String friendHisId, String remarkName);

        public abstract void deleteFriend(String uid);
    }

}
