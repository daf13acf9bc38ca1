package com.ixnetor.community.helper;

/**
 * The window after a third-party registration in which the user may still enter an inviter's
 * code; the inviter dialog is offered only while it is open. Leaving the account (the guide
 * screen) closes it.
 */
public class InviteCodeDownCountHelper {
    private static final InviteCodeDownCountHelper INSTANCE = new InviteCodeDownCountHelper();

    /** When the window closes, in System.currentTimeMillis() time; 0 when none is open. */
    private long endTime;

    public static InviteCodeDownCountHelper instance() {
        return INSTANCE;
    }

    public boolean isShowDownCountView() {
        return System.currentTimeMillis() < endTime;
    }

    public void destroy() {
        endTime = 0;
    }
}
