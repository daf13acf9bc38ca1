/*
 * Stand-in for the Hyphenate IM SDK message: its type, body, sender and receiver, id, time,
 * string-keyed attributes (ext) and the status callback of a send, all kept in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, CMD}

    private static final int ERROR_ATTRIBUTE_NOT_FOUND = 500;
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Type type;
    private final String msgId;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMMessageBody body;
    private String from;
    private String to;
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type) {
        this.type = type;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "-" + SEQUENCE.incrementAndGet();
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type);
        message.addBody(body);
        message.setTo(to);
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * The sendOriginalImage flag is ignored in this stub, so the body records no choice between
     * original and compressed image, unlike the Hyphenate SDK, which passes it to the image body.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return create(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength), to);
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(new File(voicePath), timeLength), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return create(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(ERROR_ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return value.toString();
    }

    /** The attributes themselves, not a copy: what the caller puts here goes with the message. */
    public Map<String, Object> ext() {
        return attributes;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
