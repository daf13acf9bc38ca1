package com.ixnetor.community.helper;

/**
 * Keeps account changes from the server in order: a change applies only when it is newer than
 * the last one applied.
 */
public class AccountSycnHelper {
    private static final AccountSycnHelper INSTANCE = new AccountSycnHelper();
    private long lastSyncTime;

    public static AccountSycnHelper instance() {
        return INSTANCE;
    }

    /** True, and remembered, when lastTime is newer than the last applied change. */
    public synchronized boolean checkLastSyncTime(long lastTime) {
        if (lastTime < lastSyncTime) {
            return false;
        }
        lastSyncTime = lastTime;
        return true;
    }
}
