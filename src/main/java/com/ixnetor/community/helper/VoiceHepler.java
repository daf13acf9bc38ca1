/*
 * Plays one voice chat message at a time and keeps its hearing flag and remaining seconds shown in
 * a chat adapter. setVoiceMessageinfo stops any current message, starts playback through
 * VoiceUtils and, on first use, launches a polling thread with start. That thread recomputes
 * residualDuration from the VoiceUtils seek position every 200 ms and calls modifyMessage, which
 * asks the adapter to redraw that message's row on the main thread. Tapping the playing message
 * again stops it rather than restarting it.
 */
package com.ixnetor.community.helper;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.util.VoiceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;

public class VoiceHepler {
    private static VoiceHepler instance = null;
    private Timer timer;
    private TextView tv_time;
    private int index = 1;
    private SingleVoiceMessage message_voice = null;
    private int currentTime = -1;
    /**
     * Loop condition of the polling thread; set true when setVoiceMessageinfo launches it.
     */
    private volatile boolean isplayVoice = true; // 获取音频时间线程就开始
    /**
     * Set when the tapped message is already playing, making setVoiceMessageinfo stop it without
     * starting it again; cleared right after.
     */
    private boolean isSameMessage = false;
    /**
     * Keeps one polling thread per instance; a helper built after exit starts its own.
     */
    private boolean isStart = false;
    /**
     * The polling thread updates the row only while this is true; playback end and reset clear it.
     */
    private boolean isPlaying = false;
    private SingleChatMessageAdapter messageAdapter;

    private VoiceHepler() {
    }

    public static VoiceHepler getInstance() {
        if (instance == null) {
            synchronized (VoiceHepler.class) {
                if (instance == null) {
                    instance = new VoiceHepler();
                }
            }
        }
        return instance;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 这个线程根据isplayVoice来判断什么时候停止
                while (isplayVoice) {
                    try {
                        SingleVoiceMessage message = message_voice;
                        if (message != null && isPlaying) {
                            int time = message.residualDuration;
                            // Integer division drops partial seconds: with voice_length 10 and a
                            // seek position of 3500 ms, 10 - 3 gives 7. Because the row is redrawn
                            // only on change, redraws happen about once a second despite the 200
                            // ms poll.
                            int current = message.voice_length
                                    - (VoiceUtils.getInstance().getSeekPosition() / 1000);
                            if (time != current) {
                                message.residualDuration = current;
                                LogUtils.debug("------jdoe-----" + message.residualDuration + ":" + current);
                                modifyMessage();
                            }
                        }
                        // The sleep runs even when nothing is playing, so the thread keeps polling
                        // while idle.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    public void modifyMessage() {
        SingleVoiceMessage message = message_voice;
        ObservableWrapper.create(e -> {
            // Subscribed on the main thread so the adapter is notified from the UI thread, not
            // from the polling thread.
            messageAdapter.notifyItemChanged(messageAdapter.getmMessages().indexOf(message));
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void reset() {
        // Needs a current message: it clears its hearing flag, requests a redraw and stops
        // VoiceUtils playback.
        message_voice.isHearing = 0;
        modifyMessage();
        message_voice = null;
        tv_time = null;
        isPlaying = false;

        VoiceUtils.getInstance().stopPlayVoice();
    }

    public void exit() {
        isplayVoice = false;
        message_voice = null;
        tv_time = null;
        // The next getInstance builds a new helper with isStart false.
        instance = null;
    }

    public void setVoiceMessageinfo(SingleVoiceMessage voice_message, SingleChatMessageAdapter adapter) {
        // Any playing message is stopped first; if it is the tapped one, isSameMessage then skips
        // the new playback.
        if (message_voice != null) {
            if (message_voice == voice_message) {
                isSameMessage = true;
            }
            reset();
        }
        if (isSameMessage) {
            isSameMessage = false;
        } else {
            messageAdapter = adapter;
            this.message_voice = voice_message;
            message_voice.isHearing = 1;
            VoiceUtils.getInstance().playVoice(message_voice.voicePath, new VoiceUtils.PlayAudioListener() {
                @Override
                public void isPlayEnd(boolean isplayEnd, ImageView gif_animation) {
                    // Checked because reset or exit may already have cleared the message when
                    // playback ends.
                    if (message_voice != null) {
                        isPlaying = false;
                        message_voice.isHearing = 0;
                        modifyMessage();
                        message_voice = null;
                    }
                }

                @Override
                public void isOtherClick(boolean isClick, ImageView image_voice,
                                         AnimationDrawable animationDrawable1, View view, SingleVoiceMessage voice_message1,
                                         int position, AnimationDrawable animationDrawable) {

                }
            });
            // Starts at the full length so the row shows the whole duration before the first poll.
            message_voice.residualDuration = message_voice.voice_length;
            isPlaying = true;
            modifyMessage();
            if (!isStart) {
                start();
                isStart = true;
                isplayVoice = true;
            }
        }
    }
}
