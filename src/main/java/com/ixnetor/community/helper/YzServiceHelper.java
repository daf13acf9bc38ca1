package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.service.YzService;

/**
 * Starts the syncs that run after a login or registration.
 */
public class YzServiceHelper {

    /** Has the background service sync the friend list. */
    public static void syncFriends(Context context) {
        YzService.start(context, YzService.ACTION_SYNC_FRIENDS);
    }

    /** Syncs the list of blocked users. */
    public static void syncBlacklist(Context context) {
        SyncBlacklistHelper.INSTANCE.startSync();
    }
}
