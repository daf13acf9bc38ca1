/*
 * Posts and cancels status-bar notifications through one lazily fetched, static
 * NotificationManager shared by both methods. The shorter showNotification overloads pass
 * defaults: an activity PendingIntent and FLAG_AUTO_CANCEL. The full overload wraps the intent,
 * builds the notification with version-dependent icon, build call and channel, and posts it under
 * notifyId. Posting the same id again replaces the earlier notification.
 */
package com.ixnetor.community.helper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 *   消息通知分为：全局消息通知，即status通知。 app内消息通知
 */
public abstract class NotificationHelper {
    public final static int NOTIFICATION_BACK_TO_CALL = 100;
    /**
     * Fetched on first use by either method and then reused.
     */
    private static NotificationManager mNotificationManager;

    /**
     *
     * notifyId 通知ID
     * title   消息标题
     * content  消息内容
     * intent   点击通知后跳转的Intent，如果想使用FLAG_ACTIVITY_NEW_TASK等request参数特殊需求，建议调用另外的方法
     */
    public static void showNotification(int notifyId, String title, String content, Intent intent) {
        showNotification(notifyId, title, content, intent,false);
    }

    public static void showNotification(int notifyId, String title, String content, Intent intent,boolean isStartService) {
        showNotification(notifyId, title, content, intent,isStartService,Notification.FLAG_AUTO_CANCEL);
    }

    /***
     *
     * @param isStartService    intent 是否启动Service
     * @param autoCancelFlag    通知 AutoCancel的标记
     */
    public static void showNotification(int notifyId, String title, String content, Intent intent,boolean isStartService,int autoCancelFlag) {
        PendingIntent mPendingIntent;
        // notifyId is also the request code, and FLAG_UPDATE_CURRENT means reposting an id updates
        // the extras of that id's existing PendingIntent. Distinct ids keep separate ones.
        if (isStartService){
            mPendingIntent = PendingIntent.getService(BaseApplication.getAppContext(), notifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            mPendingIntent = PendingIntent.getActivity(BaseApplication.getAppContext(), notifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        int iconId = R.mipmap.small_icon;
        // Devices at API 21 or later get a different small icon.
        if(Build.VERSION.SDK_INT >= 21){
            iconId = R.mipmap.above_lollipop_icon;
        }
         Notification.Builder builder = new Notification.Builder(BaseApplication.getAppContext())
                 .setTicker(ResourceUtils.getString(R.string.notification_ticker))
                 .setLargeIcon(BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.ic_share_default))
                 .setWhen(System.currentTimeMillis())
                 .setSmallIcon(iconId)
                 .setContentTitle(title)
                 .setContentText(content)
                 .setContentIntent(mPendingIntent);

        // From API 26 a notification posts to the channel named after the package, registered below.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(BaseApplication.getAppContext().getPackageName());
        }
        Notification notification;
        // Below API 16 the older getNotification() is used to build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        // Merged into the flags. Passing 0 leaves the notification in place after it is tapped.
        notification.flags |= autoCancelFlag;


        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (mNotificationManager != null) {
            // The channel is created on every post, before notify. Re-creating an existing channel
            // id does not reset settings the user has changed.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(BaseApplication.getAppContext().getPackageName(), BaseApplication.getAppContext().getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                if(mNotificationManager!=null){
                    mNotificationManager.createNotificationChannel(channel);
                }
            }
            mNotificationManager.notify(notifyId,notification);
        }


    }


    /**
     * Fetches the manager if no notification has been shown yet, then cancels that id.
     */
    public static void removeNotifycation(int notifyId){
        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        mNotificationManager.cancel(notifyId);
    }

}
