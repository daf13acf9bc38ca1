/*
 * Shows short toasts through one shared static Toast. Calls from other threads are posted to
 * BaseApplication.commonHandler, and showNow cancels the previous toast before making the next.
 */
package com.ixnetor.common.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixnetor.common.base.BaseApplication;
import com.ixtevo.constants.CommonConfig;

/**
 * Short toasts from any thread; a new toast replaces the one showing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(CharSequence text) {
        // Null or empty text is dropped before any thread switch.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            // Off the main thread, the toast is made and shown later by commonHandler rather than
            // on this thread.
            BaseApplication.commonHandler.post(() -> showNow(text));
        }
    }

    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    /**
     * Only in debug builds.
     */
    public static void debugApp(String text) {
        if (CommonConfig.DEBUG_MODE) {
            show(text);
        }
    }

    private static void showNow(CharSequence text) {
        // Cancelling first means rapid calls replace the showing toast instead of queueing behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
