package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.FansFollowMessage;
import com.ixnetor.community.lib_event_bus.EventBus;

/**
 * Counts the new followers the user has not looked at yet, per account, from the "someone
 * followed you" pushes, and tells the my-info page when the count changes.
 */
public class FansFollowManager {
    private static final FansFollowManager INSTANCE = new FansFollowManager();
    private static final String KEY_PREFIX = "fans_follow_unread_";

    public static FansFollowManager getInstance() {
        return INSTANCE;
    }

    private String key() {
        return KEY_PREFIX + AccountInfoUtils.getCurrentUid();
    }

    public int getFansFollowUnReadNum() {
        return SharedPrefUtils.readInt(key());
    }

    public synchronized void addFansFollowMessage(FansFollowMessage message) {
        if (message == null) {
            return;
        }
        int count = getFansFollowUnReadNum() + 1;
        SharedPrefUtils.write(key(), count);
        EditInfoEvent event = new EditInfoEvent(30);
        event.integerValue = count;
        EventBus.get().post(event);
    }

    /** Marks all new followers as seen. */
    public void clearFansFollowUnRead() {
        SharedPrefUtils.write(key(), 0);
    }
}
