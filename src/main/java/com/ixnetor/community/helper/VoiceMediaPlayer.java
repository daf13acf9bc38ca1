package com.ixnetor.community.helper;

import com.ixnetor.community.util.VoiceUtils;

/**
 * The chat screen's view of the voice message player: whether it plays, where its sound goes, and
 * stopping it.
 */
public class VoiceMediaPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    private static final VoiceMediaPlayer INSTANCE = new VoiceMediaPlayer();

    public static VoiceMediaPlayer getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return VoiceUtils.getInstance().isPlaying() ? STATE_PLAYING : STATE_IDLE;
    }

    public void changeToSpeaker() {
        VoiceUtils.getInstance().changeToSpeaker();
    }

    public void changeToReceiver() {
        VoiceUtils.getInstance().changeToReceiver();
    }

    public void changeToHeadset() {
        VoiceUtils.getInstance().changeToHeadset();
    }

    public void stopVoice() {
        VoiceUtils.getInstance().stopPlayVoice();
    }
}
