/*
 * Records the voice introduction through one shared instance and a dialog holding a single text
 * button. The first tap asks for the microphone permission. Once it is granted, start opens a
 * MediaRecorder writing AAC to a new file. The next tap calls stop, which measures the length,
 * releases the recorder and hands the file to the listener if it lasted at least a second. Whether
 * recorder is null tells the two taps apart, and dismissing the dialog mid-recording releases it
 * without a result.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

/**
 * Records the voice introduction of one's zone: a dialog whose button starts and stops the
 * recording; a finished recording (at least a second long) goes to the record listener with its
 * length in seconds.
 */
public class ZoneAudioRecorderHelper {
    /**
     * Single instance, so the listener and recorder state are shared by every dialog it opens.
     */
    private static final ZoneAudioRecorderHelper INSTANCE = new ZoneAudioRecorderHelper();
    private OnRecordListener onRecordListener;
    private MediaRecorder recorder;
    private String filePath;
    /**
     * Wall-clock start of the recording; stop subtracts it to get the length.
     */
    private long startTime;

    public interface OnRecordListener {
        void onRecordFinish(String filePath, int time);
    }

    public static ZoneAudioRecorderHelper getInstances() {
        return INSTANCE;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void launchAudioRecorderUI(Context context) {
        Dialog dialog = new Dialog(context);
        TextView button = new TextView(context);
        // 32 dp in pixels, e.g. density 3 gives 96 px.
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(ResourceUtils.getString(R.string.zone_record_voice_start));
        button.setOnClickListener(v -> {
            if (recorder == null) {
                // The cast needs context to be an Activity, or it throws ClassCastException.
                PermissionMananger.getInstances().requestRecordAudio(isGranted -> {
                    // If the permission is granted but start fails, the button keeps its start
                    // text and recorder is null, so the next tap tries again.
                    if (isGranted && start()) {
                        button.setText(ResourceUtils.getString(R.string.zone_record_voice_stop));
                    } else if (!isGranted) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, (android.app.Activity) context);
            } else {
                stop();
                dialog.dismiss();
            }
        });
        // Dismissing while recording releases without stop and calls no listener; after stop,
        // recorder is already null and this does nothing.
        dialog.setOnDismissListener(d -> {
            if (recorder != null) {
                release();
            }
        });
        dialog.setContentView(button);
        dialog.show();
    }

    private boolean start() {
        // Named by the current time in milliseconds, with .aac to match the ADTS AAC output set
        // below.
        filePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP) + File.separator + System.currentTimeMillis() + ".aac";
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            LogUtils.e("record voice: " + e);
            // release sets recorder back to null so the next tap starts over.
            release();
            return false;
        }
    }

    private void stop() {
        // Integer division drops the fraction: 1999 ms gives 1 second, 999 ms gives 0.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid data was recorded, e.g. right after start;
            // the length then counts as 0 and is reported as too short.
            seconds = 0;
        }
        release();
        // A too-short recording is not passed on; only the toast shows.
        if (seconds < 1) {
            YzToastUtils.show(ResourceUtils.getString(R.string.zone_record_voice_short));
        } else if (onRecordListener != null) {
            onRecordListener.onRecordFinish(filePath, seconds);
        }
    }

    private void release() {
        recorder.release();
        recorder = null;
    }
}
