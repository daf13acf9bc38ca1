package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.fcm.MyFirebaseMessagingService;
import com.ixtevo.BuildConfigUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What the live-room screen tests share: the app logged in by taps, other users on their own phones, the way into a room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class RoomScreenTest {
    protected final AppHost host = new AppHost();
    protected final StandIns servers = StandIns.start();
    /** The user logged in on the app. */
    protected int me;

    /**
     * Each test's clock starts afresh, as a new process's does; so does the tap guard that remembers
     * the last tap's time (ClickUtil), which an earlier test's later clock would hold shut.
     */
    @Before
    public void freshTapGuard() throws ReflectiveOperationException {
        for (String name : new String[]{"lastClickTime", "lastClickTimeInOneSecond"}) {
            java.lang.reflect.Field f = ClickUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
    }

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** Another user, on a phone of its own: it speaks to the API stand-in as the app does (uid and token). */
    protected static final class OtherUser {
        public final int uid;
        public final String name;
        private final String token;

        OtherUser(int uid, String name, String token) {
            this.uid = uid;
            this.name = name;
            this.token = token;
        }

        /** Asks path with the fields kv (name, value, ...); the answer. */
        public JsonObject call(String path, Object... kv) {
            // the fields every request of the app carries (NetParamHelper): its package among them
            StringBuilder form = new StringBuilder("uid=" + uid + "&token=" + token + "&pkg=" + BuildConfigUtils.INSTANCE.getPkg());
            try {
                for (int i = 0; i + 1 < kv.length; i += 2) {
                    form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
                }
                return post(path, form.toString());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static JsonObject post(String path, String form) throws java.io.IOException {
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
    }

    /** A new account signed in on its own phone. */
    protected OtherUser other(String phone, String name, int diamonds) {
        int uid = servers.api.seedAccount("86", phone, "pw", name, diamonds);
        try {
            JsonObject login = post("/user/login.html", "countryCode=86&phone=" + phone + "&pwd=pw");
            return new OtherUser(uid, name, login.get("token").getAsString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new anchor whose room is live (created and started as the anchor's app does). */
    protected OtherUser anchor(String phone, String name) {
        OtherUser anchor = other(phone, name, 0);
        JsonObject room = anchor.call("/room/createnew.html", "title", name + "'s room");
        assertEquals(1, anchor.call("/live/liveStarted.html", "roomId", anchor.uid, "vdoid", room.get("vdoid").getAsString())
                .get("code").getAsInt());
        return anchor;
    }

    /** A new account; the app launched and logged in with it by taps; its uid once its socket is online. */
    protected int launchAndLogin(String phone, String name, int diamonds) {
        int uid = servers.api.seedAccount("86", phone, "secret1", name, diamonds);
        host.launchAndLogin(uid, "secret1");
        me = uid;
        assertTrue("socket not online", host.runUntil(() -> servers.socket.isOnline(uid), 40000));
        return uid;
    }

    /**
     * A push of the room (type 2033) arrives at the app's receiving service as Google's push service
     * hands it on; the notification it posts.
     */
    protected Notification pushRoom(OtherUser anchor) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "hot room");
        message.putString("gcm.n.body", "come and see");
        message.putString("type", "2033");
        message.putString("uid", String.valueOf(anchor.uid));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull("no notification", shadowOf(nm).getNotification(anchor.uid));
        return shadowOf(nm).getNotification(anchor.uid);
    }

    /** Runs the app until the screen shows text (in a text view of its own or within one). */
    protected boolean showsText(String text) {
        return host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains(text)), 20000);
    }

    /** The texts a user sees within a view. */
    protected static String textIn(View v) {
        if (v == null || !v.isShown()) {
            return "";
        }
        StringBuilder all = new StringBuilder(v instanceof TextView && AppHost.current().sees(v) ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(textIn(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps the shown text (its view, or the nearest one around it that takes taps), as a finger does. */
    protected void tapText(String text) {
        host.tapText(text);
    }

    /** The shown windows, the top one first. */
    private static java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        for (String n : wm.getViewRootNames()) {
            View root = wm.getRootView(n);
            if (root != null && root.isShown()) {
                roots.add(0, root);
            }
        }
        return roots;
    }

    protected void enterRoom(OtherUser anchor) throws PendingIntent.CanceledException {
        Notification n = pushRoom(anchor);
        n.contentIntent.send();
        assertTrue("room not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("ViewerFragment"), 20000));
        // joined: the room shows its anchor, and the app's socket is registered in it
        assertTrue("not in the room", host.runUntil(() -> textIn(host.find(R.id.tv_anchor_name)).contains(anchor.name)
                && servers.socket.inRoom(me, anchor.uid), 20000));
    }

    /** Prints the shown views of every window (class, id, size, text), top window first, to see why a step failed. */
    protected void dump() {
        for (View root : roots()) {
            dump(root, "");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made at run time names no resource
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
