/*
 * Stand-in for the Hyphenate IM SDK body of a message that carries a file: its local path and,
 * once uploaded, its remote URL (nothing uploads in this host, so a sent file has none).
 */
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** Null: the file is never uploaded here. */
    public String getRemoteUrl() {
        return null;
    }
}
