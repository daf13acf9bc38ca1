/*
 * A progress dialog with a message and a bar that does not close on outside touch. Callers set the
 * total once, then post raw progress values from any thread; each value is scaled to a percentage
 * on the main thread.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.widget.CustomDialog;
import com.ixnetor.community.R;

/**
 * 视频下载（上传）进度弹窗：一行提示和进度条，进度可以在子线程里更新
 */
public class UpLoadVideoDialog extends CustomDialog<ViewDataBinding> {
    private final String message;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    /**
     * Total units of work. It defaults to 100, so raw values are already percentages until
     * setMaxProgress is called.
     */
    private long maxProgress = 100;

    public static UpLoadVideoDialog newInstance(Activity activity, String message) {
        return new UpLoadVideoDialog(activity, message);
    }

    private UpLoadVideoDialog(Activity activity, String message) {
        super(R.layout.dialog_upload_video, activity);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_upload_video_message)).setText(message);
        progressBar = findViewById(R.id.pb_upload_video);
        // The bar always works in percent; maxProgress is applied only in the scaling below.
        progressBar.setMax(100);
    }

    public void setMaxProgress(long max) {
        // Clamped to at least 1 so the scaling never divides by zero; 0 or a negative total
        // becomes 1.
        this.maxProgress = Math.max(max, 1);
    }

    public void setCurrentProgressNotInUiThread(long current) {
        mainHandler.post(() -> {
            if (progressBar != null) {
                // Scales to 0..100: a max of 5000000 with current 1250000 gives 25. Updates posted
                // before onCreate find a null bar and are dropped.
                progressBar.setProgress((int) (current * 100 / maxProgress));
            }
        });
    }
}
