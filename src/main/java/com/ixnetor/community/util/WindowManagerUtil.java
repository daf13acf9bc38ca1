package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows one floating window above other apps (the minimised call) and removes it.
 */
public class WindowManagerUtil {
    private static View floatView;
    private static WindowManager windowManager;

    /** Shows view as the floating window at the top end of the screen, replacing any earlier one. */
    public static void addView(Context context, View view, int widthPx, int heightPx) {
        removeView();
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(widthPx, heightPx,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        try {
            manager.addView(view, params);
            windowManager = manager;
            floatView = view;
        } catch (RuntimeException e) {
            // Without the overlay permission the window can't be shown.
            e.printStackTrace();
        }
    }

    public static void removeView() {
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        floatView = null;
        windowManager = null;
    }
}
