package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;

/**
 * The signed-in account as the app's screens and services ask for it.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** Whether a saved account is present, so the app starts signed in. */
    public boolean initLogin() {
        return AccountInfoUtils.isHasLoginAccount();
    }

    public String getMyUid() {
        return AccountInfoUtils.getCurrentUid();
    }
}
