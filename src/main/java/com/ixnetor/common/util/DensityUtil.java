/*
 * Converts dp and sp to whole pixels using the current display's density; every dp overload ends
 * in dip2px(Context, float), and the overload without a context uses the application context.
 */
package com.ixnetor.common.util;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;

/**
 * dp and sp to pixels, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        return dip2px(BaseApplication.getAppContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds zero and positive values to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
