/*
 * Turns recent-chat updates into status-bar notifications, screen wake-ups and alert sounds. Each
 * chat type is mapped to an enum operation, which builds a MainActivity intent carrying the
 * FragmentIntent for the matching screen. The operation posts the notification under id 1, so each
 * one replaces the previous one of any type. showNotification decides what happens from Google
 * Play availability, whether the app is in the foreground, the unread count and the caller's
 * vibrate flag. The self-sent variant checks only the foreground state and never plays sound.
 */
package com.ixnetor.community.helper.notification;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.util.WakeAndLockUtils;

public class RecentNotificationManager extends BaseNotificationManager {

    /**
     * Keyed by chat.chatType. Types with no entry produce no notification.
     */
    private SparseArray<RecentNotificationOperation> mOperationMap = new SparseArray<>();
    private static RecentNotificationManager instance;
    private RecentNotificationManager(){
        mOperationMap.put(0, RecentNotificationOperation.SINGLE_CHAT);
        mOperationMap.put(14, RecentNotificationOperation.SYSTEM_YZ_GF);
        mOperationMap.put(20, RecentNotificationOperation.SYSTEM_YZ_NOTIFY);
        mOperationMap.put(10, RecentNotificationOperation.REQUEST_ADD_FRIEND);
        mOperationMap.put(21, RecentNotificationOperation.YZ_CUSTOMER_CHAT);

    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static RecentNotificationManager getInstance(){
        if(instance==null){
            instance = new RecentNotificationManager();
        }
        return instance;
    }
    /**
     * Posts only when Google Play is unavailable, the app is in the background, unreadCount > 0
     * and the type is mapped. Alerts play only if isVibrate is true and either Play is unavailable
     * or the app is in the foreground. So with Play available and the app in the background,
     * nothing is posted and nothing sounds.
     */
    public void showNotification(RecentChat chat,boolean isVibrate){

        if(!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext())&&!SystemTool.isAppOnForeground(BaseApplication.getAppContext())){//app 在后台
            if(chat.unreadCount>0){
                RecentNotificationOperation operation = mOperationMap.get(chat.chatType);
                if(operation!=null){
                    operation.operate(chat);
                }
            }
        }
         //是否屏幕亮着？否：亮屏
        PowerManager pm = (PowerManager) BaseApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        // The screen is woken whenever it is off, whether or not a notification was posted.
        if(!pm.isScreenOn()){
            new WakeAndLockUtils().screenOn();
        }
        //在国内服或者app在前台时才响铃
        if(!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext())||SystemTool.isAppOnForeground(BaseApplication.getAppContext())){
            if(isVibrate){
                doVibrateAndSound();
            }
        }
    }

    /****
     * 自发消息的时候，只检查前后台
     */
    public void showNotification_callByMyslef(RecentChat chat){
        if(!SystemTool.isAppOnForeground(BaseApplication.getAppContext())){//app在后台
            if(chat.unreadCount>0){//有未读时
                RecentNotificationOperation operation = mOperationMap.get(chat.chatType);
                if(operation!=null){
                    operation.operate(chat);
                }
            }
        }
         //是否屏幕亮着？否：亮屏
        PowerManager pm = (PowerManager) BaseApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        if(!pm.isScreenOn()){
            new WakeAndLockUtils().screenOn();
        }
    }

    /**
     * Every constant follows the same pattern: a MainActivity intent with the SingleChat action
     * and a screen-specific FragmentIntent, posted through NotificationHelper with the activity
     * and auto-cancel defaults.
     */
    enum RecentNotificationOperation{
        SINGLE_CHAT{
            @Override
            public void operate(RecentChat chat) {
                Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                FragmentIntent fragmentIntent = SingleChatFragment.getFragmentIntent(ChatInfo.build(chat.targetId,chat.title,chat.face));
                // Launch flag 2 and the "uid" extra are set only here and in YZ_CUSTOMER_CHAT, the
                // two types that open a conversation with chat.targetId.
                fragmentIntent.setLaunchFlag(2);
                fragmentIntent.putString("uid",chat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                // Id 1 is shared by all types, so the newest chat replaces any earlier
                // notification. It also updates the single PendingIntent for request code 1.
                NotificationHelper.showNotification((int)1, chat.title, getContentFromRecent(chat), intent);
            }
        },SYSTEM_YZ_GF{
            @Override
            public void operate(RecentChat chat) {
                Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                // Passes 14, the same code this operation is mapped under.
                FragmentIntent fragmentIntent = YzGuanFangFragment.getYzGuanfangFragmentIntent(14);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification((int)1, chat.title, getContentFromRecent(chat), intent);
            }
        },SYSTEM_YZ_NOTIFY{
            @Override
            public void operate(RecentChat chat) {
                Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                FragmentIntent fragmentIntent = new FragmentIntent(YzNotificationFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification((int)1, chat.title, getContentFromRecent(chat), intent);
            }
        },REQUEST_ADD_FRIEND{
            @Override
            public void operate(RecentChat chat) {
                Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                FragmentIntent fragmentIntent = new FragmentIntent(ZhaiyouApplyFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification((int)1, chat.title, getContentFromRecent(chat), intent);
            }
        },YZ_CUSTOMER_CHAT{
            @Override
            public void operate(RecentChat chat) {
                Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                // Opens KeFuFragment with the same launch flag and "uid" handling as SINGLE_CHAT.
                FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
                fragmentIntent.setLaunchFlag(2);
                fragmentIntent.putString("uid",chat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification((int)1, chat.title, getContentFromRecent(chat), intent);
            }
        };



        public String getContentFromRecent(RecentChat chat){
            // With unreadCount 3, the "strip" string has "#NUM#" replaced by "3" and is placed
            // before chat.content. With unreadCount 1, only chat.content is shown.
            return  ((chat.unreadCount>1)?BaseApplication.getAppContext().getString(R.string.strip).replace("#NUM#",""+chat.unreadCount):"")+chat.content;
        }
       public abstract void operate(RecentChat chat);
    }
}
