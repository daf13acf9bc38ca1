/*
 * showNotification picks the target intent by push type and derives a notification id. It hands
 * both to NotificationHelper with a flag that is true only for anchor live reminders.
 */
package com.ixnetor.community.helper.notification;

import android.content.Intent;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

/**
 * Shows the system pushes (2033) as notifications: an anchor's live reminder opens that anchor's
 * room, any other push opens the app.
 */
public class YzPushNotificationManager extends BaseNotificationManager {
    private static final YzPushNotificationManager INSTANCE = new YzPushNotificationManager();

    public static YzPushNotificationManager getInstance() {
        return INSTANCE;
    }

    public void showNotification(BasePushBean pushBean) {
        Intent intent;
        boolean toService = false;
        if (pushBean instanceof PushAnchorLiveBean) {
            PushAnchorLiveBean live = (PushAnchorLiveBean) pushBean;
            intent = buildToRoomIntent(live.uid, pushBean.title);
            toService = true;
        } else {
            intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
        }
        // The same msgid always yields the same id. Without a msgid, the current time truncated to
        // int is used instead.
        int notifyId = pushBean.msgid == null ? (int) System.currentTimeMillis() : pushBean.msgid.hashCode();
        NotificationHelper.showNotification(notifyId, pushBean.title, pushBean.content, intent, toService);
    }
}
