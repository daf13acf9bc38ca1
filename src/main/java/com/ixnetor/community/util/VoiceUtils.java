/*
 * A lazily created singleton holds at most one MediaPlayer. playVoice stops the current player,
 * then prepares the new one asynchronously and starts it once it is ready. Completion, playback
 * errors and setup failures all go through finish, which releases the player and then tells the
 * listener once. Every method that touches player is synchronized, and the player calls are
 * guarded against IllegalStateException from a player in the wrong state. The three routing
 * methods set the mode and speakerphone flag of the app-wide AudioManager.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

/**
 * Plays one voice message at a time and routes its sound to the speaker, the earpiece or a
 * headset.
 */
public class VoiceUtils {
    private static VoiceUtils instance;
    private MediaPlayer player;
    private PlayAudioListener listener;

    public interface PlayAudioListener {
        void isPlayEnd(boolean isplayEnd, ImageView gif_animation);

        void isOtherClick(boolean isClick, ImageView image_voice, AnimationDrawable animationDrawable1, View view,
                          SingleVoiceMessage voice_message1, int position, AnimationDrawable animationDrawable);
    }

    public static synchronized VoiceUtils getInstance() {
        if (instance == null) {
            instance = new VoiceUtils();
        }
        return instance;
    }

    private AudioManager audioManager() {
        return (AudioManager) BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Plays the file or URL at path; the listener hears when it ends or fails. */
    public synchronized void playVoice(String path, PlayAudioListener listener) {
        // Stopping first releases the previous player and drops its listener, so callbacks from
        // the old player are ignored and its listener never hears an end.
        stopPlayVoice();
        this.listener = listener;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(mp -> finish(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.e("voice play error " + what + "," + extra);
            finish(mp);
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            // Start only in the prepared callback, because prepareAsync returns before the source
            // is ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finish(mediaPlayer);
        }
    }

    private synchronized void finish(MediaPlayer mp) {
        // A late callback from a player that was already replaced or stopped is dropped, so it
        // can't release the current player or end its listener.
        if (mp != player) {
            return;
        }
        // The listener is saved first because stopPlayVoice clears it.
        PlayAudioListener ended = listener;
        stopPlayVoice();
        if (ended != null) {
            ended.isPlayEnd(true, null);
        }
    }

    public synchronized void stopPlayVoice() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared; release
                // still runs after it.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        listener = null;
    }

    public synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** The playback position in milliseconds, 0 when nothing plays. */
    public synchronized int getSeekPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Sends the media key keyCode (127 is pause) to whatever music app is playing. */
    public void setMusicPause(Context context, int keyCode) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            // A full key press, down then up, is sent so the receiving app sees one click.
            manager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            manager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    public void changeToSpeaker() {
        AudioManager manager = audioManager();
        manager.setMode(AudioManager.MODE_NORMAL);
        manager.setSpeakerphoneOn(true);
    }

    public void changeToReceiver() {
        AudioManager manager = audioManager();
        // In-communication mode with the speakerphone off sends the sound to the earpiece, as in a
        // phone call.
        manager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        manager.setSpeakerphoneOn(false);
    }

    public void changeToHeadset() {
        AudioManager manager = audioManager();
        manager.setMode(AudioManager.MODE_NORMAL);
        manager.setSpeakerphoneOn(false);
    }
}
