package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * A friend request pushed to the user is listed on the friend-application page the
 * friends tab's menu opens; accepting it makes both friends on the server, and the friend shows on
 * the friends tab and in a named group of Mine's friends page.
 */
public class FriendRequestScreenTest extends ChatScreens {

    @Test
    public void aRequestIsAcceptedFromTheApplicationPage() throws Exception {
        int ann = account("13800002901", "Ann", 0);
        int bo = account("13800002902", "Bo", 0);
        login(ann);
        servers.api.ask(bo, "/friend/apply.html", "fid", ann, "msg", "let's be friends");
        openMessages();
        tapText("Friends");
        host.tap(R.id.imbtn_more);
        host.runFor(300);
        host.tap(R.id.v2_friend_application);
        await("ZhaiyouApplyFragment");
        awaitText("let's be friends");
        tapText("Accept");
        awaitText("Added");
        host.screenshot("friend-request-accepted");

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> bosFriends = (List<Map<String, Object>>) servers.api.ask(bo, "/sync/friend.html").get("friends");
        assertEquals(1, bosFriends.size());
        assertEquals(ann, ((Number) bosFriends.get(0).get("uid")).intValue());
        back();
        // the friends tab loads its list as it comes into view
        tapText("Messages");
        // the pages slide until the messages page stands in place
        assertTrue(host.runUntil(() -> host.find(R.id.fragment_vp) != null && host.find(R.id.fragment_vp).getScrollX() == 0, 5000));
        // (the messages page may take the front again as its rows load: the user taps Friends again)
        assertTrue("Bo not shown: " + host.visibleTexts(), host.runUntil(() -> {
            if (((androidx.viewpager.widget.ViewPager) host.find(R.id.fragment_vp)).getCurrentItem() != 1) {
                tapText("Friends");
            }
            return host.visibleTexts().contains("Bo");
        }, 20000));
        assertTrue(host.shows("IntimacyFriendFragment"));

        // Mine's friends page lists the accepted friend under a named group
        back();
        openMyFriends();
        awaitText("Bo");
        assertTrue(host.visibleTexts().toString(), !host.visibleTexts().contains("4"));
        host.screenshot("friend-accepted-in-group");
    }
}
