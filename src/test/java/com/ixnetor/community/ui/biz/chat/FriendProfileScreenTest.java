/*
 * Builds the chat-to-profile round trip, then checks blocking through the server's blacklist,
 * which blacks reads. Block and unblock are polled, since the list only changes after the app's
 * call reaches the server.
 */
package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;

/**
 * From a chat, the friend's avatar opens their profile, whose chat button leads back
 * to the chat; the profile's menu blocks the friend and unblocks them again.
 */
public class FriendProfileScreenTest extends ChatScreens {

    @Test
    public void profileChatsBlocksAndUnblocks() throws Exception {
        int ann = account("13800002411", "Ann", 0);
        int bo = account("13800002412", "Bo", 0);
        friends(ann, bo);
        login(ann);
        write(bo, "Bo", ann, "hi Ann");
        openMessages();
        awaitText("hi Ann");
        tapText("Bo");
        await("SingleChatFragment");
        awaitText("hi Ann");
        tapOn(host.find(R.id.iv_userhead));
        await("OtherZonePageFragment");
        awaitText("Chat");
        host.screenshot("friend-profile");
        tapText("Chat");
        // The chat must be the last of the shown fragments, not just one of them.
        assertTrue(host.runUntil(() -> host.shownFragments().get(host.shownFragments().size() - 1).equals("SingleChatFragment"), 5000));
        back();
        await("OtherZonePageFragment");

        host.tap(R.id.operate_more);
        host.runFor(300);
        tapText("Block");
        tapText("Confirm");
        // Blocking needs its confirmation tapped; unblocking below has none.
        assertTrue(host.runUntil(() -> blacks(ann).size() == 1, 5000));
        host.tap(R.id.operate_more);
        host.runFor(300);
        tapText("Unblock");
        assertTrue(host.runUntil(() -> blacks(ann).isEmpty(), 5000));
    }

    /**
     * Returns the "users" list, and turns any failure of the call into an AssertionError, so the
     * runUntil conditions need not handle it.
     */
    private List<?> blacks(int uid) {
        try {
            return (List<?>) servers.api.ask(uid, "/friend/getblacklist.html").get("users");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
