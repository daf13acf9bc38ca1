package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A friend's message arrives through the IM SDK and shows in the messages list,
 * unread; in the chat it opened, a text and an emoji (from the "Emoji" button's full grid) go to the
 * friend, an empty message does not; the panel's Faces tab shows the faces; the first chat's tip
 * tells the price of a message that the chat's sync sends.
 * The operator's private-message limit (IMLimitUtils, from the user config) holds back a user
 * under its level, but for the users on its white list. A row of the messages list swiped open
 * to its delete button does not open the rows that scroll in after it.
 */
public class PrivateChatScreenTest extends ChatScreens {

    @Test
    public void aFriendsMessageIsReadAndAnswered() throws Exception {
        int ann = account("13800002401", "Ann", 100);
        int bo = account("13800002402", "Bo", 100);
        friends(ann, bo);
        servers.api.ask(bo, "/chatWith/setprice.html", "price", 2); // Bo's price: 20
        login(ann);
        write(bo, "Bo", ann, "hi Ann");
        openMessages();
        awaitText("hi Ann");
        List<String> list = host.visibleTexts();
        assertEquals("Bo's row: name, message, unread count", "hi Ann", list.get(list.indexOf("Bo") + 1));
        assertEquals(list.toString(), "1", list.get(list.indexOf("Bo") + 3));
        tapText("Bo");
        await("SingleChatFragment");
        awaitText("hi Ann");

        type(R.id.et_input, "hello Bo");
        host.tap(R.id.btn_send);
        awaitText("hello Bo");
        host.screenshot("chat");
        type(R.id.et_input, "");
        assertTrue("no send for an empty message", host.find(R.id.btn_send) == null || !host.find(R.id.btn_send).isEnabled());
        awaitText("Emoji");
        host.tap(R.id.iv_face_normal); // the button worded "Emoji"
        // the first chat's tip tells this chat's price, as the chat's sync sends it
        awaitText("Price per message: 20 dew");
        assertTrue(host.runUntil(() -> host.find(R.id.gv_face) != null && ((GridView) host.find(R.id.gv_face)).getChildCount() == 24, 10000));
        GridView faces = (GridView) host.find(R.id.gv_face);
        assertTrue("a full page of emoji in rows", faces.getNumColumns() == 8 && host.sees(faces.getChildAt(23)));
        host.screenshot("chat_emoji_panel");
        // the Faces tab shows its page, then the Emoji tab its own again
        host.tap(R.id.btn_expression);
        assertTrue(host.runUntil(() -> host.find(R.id.gv_face) != null && ((GridView) host.find(R.id.gv_face)).getAdapter() instanceof ExpressionAdapter
                && host.sees(((GridView) host.find(R.id.gv_face)).getChildAt(20)), 10000));
        host.runFor(1000); // the pager settles on the page
        host.screenshot("chat_faces_panel");
        host.tap(R.id.tv_emoj);
        assertTrue(host.runUntil(() -> host.find(R.id.gv_face) == faces, 10000));
        host.tap(faces.getChildAt(0));
        host.runFor(300);
        host.tap(R.id.btn_send);
        host.runFor(500);

        List<String> sent = texts(bo);
        assertEquals(2, sent.size());
        assertEquals("hello Bo", sent.get(0));
        assertTrue("an emoji: " + sent.get(1), Character.isSurrogate(sent.get(1).charAt(0)));
        // the top bar's More: clearing the history empties the page
        host.tap(R.id.singlechat_setting);
        awaitText("Clear chat history");
        host.screenshot("chat_more");
        tapText("Clear chat history");
        awaitText("Clear the chat history?");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> !host.visibleTexts().contains("hello Bo"), 5000));
    }

    /** Below the operator's private-message level, Ann's text to a stranger is refused; to a user on the white list it goes. */
    @Test
    public void underTheLevelLimitOnlyTheWhiteListIsWritten() throws Exception {
        int ann = account("13800002403", "Ann", 0);
        int bo = account("13800002404", "Bo", 0);
        int cy = account("13800002405", "Cy", 0);
        servers.api.setImLimit(3, cy);
        servers.api.ask(ann, "/personal/setStrangerSwitch.html", "switchState", 0); // Ann takes strangers' messages
        login(ann);
        write(bo, "Bo", ann, "hello stranger");
        write(cy, "Cy", ann, "Cy here");
        openMessages();
        awaitText("hello stranger");
        tapText("Bo");
        await("SingleChatFragment");
        type(R.id.et_input, "hi Bo");
        host.tap(R.id.btn_send);
        String refused = host.front().getString(R.string.ban_use_im_tips);
        assertTrue(host.runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 20000));
        host.runFor(500);
        assertEquals(0, texts(bo).size());

        back();
        await("ZhaixinFragment");
        tapText("Cy");
        await("SingleChatFragment");
        awaitText("Cy here");
        type(R.id.et_input, "hi Cy");
        host.tap(R.id.btn_send);
        assertTrue(host.runUntil(() -> texts(cy).contains("hi Cy"), 20000));
    }

    /** A friend's text that carries no sender name or icon (not written by the app's sender) still shows. */
    @Test
    public void aMessageWithoutTheSendersNameShows() throws Exception {
        int ann = account("13800002406", "Ann", 100);
        int bo = account("13800002407", "Bo", 100);
        friends(ann, bo);
        login(ann);
        EMMessage m = EMMessage.createTxtSendMessage("no name here", String.valueOf(ann));
        m.setAttribute("text_type", "1");
        m.setAttribute("msgid", UUID.randomUUID().toString());
        ImCloud.send(String.valueOf(bo), m);
        openMessages();
        awaitText("no name here");
        host.screenshot("message_without_name");
    }

    /** A chat row swiped open, then the list flung up by that row: the rows that come into sight show closed. */
    @Test
    public void aRowSwipedOpenDoesNotOpenTheRowsScrolledIn() throws Exception {
        int ann = account("13800002440", "Ann", 0);
        servers.api.ask(ann, "/personal/setStrangerSwitch.html", "switchState", 0); // Ann takes strangers' messages
        login(ann);
        for (int i = 0; i < 24; i++) {
            write(account("138000024" + (41 + i), "U" + i, 0), "U" + i, ann, "m" + i);
        }
        openMessages();
        RecyclerView list = (RecyclerView) host.find(R.id.recycler_view);
        // all chats in (the head, 24 chats, customer service), and the list still for a second
        long[] changed = {SystemClock.uptimeMillis()};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = SystemClock.uptimeMillis();
            }
        });
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() == 26 && SystemClock.uptimeMillis() - changed[0] > 1000, 20000));
        View row = list.getChildAt(list.getChildCount() - 2);
        drag(row, -row.getWidth() / 2f, 0);
        assertTrue("the row shows its delete button", row.getScrollX() > 0);
        // the finger on that same row flings the list up, to the top of the screen
        int[] at = new int[2];
        row.getLocationInWindow(at);
        drag(row, 0, -at[1]);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("row " + i + " open: " + host.visibleTexts(), 0, list.getChildAt(i).getScrollX());
        }
    }

    /** A finger put on the middle of v and moved by (dx, dy) in ten steps. */
    private void drag(View v, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        host.runFor(1000);
    }

    /** The texts from the app waiting for a user's device. */
    private static List<String> texts(int to) {
        List<String> sent = new ArrayList<>();
        for (EMMessage m : ImCloud.waiting(String.valueOf(to))) {
            if (m.getType() == EMMessage.Type.TXT) {
                sent.add(((EMTextMessageBody) m.getBody()).getMessage().trim());
            }
        }
        return sent;
    }
}
