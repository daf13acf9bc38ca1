/*
 * Supplies friend search results from two sources: the remote add-friend search and the hot-search
 * list from HttpUtils, and a local lookup in FriendManager. The local result is converted into the
 * same SearchFriendListBean shape as the remote one, so callers can render both the same way.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendModel implements SearchFriendContract.Model {
    @Override
    public ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String key, int page, int size) {
        return HttpUtils.requestHomeSearchAddFriend(key, page, size);
    }

    @Override
    public ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(final String key, final int type) {
        // The local query runs when the observable is subscribed, not when this method is called;
        // it emits one bean and then completes.
        return ObservableWrapper.create(new ObservableOnSubscribe<SearchFriendListBean>() {
            @Override
            public void subscribe(ObservableEmitter<SearchFriendListBean> emitter) throws Exception {
                List<Friend> matchingByFriends = FriendManager.getInstance().getMatchingByFriends(key, type);
                SearchFriendListBean bean = new SearchFriendListBean();
                List<SearchFriendListBean.DataBean> data = new ArrayList<>();
                // Each matching Friend is copied into a DataBean field by field; no matches give a
                // bean with an empty data list.
                for (Friend friend : matchingByFriends) {
                    SearchFriendListBean.DataBean mBean = new SearchFriendListBean.DataBean();
                    // The String uid is parsed with Integer.valueOf, so a uid that is not numeric
                    // or is outside the int range throws NumberFormatException inside subscribe.
                    mBean.setUid(Integer.valueOf(friend.uid));
                    mBean.setFaceimg(friend.face);
                    mBean.setLev(friend.lev);
                    mBean.setLevel(friend.level);
                    mBean.setNickname(friend.nickname);
                    data.add(mBean);
                }
                bean.setData(data);
                emitter.onNext(bean);
                emitter.onComplete();
            }
        });
    }

    @Override
    public ObservableWrapper<HotSearchListBean> getHotSearchList() {
        return HttpUtils.requestHotSearchList();
    }

    public void testModel(){
    }
}
