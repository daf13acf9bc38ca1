/*
 * Searches for users to add as friends, passing the keyword and the size to HttpUtils together
 * with the current account's city code.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;

public class AddFriendModel implements AddFriendContract.Model {

    @Override
    public ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String key, int page, int size) {
        return HttpUtils.requestHomeSearchAddFriend(key, AccountInfoUtils.getCurrentCityCode(), size);
    }

}
