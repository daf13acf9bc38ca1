/*
 * Holds the five values of a link share, fixed at construction, and returns them unchanged from
 * the getters; getShareWay gives SHARE_WAY_WEBPAGE and getMusicUrl always returns null.
 * ShareContentHelper's room shares pass null as the local image and the configured or room picture
 * as netImageUrl.
 */
package com.ixtevo.share;

/** A link to share, with its title, text and picture (a local file or one on the net). */
public class ShareContentWebpage implements IShareContent {
    private final String title;
    private final String content;
    private final String url;
    private final String imageUrl;
    private final String netImageUrl;

    /**
     * A link with no picture at all: both image fields are null.
     */
    public ShareContentWebpage(String title, String content, String url) {
        this(title, content, url, null, null);
    }

    public ShareContentWebpage(String title, String content, String url, String imageUrl, String netImageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.netImageUrl = netImageUrl;
    }

    @Override
    public int getShareWay() {
        return SHARE_WAY_WEBPAGE;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getNetImageUrl() {
        return netImageUrl;
    }

    @Override
    public String getMusicUrl() {
        return null;
    }
}
