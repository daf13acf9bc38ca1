/*
 * Records a short video with the back camera and returns its file path to the caller. Once the
 * permissions are granted, the surface callback opens the camera and starts the preview. The
 * button toggles recording, and a non-null recorder is the only marker that recording is on. While
 * recording, a main-thread tick updates the time label and stops the recording at the limit.
 * stopRecord hands a finished file back and closes the page; a failed stop re-arms the button
 * instead.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

/**
 * Records a zone video with the back camera, up to 15 seconds: the button starts and stops it. A
 * finished video goes back to the caller with result code RESULT_RECORDED and its path under
 * "video_path".
 */
public class ZoneVideoRecorderActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> implements SurfaceHolder.Callback {
    /**
     * Returned through setResult; it is 1, which differs from Activity.RESULT_OK (-1), so callers
     * must check for this value.
     */
    public static final int RESULT_RECORDED = 1;
    public static final String VIDEO_PATH = "video_path";
    /**
     * 15,000 ms, the limit that tick compares the elapsed time against.
     */
    private static final long MAX_DURATION = 15 * 1000;
    /**
     * Bound to the main looper, so tick runs on the UI thread where it may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceView surfaceView;
    private TextView tvRecord;
    private Camera camera;
    private MediaRecorder recorder;
    private String videoPath;
    private long startTime;
    /**
     * Shows whole seconds elapsed: 7,400 ms gives "7s". Once 15,000 ms have passed it stops the
     * recording instead of posting itself again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= MAX_DURATION) {
                stopRecord();
                return;
            }
            ((TextView) findViewById(R.id.tv_time)).setText((elapsed / 1000) + "s");
            // Re-posting every 500 ms keeps the shown second at most half a second behind.
            handler.postDelayed(this, 500);
        }
    };

    public static void startActivityForResult(BaseView view, Context context, int requestCode) {
        view.startActivityForResult(new Intent(context, ZoneVideoRecorderActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        surfaceView = findViewById(R.id.surface_view);
        tvRecord = findViewById(R.id.tv_record);
        // Leaves without a result, so the caller sees the default result code.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        tvRecord.setOnClickListener(v -> {
            // A null recorder means idle, so the same button both starts and stops.
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        // The camera is opened only after the grant, through the surface callback.
        PermissionMananger.getInstances().requestCameraAudioRecorderAndExternalStorage(granted -> {
            if (granted) {
                surfaceView.getHolder().addCallback(this);
                // A surface that already exists gets no later surfaceCreated call, so the method
                // is called directly here.
                if (surfaceView.getHolder().getSurface().isValid()) {
                    surfaceCreated(surfaceView.getHolder());
                }
            } else {
                YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                finish();
            }
        }, this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no argument opens the first back-facing camera.
            camera = Camera.open();
            // Turns the landscape sensor image for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure leaves camera null, so startRecord shows the no-camera toast.
            LogUtils.e("camera: " + e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording stops before the camera is released because the recorder uses it; stopRecord
        // may also finish the page with the result.
        if (recorder != null) {
            stopRecord();
        }
        releaseCamera();
    }

    private void startRecord() {
        // camera is null after an open failure or after the surface is gone.
        if (camera == null) {
            YzToastUtils.show(ResourceUtils.getString(R.string.zone_recorder_no_camera));
            return;
        }
        // Named by the current time in milliseconds plus ".mp4" in the public video directory.
        videoPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO) + File.separator + System.currentTimeMillis() + ".mp4";
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: unlock before setCamera; sources before setProfile,
            // which sets the format and encoders; output and preview before prepare; and prepare
            // before start.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            // Tells players to rotate by 90 degrees, matching the preview.
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.e("record video: " + e);
            // On failure the recorder is dropped and the camera relocked, so the preview keeps
            // working and the button stays in its start state.
            recorder.release();
            recorder = null;
            camera.lock();
            YzToastUtils.show(ResourceUtils.getString(R.string.zone_recorder_no_camera));
            return;
        }
        // Set only after start succeeded, so tick measures from the real start.
        startTime = System.currentTimeMillis();
        tvRecord.setText(ResourceUtils.getString(R.string.zone_recorder_stop));
        handler.post(tick);
    }

    private void stopRecord() {
        // Removed first so a pending tick can't call this again after recorder is null.
        handler.removeCallbacks(tick);
        boolean recorded = true;
        try {
            // stop throws a RuntimeException when no usable data was recorded, for example right
            // after start; that case counts as not recorded.
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        if (camera != null) {
            // Takes the camera back after the unlock in startRecord.
            camera.lock();
        }
        // A result is sent only when stop succeeded and the file is on disk; otherwise the button
        // goes back to start for another try.
        if (recorded && new File(videoPath).exists()) {
            setResult(RESULT_RECORDED, new Intent().putExtra(VIDEO_PATH, videoPath));
            finish();
        } else {
            tvRecord.setText(ResourceUtils.getString(R.string.zone_recorder_start));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release frees the camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending tick so it never runs after the page is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
