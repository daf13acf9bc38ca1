package com.ixnetor.community.helper;

import com.ixtevo.utils.FileUtil;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

/**
 * The cache folder of pictures loaded for the album screens, and clearing it.
 */
public class LoadImageHelper {

    public static final String oldPicPath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP,
            "album");

    public static void clearCacheAlbum() {
        FileUtil.deleteFilesByDirectory(new File(oldPicPath));
    }
}
