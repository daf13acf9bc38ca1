package com.ixnetor.community.helper.picture;

/**
 * Receives the path of an image file once it is saved (null when saving failed).
 */
public interface YzImagePathCallback {
    void onImagePath(String path);
}
