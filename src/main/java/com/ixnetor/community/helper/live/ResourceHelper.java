/*
 * rootDir resolves the directory under the app's private files dir and creates it when it is
 * absent. setDefaultEffect does nothing beyond calling rootDir.
 */
package com.ixnetor.community.helper.live;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;

/**
 * 字节美颜的授权文件和素材所在目录
 */
public class ResourceHelper {
    private static final String ROOT_DIR = "bytedance";

    /**
     * Every call checks for the directory and creates it, so callers need no separate setup step.
     */
    public static String rootDir() {
        File dir = new File(BaseApplication.getAppContext().getFilesDir(), ROOT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 预览开始时使用默认素材：素材目录还不存在时先建好，下载的素材包解压到这里
     */
    public static void setDefaultEffect() {
        rootDir();
    }
}
