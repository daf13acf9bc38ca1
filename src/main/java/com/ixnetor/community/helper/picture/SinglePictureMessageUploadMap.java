package com.ixnetor.community.helper.picture;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The picture messages being uploaded, by msgid, so a chat reloaded meanwhile shows the instance
 * whose upload state changes rather than the stored copy.
 */
public class SinglePictureMessageUploadMap {
    private static final Map<String, SinglePictureMessage> UPLOADING = new ConcurrentHashMap<>();

    public static SinglePictureMessage get(String msgid) {
        return msgid == null ? null : UPLOADING.get(msgid);
    }

    static void put(SinglePictureMessage message) {
        UPLOADING.put(message.msgid, message);
    }

    static void remove(SinglePictureMessage message) {
        UPLOADING.remove(message.msgid);
    }

    /** Lets go of the messages whose upload has ended, once the chat that showed them closes. */
    public static void recycleImageView() {
        Iterator<SinglePictureMessage> it = UPLOADING.values().iterator();
        while (it.hasNext()) {
            if (it.next().sendState != 4) {
                it.remove();
            }
        }
    }
}
