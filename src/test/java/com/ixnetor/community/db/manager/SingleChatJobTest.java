package com.ixnetor.community.db.manager;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.db.dao.singlechatmessage.SingleChatMessageDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixtevo.utils.JsonUtils;

import org.junit.Test;

import java.util.List;

/** A received private message: kept in the chat's table and read back, shown in the recent list as unread. */
public class SingleChatJobTest extends JobTestBase {

    @Test
    public void receivedMessageIsStoredAndListedUnread() {
        switchTo("100324");

        SingleTextMessage received = SingleMessageBuildHelper.buildTextMessage("500", "m1", "hello", null, 1000L, null, false, null);
        // as ChatMessageManager.addMessage stores it
        Table.SingleMessageBean bean = new Table.SingleMessageBean();
        bean.msgType = received.msgType;
        bean.msgid = received.msgid;
        bean.msgTime = received.time;
        bean.fromUid = received.fromUid;
        bean.json = JsonUtils.formatToJson(received);
        SingleChatMessageDAO dao = new SingleChatMessageDAO();
        dao.insert("500", bean);
        RecentChatManager.getInstance().addOrUpdateChatMessage(received, true, true);

        List<Table.SingleMessageBean> rows = dao.queryRecentMessage("500", 0, 20);
        assertEquals(1, rows.size());
        BaseSingleMessage back = BaseSingleMessage.fromJson(rows.get(0).msgType, rows.get(0).json);
        assertEquals("hello", ((SingleTextMessage) back).content);
        RecentChat recent = RecentChatManager.getInstance().getRecentByTargetIdSingleChat("500");
        assertEquals(1, recent.unreadCount);
        assertEquals(1000L, recent.time);
    }
}
