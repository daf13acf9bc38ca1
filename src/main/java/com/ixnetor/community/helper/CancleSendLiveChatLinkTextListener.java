package com.ixnetor.community.helper;

/**
 * Stops the room's timed chat link texts.
 */
public interface CancleSendLiveChatLinkTextListener {
    void stopSendLiveChatLinkText();
}
