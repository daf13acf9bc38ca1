package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Chronometer;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;

/**
 * The minimised call: a small floating window that counts the call time and brings the call
 * screen back when tapped.
 */
public class SingleChatFloatViewUtils {
    private static final SingleChatFloatViewUtils INSTANCE = new SingleChatFloatViewUtils();

    private String uid;
    private String type;
    private boolean isCaller;

    public static SingleChatFloatViewUtils getInstance() {
        return INSTANCE;
    }

    public void createVideoFloatView(Context context, String uid, String type, long time, boolean isCaller) {
        createFloatView(context, uid, type, time, isCaller, 90, 160);
    }

    public void createVoiceFloatView(Context context, String uid, String type, long time, boolean isCaller) {
        createFloatView(context, uid, type, time, isCaller, 80, 80);
    }

    /** time is the call's start in the elapsed-realtime clock; 0 or less counts from now. */
    private void createFloatView(Context context, String uid, String type, long time, boolean isCaller, int widthDp, int heightDp) {
        this.uid = uid;
        this.type = type;
        this.isCaller = isCaller;
        Chronometer chronometer = new Chronometer(context.getApplicationContext());
        chronometer.setBase(time > 0 ? time : SystemClock.elapsedRealtime());
        chronometer.setGravity(Gravity.CENTER);
        chronometer.setTextColor(Color.WHITE);
        chronometer.setBackgroundColor(0xCC333333);
        chronometer.setOnClickListener(v -> notWindowReBackCallFragment());
        chronometer.start();
        WindowManagerUtil.addView(context, chronometer, DensityUtil.dip2px(widthDp), DensityUtil.dip2px(heightDp));
    }

    /** Closes the floating window and shows the call screen of the minimised call again. */
    public void notWindowReBackCallFragment() {
        WindowManagerUtil.removeView();
        if (uid == null || type == null) {
            return;
        }
        String action = CallReceiver.EXTRA_VIDEO.equals(type) ? CallService.ACTION_CALL_VIDEO : CallService.ACTION_CALL_VOICE;
        CallService.start(BaseApplication.getAppContext(), action, uid, type, isCaller, true);
    }

    /** Closes the floating window when the call ends. */
    public void removeSurfaceView() {
        WindowManagerUtil.removeView();
    }

    public void exit() {
        WindowManagerUtil.removeView();
        uid = null;
        type = null;
    }
}
