package com.ixnetor.community;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What the wallet screen tests share: the login by taps, another account's own requests, the page on top. */
public final class WalletScreens {
    private WalletScreens() {
    }

    /** Launches the app and logs in as uid (password secret1) by taps; ends on the home screen. */
    public static void login(AppHost host, StandIns servers, int uid) {
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 10000));
        host.type(R.id.et_yaboid, String.valueOf(uid));
        host.type(R.id.et_password, "secret1");
        host.tap(R.id.btn_next);
        assertTrue("home not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("MainFragment2"), 20000));
        assertTrue(host.runUntil(() -> servers.socket.isOnline(uid), 20000));
    }

    /** Opens the Mine tab and taps one of its rows; waits for the page it opens. */
    public static void openMine(AppHost host, int row, String page) {
        host.tap(R.id.mine);
        assertTrue("Mine row not shown: " + host.shownFragments(), host.runUntil(() -> host.find(row) != null, 10000));
        host.tap(row);
        assertTrue(page + " not shown: " + host.shownFragments(), host.runUntil(() -> host.shows(page), 10000));
    }

    /** Taps the row at index of the shown list with this id, once the list has it. */
    public static void tapRow(AppHost host, int list, int index) {
        assertTrue("no row " + index, host.runUntil(() -> host.find(list) instanceof RecyclerView
                && ((RecyclerView) host.find(list)).getChildCount() > index, 10000));
        ((RecyclerView) host.find(list)).getChildAt(index).performClick();
    }

    /** Waits until the screen shows a text containing this one. */
    public static void waitText(AppHost host, String text) {
        assertTrue("no \"" + text + "\" in " + host.visibleTexts(), host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains(text)), 10000));
    }

    /** Waits until the latest toast is this text. */
    public static void waitToast(AppHost host, String text) {
        assertTrue("toast \"" + text + "\" not shown, last: " + ShadowToast.getTextOfLatestToast(),
                host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** A new account (password secret1) with its diamonds. */
    public static int account(StandIns servers, String phone, String name, long diamonds) {
        return servers.api.seedAccount("86", phone, "secret1", name, diamonds);
    }

    /** What another account does on its own device: a request to the API server as uid; the answer. */
    public static JsonObject ask(StandIns servers, int uid, String path, String... fields) {
        JsonObject login = post(servers, "/user/yaboidLogin.html", "yaboid", String.valueOf(uid), "pwd", "secret1");
        String[] all = new String[fields.length + 4];
        all[0] = "uid";
        all[1] = String.valueOf(uid);
        all[2] = "token";
        all[3] = login.get("token").getAsString();
        System.arraycopy(fields, 0, all, 4, fields.length);
        return post(servers, path, all);
    }

    /** A new anchor whose live room is on; its uid (the room id). */
    public static int liveAnchor(StandIns servers, String phone) {
        int anchor = account(servers, phone, "anchor" + phone.substring(phone.length() - 3), 0);
        JsonObject room = ask(servers, anchor, "/room/createnew.html", "title", "live");
        ask(servers, anchor, "/live/liveStarted.html", "vdoid", room.get("vdoid").getAsString());
        return anchor;
    }

    /** Enters the anchor's live room as a tap on its row of the home list does. */
    public static void enterRoom(AppHost host, int anchor) {
        BusinessHelper.getInstance().goNormalRoom((BaseView) top(host), new RoomLiveEntity.Builder().roomId(anchor).build(),
                null, null, null, 0, false);
        assertTrue("room not shown: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.img_gift) != null, 20000));
        waitText(host, "ID:" + anchor);
    }

    /** The page on top of the front activity's stack. */
    public static RootFragment top(AppHost host) {
        RootFragment last = null;
        for (Fragment f : ((FragmentActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RootFragment && f.isVisible()) {
                last = (RootFragment) f;
            }
        }
        return last;
    }

    private static JsonObject post(StandIns servers, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(servers.api.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(got);
            }
            return JsonParser.parseString(got.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
