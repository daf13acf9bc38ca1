package com.ixnetor.community.helper.picture;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Sends picture messages one after another through the IM client (which uploads the picture),
 * keeping each in SinglePictureMessageUploadMap until its send ends.
 */
public class PictureMessageSender {
    private static final PictureMessageSender INSTANCE = new PictureMessageSender();

    private final Queue<Object[]> queue = new ArrayDeque<>();
    private boolean started;
    private boolean sending;

    public static PictureMessageSender getInstance() {
        return INSTANCE;
    }

    /** Lets the queued pictures go out. */
    public synchronized void start() {
        started = true;
        if (!sending) {
            next();
        }
    }

    public synchronized void sendPicture(SinglePictureMessage message, SinglePictureUploadCallback callback) {
        message.sendState = 4;
        SinglePictureMessageUploadMap.put(message);
        queue.add(new Object[]{message, callback});
        if (!sending) {
            next();
        }
    }

    /** Sends the next queued picture, after the previous one ended. */
    synchronized void next() {
        sending = false;
        if (!started || queue.isEmpty()) {
            return;
        }
        Object[] item = queue.poll();
        SinglePictureMessage message = (SinglePictureMessage) item[0];
        sending = true;
        SingleChatUtils.instance().sendPicMsg(message, message.touid, (SinglePictureUploadCallback) item[1], message.chatInfo);
    }
}
