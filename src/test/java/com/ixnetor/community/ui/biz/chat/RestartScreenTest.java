package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertTrue;

import com.ixnetor.community.R;
import com.ixnetor.community.util.YzUtils;

import org.junit.Test;

/**
 * The chat with a friend, its messages and the recent-chat row are kept in the user's own
 * database; after the app restarts (still logged in) the messages page and the chat read them back.
 */
public class RestartScreenTest extends ChatScreens {

    @Test
    public void chatsAreReadBackAfterARestart() throws Exception {
        int ann = account("13800006001", "Ann", 0);
        int bo = account("13800006002", "Bo", 0);
        friends(ann, bo);
        login(ann);
        write(bo, "Bo", ann, "are you there");
        openMessages();
        awaitText("are you there");
        tapText("Bo");
        await("SingleChatFragment");
        type(R.id.et_input, "here I am");
        host.tap(R.id.btn_send);
        awaitText("here I am");
        back();
        await("ZhaixinFragment");

        // the app goes (its memory, services and screens) and is started again from its icon
        YzUtils.clearMemoryData();
        YzUtils.finishAllActivity();
        host.runFor(500);
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("MainFragment2") && servers.socket.isOnline(ann), 20000));
        openMessages();
        awaitText("Bo");
        awaitText("here I am");
        tapText("Bo");
        await("SingleChatFragment");
        awaitText("are you there");
        awaitText("here I am");
        host.screenshot("restart-chat");
    }
}
