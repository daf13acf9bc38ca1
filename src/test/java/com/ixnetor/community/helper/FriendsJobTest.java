package com.ixnetor.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.FriendApplication;

import org.junit.Test;

import java.util.List;

/** Friend pushes from the socket (FriendPush) into the friend applications, recents and friends. */
public class FriendsJobTest extends JobTestBase {

    @Test
    public void friendRequestPushLandsInApplicationsAndRecentList() {
        switchTo("100301");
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
        switchTo("100302");
        FriendPush.friendAccessAddYou(json(null), 3000L);
        assertTrue(FriendManager.getInstance().isYourFriend("400"));
        assertEquals("Bo", FriendManager.getInstance().getFriendByUid("400").nickname);
    }

    /** The body of the socket's 2010/2011 pushes (PushHelper hands them to FriendPush). */
    private static String json(String reason) {
        return "{\"userinfo\":{\"uid\":\"400\",\"nickname\":\"Bo\"},\"reason\":" + (reason == null ? "null" : "\"" + reason + "\"") + "}";
    }
}
