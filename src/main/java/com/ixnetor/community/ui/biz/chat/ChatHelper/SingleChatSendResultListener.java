/*
 * Receives the outcome of each single-chat message send and passes it on to a
 * SingleChatViewPresenter, reaching that presenter's map, confirmation methods and listener
 * directly. On success, a content message is confirmed as sender or receiver, the message is
 * recorded by msgId, and the presenter is told. On failure, a content message is first reported to
 * the server, then the presenter's error path runs. Every result except receiver confirmation also
 * refreshes the view's send state when a listener is set.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSender;

/**
 * @ClassName: SingleChatSendResultListener
 */
class SingleChatSendResultListener implements SingleMessageSender.MessageSendResultListener {
    final SingleChatViewPresenter presenter;

    SingleChatSendResultListener(SingleChatViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMsgSuccess(BaseSingleMessage message, String msgId) {
        if (message instanceof BaseSingleContentMessage) {
            BaseSingleContentMessage msg = (BaseSingleContentMessage) message;
            // The current account id is a String, so both sides go through StringUtils.toLong. A
            // leader equal to it means this device sent the message.
            if (msg.leader == StringUtils.toLong(AccountInfoUtils.getCurrentUid())) {
                presenter.senderConfirm(StringUtils.toLong(message.touid), msg);
            } else {
                presenter.receiverConfirm(StringUtils.toLong(message.touid), msg, msgId);
            }
        }
        // Stored for every message type, not only content messages. A repeated msgId replaces the
        // earlier entry.
        presenter.map_send_messages.put(msgId, message);
        presenter.messageSendSuccess(message);
        if (presenter.listener != null){
            presenter.listener.videoSendStateChange(message);
        }
    }

    @Override
    public void onMsgFail(BaseSingleMessage message, int errorCode) {
        if (message instanceof BaseSingleContentMessage) {
            BaseSingleContentMessage msg = (BaseSingleContentMessage) message;
            // Tells the server the send failed. The success callback only logs, so nothing else
            // depends on this report.
            HttpUtils.imSendFail(StringUtils.toLong(msg.touid), msg.serviceId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean entity) {
                    LogUtils.debug("发送环信失败回执给服务器");
                }
            });
        }
        presenter.messageSendCallBackError(message, errorCode);
        if (presenter.listener != null){
            presenter.listener.videoSendStateChange(message);
        }
    }

    @Override
    public void onMsgProgress(BaseSingleMessage message) {
         if (presenter.listener != null){
            presenter.listener.videoSendStateChange(message);
        }
    }

    @Override
    public void onReciverConfirm(BaseSingleMessage message) {
        if (presenter.listener != null) {
            presenter.listener.showReciverDewAnim(message);
        }
    }
}
