package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.closeDailySignIn;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.ChatScreens;

import org.junit.Test;

/**
 * In a 1-to-1 chat: the chat's gift button opens the panel; two gifts go to the
 * friend, then the diamonds are too few, and the not-enough dialog's recharge opens the gem store.
 */
public class ChatGiftScreenTest extends ChatScreens {

    @Test
    public void chatGiftsArePaidUntilTheDiamondsRunShort() throws Exception {
        servers.api.seedGift(4711, "rose", 30, 3);
        int ann = account("13800004711", "Ann", 60);
        int bo = account("13800004712", "Bo", 0);
        friends(ann, bo);
        login(ann);
        EMMessage hi = EMMessage.createTxtSendMessage("hi Ann", String.valueOf(ann));
        hi.setAttribute("text_type", "1");
        hi.setAttribute("msgid", "bo-4711");
        hi.setAttribute("cmd_common_user_nickname", "Bo");
        hi.setAttribute("cmd_common_user_iconUrl", "");
        ImCloud.send(String.valueOf(bo), hi);
        closeDailySignIn(host);
        openMessages();
        awaitText("hi Ann");
        tapText("Bo");
        await("SingleChatFragment");

        assertTrue(host.runUntil(() -> host.visibleTexts().contains("Gift"), 10000));
        host.tap(R.id.iv_gift); // the button worded "Gift"
        waitText(host, "rose");
        tapRow(host, R.id.rv_gift, 0);
        host.screenshot("chat_gift_panel");
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(ann) == 30, 10000));
        host.runFor(300);
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(ann) == 0, 10000));
        assertEquals(60, servers.api.charm(bo));
        host.runFor(300);
        host.tap(R.id.tv_chat_give);
        waitText(host, "You don't have enough diamonds to send this gift");
        assertEquals(0, servers.api.diamonds(ann));
        host.screenshot("chat_gift_not_enough");
        // the not-enough dialog's recharge opens the gem store over the chat
        host.tap(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> host.shows("BuyGemStoneFragment"), 10000));
        host.screenshot("chat_gift_recharge");
    }

    /** Gifts on four pages: a tap on the page dots opens the third page, and a fling from it reaches the last. */
    @Test
    public void aFlingGoesOnFromThePageADotOpened() throws Exception {
        // the rose stays the list's first gift, whichever test runs first
        servers.api.seedGift(4711, "rose", 30, 3);
        for (int i = 1; i <= 25; i++) {
            servers.api.seedGift(4720 + i, "gift" + i, 1, 3);
        }
        int cy = account("13800004721", "Cy", 0);
        int di = account("13800004722", "Di", 0);
        friends(cy, di);
        login(cy);
        write(di, "Di", cy, "hi Cy");
        closeDailySignIn(host);
        openMessages();
        awaitText("hi Cy");
        tapText("Di");
        await("SingleChatFragment");
        host.tap(R.id.iv_gift);
        waitText(host, "rose");
        View grid = host.find(R.id.rv_gift);
        View dots = ((ViewGroup) ((View) grid.getParent()).findViewById(R.id.magic_indicator)).getChildAt(0);
        // just right of the dots' middle: the third of the four
        stroke(dots, dots.getWidth() / 2f + 1, dots.getWidth() / 2f + 1);
        waitText(host, "gift17");
        stroke(grid, grid.getWidth() * 0.7f, grid.getWidth() * 0.3f);
        waitText(host, "gift25");
    }

    /** A finger across the middle of v from x to x in a tenth of a second (at one x, a tap). */
    private static void stroke(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
    }
}
