/*
 * Stand-in for the Facebook SDK's link to share.
 */
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    /**
     * A public field here; the SDK gives getContentUrl() instead.
     */
    public final Uri contentUrl;

    private ShareLinkContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public static class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl);
        }
    }
}
