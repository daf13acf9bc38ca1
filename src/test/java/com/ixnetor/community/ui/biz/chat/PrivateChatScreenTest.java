package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 24 (and 60, 27): a friend's message arrives through the IM SDK and shows in the messages list,
 * unread; in the chat it opened, a text and an emoji go to the friend, an empty message does not.
 */
public class PrivateChatScreenTest extends ChatScreens {

    @Test
    public void aFriendsMessageIsReadAndAnswered() throws Exception {
        int ann = account("13800002401", "Ann", 100);
        int bo = account("13800002402", "Bo", 100);
        friends(ann, bo);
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
        type(R.id.et_input, "");
        assertTrue("no send for an empty message", host.find(R.id.btn_send) == null || !host.find(R.id.btn_send).isEnabled());
        host.tap(R.id.iv_face_normal);
        host.runFor(500);
        GridView faces = (GridView) host.find(R.id.gv_face);
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        host.runFor(300);
        host.tap(R.id.btn_send);
        host.runFor(500);

        List<String> sent = new ArrayList<>();
        for (EMMessage m : ImCloud.waiting(String.valueOf(bo))) {
            sent.add(((EMTextMessageBody) m.getBody()).getMessage().trim());
        }
        assertEquals(2, sent.size());
        assertEquals("hello Bo", sent.get(0));
        assertTrue("an emoji: " + sent.get(1), Character.isSurrogate(sent.get(1).charAt(0)));
    }
}
