/*
 * Creates the single chat message objects, sorted by who originates them. Outgoing messages go
 * through init, which gives them a fresh random msgid, and mine, which adds this user's nickname
 * and face. Incoming messages go through received, which keeps the IM message id and sets the
 * current uid as receiver. Many incoming builders read their details from the sender's ext
 * attribute map through ext. The paid variants then pass through order, which reads the payer and
 * cost from an order-info JSON string. The notices, tips, calls and invites use init as well, with
 * the current uid on one side.
 */
package com.ixnetor.community.helper;

import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Builds the single chat messages: the ones this user sends (a new local msgid, from the current
 * uid, stamped now), the ones that arrive from the IM client (its message id, the attributes the
 * sender put on it, to the current uid) and the local notices and tips.
 */
public class SingleMessageBuildHelper {

    /**
     * Each call gives a new random UUID as msgid, so two messages built with the same content
     * still have different ids.
     */
    private static <T extends BaseSingleMessage> T init(T message, String fromUid, String toUid, long time) {
        message.msgid = UUID.randomUUID().toString();
        message.fromUid = fromUid;
        message.touid = toUid;
        message.time = time;
        return message;
    }

    /** A message that arrived through the IM client under its id msgId. */
    private static <T extends BaseSingleMessage> T received(T message, String fromUid, String msgId, long time) {
        // The IM id goes into both msgid and msgid_, so either field can be used to match this
        // message with the IM client's copy.
        message.msgid = msgId;
        message.msgid_ = msgId;
        message.fromUid = fromUid;
        // The receiver is always the current uid, because these messages arrived for this user.
        message.touid = AccountInfoUtils.getCurrentUid();
        message.time = time;
        return message;
    }

    /** Sender details of a message from this user. */
    private static <T extends BaseSingleContentMessage> T mine(T message) {
        // The current user is read twice, once for each field, so it must be available whenever a
        // message of this user is built.
        message.nickname = AccountInfoUtils.getCurrentUser().nickname;
        message.face = AccountInfoUtils.getCurrentUser().face;
        return message;
    }

    private static String ext(Map<String, Object> ext, String key) {
        // A null map or a missing key gives null. Other values become text, for example the
        // Integer 3 becomes "3".
        Object value = ext == null ? null : ext.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The payer and the cost of a paid chat message, as the order info attribute carries them. */
    private static <T extends BaseSingleContentMessage> T order(T message, String orderInfo) {
        // A null or empty order info returns the message unchanged, without any payer or cost
        // fields.
        if (TextUtils.isEmpty(orderInfo)) {
            return message;
        }
        try {
            // Only this constructor throws JSONException, so for bad JSON none of the fields below
            // are set.
            JSONObject json = new JSONObject(orderInfo);
            // The opt methods fill in defaults for missing keys: 0 for leader and "" for the
            // strings.
            message.leader = json.optLong("leader");
            message.deductWay = json.optString("deductWay");
            message.deductTotal = json.optString("deductTotal");
            message.gainWorth = json.optString("gainWorth");
            // Example: {"leader":12,"deductWay":"x"} gives leader 12, deductWay "x", deductTotal
            // "", gainWorth "" and showDEWCost true. Without a leader key, leader is 0 and
            // showDEWCost is false.
            message.showDEWCost = message.leader != 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    //------------------ text

    public static SingleTextMessage buildTextMessage(String toUid, String fromUid, String content) {
        SingleTextMessage message = init(new SingleTextMessage(), fromUid, toUid, System.currentTimeMillis());
        message.content = content;
        // Only a message whose sender is this user gets this user's nickname and face.
        if (StringUtils.equals(fromUid, AccountInfoUtils.getCurrentUid())) {
            mine(message);
        }
        return message;
    }

    /**
     * Shortcut for the common case in which this user is the sender.
     */
    public static SingleTextMessage buildTextMessage(String toUid, String content) {
        return buildTextMessage(toUid, AccountInfoUtils.getCurrentUid(), content);
    }

    public static SingleTextMessage buildTextMessage(ReceiveSingleTextMsg msg, long time) {
        // This socket text goes through init, not received, so it gets a new local msgid instead
        // of an id from the IM client. The sender's name and face come from the packet's userinfo.
        SingleTextMessage message = init(new SingleTextMessage(), msg.userinfo.uid, AccountInfoUtils.getCurrentUid(), time);
        message.content = msg.content;
        message.nickname = msg.userinfo.nickname;
        message.face = msg.userinfo.face;
        return message;
    }

    public static SingleTextMessage buildTextMessage(String fromUid, String msgId, String content, Map<String, Object> ext,
                                                     long time, String face, boolean isLiving, String orderInfo) {
        // This is the text that arrived through the IM client. It keeps the IM id and carries the
        // sender's face, the isLiving flag and any order info.
        SingleTextMessage message = received(new SingleTextMessage(), fromUid, msgId, time);
        message.content = content;
        message.face = face;
        message.isLiving = isLiving;
        return order(message, orderInfo);
    }

    //------------------ picture, video, voice

    public static SinglePictureMessage buildPictureMessage(String toUid, String path) {
        // mine wraps init, so the picture has a new id and this user's name and face before its
        // path is set.
        SinglePictureMessage message = mine(init(new SinglePictureMessage(), AccountInfoUtils.getCurrentUid(), toUid, System.currentTimeMillis()));
        message.object_path = path;
        return message;
    }

    public static SinglePictureMessage buildPictureMessage_kefu(String toUid, String path) {
        // Gives the same result as buildPictureMessage(toUid, path).
        return buildPictureMessage(toUid, path);
    }

    public static SinglePictureMessage buildPictureMessage(ReceiveSingleObjMsg msg, long time) {
        // As with the socket text message, init gives a new local id; the image path is the
        // packet's URL.
        SinglePictureMessage message = init(new SinglePictureMessage(), msg.userinfo.uid, AccountInfoUtils.getCurrentUid(), time);
        message.object_path = msg.url;
        message.nickname = msg.userinfo.nickname;
        message.face = msg.userinfo.face;
        return message;
    }

    public static SinglePictureMessage buildPictureMessage(String fromUid, String msgId, long time, String thumbnailPath,
                                                           String remoteUrl, ChatInfo chatInfo, String orderInfo) {
        SinglePictureMessage message = received(new SinglePictureMessage(), fromUid, msgId, time);
        // The remote URL is used when it has text, otherwise the thumbnail path. For example, an
        // empty remoteUrl with thumbnail "t.jpg" shows "t.jpg".
        message.object_path = TextUtils.isEmpty(remoteUrl) ? thumbnailPath : remoteUrl;
        // Without chatInfo the nickname and face stay unset.
        if (chatInfo != null) {
            message.nickname = chatInfo.getName();
            message.face = chatInfo.getFace();
        }
        return order(message, orderInfo);
    }

    public static SingleVideoMessage buildVideoMessage(String toUid, String path, int duration) {
        SingleVideoMessage message = mine(init(new SingleVideoMessage(), AccountInfoUtils.getCurrentUid(), toUid, System.currentTimeMillis()));
        message.object_path = path;
        message.duration = duration;
        return message;
    }

    public static SingleVideoMessage buildVideoMessage(String fromUid, String msgId, long time, String thumbnailUrl, String remoteUrl,
                                                       String localUrl, ChatInfo chatInfo, int duration, String orderInfo) {
        SingleVideoMessage message = received(new SingleVideoMessage(), fromUid, msgId, time);
        // The thumbnail, remote and local paths go into three separate fields; none of them
        // replaces another.
        message.thumbnail_path = thumbnailUrl;
        message.net_path = remoteUrl;
        message.object_path = localUrl;
        message.duration = duration;
        if (chatInfo != null) {
            message.nickname = chatInfo.getName();
            message.face = chatInfo.getFace();
        }
        return order(message, orderInfo);
    }

    /** The voice message being recorded: a placeholder until sendVoiceMsg makes it real. */
    public static SingleVoiceMessage buildVoiceMessage(String toUid, String voicePath, long time, int voiceLength, String length) {
        // Stamped with the given time instead of now, and isReal is not set here.
        SingleVoiceMessage message = mine(init(new SingleVoiceMessage(), AccountInfoUtils.getCurrentUid(), toUid, time));
        message.voicePath = voicePath;
        message.voice_length = voiceLength;
        message.length = length;
        return message;
    }

    public static SingleVoiceMessage buildVoiceMessage(String fromUid, String msgId, long time, String remoteUrl, String localUrl,
                                                       String length, int voiceLength, int residualDuration, String face, String orderInfo) {
        SingleVoiceMessage message = received(new SingleVoiceMessage(), fromUid, msgId, time);
        // An arrived voice message is marked real. Its remote URL goes into voicePath and the
        // local copy into localvoice, unlike the placeholder, which keeps the local recording path
        // in voicePath.
        message.isReal = true;
        message.voicePath = remoteUrl;
        message.localvoice = localUrl;
        message.length = length;
        message.voice_length = voiceLength;
        message.residualDuration = residualDuration;
        message.face = face;
        return order(message, orderInfo);
    }

    //------------------ card, gift, transfer, live room, location

    public static SingleCardMessage buildCardMessage(String fromUid, String toUid, Friend friend, long time, String face) {
        SingleCardMessage message = init(new SingleCardMessage(), fromUid, toUid, time);
        message.friendUid = friend.uid;
        message.friendnickname = friend.nickname;
        message.friendface = friend.face;
        // Both face fields get the friend's face, and the age is stored as text, so age 25 becomes
        // "25".
        message.friendface_address = friend.face;
        message.friendage = String.valueOf(friend.age);
        message.friendsex = friend.sex;
        // chatInfo carries the face passed in, this user's nickname and the sender uid.
        message.chatInfo = new ChatInfo(face, AccountInfoUtils.getCurrentUser().nickname, fromUid);
        return message;
    }

    public static SingleCardMessage buildCardMessage(String fromUid, String msgId, String friendUid, Map<String, Object> ext,
                                                     long time, String face) {
        SingleCardMessage message = received(new SingleCardMessage(), fromUid, msgId, time);
        message.friendUid = friendUid;
        // The card's details all come from the ext map; any missing key leaves its field null.
        message.friendface_address = ext(ext, "card_icon");
        message.friendface = message.friendface_address;
        message.friendnickname = ext(ext, "card_nick");
        // The sex attribute is text and is converted here with StringUtils.toInt.
        message.friendsex = StringUtils.toInt(ext(ext, "card_sex"));
        message.friendage = ext(ext, "card_age");
        return message;
    }

    public static SingleGiftMessage buildGiftMessage(String fromUid, String toUid, String face, String giftImageUrl, long time,
                                                     String giftName, int gid) {
        SingleGiftMessage message = init(new SingleGiftMessage(), fromUid, toUid, time);
        message.gid = gid;
        message.giftname = giftName;
        // The one image URL fills both giftface and giftImageUrl.
        message.giftface = giftImageUrl;
        message.giftImageUrl = giftImageUrl;
        return message;
    }

    public static SingleGiftMessage buildGiftMessage(String fromUid, String msgId, String gid, Map<String, Object> ext,
                                                     long time, ChatInfo chatInfo) {
        SingleGiftMessage message = received(new SingleGiftMessage(), fromUid, msgId, time);
        // The gift id arrives as text and is converted with StringUtils.toInt before being stored
        // as an int.
        message.gid = StringUtils.toInt(gid);
        message.giftname = ext(ext, "gift_show_name");
        message.giftImageUrl = ext(ext, "gift_show_image_url");
        message.giftface = message.giftImageUrl;
        message.chatInfo = chatInfo;
        return message;
    }

    public static SingleTransferMessage buildTransferMessage(String fromUid, String toUid, int money, String toNickname) {
        SingleTransferMessage message = init(new SingleTransferMessage(), fromUid, toUid, System.currentTimeMillis());
        // The amount is stored as text, so 100 becomes "100".
        message.transferNum = String.valueOf(money);
        message.toNickname = toNickname;
        return message;
    }

    public static SingleTransferMessage buildTransferMessage(String fromUid, String msgId, String content, Map<String, Object> ext,
                                                             long time, String face) {
        SingleTransferMessage message = received(new SingleTransferMessage(), fromUid, msgId, time);
        // The amount comes from the transfer_num attribute as text.
        message.transferNum = ext(ext, "transfer_num");
        // On an arrived transfer this user is the receiver, so toNickname is this user's nickname.
        message.toNickname = AccountInfoUtils.getCurrentUser().nickname;
        return message;
    }

    public static SingleLiveRoomMessage buildLiveRoomMessage(String fromUid, String msgId, String content, Map<String, Object> ext,
                                                             long time, String face) {
        SingleLiveRoomMessage message = received(new SingleLiveRoomMessage(), fromUid, msgId, time);
        // The message content goes into liveContent, the room name comes from the live_name
        // attribute, and the face passed in becomes the room's image.
        message.liveContent = content;
        message.liveName = ext(ext, "live_name");
        message.liveFaceUrl = face;
        return message;
    }

    public static SingleLocationMessage buildLocationMessage(String fromUid, String msgId, long time, String address, double latitude,
                                                             double longitude, Map<String, Object> ext, String face) {
        SingleLocationMessage message = received(new SingleLocationMessage(), fromUid, msgId, time);
        message.address = address;
        message.latitude = latitude;
        message.longitude = longitude;
        // The coordinates and address come from the arguments; only the detail text comes from the
        // ext map.
        message.location_detail = ext(ext, "loc_detail");
        return message;
    }

    //------------------ calls

    /** A call record: fromUid called toUid; state says how it ended and length how long it took. */
    public static SingleCallVoiceMessage buildCallVoiceMessage(String fromUid, String toUid, String state, String length,
                                                               long time, String face) {
        SingleCallVoiceMessage message = init(new SingleCallVoiceMessage(), fromUid, toUid, time);
        // The state text is stored in the field named context, and chatInfo has no nickname, only
        // the face and the caller's uid.
        message.context = state;
        message.length = length;
        message.chatInfo = new ChatInfo(face, null, fromUid);
        return message;
    }

    public static SingleCallVideoMessage buildCallVideoMessage(String fromUid, String toUid, String state, String length,
                                                               long time, String face) {
        SingleCallVideoMessage message = init(new SingleCallVideoMessage(), fromUid, toUid, time);
        // Same fields as the voice call record, on the video call type.
        message.context = state;
        message.length = length;
        message.chatInfo = new ChatInfo(face, null, fromUid);
        return message;
    }

    /** The invitation to set up calls (type 4: video calls) that fromUid received from the app. */
    public static SingleInviteCallMessage buildInviteCallMessage(int type, String fromUid) {
        // The invite is addressed to the current uid and stamped now; type is stored as given.
        SingleInviteCallMessage message = init(new SingleInviteCallMessage(), fromUid, AccountInfoUtils.getCurrentUid(), System.currentTimeMillis());
        message.type = type;
        return message;
    }

    //------------------ notices and tips

    public static SingleNoticeMessage buildNoticeMessage(String uid, int noticeType) {
        // The notice counts as sent by uid to this user and is stamped now.
        SingleNoticeMessage message = init(new SingleNoticeMessage(), uid, AccountInfoUtils.getCurrentUid(), System.currentTimeMillis());
        message.noticeType = noticeType;
        return message;
    }

    public static SingleNoticeMessage buildNoticeMessage(Friend friend, int noticeType) {
        // Built through the uid overload, then filled with the friend's profile: name, face, age,
        // sex and constellation.
        SingleNoticeMessage message = buildNoticeMessage(friend.uid, noticeType);
        message.nickname = friend.nickname;
        message.face = friend.face;
        message.age = friend.age;
        message.sex = friend.sex;
        message.constellation = friend.constellation;
        return message;
    }

    /** A tip shown in the chat with toUid, from this user. */
    public static SingleTipsMessage buildTipsMessage(String content, String toUid) {
        // The tip is sent from this user to toUid and stamped now; it carries no nickname or face.
        SingleTipsMessage message = init(new SingleTipsMessage(), AccountInfoUtils.getCurrentUid(), toUid, System.currentTimeMillis());
        message.content = content;
        return message;
    }
}
