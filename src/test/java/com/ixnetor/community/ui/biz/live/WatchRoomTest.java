package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/** A viewer enters a live room from the home list, watches it, swipes to the next live, sees it end, goes on to the live it offers and leaves. */
public class WatchRoomTest extends RoomScreenTest {

    @Test
    public void enterSwipeAndLeave() throws Exception {
        OtherUser first = anchor("13800001201", "anchor12a");
        OtherUser second = anchor("13800001202", "anchor12b");
        launchAndLogin("13800001203", "viewer12", 0);
        tapText("anchor12a");
        assertTrue("room not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("ViewerFragment"), 20000));
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_anchor_name)).contains("anchor12a") && servers.socket.inRoom(me, first.uid), 10000));
        assertTrue(servers.api.requests.contains("/live/enterRoom.html"));
        // the device creates the display's surface, as it does for a shown SurfaceView; the live plays
        surfaceCreated();
        assertTrue(host.runUntil(() -> host.find(R.id.live_wait_view) == null, 5000));
        // no broadcast has come: its bar at the room's top shows nothing
        assertTrue("broadcast bar shown empty", host.find(R.id.broadcast_view) == null);
        // the room's ID and date stand clear of the chat
        assertTrue(host.runUntil(() -> host.find(R.id.tv_live_stamp) != null && host.find(R.id.live_chat_recyclerview) != null, 5000));
        Rect stamp = new Rect(), chat = new Rect();
        host.find(R.id.tv_live_stamp).getGlobalVisibleRect(stamp);
        host.find(R.id.live_chat_recyclerview).getGlobalVisibleRect(chat);
        assertTrue(stamp + " " + chat, !Rect.intersects(stamp, chat));
        host.screenshot("room");

        // a swipe up the room (beside the chat, which keeps a swipe to itself) leaves this live for the next
        swipeUp(host.find(R.id.live_root));
        // (the pager settles as the screen draws its frames)
        Canvas screen = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        assertTrue(host.runUntil(() -> {
            host.front().getWindow().getDecorView().draw(screen);
            return textIn(host.find(R.id.tv_anchor_name)).contains("anchor12b") && servers.socket.inRoom(me, second.uid);
        }, 10000));
        assertTrue(servers.api.requests.contains("/live/exitRoom.html"));

        // the anchor ends this live: the room shows that it ended, how long it ran and who watched, and the other live to go to
        second.call("/live/exitRoom.html", "roomId", second.uid);
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back) != null && textIn(host.find(R.id.ll_line1)).contains("anchor12a"), 10000));
        assertTrue(showsText("The live has ended"));
        // the summary the push brought: the live's length (it ran from before the login) and its one viewer
        java.util.List<String> summary = host.visibleTexts();
        String duration = summary.get(summary.indexOf("Live duration") + 1);
        assertTrue(duration, duration.matches("00:0\\d:\\d\\d") && !duration.equals("00:00:00"));
        assertTrue(summary.toString(), "1".equals(summary.get(summary.indexOf("Viewers") + 1)));
        host.screenshot("live-ended");
        tapText("anchor12a");
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_anchor_name)).contains("anchor12a") && servers.socket.inRoom(me, first.uid), 10000));

        // leaving: the close button, back to the home screen
        int exits = java.util.Collections.frequency(servers.api.requests, "/live/exitRoom.html");
        host.tap(R.id.img_close_bottom);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2") && !host.shows("ViewerFragment"), 10000));
        assertTrue(host.runUntil(() -> java.util.Collections.frequency(servers.api.requests, "/live/exitRoom.html") == exits + 1
                && !servers.socket.inRoom(me, first.uid), 5000));
    }

    @Test
    public void volumeBarGoesAfterASwipeToTheNextLive() throws Exception {
        OtherUser first = anchor("13800001211", "anchor12c");
        anchor("13800001212", "anchor12d");
        launchAndLogin("13800001213", "viewer12b", 0);
        tapText("anchor12c");
        assertTrue(host.runUntil(() -> host.shows("ViewerFragment") && servers.socket.inRoom(me, first.uid), 20000));
        // the viewer presses the volume key: the room shows the volume bar
        View window = host.front().getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(host.runUntil(() -> host.find(R.id.pb_volume_change) != null, 2000));
        // and swipes on to the next live (anchor12d's, or one an earlier test left on) before the bar has gone
        swipeUp(host.find(R.id.live_root));
        Canvas screen = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        assertTrue(host.runUntil(() -> {
            host.front().getWindow().getDecorView().draw(screen);
            return textIn(host.find(R.id.tv_anchor_name)).startsWith("anchor12") && !textIn(host.find(R.id.tv_anchor_name)).contains("anchor12c")
                    && !servers.socket.inRoom(me, first.uid);
        }, 10000));
        // the bar doesn't stay on the next live
        assertTrue(host.runUntil(() -> host.find(R.id.pb_volume_change) == null, 5000));
        host.screenshot("room-after-volume-and-swipe");
    }

    /** A viewer who follows the anchor is still shown as following on the end page after another viewer came in. */
    @Test
    public void followKeptOnTheEndPageAfterAnotherViewerComes() throws Exception {
        OtherUser anchor = anchor("13800001221", "anchor12e");
        OtherUser fan = other("13800001222", "fan12e", 0);
        launchAndLogin("13800001223", "viewer12e", 0);
        servers.api.ask(me, "/room/like.html", "roomId", anchor.uid);
        enterRoom(anchor);
        fan.call("/live/enterRoom.html", "roomId", anchor.uid);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_anchor_people)).contains("2"), 10000));
        anchor.call("/live/exitRoom.html", "roomId", anchor.uid);
        assertTrue(showsText("The live has ended"));
        assertTrue("a follower is asked to follow", host.find(R.id.yztv_concern) == null);
    }

    /** The device's part: the shown display view's surface is made, its holder's callbacks told. */
    private void surfaceCreated() {
        SurfaceView display = (SurfaceView) ((ViewGroup) host.find(R.id.rl_display_view_container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(display).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** A finger's swipe up the screen's right side, from its lower part to its upper part. */
    private void swipeUp(View v) {
        long down = SystemClock.uptimeMillis();
        float x = v.getWidth() * 0.85f;
        float from = v.getHeight() * 0.8f, to = v.getHeight() * 0.2f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, to, 0));
    }
}
