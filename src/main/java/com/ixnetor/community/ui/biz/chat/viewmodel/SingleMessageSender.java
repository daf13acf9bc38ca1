/*
 * Wraps the SingleChatUtils send call for each single-chat message type and relays the outcome to
 * a MessageSendResultListener. Most methods report to the one listener stored through
 * setMessageSendResultListener, which every caller of the singleton shares. Picture and video
 * sends instead take their own listener and a ChatInfo. Only picture and video sends check the IM
 * limit here; the other types are checked when they arrive through SingleMessageHelper. Only video
 * passes on progress.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixtevo.entity.ChatInfo;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.chat.utils.IMLimitUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleMessageSender {
  /**
   * Shared listener for text, card, gift, voice, location, transfer and live-room sends. Callbacks
   * read this field when they fire, so replacing it redirects results of sends already in
   * progress, and null silences them.
   */
  private MessageSendResultListener listener;
  public static final String EXTRA_MSGID = "msgid";
  private static volatile SingleMessageSender sInstance;
  private static final long MAX_TIME_LIMIT = 120000;

  private SingleMessageSender() {
  }

  /**
   * The singleton keeps this reference until it is replaced, so one registration serves every
   * later send of the field-based types.
   */
  public void setMessageSendResultListener(MessageSendResultListener listener){
    this.listener = listener;
  }

  /**
   * Double-checked lazy creation; all callers share one sender and therefore one listener field.
   */
  public static SingleMessageSender getInstance() {
    if (sInstance == null) {
      synchronized (SingleMessageSender.class) {
        if (sInstance == null) {
          sInstance = new SingleMessageSender();
        }
      }
    }
    return sInstance;
  }

  /**
   * Reports SingleChatUtils' login state; no send method in this class consults it before sending.
   */
  public boolean isLoginSuccess(){
   return SingleChatUtils.instance().isLoginSuccess();
  }

  /**
   * 发送文本消息
   */
  public void sendTextMsg(SingleTextMessage message, String toUid) {
    // Success and failure are forwarded only if a listener is set at the moment the callback
    // fires; progress for text is ignored.
    SingleChatUtils.instance().sendTextMsg(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送图片消息
   */
  public void sendPicMsg(SinglePictureMessage message, String toUid, final
      MessageSendResultListener listener, ChatInfo chatInfo) {
    // Checks the IM limit itself and returns after a toast. A blocked picture therefore produces
    // no onMsgFail or any other callback.
    if (!IMLimitUtils.isAllowToUseIM(toUid)) {
      YzToastUtils.show(ResourceUtils.getString(R.string.ban_use_im_tips));
      return ;
    }
    // The callbacks use the listener parameter, which shadows the field, so
    // setMessageSendResultListener has no effect on picture results.
    SingleChatUtils.instance().sendPicMsg(message, toUid, new
        SingleChatUtils.MessageSendResultCallback() {
          @Override
          public void onMsgSuccess(BaseSingleMessage message, String toUid) {
            if (listener != null){
              listener.onMsgSuccess(message,toUid);
            }
          }

          @Override
          public void onMsgFail(BaseSingleMessage message, int code) {
            if (listener != null){
              listener.onMsgFail(message,code);
            }
          }

          @Override
          public void onMsgProgress(BaseSingleMessage message) {

          }
        }, chatInfo);
  }

  /**
   * 发送视频消息
   */
  public void sendVideoMsg(SingleVideoMessage message, String toUid, final
      MessageSendResultListener listener, ChatInfo chatInfo) {
    // Same limit check as pictures: a blocked video shows the toast and returns before
    // SingleChatUtils is called, with no callback.
    if (!IMLimitUtils.isAllowToUseIM(toUid)) {
      YzToastUtils.show(ResourceUtils.getString(R.string.ban_use_im_tips));
      return ;
    }
    SingleChatUtils.instance().sendVideoMsg(message, toUid, new
        SingleChatUtils.MessageSendResultCallback() {
          @Override
          public void onMsgSuccess(BaseSingleMessage message, String toUid) {
            if (listener != null){
              listener.onMsgSuccess(message,toUid);
            }
          }

          @Override
          public void onMsgFail(BaseSingleMessage message, int code) {
            if (listener != null){
              listener.onMsgFail(message,code);
            }
          }

          // The only send in this class that forwards onMsgProgress, and it goes to the listener
          // passed in, not to the field.
          @Override
          public void onMsgProgress(BaseSingleMessage message) {
            if (listener != null){
              listener.onMsgProgress(message);
            }
          }
        }, chatInfo);
  }

  /**
   * 发送名片消息
   */
  public void sendCardMessage(SingleCardMessage message, String toUid) {
    // Card results go to the shared listener field; there is no limit check here, and progress is
    // dropped.
    SingleChatUtils.instance().sendCardMessage(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送礼物消息
   */
  public void sendGiftMessage(SingleGiftMessage message, String toUid) {
    // Gifts pass the limit in SingleMessageHelper unconditionally, and this method adds no check,
    // so gift sends always reach SingleChatUtils.
    SingleChatUtils.instance().sendGiftMessage(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送语音消息
   */
  public void sendVoiceMsg(SingleVoiceMessage message, String toUid) {
    // Voice results go to the shared field listener; progress is dropped, so callers see only the
    // final success or failure.
    SingleChatUtils.instance().sendVoiceMsg(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送位置消息
   */
  public void sendLocationMsg(SingleLocationMessage message, String toUid) {
    // Location sends follow the same pattern: no limit check here, field listener for results, and
    // no progress.
    SingleChatUtils.instance().sendLocationMsg(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送转账消息
   */
  public void sendTransferMsg(SingleTransferMessage message, String toUid) {
    // Delegates to SingleChatUtils.sendTransferMessage, whose name differs from this method's;
    // results go to the field listener.
    SingleChatUtils.instance().sendTransferMessage(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * 发送直播间消息
   */
  public void sendLiveRoomMsg(SingleLiveRoomMessage message, String toUid) {
    // Delegates to SingleChatUtils.sendLiveRoomMessage; success and failure reach the shared
    // listener, and progress is discarded.
    SingleChatUtils.instance().sendLiveRoomMessage(message, toUid, new SingleChatUtils.MessageSendResultCallback() {
      @Override
      public void onMsgSuccess(BaseSingleMessage message, String toUid) {
        if (listener != null){
          listener.onMsgSuccess(message,toUid);
        }
      }

      @Override
      public void onMsgFail(BaseSingleMessage message, int code) {
        if (listener != null){
          listener.onMsgFail(message,code);
        }
      }

      @Override
      public void onMsgProgress(BaseSingleMessage message) {

      }
    });
  }

  /**
   * Receives send outcomes. The code in onMsgFail is passed through unchanged from
   * SingleChatUtils, and within this class onMsgProgress is called only by sendVideoMsg.
   */
  public interface MessageSendResultListener {
    void onMsgSuccess(BaseSingleMessage message, String toUid);

    void onMsgFail(BaseSingleMessage message, int code);

    void onMsgProgress(BaseSingleMessage message);
  }
}
