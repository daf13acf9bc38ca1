/*
 * Sends two texts in the customer-service chat, then checks what left the app in ImCloud's queue
 * for user "1000". Both the count and the order are checked: the second text is "order 42".
 */
package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;

/** The customer-service row the app makes at login opens its chat; two messages go to it. */
public class KefuScreenTest extends ChatScreens {

    @Test
    public void twoMessagesGoToCustomerService() throws Exception {
        login(account("13800002601", "Ann", 0));
        openMessages();
        awaitText("Customer service");
        tapText("Customer service");
        await("KeFuFragment");

        type(R.id.et_input, "my diamonds did not arrive");
        host.screenshot("kefu_typed");
        host.tap(R.id.btn_send);
        awaitText("my diamonds did not arrive");
        type(R.id.et_input, "order 42");
        host.tap(R.id.btn_send);
        // the row, once the field is cleared
        assertTrue(host.runUntil(() -> ((TextView) host.find(R.id.et_input)).length() == 0, 5000));
        awaitText("order 42");
        host.screenshot("kefu");

        // Exactly two waiting messages means nothing else was sent to this user.
        List<EMMessage> sent = ImCloud.waiting("1000");
        assertEquals(2, sent.size());
        assertEquals("order 42", ((EMTextMessageBody) sent.get(1).getBody()).getMessage());
    }
}
