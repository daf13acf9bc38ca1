/*
 * Reads resources (colors, drawables, strings, dimensions, integers, arrays, identifiers, assets)
 * through one shared Context, and falls back to the application context when none is set. Every
 * getter goes through getContext, so whichever Context was installed by setContext decides the
 * Resources used. releaseContext clears that override only when given the same instance.
 * colorIntToHex formats an ARGB int as a fixed-width "#AARRGGBB" string.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.LanguageHelper;

public class ResourceUtils {

    /**
     * Static override for every lookup; null until setContext runs, and set back to null only by
     * releaseContext with the same instance.
     */
    private static Context context;

    public static int getColor(int id) {
        // Uses the theme-less Resources.getColor, so the colour is resolved without any theme.
        return getContext().getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return getContext().getResources().getColorStateList(id);
    }

    public static Drawable getDrawable(int id) {
        // A null theme makes ResourcesCompat resolve the drawable without theme attributes.
        return ResourcesCompat.getDrawable(getContext().getResources(), id, null);
    }

    public static String getString(int id) {
        return getContext().getResources().getString(id);
    }

    public static Context getContext() {
        if (context == null) {
            // Logged on every lookup made while no override is set, not just the first.
            LanguageHelper.log("context为空，使用Appcontext");
            return BaseApplication.getAppContext();
        } else {
            return context;
        }
    }

    public static void setContext(Context context) {
        // Replaces any earlier override outright; the earlier one is not released.
        ResourceUtils.context = context;
        LanguageHelper.log("创建全局string Context");
    }

    public static int getInteger(int id) {
        return getContext().getResources().getInteger(id);
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    /**
     * Rounds to whole pixels, while getDimensionPixel returns the unrounded float.
     */
    public static int getDimensionPixelSize(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static float getDimensionPixel(int id) {
        return getContext().getResources().getDimension(id);
    }

    public static void releaseContext(Context context) {
        // Identity check: with A set and then B set, releaseContext(A) leaves B in place.
        if (ResourceUtils.context == context) {
            ResourceUtils.context = null;
            LanguageHelper.log("释放全局string Context");
        }
    }

    public static int getIdentifier(String name,String defType, String defPackage) {
       return getContext().getResources().getIdentifier(name,defType,defPackage);
    }

    public static AssetManager getAsset(){
        return getContext().getAssets();
    }

    public static Resources getResource(){
        return getContext().getResources();
    }

    /**
     * 将一个int类型的颜色值转换成十六进制字符串
     * 例如：colorValue 为 int color = xxxxxx;
     *     String value = colorIntToHex(color);
     *     >> value = #xxxxxxxx
     *
     * @param colorValue
     */
    public static String colorIntToHex(int colorValue) {
        // Trace for 0x80FF0A00: alpha 128 gives "80", red 255 "ff", green 10 "a" padded to "0a",
        // blue 0 "0" padded to "00", giving "#80ff0a00" in lowercase.
        String colorHexStr = "#";
        int alpha = Color.alpha(colorValue);
        String alphaStr = Integer.toHexString(alpha);
        colorHexStr += addZero(alphaStr);

        int red = Color.red(colorValue);
        String redStr = Integer.toHexString(red);
        colorHexStr += addZero(redStr);

        int green = Color.green(colorValue);
        String greenStr = Integer.toHexString(green);
        colorHexStr += addZero(greenStr);

        int blue = Color.blue(colorValue);
        String blueStr = Integer.toHexString(blue);
        colorHexStr += addZero(blueStr);

        return colorHexStr;
    }

    private static String addZero(String valueStr) {
        // Each channel is 0 to 255, so toHexString gives one or two digits; padding single digits
        // keeps the result at eight hex digits.
        return valueStr.length() == 1 ? "0" + valueStr : valueStr;
    }
}
