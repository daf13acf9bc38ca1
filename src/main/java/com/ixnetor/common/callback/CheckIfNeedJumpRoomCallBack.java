package com.ixnetor.common.callback;

/**
 * Told when the update check is over and no update dialog holds the user, so a pending jump into
 * a room may go on.
 */
public interface CheckIfNeedJumpRoomCallBack {
    void needJumpRoom();
}
