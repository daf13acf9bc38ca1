package com.ixtevo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Sizes of the screen and of the system bars, in pixels. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height available to the app (without the navigation bar). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The full physical height of the display, navigation bar included. */
    public static int getScreenHeight1(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusHeight(context);
    }

    /** The height of the navigation bar at the bottom: the real height less the usable one. */
    public static int getBottomStatusHeight(Context context) {
        return Math.max(0, getScreenHeight1(context) - getScreenHeight(context));
    }

    static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
