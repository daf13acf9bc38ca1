package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The Mine tab's friends page lists the friends by group; a friend gets a remark name, shown in their place. */
public class FriendGroupsScreenTest extends ChatScreens {

    @Test
    public void aFriendIsRemarked() throws Exception {
        int ann = account("13800002801", "Ann", 0);
        int bo = account("13800002802", "Bo", 0);
        friends(ann, bo);
        login(ann);
        openMyFriends();
        awaitText("Bo");
        tapText("Remark");
        type(R.id.edt_remark, "Bobby");
        tapText("Save");
        awaitText("Bobby");
        host.screenshot("friend-remarked");

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> friends = (List<Map<String, Object>>) servers.api.ask(ann, "/sync/friend.html").get("friends");
        assertEquals("Bobby", friends.get(0).get("remarkName"));
    }
}
