package com.ixnetor.community.ui.biz.chat.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.helper.KefuMsgSender;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 26: a text to customer service goes out through the IM client and is kept as sent in its chat (KefuMsgSender, as KeFuPresenter sends). */
public class KefuChatJobTest extends JobTestBase {

    @Test
    public void aTextToCustomerServiceIsSentAndKept() {
        UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
        RespSyncMe me = new RespSyncMe();
        me.user = new RespSyncMe.UserEntity();
        me.user.nickname = "Ann";
        AccountInfoUtils.setCurrentAccount("100401", "token100401", me);
        SingleChatUtils.instance().init(RuntimeEnvironment.getApplication());
        SingleChatUtils.instance().loginByHuanXin("100401", "impwd100401", new SingleChatUtils.LoginStateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
            }
        });

        SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage("1000", "my diamonds did not arrive");
        KefuMsgSender.getInstance().sendTextMsg(message);

        List<BaseSingleMessage> kept = ChatMessageManager.getInstance().getRecentMessages("1000", 0, 20);
        assertEquals(1, kept.size());
        assertEquals("my diamonds did not arrive", ((SingleTextMessage) kept.get(0)).content);
        assertEquals("sent", 2, kept.get(0).sendState);
    }
}
