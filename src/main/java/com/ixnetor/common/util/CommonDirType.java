package com.ixnetor.common.util;

/**
 * The app's shared working folders, by the folder name each keeps its files in.
 */
public enum CommonDirType {
    COMMON_DIR_TYPE_TEMP("temp"),
    COMMON_DIR_TYPE_GIFT("gift"),
    COMMON_DIR_TYPE_AD("ad"),
    COMMON_DIR_MSG_PIC_TEMP("msg_pic_temp"),
    COMMON_UNI_IMAGE_LOADER("uni_image_loader");

    private final String path;

    CommonDirType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
