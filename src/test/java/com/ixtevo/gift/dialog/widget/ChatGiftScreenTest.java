package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.closeDailySignIn;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
