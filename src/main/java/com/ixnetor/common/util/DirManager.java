/*
 * Resolves File objects under the app's internal cache and files directories, its external app
 * directories and the external storage root. The methods ending in Dir return a directory, and
 * most create a missing subdirectory through concatFileToBeDir. The methods ending in File only
 * build a path inside such a directory through concatFile. They never create the file itself, but
 * the directory getter they call may create its parent folder.
 */
package com.ixnetor.common.util;

import android.os.Environment;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;

public class DirManager {
    public static File getCacheFile(String relativeDirectory, String name) {
        return concatFile(getCacheDir(relativeDirectory), name);
    }

    public static File getFilesFile(String relativeDirectory, String name) {
        return concatFile(getFilesDir(relativeDirectory), name);
    }

    /**
     * 获取数据缓存文件夹下的指定文件夹的一个文件
     *
     * @param relativeDirectory 文件夹的名字
     * @param name              文件名字
     */
    public static File getExternalCacheFile(String relativeDirectory, String name) {
        return concatFile(getExternalCacheDir(relativeDirectory), name);
    }

    /**
     * 获取数据文件夹下的指定文件夹的一个文件
     *
     * @param relativeDirectory 文件夹的名字
     * @param name              文件名字
     */
    public static File getExternalFilesFile(String relativeDirectory, String name) {
        return concatFile(getExternalFilesDir(relativeDirectory), name);
    }

    /**
     * 获取SD卡根文件夹下的指定文件夹的一个文件
     *
     * @param relativeDirectory 文件夹的名字
     * @param name              文件名字
     */
    public static File getPublicExternalFilesFile(String relativeDirectory, String name) {
        return concatFile(getPublicExternalFilesDir(relativeDirectory), name);
    }

    /**
     * 获取缓存文件夹的指定文件夹的位置
     *
     * @param relativePath 文件夹的名字
     */
    public static File getCacheDir(String relativePath) {
        File file = BaseApplication.getAppContext().getCacheDir();
        return concatFileToBeDir(file, relativePath);
    }

    /**
     * 获取/data/xx/files文件夹的指定文件夹的位置
     *
     * @param relativePath 文件夹的名字
     */
    public static File getFilesDir(String relativePath) {
        File file = BaseApplication.getAppContext().getFilesDir();
        return concatFileToBeDir(file, relativePath);
    }

    /**
     * 获取应用私有的指定名字的文件夹
     *
     * @param assets 文件夹的名字
     */
    public static File getDir(String assets) {
        // Mode 0 is Context.MODE_PRIVATE. Android creates this directory if it does not exist.
        return BaseApplication.getAppContext().getDir(assets, 0);
    }

    /**
     * /mnt/sdcard/Android/data/[包名]/cache
     * 获取数据缓存文件夹的指定文件夹的位置
     *
     * @param relativePath 文件夹的名字
     */
    public static File getExternalCacheDir(String relativePath) {
        File file = BaseApplication.getAppContext().getExternalCacheDir();
        return concatFileToBeDir(file, relativePath);
    }

    /**
     * 获取数据文件夹的指定文件夹的位置
     *
     * @param relativePath 文件夹的名字
     */
    public static File getExternalFilesDir(String relativePath) {
        // The relative path is handed to the framework as the type, and Android creates that
        // subdirectory itself. The result can be null when external storage is not available.
        return BaseApplication.getAppContext().getExternalFilesDir(relativePath);
    }

    /**
     * 获取SD卡根文件夹的指定文件夹的位置
     *
     * @param relativePath 文件夹的名字
     */
    public static File getPublicExternalFilesDir(String relativePath) {
        File file = Environment.getExternalStorageDirectory();
        return concatFileToBeDir(file, relativePath);
    }

    private static File concatFileToBeDir(File file, String relativePath) {
        // An empty or null relative path returns the base directory itself, and nothing is
        // created.
        if (TextUtils.isEmpty(relativePath)) {
            return file;
        }
        StringBuilder path = new StringBuilder();
        path.append(file.getAbsolutePath());
        path.append(File.separator);
        path.append(relativePath);
        File dir = new File(path.toString());
        if (!dir.exists()) {
            // mkdirs creates every missing level, so a relative path such as "a/b" works.
            dir.mkdirs();
        }
        return dir;
    }

    private static File concatFile(File file, String relativePath) {
        // An empty name returns the directory itself instead of a file inside it.
        if (TextUtils.isEmpty(relativePath)) {
            return file;
        }
        StringBuilder path = new StringBuilder();
        path.append(file.getAbsolutePath());
        path.append(File.separator);
        path.append(relativePath);
        // Only the path is built here, and nothing is created on disk.
        return new File(path.toString());
    }
}
