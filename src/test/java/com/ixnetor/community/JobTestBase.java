package com.ixnetor.community;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the job tests share: the app on the stand-in servers and the ways into an account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public abstract class JobTestBase {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** Signs in as the login page does: the server's login, then the account the app keeps. */
    protected static RespLogin signIn(String phone) {
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        return login;
    }

    /** A new account with its gems, signed in; its uid. */
    protected static int signIn(String phone, String name, int gems) {
        int uid = StandIns.start().api.seedAccount("86", phone, "pw", name, gems);
        signIn(phone);
        return uid;
    }

    /** The signed-in anchor's room goes live. */
    protected static void goLive(int anchor) {
        RespCreateRoom room = HttpUtils.requestCreateLive("live", 0).observable().blockingFirst();
        assertEquals(1, HttpUtils.requestLiveSuccess(anchor, room.livingtype, room.vdoid, 0, 0).observable().blockingFirst().code);
    }

    /** Switches to a kept account without the server: its own database, nothing cached of the last. */
    protected static void switchTo(String uid) {
        UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
        AccountInfoUtils.setCurrentAccount(uid, "token" + uid, null);
        FriendManager.getInstance().cleanCache();
        RecentChatManager.getInstance().cleanCache();
    }
}
