package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixtevo.zone.ScreenSteps;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.UUID;

/** What the chat and friends screen tests share: the app started and logged in by taps, taps on texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ChatScreens {
    protected final AppHost host = new AppHost();
    protected final StandIns servers = StandIns.start();

    @After
    public void closeApp() {
        // the screens go as the process does (their listeners on the app-wide event bus with them)
        if (host.front() != null) {
            host.front().finish();
            host.runFor(300);
        }
        host.close();
        // and its database with the account, as a logout closes it (the next test's user opens its own)
        UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** A new account (password secret1); its uid. */
    protected int account(String phone, String name, int diamonds) {
        return servers.api.seedAccount("86", phone, "secret1", name, diamonds);
    }

    /** Starts the app and logs in by ID on the login screen; the home screen shows, the socket is on. */
    protected void login(int uid) {
        ScreenSteps.login(host, uid);
        assertTrue(host.runUntil(() -> servers.socket.isOnline(uid), 40000));
    }

    /** Two users made friends on the server (one asked, the other accepted). */
    protected void friends(int a, int b) throws Exception {
        servers.api.ask(b, "/friend/apply.html", "fid", a, "msg", "hi");
        servers.api.ask(a, "/friend/add.html", "fid", b, "state", 1);
    }

    /** A text from another user's device to the user, as the app's sender writes it. */
    public static void write(int from, String name, int to, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, String.valueOf(to));
        m.setAttribute("text_type", "1");
        m.setAttribute("msgid", UUID.randomUUID().toString());
        m.setAttribute("cmd_common_user_nickname", name);
        m.setAttribute("cmd_common_user_iconUrl", "");
        ImCloud.send(String.valueOf(from), m);
    }

    /** The home's message button (its icon, inside the clickable button): the messages page. */
    protected void openMessages() {
        assertTrue("messages page not shown: " + host.shownFragments(), host.runUntil(() -> {
            tapOn(host.find(R.id.iv_message));
            return host.runUntil(() -> host.shows("ZhaixinFragment"), 2000);
        }, 15000));
    }

    /** Mine → Friends, the "My friends" group opened. */
    protected void openMyFriends() {
        host.tap(R.id.mine);
        host.runFor(500);
        host.tap(R.id.friend_layout);
        await("ZhaiyouFragment");
        awaitText("My friends");
        tapText("My friends");
    }

    /** Waits until a fragment shows. */
    protected void await(String fragment) {
        assertTrue(fragment + " not shown: " + host.shownFragments(), host.runUntil(() -> host.shows(fragment), 20000));
    }

    /** Waits until a text shows. */
    protected void awaitText(String text) {
        assertTrue(text + " not shown: " + host.visibleTexts(), host.runUntil(() -> host.visibleTexts().contains(text), 20000));
    }

    /** Types into the shown field and lets the screen take it in (bindings follow the text). */
    protected void type(int id, String text) {
        host.type(id, text);
        host.runFor(300);
    }

    /** The back key. */
    protected void back() {
        host.front().onBackPressed();
        host.runFor(500);
    }

    /** Taps the shown text (waited for) in the top window that shows it, as a finger on the row or button that holds it. */
    protected void tapText(String text) {
        host.tapText(text);
        host.runFor(300);
    }

    /** Taps a view as a finger does: the touch goes to the first clickable view that holds it, or the list row it is in. */
    protected static void tapOn(View v) {
        AppHost.current().tap(v);
    }
}
