package com.ixnetor.community.helper;

/**
 * Shows or hides the first-recharge entry, with a View visibility constant.
 */
public interface FirstRechargeVisibleStateListener {
    void setVisibleState(int visibility);
}
