package com.ixtevo.share;

/**
 * What ShareManager shares. getShareWay tells the kind: SHARE_WAY_TEXT, SHARE_WAY_PIC (a local
 * image), SHARE_WAY_WEBPAGE (a link with title, text and picture) or SHARE_WAY_MUSIC.
 */
public interface IShareContent {
    int SHARE_WAY_TEXT = 1;
    int SHARE_WAY_PIC = 2;
    int SHARE_WAY_WEBPAGE = 3;
    int SHARE_WAY_MUSIC = 4;

    int getShareWay();

    String getContent();

    String getTitle();

    String getURL();

    /** A local image file. */
    String getImageUrl();

    /** An image on the net. */
    String getNetImageUrl();

    String getMusicUrl();
}
