/*
 * Opens the photo library's camera activity to take one photo into a new file in the app cache. It
 * then finishes with the photo's path as RESULT_OK, or with no result when the camera does not
 * return OK. The photo path is chosen before the camera starts and kept across a restart through
 * the saved state, because onActivityResult may arrive in a recreated activity.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ixtevo.lib.take.photo.CameraActivity;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;

import java.io.File;

/**
 * Takes one photo with the app's camera and hands its path back under EXTRA_RESULT.
 */
public class TakePhotosActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> {

    public static final String EXTRA_RESULT = "RESULT";
    private static final String EXTRA_FRONT_CAMERA = "extra_front_camera";
    /**
     * Request code of the camera activity; onActivityResult ignores any other code.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    private String photoPath;

    /**
     * @param frontCamera start on the front camera
     * @param width       the caller's screen width; the camera saves the photo at its own size
     */
    public static void startForResult(Fragment fragment, int requestCode, boolean frontCamera, int width) {
        Intent intent = new Intent(fragment.getContext(), TakePhotosActivity.class);
        intent.putExtra(EXTRA_FRONT_CAMERA, frontCamera);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            // After a restart the camera has already been started, so only the path is restored
            // and the camera isn't opened again.
            return;
        }
        photoPath = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        // The camera intent also takes a video path, built the same way.
        String videoPath = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The front-camera choice defaults to false when the starting intent lacks the extra.
        startActivityForResult(CameraActivity.Companion.getIntent(this, photoPath, videoPath, true,
                getIntent().getBooleanExtra(EXTRA_FRONT_CAMERA, false)), REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path so that a recreated activity can still return it.
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK returns the path; otherwise finish leaves the default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, photoPath));
        }
        // Finishes in both cases, so the caller always gets control back.
        finish();
    }
}
