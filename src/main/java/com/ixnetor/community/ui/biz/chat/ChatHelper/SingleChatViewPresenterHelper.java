/*
 * Actions the single-chat screen asks of its presenter: paging messages in, sending and resending
 * messages of each kind, syncing the peer's info, and checking the wallet or live settings before
 * a call.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.resource.entity.GiftBean;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;

/**
 * @ClassName: SingleChatViewPresenterHelper
 * @Description: 消息发送机制
 */
public interface SingleChatViewPresenterHelper {

    void loadMessages(int sinceSid);

    void sendGiftMessage(GiftBean giftBean);

    void resendMessage(BaseSingleMessage message);

    void sendTextMessage(String message);

    void sendPictureMessage(AlbumMediaEntity item, SinglePictureMessage message);

    void sendVideoMessage(final AlbumMediaEntity item, SingleVideoMessage message);

    void syncUserInfo();

    void requestCheckUserWallet(int targerType);

    void transferGoldFirfly(int targetType);

    void sendCardMessage(Friend friend);

    void getSingleLiveSettingData(boolean transfer);


}
