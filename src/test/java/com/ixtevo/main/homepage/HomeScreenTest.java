package com.ixtevo.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.entity.main.RoomLiveEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * From the start: the home shell, the live lists and the date list, with rooms, follows,
 * friends and video-chat anchors made by other users' phones through the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenTest {
    private final AppHost host = new AppHost();
    private final StandIns servers = StandIns.start();

    /** Each test starts with servers of its own: an open screen seeded by one would be another's first prompt. */
    @After
    public void closeAppAndServers() {
        host.close();
        StandIns.stop();
    }

    /**
     * The live tab's lists show the rooms that are live (all), of the anchors the user
     * follows (also on the follow page, from Mine), of the user's friends, with the banners; a tap
     * on the shown tab refreshes its list; a row tapped enters that room, with the list's rooms to
     * swipe through.
     */
    @Test
    public void liveListsShowTheRoomsAndARowEntersTheRoom() throws IOException {
        String[] me = user("13800000201", "Viewer");
        String[] alice = anchor("13800000202", "Alice");
        String[] bob = anchor("13800000203", "Bob");
        call(me, "/room/like.html", "roomId", alice[0]);
        call(me, "/friend/apply.html", "fid", bob[0], "msg", "hi");
        call(bob, "/friend/add.html", "fid", me[0], "state", 1);
        servers.api.seedBanner("/banner/1.jpg", "http://127.0.0.1/a");
        host.launchAndLogin(Integer.parseInt(me[0]), "secret1");
        closeDailyPrompt();

        assertTrue("live list: " + textsOf("HomepageLiveAllFragment"), host.runUntil(() ->
                textsOf("HomepageLiveAllFragment").containsAll(List.of("Alice", "Bob")) && host.find(R.id.banner) != null, 20000));
        // the list holds rooms: no empty view over them
        assertEquals(View.GONE, viewOf(((FragmentActivity) host.front()).getSupportFragmentManager(), "HomepageLiveAllFragment")
                .findViewById(R.id.empty_layout).getVisibility());
        host.screenshot("home_live_list");
        tapText("LiveContainerFragment", host.front().getString(R.string.follow));
        assertTrue(host.runUntil(() -> textsOf("HomepageLiveFollowFragment").contains("Alice"), 20000));
        assertFalse(textsOf("HomepageLiveFollowFragment").contains("Bob"));
        tapText("LiveContainerFragment", host.front().getString(R.string.haoyou));
        assertTrue(host.runUntil(() -> textsOf("HomepageLiveIntimateFragment").contains("Bob"), 20000));
        assertFalse(textsOf("HomepageLiveIntimateFragment").contains("Alice"));

        host.tap(R.id.mine);
        assertTrue(host.runUntil(() -> host.find(R.id.care_layout) != null, 20000));
        tap(host.find(R.id.care_layout));
        assertTrue("follow page: " + textsOf("ZoneFollowFragment"), host.runUntil(() ->
                textsOf("ZoneFollowFragment").containsAll(List.of("Alice", "1 people followed")), 20000));
        back();

        host.tap(R.id.homepage);
        assertTrue(host.runUntil(() -> host.shows("LiveContainerFragment"), 20000));
        tapText("LiveContainerFragment", host.front().getString(R.string.homepage_title_live));
        anchor("13800000204", "Carol");
        host.tap(R.id.homepage);
        assertTrue("not refreshed: " + textsOf("HomepageLiveAllFragment"),
                host.runUntil(() -> textsOf("HomepageLiveAllFragment").contains("Carol"), 20000));

        tapText("HomepageLiveAllFragment", "Alice");
        assertTrue("room not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("ViewerFragment"), 20000));
        assertTrue(host.runUntil(() -> viewers(alice).contains(me[0]), 20000));
        // the room was handed the list's rooms to swipe through, Alice's the one shown
        Bundle room = fragmentOf(((FragmentActivity) host.front()).getSupportFragmentManager(), "ViewerFragment").getArguments();
        List<RoomLiveEntity> rooms = room.getParcelableArrayList("ROOM_LIST_CURRENT");
        assertEquals(3, rooms.size());
        assertEquals(Integer.parseInt(alice[0]), rooms.get(room.getInt("ROOM_LIST_POSITION")).getRoomId());
    }

    /**
     * The date tab lists the users who take video calls (recommended), its friends page
     * only the user's friends among them.
     */
    @Test
    public void dateTabShowsTheVideoChatAnchors() throws IOException {
        String[] me = user("13800000211", "Looker");
        String[] dora = user("13800000212", "Dora");
        String[] emma = user("13800000213", "Emma");
        user("13800000214", "Fred");
        call(dora, "/chatWith/setswitch.html", "switchState", 1);
        call(emma, "/chatWith/setswitch.html", "switchState", 1);
        call(me, "/friend/apply.html", "fid", emma[0], "msg", "hi");
        call(emma, "/friend/add.html", "fid", me[0], "state", 1);
        host.launchAndLogin(Integer.parseInt(me[0]), "secret1");
        closeDailyPrompt();
        assertTrue(host.runUntil(() -> host.shows("LiveContainerFragment"), 20000));

        host.tap(R.id.vchat);
        assertTrue("date list: " + textsOf("HomepageDateFragment"), host.runUntil(() ->
                textsOf("HomepageDateFragment").containsAll(List.of("Dora", "Emma")), 20000));
        assertFalse(textsOf("HomepageDateFragment").contains("Fred"));
        assertEquals(View.GONE, viewOf(((FragmentActivity) host.front()).getSupportFragmentManager(), "HomepageDateFragment")
                .findViewById(R.id.empty_layout).getVisibility());
        host.screenshot("home_date_list");
        tapText("DateContainerFragment", host.front().getString(R.string.haoyou));
        assertTrue(host.runUntil(() -> textsOf("HomepageDateIntimateFragment").contains("Emma"), 20000));
        assertFalse(textsOf("HomepageDateIntimateFragment").contains("Dora"));

    }

    /**
     * The home shell after login: the daily sign-in prompt (its reward credited), the four
     * tabs, the top bar's messages, search and rank, and the red dot of new fans on Mine.
     */
    @Test
    public void homeShellOpensItsTabsAndPages() throws IOException {
        String[] me = user("13800000221", "Shell");
        String[] fan = user("13800000222", "Fan");
        call(fan, "/friend/apply.html", "fid", me[0], "msg", "hi");
        call(me, "/friend/add.html", "fid", fan[0], "state", 1);
        host.launchAndLogin(Integer.parseInt(me[0]), "secret1");
        int uid = Integer.parseInt(me[0]);

        assertTrue("no sign-in prompt: " + host.visibleTexts(), host.runUntil(() -> host.find(R.id.tv_sure) != null, 20000));
        host.screenshot("daily_sign");
        host.tap(R.id.tv_sure);
        assertTrue(host.runUntil(() -> servers.api.chips(uid) == 5 && host.find(R.id.tv_sign_award_num) != null, 20000));
        host.runFor(500);
        host.screenshot("daily_sign_reward");
        host.tap(R.id.tv_cancel); // the reward shown, closed
        assertTrue(host.runUntil(() -> host.find(R.id.tv_sign_award_num) == null, 20000));

        host.tap(R.id.vchat);
        assertTrue(host.runUntil(() -> host.shows("DateContainerFragment"), 20000));
        host.tap(R.id.share);
        assertTrue(host.runUntil(() -> host.shows("ShareContainerFragment"), 20000));
        host.tap(R.id.homepage);
        assertTrue(host.runUntil(() -> host.shows("LiveContainerFragment"), 20000));

        tap(host.find(R.id.iv_message));
        assertTrue("messages not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("ZhaiRelatedMainFragment"), 20000));
        back();
        host.screenshot("home_top_bar");
        host.tap(R.id.ib_home_search_friend);
        assertTrue(host.runUntil(() -> host.shows("SearchFriendFragment"), 20000));
        // a search of my friends that finds no one says so; the next one's result takes the line's place
        String none = host.front().getString(R.string.search_no_result_go_hot);
        search("nobody");
        assertTrue(host.runUntil(() -> host.visibleTexts().contains(none), 20000));
        search("Fa");
        boolean found = host.runUntil(() -> host.visibleTexts().contains("Fan") && !host.visibleTexts().contains(none), 20000);
        host.screenshot("home_friend_search");
        assertTrue(host.visibleTexts().toString(), found);
        back();
        host.tap(R.id.icon_rank);
        assertTrue(host.runUntil(() -> host.shows("RankListMainFragment"), 20000));
        back();

        call(fan, "/room/like.html", "roomId", me[0]);
        assertTrue("no red dot on Mine", host.runUntil(() -> host.find(R.id.bd_mine_unread) != null
                && "1".contentEquals(((TextView) host.find(R.id.bd_mine_unread)).getText()), 20000));
    }

    /** An open-screen picture an operator seeded shows over the home screen; a tap on it is logged and goes where it links (10: the home screen). */
    @Test
    public void openScreenAdShowsWhenSeeded() {
        String[] me = user("13800000231", "Ads");
        servers.api.seedOpenScreen("/ad/1.jpg", 10, "");
        host.launchAndLogin(Integer.parseInt(me[0]), "secret1");

        assertTrue("no open screen: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.vp_pic) != null, 20000));
        ViewGroup pager = (ViewGroup) host.find(R.id.vp_pic);
        assertTrue(host.runUntil(() -> pager.getChildCount() > 0, 20000));
        assertTrue(host.tap(pager.getChildAt(0)));
        assertTrue(host.runUntil(() -> host.find(R.id.vp_pic) == null, 20000));
        assertTrue(host.runUntil(() -> servers.api.logs.stream().anyMatch(l -> l.startsWith("/openScreen/addLog.html")), 20000));
    }

    /** The daily sign-in prompt comes over the home screen once a day: closed, as a user does. */
    private void closeDailyPrompt() {
        assertTrue("no sign-in prompt: " + host.visibleTexts(), host.runUntil(() -> host.find(R.id.daily_title) != null, 20000));
        host.tap(R.id.tv_cancel);
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) == null, 20000));
    }

    private void search(String text) {
        host.type(R.id.et_search_add_friend, text);
        ((TextView) host.find(R.id.et_search_add_friend)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    private void back() {
        host.front().onBackPressed();
        host.runFor(500);
    }

    /** The uids the stand-in has in the anchor's room. */
    private static String viewers(String[] anchor) {
        return post("/live/getRoomOnlineUser.html", "roomId=" + anchor[0]).toString();
    }

    /** An account that has signed in on its phone: {uid, token}; the password is secret1. */
    private String[] user(String phone, String name) {
        int uid = servers.api.seedAccount("86", phone, "secret1", name, 0);
        JsonObject login = post("/user/login.html", "countryCode=86&phone=" + phone + "&pwd=secret1");
        return new String[]{String.valueOf(uid), login.get("token").getAsString()};
    }

    /** A user whose room is live, started as the anchor's app does. */
    private String[] anchor(String phone, String name) {
        String[] anchor = user(phone, name);
        JsonObject room = call(anchor, "/room/createnew.html", "title", name + "'s room");
        assertEquals(1, call(anchor, "/live/liveStarted.html", "roomId", anchor[0], "vdoid",
                room.get("vdoid").getAsString()).get("code").getAsInt());
        return anchor;
    }

    /** What the user's phone asks, with the fields kv (name, value, ...). */
    private static JsonObject call(String[] user, String path, Object... kv) {
        StringBuilder form = new StringBuilder("uid=" + user[0] + "&token=" + user[1]);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), StandardCharsets.UTF_8));
        }
        return post(path, form.toString());
    }

    private static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandIns.start().api.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts shown in the view of the shown fragment of this class. */
    private List<String> textsOf(String fragment) {
        List<String> texts = new ArrayList<>();
        View root = viewOf(((FragmentActivity) host.front()).getSupportFragmentManager(), fragment);
        if (root != null) {
            texts(root, texts);
        }
        return texts;
    }

    private static View viewOf(FragmentManager fm, String name) {
        Fragment f = fragmentOf(fm, name);
        return f == null ? null : f.getView();
    }

    private static Fragment fragmentOf(FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                if (f.getClass().getSimpleName().equals(name)) {
                    return f;
                }
                Fragment found = fragmentOf(f.getChildFragmentManager(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the row or button that shows this text in the fragment's view, as a finger does. */
    private void tapText(String fragment, String text) {
        tap(find(viewOf(((FragmentActivity) host.front()).getSupportFragmentManager(), fragment), text));
    }

    /** A tap on v goes to v or the nearest view around it that takes taps. */
    private void tap(View v) {
        assertTrue("nothing there takes the tap", host.tap(v));
    }

    private static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
