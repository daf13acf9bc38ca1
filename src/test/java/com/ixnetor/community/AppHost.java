package com.ixnetor.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallAgoraUtils;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.util.YzUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.resource.list.requestor.BagGiftListRequestor;
import com.ixtevo.resource.list.requestor.BaseListRequestor;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.GemBoxResourceRequestor;
import com.ixtevo.resource.list.requestor.LiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;
import com.ixtevo.resource.list.requestor.ResourceDownloadListRequestor;
import com.ixtevo.resource.list.requestor.SingleChatGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor;

import io.agora.rtc.RtcEngine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the part of Android that Robolectric leaves to the test: it launches the activity the
 * manifest's MAIN/LAUNCHER filter names, then starts every activity and service the app asks
 * for, finishes what the app finishes, and lets the main thread's clock run with real time, so
 * the app's own delays, threads and servers' answers take their course.
 */
public final class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication system = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** For each activity started for a result: the activity that asked and the intent it asked with. */
    private final Map<Activity, Object[]> requests = new HashMap<>();
    private int startId;
    private long realLastStep = System.currentTimeMillis();
    private static AppHost current;

    public AppHost() {
        current = this;
    }

    /** The host of the test running now (the last one made). */
    public static AppHost current() {
        return current;
    }

    /** Starts the app as its launcher icon does and returns the first activity. */
    public Activity launch() {
        // frames come every 16 ms of the main thread's clock, as on a device; the clock moves only
        // with real time (a running animation would otherwise push it on with every frame)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new AssertionError("the manifest names no MAIN/LAUNCHER activity");
        }
        freshProcess();
        WalletScreens.playServicesInstalled();
        startActivity(launcher);
        step();
        return front();
    }

    /**
     * What a new process starts with, where a test before this one in the JVM left its own in the
     * app's statics: online (no forced-offline mark), the account only as stored (none after
     * "clear data"), no tap remembered by the double-tap guard (whose clock was that test's), no
     * gift lists in memory, no update check made, no call going on.
     */
    private static void freshProcess() {
        YzConfig.INSTANCE.setUserOffline(false);
        if (!RuntimeEnvironment.getApplication().getSharedPreferences("account_info", 0).contains("account")) {
            AccountInfoUtils.exitCurrentUser();
        }
        // no video engine yet (the Agora stand-in's one per process would keep the last test's
        // channel and event handler), no room or live (a test that failed in one left its marks)
        RtcEngine.destroy();
        try {
            setStatic(com.ixnetor.common.util.ClickUtil.class, "lastClickTime", 0L);
            setStatic(com.ixnetor.common.util.ClickUtil.class, "lastClickTimeInOneSecond", 0L);
            setStatic(SingleCallAgoraUtils.class, "mInstance", null);
            setStatic(BaseLivePresentImpl.class, "sLiveState", BaseLivePresentImpl.STATE_NOTHING);
            setStatic(AnchorFragment.class, "isStartingLive", false);
            com.ixnetor.community.util.MessageRecevieUtil.getInstance().setCalling(false); // no call going on
            // no update check made yet (a test's would offer its release on the next login screen)
            setStatic(com.ixnetor.community.helper.UpdateHelper.class, "instance", null);
            freshListRequestors();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * The app's list requestors (gifts, bag, resources: objects of the process) as a new process
     * has them (WalletScreens.freshGiftLists), their preferences those of this run's app.
     */
    private static void freshListRequestors() throws ReflectiveOperationException {
        WalletScreens.freshGiftLists();
        java.lang.reflect.Field prefs = BaseListRequestor.class.getDeclaredField("yzShareHelper$delegate");
        prefs.setAccessible(true);
        for (Object r : new Object[] {LiveGiftResourceListRequestor.INSTANCE, ExclusiveLiveGiftResourceListRequestor.INSTANCE,
                SingleLiveGiftResourceListRequestor.INSTANCE, SingleChatGiftResourceListRequestor.INSTANCE, BagGiftListRequestor.INSTANCE,
                GemBoxResourceRequestor.INSTANCE, MotoringResourceListRequestor.INSTANCE, ResourceDownloadListRequestor.INSTANCE}) {
            prefs.set(r, kotlin.LazyKt.lazy(() -> YzSharedPreferenceHelper.buildCommonDefault(null)));
        }
    }

    /** Launches the app, logs in on the login screen by ID with taps and waits for the home screen, drawn. */
    public void launchAndLogin(int uid, String password) {
        launch();
        if (!runUntil(() -> shows("UserGuideFragment"), 20000)) {
            throw new AssertionError("login screen not shown: " + shownFragments());
        }
        if (!tap(R.id.iv_id) || !runUntil(() -> shows("UserIDLoginFragment"), 10000)) {
            throw new AssertionError("ID login screen not shown: " + shownFragments());
        }
        type(R.id.et_yaboid, String.valueOf(uid));
        type(R.id.et_password, password);
        int asked = asked("/index/startPage");
        int prompted = asked("/task/setCheckInState.html");
        // the home screen drawn on its live tab, as a user sees it before tapping on (the home
        // selects that tab 100 ms after it resumes, over a tab tapped before then)
        if (!tap(R.id.btn_next)) {
            throw new AssertionError("the login button takes no tap (the app enables it for an ID and a password of 6 or more): " + screen());
        }
        if (!runUntil(() -> shows("LiveContainerFragment") && homeTabsDrawn(), 20000)) {
            throw new AssertionError("home screen not shown: " + shownFragments());
        }
        // and with the prompt its start page brings, once a day, shown: the daily sign-in (the home
        // marks it shown right after showing it) or an open-screen picture (it comes a second after
        // the answer); neither comes once both are done today
        long[] answered = {0};
        if (!runUntil(() -> {
            if (asked("/index/startPage") <= asked) {
                return false;
            }
            answered[0] = answered[0] == 0 ? System.currentTimeMillis() : answered[0];
            return asked("/task/setCheckInState.html") > prompted && find(R.id.tv_sure) != null
                    || find(R.id.vp_pic) != null || System.currentTimeMillis() - answered[0] > 3000;
        }, 20000)) {
            throw new AssertionError("the home's start page not asked for");
        }
    }

    /** The home's tab bar drawn in the activity (a prompt may be over it). */
    private boolean homeTabsDrawn() {
        View mine = front() == null ? null : front().findViewById(R.id.mine);
        return mine != null && seen(mine);
    }

    /** How often the app has asked the API stand-in for this path. */
    private static int asked(String path) {
        List<String> requests = StandIns.start().api.requests;
        synchronized (requests) {
            return (int) requests.stream().filter(path::equals).count();
        }
    }

    /**
     * Clears the app as Android's "clear data" and the process's end do, for the next test in this
     * JVM: the app's own clearMemoryData stops its services and socket (a reconnect outliving the
     * test would make later sockets stale: the connection number is static), the saved account
     * goes, and every activity and service is destroyed (so no screen of this test keeps listening
     * on the app-wide event bus).
     */
    public void close() {
        YzUtils.clearMemoryData();
        AccountInfoUtils.exitCurrentUser();
        // the user's database closes, as a logout closes it (the next user would read this one's chats)
        com.ixnetor.community.db.UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
        step();
        requests.clear();
        for (ActivityController<? extends Activity> c : stack) {
            c.get().finish();
        }
        reapFinished();
        for (ServiceController<? extends Service> c : services.values()) {
            c.destroy();
        }
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequestsEnd();
        awaitSocketThreadsEnd();
    }

    /**
     * Waits until the socket's threads of this test (its message sender, host lookup and the event
     * loops of its connection) have ended, as they end with the process: one outliving the test
     * could connect or send in the next test's session.
     */
    private static void awaitSocketThreadsEnd() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream().anyMatch(t ->
                t.getName().startsWith("nioEventLoopGroup") || t.getClass().getName().startsWith("com.ixnetor.community.socket."))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Waits until the app's requests of this test (its work on RxJava's io threads) have ended, as
     * they end with the process: one answered after the test could sign its account in again in the
     * next test's app (the profile sync keeps the account it fetched).
     */
    private static void awaitRequestsEnd() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream().anyMatch(e ->
                e.getKey().getName().startsWith("RxCachedThreadScheduler") && java.util.Arrays.stream(e.getValue()).anyMatch(f ->
                        f.getClassName().startsWith("com.ixtevo.") || f.getClassName().startsWith("com.ixnetor.")))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the app until done answers true or timeoutMillis of real time pass; says which. */
    public boolean runUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the app for millis of real time. */
    public void runFor(long millis) {
        runUntil(() -> false, millis);
    }

    /** The activity in front, or null. */
    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The simple class names of the fragments shown (laid out) in the front activity, outermost first. */
    public List<String> shownFragments() {
        List<String> names = new ArrayList<>();
        Activity a = front();
        if (a instanceof FragmentActivity) {
            collect(((FragmentActivity) a).getSupportFragmentManager(), names);
        }
        return names;
    }

    public boolean shows(String fragmentName) {
        return shownFragments().contains(fragmentName);
    }

    private static void collect(FragmentManager fm, List<String> names) {
        for (Fragment f : fm.getFragments()) {
            // laid out: its first frame has passed (and with it its bindings' first pass), as a user sees it
            if (f.isAdded() && f.isVisible() && f.getView() != null && f.getView().isShown() && f.getView().isLaidOut()) {
                names.add(f.getClass().getSimpleName());
                collect(f.getChildFragmentManager(), names);
            }
        }
    }

    /**
     * Finds, by id, a view a user sees: in a window that takes touches (the front one, and those
     * behind it only while it lets touches through, as a popup does; a dialog covers them),
     * shown, drawn (no ancestor fully transparent) and with a visible area; of several, the one
     * drawn last. Null if none.
     */
    public View find(int id) {
        List<View> roots = touchableWindows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            shownWithId(roots.get(i), id, found);
            for (int j = found.size() - 1; j >= 0; j--) {
                if (seen(found.get(j))) {
                    return found.get(j);
                }
            }
        }
        return null;
    }

    private static void shownWithId(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownWithId(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Shown, not made fully transparent, and with a visible area on screen. */
    private static boolean seen(View v) {
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            return false;
        }
        for (View a = v; a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            if (a.getAlpha() <= 0f) {
                return false;
            }
        }
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0;
    }

    /**
     * Taps the view with this id that a user sees, as a finger does, once the screen shows it; a
     * view in a scrolling container is first scrolled into sight, as a user scrolls to it. Fails
     * when the screen shows none. Says whether a view took the tap.
     */
    public boolean tap(int id) {
        View v = awaitSight(id);
        if (v == null) {
            throw new AssertionError("no view " + name(id) + " a user can see and tap: " + screen());
        }
        return tap(v);
    }

    /**
     * Taps this view as a finger on the middle of its visible part does: it must be seen, in a
     * window that takes touches, and not covered there by another view that takes touches. The tap
     * goes to the view, or the row or button around it that takes taps (a list's item). A disabled
     * one takes no tap (false).
     */
    public boolean tap(View v) {
        if (v == null) {
            throw new AssertionError("nothing to tap: " + screen());
        }
        if (!seen(v) || !touchableWindows().contains(v.getRootView())) {
            throw new AssertionError("a tap on " + describe(v) + ", which a user can't see or reach: " + screen());
        }
        View unit = v;
        while (!unit.isClickable() && !unit.isLongClickable()) {
            if (unit.getParent() instanceof AdapterView) {
                break;
            }
            if (!(unit.getParent() instanceof View)) {
                throw new AssertionError("nothing takes a tap on " + describe(v) + ": " + screen());
            }
            unit = (View) unit.getParent();
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View target = hit(v.getRootView(), r.centerX(), r.centerY());
        if (target != null && !within(target, unit) && !within(unit, target)) {
            throw new AssertionError(describe(v) + " is covered by " + describe(target) + ": " + screen());
        }
        if (!unit.isEnabled()) {
            return false;
        }
        boolean took;
        if (unit.getParent() instanceof AdapterView && !unit.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) unit.getParent();
            int position = list.getPositionForView(unit);
            took = list.performItemClick(unit, position, list.getItemIdAtPosition(position));
        } else {
            took = unit.performClick();
        }
        step();
        return took;
    }

    /** Is v the view a, or inside it? */
    private static boolean within(View v, View a) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view a touch at (x, y) of the screen goes to: the one drawn on top there, among the
     * children of each group the last drawn first, that takes touches (clickable, or a list).
     */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> order = g.buildTouchDispatchChildList();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = hit(order != null ? order.get(i) : g.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() || v instanceof AdapterView ? v : null;
    }

    /**
     * The view with this id that a user sees, waited for (up to 10 s) as a user waits for a screen
     * to load (a loading dialog over it to go), scrolled into sight where it lies in a scrolling
     * container; null if none comes.
     */
    private View awaitSight(int id) {
        View[] v = {null};
        runUntil(() -> (v[0] = find(id) != null ? find(id) : scrolledIntoSight(id)) != null, 10000);
        return v[0];
    }

    /** A view with this id in a window that takes touches, scrolled into sight in its scrolling container; null if none. */
    private View scrolledIntoSight(int id) {
        for (View root : touchableWindows()) {
            List<View> found = new ArrayList<>();
            shownWithId(root, id, found);
            for (View v : found) {
                if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && scrolls(v)) {
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    step();
                    if (seen(v)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    private static boolean scrolls(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.recyclerview.widget.RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** Types text into the field with this id that a user sees, as a keyboard does. */
    public void type(int id, String text) {
        View v = awaitSight(id);
        if (!(v instanceof TextView) || !v.isEnabled()) {
            throw new AssertionError("no field " + name(id) + " a user can see and type in: " + screen());
        }
        ((TextView) v).setText(text);
    }

    /** The texts a user sees on the screen (drawn, not covered), in drawing order; an empty field's hint in brackets. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (TextView t : drawnTexts()) {
            CharSequence s = t.getText();
            if ((s == null || s.length() == 0) && t.getHint() != null) {
                s = "[" + t.getHint() + "]";
            }
            if (s != null && s.toString().trim().length() > 0) {
                texts.add(s.toString().trim());
            }
        }
        return texts;
    }

    /** Does a user see this view: drawn in the front activity's windows, with a visible area, not covered by an opaque view? */
    public boolean sees(View v) {
        List<View> roots = windows();
        int w = roots.indexOf(v.getRootView());
        return w >= 0 && v.isShown() && seen(v) && !covered(v, roots.subList(w + 1, roots.size()));
    }

    /** The text view a user sees showing exactly this text (trimmed), the one drawn on top first; null if none. */
    public TextView findText(String text) {
        List<TextView> drawn = drawnTexts();
        for (int i = drawn.size() - 1; i >= 0; i--) {
            if (text.equals(String.valueOf(drawn.get(i).getText()).trim())) {
                return drawn.get(i);
            }
        }
        return null;
    }

    /** Waits (up to 20 s) for this text to show, then taps it as a finger on the row or button that holds it. */
    public void tapText(String text) {
        if (!runUntil(() -> findText(text) != null, 20000)) {
            throw new AssertionError("no \"" + text + "\" on screen: " + screen());
        }
        tap(findText(text));
    }

    /** The text views of the front activity's windows that are drawn with text in sight, not covered by an opaque view. */
    private List<TextView> drawnTexts() {
        List<View> roots = windows();
        List<TextView> out = new ArrayList<>();
        for (int w = 0; w < roots.size(); w++) {
            collectTexts(roots.get(w), roots.subList(w + 1, roots.size()), out);
        }
        return out;
    }

    private void collectTexts(View v, List<View> above, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() <= 0f) {
            return;
        }
        if (v instanceof TextView && seen(v) && !covered(v, above)) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), above, out);
            }
        }
    }

    /** Is the middle of v's visible part hidden by an opaque view drawn after it, in its window or in a window above? */
    private boolean covered(View v, List<View> above) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        int x = r.centerX();
        int y = r.centerY();
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup g = (ViewGroup) c.getParent();
            for (int i = g.indexOfChild(c) + 1; i < g.getChildCount(); i++) {
                if (opaqueAt(g.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        Point from = origin(v.getRootView());
        for (View root : above) {
            Point to = origin(root);
            if (opaqueAt(root, x + from.x - to.x, y + from.y - to.y)) {
                return true;
            }
        }
        return false;
    }

    /** Where on the screen the window manager places this window: by its gravity and offsets, within the screen unless it asks for no limits; the activity's at the corner. */
    private Point origin(View root) {
        View decor = front().getWindow().getDecorView();
        ViewGroup.LayoutParams p = root.getLayoutParams();
        if (root == decor || !(p instanceof WindowManager.LayoutParams)) {
            return new Point(0, 0);
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) p;
        int free = decor.getWidth() - root.getWidth();
        int h = Gravity.getAbsoluteGravity(lp.gravity, root.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x = h == Gravity.CENTER_HORIZONTAL ? free / 2 + lp.x : h == Gravity.RIGHT ? free - lp.x : lp.x;
        free = decor.getHeight() - root.getHeight();
        int v = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int y = v == Gravity.CENTER_VERTICAL ? free / 2 + lp.y : v == Gravity.BOTTOM ? free - lp.y : lp.y;
        if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) { // kept on the screen
            x = Math.max(0, Math.min(x, decor.getWidth() - root.getWidth()));
            y = Math.max(0, Math.min(y, decor.getHeight() - root.getHeight()));
        }
        return new Point(x, y);
    }

    private static boolean opaqueAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() < 1f) {
            return false;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return false;
        }
        if (v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (opaqueAt(((ViewGroup) v).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Presses the back key: the window in front (a dialog, else the activity) takes it. */
    public void back() {
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        step();
    }

    /** What the screen shows, for a failure: the front activity, its fragments and its texts. */
    public String screen() {
        return front() + " " + shownFragments() + " " + visibleTexts();
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    private String describe(View v) {
        if (v == null) {
            return "nothing";
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + (v.getId() > 0 ? " " + name(v.getId()) : "") + text;
    }

    /** Draws the screen (the front activity and the windows shown over it) into a PNG. */
    public File screenshot(String name) throws IOException {
        View decor = front().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            canvas.save();
            if (root != decor) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
                }
                Point at = origin(root);
                canvas.translate(at.x, at.y);
            }
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The front activity's windows, bottom first: its own, then the shown windows over it that are
     * its (dialogs, popups) or no activity's; those of activities behind it are not on screen.
     */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity a = front();
        if (a == null) {
            return roots;
        }
        View decor = a.getWindow().getDecorView();
        roots.add(decor);
        List<View> activityDecors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            activityDecors.add(c.get().getWindow().getDecorView());
        }
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String n : wm.getViewRootNames()) {
            View root = wm.getRootView(n);
            if (root != null && !activityDecors.contains(root) && root.isShown() && root.getWidth() > 0) {
                Activity owner = activityOf(root.getContext());
                if (owner == null || owner == a) {
                    roots.add(root);
                }
            }
        }
        return roots;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * The windows a touch can reach, bottom first: from the top one down to the first that holds
     * touches to itself (a dialog, the activity's own), which covers those below it.
     */
    private List<View> touchableWindows() {
        List<View> roots = windows();
        int from = 0;
        for (int i = roots.size() - 1; i >= 0; i--) {
            ViewGroup.LayoutParams p = roots.get(i).getLayoutParams();
            int flags = p instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) p).flags : 0;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0) {
                from = i;
                break;
            }
        }
        List<View> out = new ArrayList<>();
        for (View root : roots.subList(from, roots.size())) {
            ViewGroup.LayoutParams p = root.getLayoutParams();
            if (!(p instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams) p).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                out.add(root);
            }
        }
        return out;
    }

    private void step() {
        // the main thread's clock keeps pace with real time, so delayed posts come due
        long now = System.currentTimeMillis();
        long elapsed = Math.max(0, now - realLastStep);
        realLastStep = now;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(elapsed));
        Intent intent;
        Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
        ShadowActivity.IntentForResult forResult;
        while ((intent = system.getNextStartedActivity()) != null) {
            Activity requester = front();
            // (asked for here, or just now by an answer handed back, as a permission's)
            while (requester != null && (forResult = shadowOf(requester).getNextStartedActivityForResult()) != null) {
                requestCodes.put(forResult.intent, forResult.requestCode);
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && requester != null) {
                allow(requester, intent);
                continue;
            }
            startActivity(intent);
            // the one started, even when it finished in its onCreate (its result is then due at once)
            Activity started = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
            if (requestCodes.getOrDefault(intent, -1) >= 0 && started != requester) {
                requests.put(started, new Object[] {requester, intent});
            }
        }
        while ((intent = system.getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = system.getNextStoppedService()) != null) {
            stopService(intent);
        }
        for (ServiceController<? extends Service> c : new ArrayList<>(services.values())) {
            if (shadowOf(c.get()).isStoppedBySelf()) {
                services.values().remove(c);
                c.destroy();
            }
        }
        reapFinished();
        shadowOf(Looper.getMainLooper()).idle();
        // what a frame's drawing does beside the pixels: each view's scroll animation takes its
        // step (a pager's or a scroll view's slide; this host draws only for a screenshot)
        for (View root : windows()) {
            computeScrolls(root);
        }
    }

    private static void computeScrolls(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            View[] children = new View[g.getChildCount()];
            for (int i = 0; i < children.length; i++) {
                children[i] = g.getChildAt(i);
            }
            for (View c : children) {
                computeScrolls(c);
            }
        }
    }

    /** Answers a runtime-permission request as a user tapping "allow": granted, and the result handed back. */
    private void allow(Activity requester, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        system.grantPermissions(names);
        int[] grants = new int[names.length];
        Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
        shadowOf(requester).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
    }

    private void startActivity(Intent intent) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri == null) {
                System.out.println("[host] no activity handles " + intent);
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = pm.getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("the manifest doesn't declare " + cn.getClassName());
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
            reapFinished();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            launchMode = ActivityInfo.LAUNCH_SINGLE_TOP; // the flag does what the manifest's mode does
        }
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().getClass().getName().equals(cn.getClassName()) && !c.get().isFinishing()) {
                    if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && i != stack.size() - 1) {
                        break;
                    }
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).get().finish();
                    }
                    reapFinished();
                    c.newIntent(intent);
                    return;
                }
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the manifest's " + cn.getClassName() + " is not in the program", e);
        }
        Intent started = new Intent(intent).setComponent(cn);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started);
        stack.add(controller);
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /** Destroys the activities the app has finished; the one that comes to the front resumes. */
    private void reapFinished() {
        boolean frontGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                Object[] request = requests.remove(c.get());
                if (request != null && !((Activity) request[0]).isDestroyed()) {
                    // the activity that asked for a result gets it back
                    ShadowActivity asker = shadowOf((Activity) request[0]);
                    asker.receiveResult((Intent) request[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (!c.get().isDestroyed()) {
                    if (i == stack.size() - 1) {
                        c.pause();
                        frontGone = true;
                    }
                    c.stop().destroy();
                }
                stack.remove(i);
            }
        }
        if (frontGone && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null) {
                System.out.println("[host] no service handles " + intent);
                return;
            }
            cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        ServiceController<? extends Service> c = services.get(cn.getClassName());
        if (c == null) {
            Class<? extends Service> cls;
            try {
                cls = Class.forName(cn.getClassName()).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError("the service " + cn.getClassName() + " is not in the program", e);
            }
            c = Robolectric.buildService(cls, intent).create();
            services.put(cn.getClassName(), c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
        if (shadowOf(c.get()).isStoppedBySelf()) {
            // stopped by this command: gone before the next start makes a new one, as on a device
            services.remove(cn.getClassName());
            c.destroy();
        }
    }

    private void stopService(Intent intent) {
        if (intent.getComponent() != null) {
            ServiceController<? extends Service> c = services.remove(intent.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
    }
}
