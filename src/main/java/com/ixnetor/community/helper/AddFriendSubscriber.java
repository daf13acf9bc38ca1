/*
 * Handles the response to an add-friend request made for one FriendApplication passed in at
 * construction. If the server reports success, the applicant's friend record is added to the local
 * friend table when it is not already there, and the application row is saved with readState and
 * accessState set to 1. If the server reports failure, its detail message is shown as a toast. If
 * the network call fails, a network-error toast follows the base class handling.
 */
package com.ixnetor.community.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.util.YzToastUtils;

public class AddFriendSubscriber extends HttpRxCallbackSubscriber<BaseBean> {


    /**
     * Set only by the constructor, and onSuccess checks it for null before use.
     */
    private FriendApplication friendApplication;

    @Override
    public void onSuccess(BaseBean baseBean) {
        // A missing application or friend stops the handling here, with no toast and no table
        // update.
        if (friendApplication == null || friendApplication.friend == null) {
            LogUtils.e("Friend is null, Please fix me!");
            return;
        }
        if (baseBean.httpRequestSuccess()) {
            final Friend friend = friendApplication.friend;
            // The friend record is given a setId of "4" before it is stored.
            friend.setId = "4";
            // The isYourFriend check prevents a duplicate friend row, but the application table is
            // still updated when the friend already exists.
            if (!FriendManager.getInstance().isYourFriend(friend.uid)) {// 已经是好友不添加
                FriendManager.getInstance().addFriend(friend, false);
            }
            updateFriendApplyTable();
        } else {
            baseBean.toastDetail(BaseApplication.getAppContext());
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        super.onFailed(throwable);
        // The base class handles the throwable first, then a generic network-error toast is shown.
        YzToastUtils.showNetWorkError();
    }


    public AddFriendSubscriber(FriendApplication friendApplication) {
        this.friendApplication = friendApplication;
    }

    /**
     * Both state fields are set to 1 on the shared application object, which is then saved under
     * the friend's uid.
     */
    private void updateFriendApplyTable() {
        friendApplication.readState = 1;
        friendApplication.accessState = 1;
        FriendApplicationManager.getInstance().updateFriendApplicationsByUid(friendApplication.friend.uid, friendApplication);
    }
}
