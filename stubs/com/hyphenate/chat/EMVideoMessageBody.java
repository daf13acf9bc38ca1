/*
 * Stand-in for the Hyphenate IM SDK video body: the video, its thumbnail and its duration in seconds.
 */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    /** Null: the thumbnail is never uploaded here. */
    public String getThumbnailUrl() {
        return null;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "video:" + getLocalUrl() + "," + localThumb + "," + duration;
    }
}
