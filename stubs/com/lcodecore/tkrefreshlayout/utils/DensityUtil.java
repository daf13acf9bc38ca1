/*
 * Stand-in for TwinklingRefreshLayout's DensityUtil (com.lcodecore.tkrefreshlayout.utils): dp to
 * pixels with the context's display density, rounded.
 */
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }
}
