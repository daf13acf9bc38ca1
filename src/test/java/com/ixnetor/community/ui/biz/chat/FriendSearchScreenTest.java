package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;

/**
 * The friends tab's menu opens the add-friend page; a search by name finds the user, whose
 * profile sends them a friend request with a greeting; when they accept it,
 * the app holds them as a friend: their profile leads to the chat.
 */
public class FriendSearchScreenTest extends ChatScreens {

    @Test
    public void aUserFoundBySearchIsAskedToBeAFriend() throws Exception {
        int ann = account("13800002911", "Ann", 0);
        int zed = account("13800002912", "Zedekiah", 0);
        login(ann);
        openMessages();
        tapText("Friends");
        host.tap(R.id.imbtn_more);
        host.runFor(300);
        host.tap(R.id.v1_add_friend);
        await("AddFriendFragment");
        host.screenshot("add-friend");
        tapText("Search by nickname or ID");
        host.runFor(500);
        type(R.id.et_search, "zedek");
        ((TextView) host.find(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText("Zedekiah");
        // one row per found user; with the list whole the page asks for no more
        host.runFor(1000);
        long asked = servers.api.requests.stream().filter("/user/searchmore.html"::equals).count();
        host.runFor(2000);
        assertEquals(asked, servers.api.requests.stream().filter("/user/searchmore.html"::equals).count());
        assertEquals(1, java.util.Collections.frequency(host.visibleTexts(), "Zedekiah"));
        host.screenshot("friend-search");
        tapText("Zedekiah");
        await("OtherZonePageFragment");
        awaitText("Zedekiah");
        host.tap(R.id.bottom_addfriend_and_chat_btn);
        await("AddFriendVerifyInfoFragment");
        type(R.id.verify_info_input_et, "hello from Ann");
        host.screenshot("friend-request");
        host.tap(((YZTitleBar) host.find(R.id.yz_title_bar)).getRightView());
        assertTrue(host.runUntil(() -> !host.shows("AddFriendVerifyInfoFragment"), 5000));

        List<?> applies = (List<?>) servers.api.ask(zed, "/friend/applylist.html").get("data");
        assertEquals(1, applies.size());
        assertEquals("hello from Ann", ((java.util.Map<?, ?>) applies.get(0)).get("reason"));

        // Zedekiah accepts on his device: Ann's app hears of it (2011) and holds him as a friend, so
        // his profile, opened again from the search, now leads to the chat
        servers.api.ask(zed, "/friend/add.html", "fid", ann, "state", 1);
        back();
        await("AddFriendFragment");
        tapText("Zedekiah");
        await("OtherZonePageFragment");
        awaitText("Chat");
        tapText("Chat");
        await("SingleChatFragment");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("Zedekiah"));
    }
}
