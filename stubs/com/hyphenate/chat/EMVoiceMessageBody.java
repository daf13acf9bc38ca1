/*
 * Stand-in for the Hyphenate IM SDK voice body: the recording and its length in seconds.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile.getAbsolutePath());
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + getLocalUrl() + "," + length;
    }
}
