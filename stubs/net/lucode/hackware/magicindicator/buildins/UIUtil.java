/*
 * Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator.buildins): dp to pixels
 * for the built-in navigators, indicators and titles.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
