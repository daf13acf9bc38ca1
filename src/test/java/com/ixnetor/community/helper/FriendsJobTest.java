package com.ixnetor.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.db.manager.FriendManager;

import org.junit.Test;

/** The friend-accepted push from the socket (FriendPush) adds the friend (the request push: FriendRequestScreenTest). */
public class FriendsJobTest extends JobTestBase {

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
