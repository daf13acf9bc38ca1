/*
 * Stand-in for the app's copy of EaseUI's EaseVoiceRecorderView (com.hyphenate.easeui.widget):
 * records a voice message (AMR, through MediaRecorder, into files/voice/) while the speak button
 * is held, and tells its RecordAudioAnimationListener each state change: 0 pressed, 1 and 3
 * recording started, 4 finger slid above the button (release cancels), 5 back on it, 2 button
 * released, 6 too short (under a second), 8 cancelled, 9 recording failed, 10 tips back to normal,
 * 11 discarded. A finished recording goes to the press's callback; the next press waits until
 * setAnimationEnd(true) says the previous one's send animation is over.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

public class EaseVoiceRecorderView extends FrameLayout {
    private RecordAudioAnimationListener listener;
    private String uid = "";
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    private boolean cancelZone;
    private boolean animationEnd = true;
    private EaseVoiceRecorderCallback pressCallback;

    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Recordings are named after the chat partner's uid. */
    public void initEaseREcorder(String uid) {
        this.uid = uid;
    }

    public void setRecordAudioAnimationListener(RecordAudioAnimationListener listener) {
        this.listener = listener;
    }

    public void setAnimationEnd(boolean animationEnd) {
        this.animationEnd = animationEnd;
    }

    public void setTipsDismiss(boolean dismissed) {
        if (dismissed) {
            state(10);
        }
    }

    private void state(int recordState) {
        if (listener != null) {
            listener.onVoiceRecordState(recordState);
        }
    }

    /** Handles a touch of the speak button; width and height are the screen area, tips the hint view. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback,
                                          int width, int height, View tips) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!animationEnd || recorder != null) {
                    return false;
                }
                v.setPressed(true);
                cancelZone = false;
                pressCallback = callback;
                state(0);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean above = event.getY() < 0;
                if (recorder != null && above != cancelZone) {
                    cancelZone = above;
                    state(above ? 4 : 5);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                if (recorder != null) {
                    if (cancelZone || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        stopRecording(true);
                        state(8);
                    } else {
                        finish(callback);
                    }
                }
                state(2);
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, uid + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            stopRecording(true);
            state(9);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        state(1);
        state(3);
    }

    /** Stops the recorder; returns the recording's length in whole seconds. */
    private int stopRecording(boolean delete) {
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            delete = true;
        }
        recorder.release();
        recorder = null;
        if (delete && voiceFile != null) {
            voiceFile.delete();
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void finish(EaseVoiceRecorderCallback callback) {
        int seconds = stopRecording(false);
        if (seconds < 1) {
            voiceFile.delete();
            state(6);
            return;
        }
        animationEnd = false;
        if (callback != null) {
            callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
        }
    }

    /** Ends a recording that reached the length limit, as if the button were released. */
    public void tooLongStopRecord() {
        if (recorder != null) {
            finish(pressCallback);
            state(2);
        }
    }

    public void discardRecording() {
        if (recorder != null) {
            stopRecording(true);
            state(11);
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public interface RecordAudioAnimationListener {
        void onVoiceRecordState(int recordState);
    }
}
