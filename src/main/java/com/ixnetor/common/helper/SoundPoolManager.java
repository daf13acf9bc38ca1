/*
 * Loads a ring sound and an effect sound once into a SoundPool and plays them by index: 0 plays
 * the ring, and any other index plays the effect at a pitch set by that index. play does nothing
 * until init runs, and playThrottleFirst drops repeats of an index within one second.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.SparseLongArray;

import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseApplication;

/**
 * The app's short sounds, by number: 0 is the notification ring, the others are effects (tab
 * taps, wins, rewards), each at its own pitch of the effect sound.
 */
public class SoundPoolManager {
    private static final SoundPoolManager INSTANCE = new SoundPoolManager();
    private static final long THROTTLE_MILLIS = 1000;

    private SoundPool soundPool;
    private int ringSound;
    private int effectSound;
    private final SparseLongArray lastPlayed = new SparseLongArray();

    public static SoundPoolManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        Context context = BaseApplication.getAppContext();
        ringSound = soundPool.load(context, R.raw.sound_ring, 1);
        effectSound = soundPool.load(context, R.raw.sound_effect_common, 1);
    }

    public void play(int index) {
        if (soundPool == null) {
            return;
        }
        if (index == 0) {
            soundPool.play(ringSound, 1f, 1f, 1, 0, 1f);
        } else {
            // The rate is 0.5 plus 0.1 per index, capped at 2: index 3 plays at 0.8, and index 15
            // and above play at 2.
            soundPool.play(effectSound, 1f, 1f, 1, 0, Math.min(2f, 0.5f + index * 0.1f));
        }
    }

    /**
     * Plays the sound unless it played less than a second ago.
     */
    public void playThrottleFirst(int index) {
        long now = SystemClock.elapsedRealtime();
        // The -1000 default lets an index that has never played pass the check, since now minus
        // -1000 is at least 1000.
        long last = lastPlayed.get(index, -THROTTLE_MILLIS);
        if (now - last < THROTTLE_MILLIS) {
            return;
        }
        // This is recorded even when the pool is not set up yet, so that call still starts the
        // one-second window.
        lastPlayed.put(index, now);
        play(index);
    }
}
