package com.ixnetor.community.helper;

import android.view.View;

import com.ixnetor.community.util.VoiceUtils;

/**
 * Plays the voice messages of the chat list it belongs to; destroying it (when the chat closes)
 * stops the voice that is playing.
 */
public class VoiceMessageHelper {
    private static VoiceMessageHelper instance;
    private View messageList;

    private VoiceMessageHelper(View messageList) {
        this.messageList = messageList;
    }

    public static synchronized VoiceMessageHelper getInstance(View messageList) {
        if (instance == null || instance.messageList != messageList) {
            instance = new VoiceMessageHelper(messageList);
        }
        return instance;
    }

    public void destroy() {
        VoiceUtils.getInstance().stopPlayVoice();
        synchronized (VoiceMessageHelper.class) {
            messageList = null;
            if (instance == this) {
                instance = null;
            }
        }
    }
}
