/*
 * Implements IProviderFriend by passing each query on to app-side singletons: RecentManger for
 * unread counts, BlacklistManager for block checks, and the friend fragments for the UI. It keeps
 * no state of its own, so each call reads the managers' current data.
 */
package com.ixnetor.community;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixnetor.common.provider.IProviderFriend;
import com.ixnetor.community.db.manager.BlacklistManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.RecentManger;
import com.ixnetor.community.ui.biz.friend.fragment.IntimacyFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;

public class FriendProvider implements IProviderFriend {
    @Override
    public void init(Context context) {
    }

    /**
     * 未读信息个数
     */
    @Override
    public int getAllUnreadCount() {
        return RecentManger.INSTANCE.getAllUnreadCount();
    }

    @Override
    public boolean isBlackUser(String anchorId) {
        return BlacklistManager.INSTANCE.isBlackUser(anchorId);
    }

    @Override
    public Fragment getZhaixinFragment(boolean justShowMessage) {
        return ZhaixinFragment.Companion.getFragment(justShowMessage,"","","");
    }

    @Override
    public Fragment getZhaiYouFragment() {
        // A new IntimacyFriendFragment is built on every call, so callers never share an instance.
        return new IntimacyFriendFragment();
    }

    @Override
    public int getKefuUnreadCount() {
        // When RecentManger has no entry for the arguments 0 and "1000", the method returns 0, so
        // a missing entry reads as nothing unread.
        if(RecentManger.INSTANCE.getRecent(0,"1000")!=null){
            return RecentManger.INSTANCE.getRecent(0,"1000").getUnreadCount();
        }
        return 0;
    }

    @Override
    public boolean hasFriendApplicationUnread() {
        return RecentChatManager.getInstance().getFriendApplicationUnreadCount() > 0;
    }
}
