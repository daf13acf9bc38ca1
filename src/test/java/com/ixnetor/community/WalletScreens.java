package com.ixnetor.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.RootFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtevo.resource.list.requestor.BagGiftListRequestor;
import com.ixtevo.resource.list.requestor.BaseListRequestor;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.LiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.SingleChatGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.ResourceDownloadListRequestor;
import com.ixtevo.resource.list.requestor.GemBoxResourceRequestor;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the wallet screen tests share: the login by taps, another account's own requests, the Mine rows, lists and texts. */
public final class WalletScreens {
    private WalletScreens() {
    }

    /** Launches the app and logs in as uid (password secret1) by taps; ends on the home screen, its socket online. */
    public static void login(AppHost host, StandIns servers, int uid) {
        host.launchAndLogin(uid, "secret1");
        assertTrue(host.runUntil(() -> servers.socket.isOnline(uid), 40000));
    }

    /** A new account (password secret1) with its diamonds. */
    public static int account(StandIns servers, String phone, String name, long diamonds) {
        return servers.api.seedAccount("86", phone, "secret1", name, diamonds);
    }

    /** What another account does on its own device: the answer to its request. */
    public static JsonObject ask(StandIns servers, int uid, String path, Object... fields) {
        try {
            return new Gson().toJsonTree(servers.api.ask(uid, path, fields)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone's Google Play services and Play Store, installed as on a phone that has them: signed
     * with Google's release certificate (the first one play-services-basement trusts, read from the
     * library), enabled, and as new as the library asks (GooglePlayServicesUtilLight's checks).
     */
    public static void playServicesInstalled() {
        try {
            java.lang.reflect.Field trusted = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza");
            trusted.setAccessible(true);
            Object certificate = ((Object[]) trusted.get(null))[0];
            java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zzi").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            Signature google = new Signature((byte[]) bytes.invoke(certificate));
            for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                info.signatures = new Signature[]{google};
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = name;
                info.applicationInfo.enabled = true;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the daily sign-in prompt, when it is over the home screen, as a user does. */
    public static void closeDailySignIn(AppHost host) {
        if (host.find(R.id.daily_title) != null) {
            host.tap(R.id.tv_cancel);
            assertTrue("sign-in prompt not closed", host.runUntil(() -> host.find(R.id.daily_title) == null, 5000));
        }
    }

    /** Closes the daily sign-in prompt, opens the Mine tab and taps one of its rows; waits for the page it opens. */
    public static void openMine(AppHost host, int row, String page) {
        closeDailySignIn(host);
        host.tap(R.id.mine);
        // the rows act once my page's figures have come (the header's "ID:")
        assertTrue("my page not shown: " + host.shownFragments(), host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.startsWith("ID:")), 10000));
        host.tap(row);
        assertTrue(page + " not shown: " + host.shownFragments(), host.runUntil(() -> host.shows(page), 10000));
    }

    /** Taps the row at index of the shown list with this id, once the list has it. */
    public static void tapRow(AppHost host, int list, int index) {
        assertTrue("no row " + index, host.runUntil(() -> list(host, list) != null && list(host, list).getChildCount() > index, 10000));
        host.tap(list(host, list).getChildAt(index));
    }

    /** Taps the row of the shown list with this id that shows this text, once the list has it. */
    public static void tapRow(AppHost host, int list, String text) {
        assertTrue("no row " + text, host.runUntil(() -> list(host, list) != null && withText(list(host, list), text) != null, 10000));
        View row = withText(list(host, list), text);
        while (row.getParent() != list(host, list)) {
            row = (View) row.getParent();
        }
        host.tap(row);
    }

    /** The shown list with this id: the top page's own, else any on screen (a dialog's, the room's). */
    private static RecyclerView list(AppHost host, int id) {
        View page = top(host) == null ? null : top(host).getView();
        View own = page == null ? null : page.findViewById(id);
        return (RecyclerView) (own != null && own.isShown() ? own : host.find(id));
    }

    /** Enters a live room from its row in the home list (the row showing its anchor's name); waits until joined. */
    public static void enterFromHome(AppHost host, StandIns servers, int me, int anchor, String name) {
        closeDailySignIn(host);
        waitText(host, name);
        View row = host.findText(name);
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertTrue("no row of " + name, row != null && host.tap(row));
        assertTrue("room not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("ViewerFragment"), 20000));
        assertTrue("not in the room", host.runUntil(() -> servers.socket.inRoom(me, anchor), 10000));
        assertTrue("room not joined", host.runUntil(() -> servers.api.requests.contains("/redPacket/getList.html"), 10000));
        host.runFor(500);
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()) && AppHost.current().sees(v)) {
            return v;
        }
        View found = null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && found == null; i++) {
            found = withText(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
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

    /**
     * The app's resource lists as a new process finds them after "clear data": none in memory, no
     * request under way. Their requestors are objects of the process, which a test before this one
     * in the JVM has filled; a request of that test whose answer never came (its main looper went
     * with it) would keep each later sync waiting for it.
     */
    public static void freshGiftLists() throws ReflectiveOperationException {
        for (Object lists : new Object[]{LiveGiftResourceListRequestor.INSTANCE, ExclusiveLiveGiftResourceListRequestor.INSTANCE,
                BagGiftListRequestor.INSTANCE, SingleChatGiftResourceListRequestor.INSTANCE, SingleLiveGiftResourceListRequestor.INSTANCE,
                ResourceDownloadListRequestor.INSTANCE, GemBoxResourceRequestor.INSTANCE, MotoringResourceListRequestor.INSTANCE}) {
            for (String name : new String[]{"localBeanCache", "callbackList"}) {
                java.lang.reflect.Field f = BaseListRequestor.class.getDeclaredField(name);
                f.setAccessible(true);
                Object held = f.get(lists);
                if (held instanceof java.util.Map) {
                    ((java.util.Map<?, ?>) held).clear();
                } else {
                    ((java.util.List<?>) held).clear();
                }
            }
            java.lang.reflect.Field getting = BaseListRequestor.class.getDeclaredField("gettingData");
            getting.setAccessible(true);
            getting.setBoolean(lists, false);
        }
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
}
