/*
 * Wraps one local image path as share content of kind SHARE_WAY_PIC: getImageUrl returns the path
 * given to the constructor, and every text, link, net-image and music getter returns null, so only
 * the image is shared.
 */
package com.ixtevo.share;

/** A local image file to share. */
public class ShareContentPic implements IShareContent {
    private final String imagePath;

    public ShareContentPic(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int getShareWay() {
        return SHARE_WAY_PIC;
    }

    @Override
    public String getContent() {
        return null;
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
        return imagePath;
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
