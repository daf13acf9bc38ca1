package com.ixnetor.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnetor.common.base.BaseApplication;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;

/**
 * Server paths to full URLs (on the current hosts), the layout direction and the soft keyboard.
 */
public class UiTool {

    /**
     * A picture path ("/x/y.jpg") as a URL on the picture host ("cdn/comm"); full URLs stay.
     */
    public static String getSrcPic(String path) {
        return ResourceUrlGetter.getSrcPic(path);
    }

    /**
     * The same picture; the server keeps one size.
     */
    public static String getMiddleSizePic(String path) {
        return getSrcPic(path);
    }

    /**
     * A path on the cdn host itself (without "/comm").
     */
    public static String getSrcPicWithoutComm(String path) {
        if (TextUtils.isEmpty(path) || ResourceUrlGetter.hasPrefix(path)) {
            return path;
        }
        return HostManager.getInstance().get().getPhotoWithoutComm() + path;
    }

    /**
     * A path on the web host.
     */
    public static String getWebSrc(String path) {
        if (TextUtils.isEmpty(path) || ResourceUrlGetter.hasPrefix(path)) {
            return path;
        }
        return HostManager.getInstance().get().getWeb() + path;
    }

    /**
     * A server path such as "comm/a.png" as a URL on the cdn host; full URLs stay.
     */
    public static String fixCommonUrl(String url) {
        if (TextUtils.isEmpty(url) || ResourceUrlGetter.hasPrefix(url)) {
            return url;
        }
        return getSrcPicWithoutComm(url.startsWith("/") ? url : "/" + url);
    }

    public static boolean isRTL(Context context) {
        if (context == null) {
            context = BaseApplication.getAppContext();
        }
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * A list divider: a line of lineColor on bgColor, starting leftMarginDp from the left.
     */
    public static Drawable getDividerBitmap(Context context, int lineColor, int bgColor, int width, int height, int leftMarginDp) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        Paint paint = new Paint();
        paint.setColor(lineColor);
        canvas.drawRect(DensityUtil.dip2px(context, leftMarginDp), 0, width, height, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
