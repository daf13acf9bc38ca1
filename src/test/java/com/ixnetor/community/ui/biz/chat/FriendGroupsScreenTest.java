package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Job 28: the Mine tab's friends page lists the friends by group; a friend gets a remark name, shown in their place. */
public class FriendGroupsScreenTest extends ChatScreens {

    @Test
    public void aFriendIsRemarked() throws Exception {
        int ann = account("13800002801", "Ann", 0);
        int bo = account("13800002802", "Bo", 0);
        friends(ann, bo);
        login(ann);
        host.tap(R.id.mine);
        host.runFor(500);
        host.tap(R.id.friend_layout);
        await("ZhaiyouFragment");
        awaitText("My friends");
        tapText("My friends");
        awaitText("Bo");
        tapText("Remark");
        type(R.id.edt_remark, "Bobby");
        tapText("Save");
        awaitText("Bobby");
        host.screenshot("friend-remarked");

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> friends = (List<Map<String, Object>>) servers.api.ask(ann, "/sync/friend.html").get("friends");
        assertEquals("Bobby", friends.get(0).get("remarkName"));

        // a friend accepted on the requests page is filed under the named group, beside Bo
        int cy = account("13800002803", "Cy", 0);
        servers.api.ask(cy, "/friend/apply.html", "fid", ann, "msg", "hi Ann");
        back();
        host.tap(R.id.homepage);
        assertTrue(host.runUntil(() -> host.find(R.id.iv_message) != null, 10000));
        openMessages();
        tapText("Friends");
        host.tap(R.id.imbtn_more);
        host.runFor(300);
        host.tap(R.id.v2_friend_application);
        await("ZhaiyouApplyFragment");
        tapText("Accept");
        awaitText("Added");
        back();
        back();
        host.tap(R.id.mine);
        host.runFor(500);
        host.tap(R.id.friend_layout);
        await("ZhaiyouFragment");
        awaitText("My friends");
        tapText("My friends");
        awaitText("Cy");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("Bobby") && !host.visibleTexts().contains("4"));
        host.screenshot("friend-accepted-in-group");
    }
}
