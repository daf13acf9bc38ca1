/*
 * Helpers for files and directories, and downloadFile, which streams an HTTP response from the
 * shared YzHttpConnection client into a temporary file and renames it over the target only once
 * the whole body has arrived. The listener is polled and notified on the calling thread between
 * chunks. copyFile and copyAssetFile share the private write loop, and most helpers create missing
 * parent directories first.
 */
package com.ixtevo.utils;

import android.content.res.AssetManager;

import com.ixtevo.http.connection.YzHttpConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/** File helpers, and a blocking download of a URL into a file. */
public class FileUtil {

    /** Callbacks of downloadFile; stop() is asked between chunks and cancels the download. */
    public interface FileDownloadListener {
        /**
         * Polled after each chunk is read and before it is written; returning true makes
         * downloadFile delete the temporary file, call onCancel instead of onFail, and return
         * false.
         */
        default boolean stop() {
            return false;
        }

        /**
         * totalSize is the response's content length, which is -1 when the server sends none;
         * downloadSize is the running byte count.
         */
        default void onProgressUpdate(long totalSize, long downloadSize) {
        }

        default void success() {
        }

        default void onFail() {
        }

        default void onCancel() {
        }
    }

    /** A FileDownloadListener for overriding just the callbacks needed. */
    public abstract static class SimpleDownloadListener implements FileDownloadListener {
    }

    /**
     * Downloads url into file (through a temporary file beside it, so a broken download leaves
     * nothing behind) on the calling thread. Returns whether it succeeded.
     */
    public static boolean downloadFile(File file, String url, FileDownloadListener listener) {
        isNotExistCreateDir(file.getParentFile());
        File temp = new File(file.getPath() + ".tmp");
        Request request;
        try {
            // OkHttp rejects a malformed URL here with IllegalArgumentException, which is reported
            // as a failure before any connection is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (listener != null) {
                listener.onFail();
            }
            return false;
        }
        try (Response response = YzHttpConnection.getInstance().getClient().newCall(request).execute()) {
            // A non-2xx status is turned into an IOException so it reaches the same cleanup and
            // onFail path as a network error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("http " + response.code());
            }
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (listener != null && listener.stop()) {
                        // Closed before deleting so the partly written temporary file is released;
                        // the later automatic close of the same stream has no further effect.
                        out.close();
                        temp.delete();
                        listener.onCancel();
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null) {
                        listener.onProgressUpdate(total, done);
                    }
                }
            }
            // The old file is removed first because renameTo does not replace an existing file on
            // every platform.
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("rename failed: " + file);
            }
        } catch (IOException e) {
            LogUtils.e("download failed " + url + ": " + e);
            temp.delete();
            if (listener != null) {
                listener.onFail();
            }
            return false;
        }
        // success is called only after the rename, when the file is complete at its final path.
        if (listener != null) {
            listener.success();
        }
        return true;
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFileIfExists(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static void isNotExistCreateDir(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The number of files (not directories) in the directory. */
    public static int getFileNumber(String dirPath) {
        // listFiles returns null when the path is not a readable directory, which counts as 0.
        File[] files = new File(dirPath).listFiles(File::isFile);
        return files == null ? 0 : files.length;
    }

    /** Deletes the files of the directory (and of its sub-directories), keeping the directories. */
    public static void deleteFilesByDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Recursion empties sub-directories too, but the directories themselves stay, e.g.
                // a/b/c.txt leaves a/b empty.
                deleteFilesByDirectory(item);
            } else {
                item.delete();
            }
        }
    }

    /** Renames dirPath/oldName to dirPath/newName and returns the path the file has afterwards. */
    public static String renameFile(String dirPath, String oldName, String newName) {
        File from = new File(dirPath, oldName);
        File to = new File(dirPath, newName);
        // Returns the old path when the names match or the rename fails, e.g. renaming x.apk to
        // x.apk returns dir/x.apk unchanged.
        if (!oldName.equals(newName) && from.renameTo(to)) {
            return to.getAbsolutePath();
        }
        return from.getAbsolutePath();
    }

    public static boolean copyFile(String fromPath, String toPath) {
        try (InputStream in = new FileInputStream(fromPath)) {
            File to = new File(toPath);
            isNotExistCreateDir(to.getParentFile());
            write(in, to);
            return true;
        } catch (IOException e) {
            LogUtils.e("copy failed " + fromPath + ": " + e);
            return false;
        }
    }

    /** Copies the asset into dir under the same name. */
    public static void copyAssetFile(AssetManager assets, String name, String dir) throws IOException {
        try (InputStream in = assets.open(name)) {
            // A name such as fonts/a.ttf keeps its sub-folder, which is created under dir before
            // writing.
            File to = new File(dir, name);
            isNotExistCreateDir(to.getParentFile());
            write(in, to);
        }
    }

    public static File byte2File(byte[] bytes, String path) {
        File file = new File(path);
        isNotExistCreateDir(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            LogUtils.e("write failed " + path + ": " + e);
            // A partly written file is removed and null returned, so callers can test the result
            // for failure.
            file.delete();
            return null;
        }
        return file;
    }

    private static void write(InputStream in, File to) throws IOException {
        // Opens the target fresh, so an existing file is overwritten; the input stream stays owned
        // and closed by the caller.
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
