/*
 * Share content of kind SHARE_WAY_TEXT that holds only a text: getContent returns the
 * constructor's string, and every title, link, image and music getter returns null.
 */
package com.ixtevo.share;

public class ShareContentText implements IShareContent {
    private final String content;

    public ShareContentText(String content) {
        // Stored as given; a null is not rejected, so getContent may return null.
        this.content = content;
    }

    @Override
    public int getShareWay() {
        return SHARE_WAY_TEXT;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getURL() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getNetImageUrl() {
        return null;
    }

    @Override
    public String getMusicUrl() {
        return null;
    }
}
