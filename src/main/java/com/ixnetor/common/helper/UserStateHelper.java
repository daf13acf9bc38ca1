package com.ixnetor.common.helper;

/**
 * What a user is doing, from the three state fields the server sends: live (0), online and
 * taking video calls (1), in a call (2), or none of these (3).
 */
public class UserStateHelper {
    public static final int STATE_LIVE = 0;
    public static final int STATE_ONLINE = 1;
    public static final int STATE_CALLING = 2;
    public static final int STATE_OFFLINE = 3;

    private static final UserStateHelper INSTANCE = new UserStateHelper();

    public static UserStateHelper instance() {
        return INSTANCE;
    }

    /**
     * @param liveState   1 while the user is broadcasting
     * @param videoState  0 while the user is free, else in a call
     * @param videoSwitch 1 while the user takes video calls
     */
    public int getUserState(int liveState, int videoState, int videoSwitch) {
        if (liveState == 1) {
            return STATE_LIVE;
        }
        if (videoSwitch == 1) {
            return videoState == 0 ? STATE_ONLINE : STATE_CALLING;
        }
        return STATE_OFFLINE;
    }

    /**
     * The animation asset of the state's badge: live, or online/in a call; "" for none.
     */
    public String getUserStateAnim(int liveState, int videoState, int videoSwitch) {
        switch (getUserState(liveState, videoState, videoSwitch)) {
            case STATE_LIVE:
                return "live_state";
            case STATE_ONLINE:
            case STATE_CALLING:
                return "calling_state";
            default:
                return "";
        }
    }
}
