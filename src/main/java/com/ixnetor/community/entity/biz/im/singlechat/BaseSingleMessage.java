/*
 * Holds the fields shared by every one-to-one chat message, plus the type dispatch used to read a
 * stored message back. fromJson picks the subclass from msgType, lets JsonUtils fill it, and
 * stamps msgType back on. Each subclass constructor also sets its own msgType, so a freshly
 * created message already carries the right code.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;

/**
 * 单聊消息的公共部分，整条消息以 json 存入 yz_single_message_table_{uid}。
 * msgType：1文字 2图片 3通知 6语音 7视频通话 8名片 9语音通话 10位置 12礼物 13提示 14邀请通话
 * 15转账 17私密直播 18视频 19直播间
 * sendState：0成功 1发送中 2失败后重发 3失败 4待发送
 */
public class BaseSingleMessage {
    public String msgid;//本地消息id
    public String msgid_;//IM 返回的消息id
    public long serviceId;//服务端id
    public int msgType;
    public String fromUid;
    public String touid;
    public long time;
    public int timeState;
    public int readState;
    public int sendState;
    public int state;
    public boolean showDEWCost;
    public ChatInfo chatInfo;

    /**
     * Compares against the logged-in account's uid on every call rather than caching it.
     */
    public boolean isFromMe() {
        return StringUtils.equals(fromUid, AccountInfoUtils.getCurrentUid());
    }

    /**
     * 按消息类型把 json 还原成对应的消息，未知类型返回 null
     */
    public static BaseSingleMessage fromJson(int msgType, String json) {
        Class<? extends BaseSingleMessage> cls;
        // Codes 4, 5, 11 and 16 have no class here, so they fall into default along with any other
        // unlisted code.
        switch (msgType) {
            case 1:
                cls = SingleTextMessage.class;
                break;
            case 2:
                cls = SinglePictureMessage.class;
                break;
            case 3:
                cls = SingleNoticeMessage.class;
                break;
            case 6:
                cls = SingleVoiceMessage.class;
                break;
            case 7:
                cls = SingleCallVideoMessage.class;
                break;
            case 8:
                cls = SingleCardMessage.class;
                break;
            case 9:
                cls = SingleCallVoiceMessage.class;
                break;
            case 10:
                cls = SingleLocationMessage.class;
                break;
            case 12:
                cls = SingleGiftMessage.class;
                break;
            case 13:
                cls = SingleTipsMessage.class;
                break;
            case 14:
                cls = SingleInviteCallMessage.class;
                break;
            case 15:
                cls = SingleTransferMessage.class;
                break;
            case 17:
                cls = SinglePrivateLiveMessage.class;
                break;
            case 18:
                cls = SingleVideoMessage.class;
                break;
            case 19:
                cls = SingleLiveRoomMessage.class;
                break;
            default:
                return null;
        }
        // The null check below covers a failed parse; in that case the null result is returned as
        // is.
        BaseSingleMessage message = JsonUtils.getBean(cls, json);
        if (message != null) {
            // Overwrites msgType with the dispatch code, so the result matches the requested type
            // even if the json held a different or missing msgType. For example, fromJson(2, json)
            // yields a SinglePictureMessage whose msgType is 2.
            message.msgType = msgType;
        }
        return message;
    }
}
