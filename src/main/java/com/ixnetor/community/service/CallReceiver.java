/*
 * Lazily created singleton that reacts to an incoming voice or video call. onReceiveCall builds an
 * intent that opens MainActivity on the single chat with the caller. If the screen is off, it
 * posts notification 100 with callerName followed by the invite text and turns the screen on if
 * the device is locked. It then always starts CallService with the action matching the call type.
 * callerName should be set before onReceiveCall, because it is read directly into the notification
 * text. callPosition only records whether the call came from IM (1) or Zone (2) for other code to
 * read.
 */
package com.ixnetor.community.service;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.WakeAndLockUtils;

public class CallReceiver {

    /**
     * Public and static, so it can also be read or replaced directly and not only through
     * getInstance.
     */
    public static CallReceiver instance;

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_VOICE = "voice";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_NEW_TASK = "newTask";

    public static final int EXTRA_IM = 1;//IM来源
    public static final int EXTRA_ZONE = 2;//Zone来源
    private int callPosition;//1,im   2,zone

    /**
     * Defaults to an empty string, in which case the notification shows only the invite text.
     */
    public String callerName = "";

    /**
     * 获取单例类对象
     * @return
     */
    public static synchronized CallReceiver getInstance() {
        // synchronized so two threads calling at once cannot each create a separate instance.
        if (instance == null) {
            instance = new CallReceiver();
        }
        return instance;
    }

    public void setCallFromPosition(int call) {
        this.callPosition = call;
    }

    public int getCallPosition() {
        return callPosition;
    }
    public void onReceiveCall(Context ctx, ChatInfo msg,String type, String preid) {
        Intent intent = getReceiveCallIntent(msg);//来电事件
        // 屏幕未亮时发出来电通知并点亮屏幕
        PowerManager pm = (PowerManager) BaseApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        // isScreenOn is used as the ring check. When the screen is already on, no notification is
        // posted and nothing is woken.
        boolean isInRing = pm.isScreenOn();
        if (!isInRing) {
            // A type other than video or voice posts no notification, but the lock check below
            // still runs.
            if (type.equals(CallReceiver.EXTRA_VIDEO))
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), callerName + ResourceUtils.getString(R.string.invite_to_video_call), intent);
            else if (type.equals(CallReceiver.EXTRA_VOICE))
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), callerName + ResourceUtils.getString(R.string.invite_to_voice_call), intent);

            WakeAndLockUtils wakeAndLockUtils = new WakeAndLockUtils();
            // Only a locked screen is turned on. An unlocked screen that is off still gets the
            // notification but is not woken here.
            boolean isLock = WakeAndLockUtils.isScreenLocked(ctx);
            if (isLock) {
                LogUtils.debug("--------false------");
                wakeAndLockUtils.screenOn();
            }
        }

        // The call service starts whether or not the screen was off, so the call UI opens in both
        // cases.
        startService(type, msg.getUid(), preid);

    }

    /**
     * 根据来电类型启动通话服务
     */
    public void startService(String type, String uid, String preid) {
        //启动响铃服务
        if (CallReceiver.EXTRA_VIDEO.equals(type))
            CallService.start_by_receiver(BaseApplication.getAppContext(), CallService.ACTION_CALL_VIDEO, uid, type, false, preid);
        else if (CallReceiver.EXTRA_VOICE.equals(type))
            CallService.start_by_receiver(BaseApplication.getAppContext(), CallService.ACTION_CALL_VOICE, uid, type, false, preid);
    }

    /**
     * The notification's target: MainActivity with a single-chat action and a FragmentIntent for
     * the caller's chat under "extra_fragment_intent".
     */
    private Intent getReceiveCallIntent(ChatInfo msg) {
        Intent i = new Intent(BaseApplication.getAppContext(), MainActivity.class);
        i.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
        FragmentIntent fi = SingleChatFragment.getFragmentIntent(msg);
        i.putExtra("extra_fragment_intent", fi);
        i.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return i;
    }
}
