package com.ixnetor.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Friend pushes from the socket (FriendPush) into the friend applications, recents and friends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class FriendsJobTest {

    @Test
    public void friendRequestPushLandsInApplicationsAndRecentList() {
        signIn("100301");
        FriendPush.friendWantToAddYou(json("hi"), 1000L);
        FriendPush.friendWantToAddYou(json("hi again"), 2000L);

        List<FriendApplication> apps = FriendApplicationManager.getInstance().getAllFriendApplications();
        assertEquals("one row per requesting user", 1, apps.size());
        assertEquals("400", apps.get(0).friend.uid);
        assertEquals("hi again", apps.get(0).reason);
        assertEquals(2, RecentChatManager.getInstance().getFriendApplicationUnreadCount());
        RecentChatManager.getInstance().cleanUnread(10);
        assertEquals(0, RecentChatManager.getInstance().getFriendApplicationUnreadCount());
    }

    @Test
    public void acceptedRequestPushAddsTheFriend() {
        signIn("100302");
        FriendPush.friendAccessAddYou(json(null), 3000L);
        assertTrue(FriendManager.getInstance().isYourFriend("400"));
        assertEquals("Bo", FriendManager.getInstance().getFriendByUid("400").nickname);
    }

    /** The body of the socket's 2010/2011 pushes (PushHelper hands them to FriendPush). */
    private static String json(String reason) {
        return "{\"userinfo\":{\"uid\":\"400\",\"nickname\":\"Bo\"},\"reason\":" + (reason == null ? "null" : "\"" + reason + "\"") + "}";
    }

    private static void signIn(String uid) {
        UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
        AccountInfoUtils.setCurrentAccount(uid, "token" + uid, null);
        FriendManager.getInstance().cleanCache();
        RecentChatManager.getInstance().cleanCache();
    }
}
