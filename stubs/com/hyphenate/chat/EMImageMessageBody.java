/*
 * Stand-in for the Hyphenate IM SDK image body. The image itself serves as its local thumbnail.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    public String thumbnailLocalPath() {
        return getLocalUrl();
    }

    @Override
    public String toString() {
        return "image:" + getLocalUrl();
    }
}
