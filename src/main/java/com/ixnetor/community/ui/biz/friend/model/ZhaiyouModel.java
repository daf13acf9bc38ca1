/*
 * Provides the data for the friends-by-set screen: it loads the visible friend sets from
 * FriendManager, and it makes three server calls (move to a set, change the remark, delete). Each
 * server call writes its local database change in doOnNext, so local data changes only when the
 * request emits a response. Every returned stream is composed with RxSchedulers.io_main.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ZhaiyouModel  implements ZhaiyouContract.Model {

    @Override
    public Observable<List<SetFriend>> loadAllSetFriends() {
        // Unlike the other methods, this one unwraps with observable() and returns a plain
        // Observable; the visible sets are read on subscription, emitted once, and then the stream
        // completes.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<SetFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SetFriend>> e) throws Exception {
                e.onNext(FriendManager.getInstance().getVisibleSetFriends());
                e.onComplete();
            }
        }).observable().compose(RxSchedulers.<List<SetFriend>>io_main());
    }

    @Override
    public ObservableWrapper<RespChangeSet> changeFriendSet(final Friend friend, final String setname) {
        // doOnNext is chained after io_main and runs only when the request emits, so an error
        // leaves the friend's local set unchanged.
        return HttpUtils.changeFriendSet(friend.uid, setname).compose(RxSchedulers.<RespChangeSet>io_main()).doOnNext(new
                Consumer<RespChangeSet>() {
            @Override
            public void accept(RespChangeSet respChangeSet) throws Exception {
                FriendManager.getInstance().changeFriendSet(friend, setname);
            }
        });
    }

    @Override
    public ObservableWrapper<BaseBean> changeRemark(final String uid, final String remark) {
        // Same pattern as changeFriendSet: the local remark name is written only after the server
        // emits a response.
        return HttpUtils.modifyRemarkName(uid,remark).compose(RxSchedulers.<BaseBean>io_main()).doOnNext(new
                Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                FriendManager.getInstance().modifyRemarkName(uid,remark);
            }
        });
    }

    @Override
    public ObservableWrapper<BaseBean> deleteFriend(final String fid) {
        // The request sends the current account uid together with fid; once it emits, the local
        // data related to fid is deleted first, then that friend's single-chat message table.
        return HttpUtils.deleteFriend(AccountInfoUtils.getCurrentUid(), fid).compose(RxSchedulers.<BaseBean>io_main())
                .doOnNext(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                FriendManager.getInstance().deleteFriendsRelated(fid);
                UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(fid);
            }
        });
    }

}
