/*
 * Routes an outgoing single-chat message by its msgType to the matching SingleMessageSender
 * method. Before routing it checks the private-message level limit in IMLimitUtils, and a blocked
 * send shows a toast and sends nothing. Read-state updates bypass the limit and go straight to
 * SingleChatUtils.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import android.view.SurfaceView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.chat.utils.IMLimitUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleMessageHelper {
  private static volatile SingleMessageHelper sInstance;

  private SingleMessageHelper() {}

  /**
   * Same double-checked lazy creation as the other singletons here, so every caller shares one
   * helper.
   */
  public static SingleMessageHelper getInstance() {
    if (sInstance == null) {
      synchronized (SingleMessageHelper.class) {
        if (sInstance == null) {
          sInstance = new SingleMessageHelper();
        }
      }
    }
    return sInstance;
  }

  public void setCallVideoView(SurfaceView temp1, SurfaceView temp2) {
  }

  /**
   * Forwards to SingleChatUtils with no limit check, so read receipts are sent even when the user
   * is barred from messaging.
   */
  public void sendMessageTobeReadState(BaseSingleMessage message) {
    SingleChatUtils.instance().sendMessageTobeReadState(message);
  }

  public void sendMessageState(BaseSingleMessage message, String toUid, int state) {
    // 礼物消息(12)不受私信限制
    if (!IMLimitUtils.isAllowToUseIM(toUid) && message.msgType != 12 && state == 0) {
      YzToastUtils.show(ResourceUtils.getString(R.string.ban_use_im_tips));
      return;
    }
    // Types other than 1, 6, 8, 10, 12, 15 and 19 match no case and are dropped without any toast
    // or callback; picture and video messages are not routed here.
    switch (message.msgType) {
      case 1:
        SingleMessageSender.getInstance().sendTextMsg((SingleTextMessage)message, toUid);
        break;
      case 6:
        SingleMessageSender.getInstance().sendVoiceMsg((SingleVoiceMessage) message, toUid);
        break;
      case 10:
        SingleMessageSender.getInstance().sendLocationMsg((SingleLocationMessage)message, toUid);
        break;
      case 8:
        SingleMessageSender.getInstance().sendCardMessage((SingleCardMessage)message, toUid);
        break;
      case 12:
        SingleMessageSender.getInstance().sendGiftMessage((SingleGiftMessage)message, toUid);
        break;
      case 15:
        SingleMessageSender.getInstance().sendTransferMsg((SingleTransferMessage)message,toUid);
        break;
      case 19:
        SingleMessageSender.getInstance().sendLiveRoomMsg((SingleLiveRoomMessage)message,toUid);
        break;
    }
  }
}
