/*
 * Loads the device's media from MediaStore on a background thread and groups it into album folders
 * for the picker. loadAllMedia starts a thread that runs load and posts the finished list to the
 * main looper for the listener. load walks the rows newest first and adds each item twice: to the
 * all folder and to the folder for its bucket name. Bucket folders follow the all folder in the
 * order they were first seen, so the one holding the newest item comes first.
 */
package com.ixnetor.community.helper;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures (type 1, GIFs only when asked) or videos (type 2) off the main
 * thread, newest first, as folders: first one with everything, then one per album.
 */
public class LocalAlbumHelper {
    private final int type;
    private final boolean isGif;
    private final AppCompatActivity activity;

    public interface LocalAlbumLoadListener {
        void loadComplete(List<LocalAlbumFolderEntity> list);
    }

    public LocalAlbumHelper(int type, boolean isGif, AppCompatActivity activity) {
        this.type = type;
        this.isGif = isGif;
        this.activity = activity;
    }

    public void loadAllMedia(LocalAlbumLoadListener listener) {
        // Bound to the main looper, so the listener runs on the main thread whichever thread
        // called loadAllMedia.
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread and delivers its own list.
        new Thread(() -> {
            List<LocalAlbumFolderEntity> folders = load();
            main.post(() -> listener.loadComplete(folders));
        }).start();
    }

    private List<LocalAlbumFolderEntity> load() {
        // Any type other than 2 is treated as pictures.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Columns are read back by position 0 to 6, so their order must match the reads below.
        // Slot 6 holds DURATION for videos and repeats DATE_ADDED for pictures, where it is never
        // read.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.DATE_ADDED};
        // Only picture queries without isGif filter out image/gif; with isGif, GIFs are listed
        // along with the other images.
        String selection = video || isGif ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
        String[] args = video || isGif ? null : new String[]{"image/gif"};
        LocalAlbumFolderEntity all = folder(ResourceUtils.getString(R.string.all));
        Map<String, LocalAlbumFolderEntity> buckets = new LinkedHashMap<>();
        // try-with-resources closes the cursor and skips the close when the query returns null;
        // the loop also checks for null.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " desc")) {
            while (cursor != null && cursor.moveToNext()) {
                AlbumMediaEntity media = new AlbumMediaEntity();
                media.setOriginalPath(cursor.getString(0));
                media.setPictureType(cursor.getString(1));
                // The numeric category goes to setMimeType, while the MIME string from column 1
                // goes to setPictureType.
                media.setMimeType(video ? 2 : 1);
                media.setAddTime(cursor.getLong(2));
                media.setWidth(cursor.getInt(3));
                media.setHeight(cursor.getInt(4));
                if (video) {
                    media.setDuration(cursor.getLong(6));
                }
                add(all, media);
                // Items without a bucket name are grouped into one folder whose name is empty.
                String bucket = cursor.getString(5) == null ? "" : cursor.getString(5);
                LocalAlbumFolderEntity folder = buckets.get(bucket);
                if (folder == null) {
                    folder = folder(bucket);
                    buckets.put(bucket, folder);
                }
                add(folder, media);
            }
        } catch (SecurityException e) {
            // A SecurityException from the query ends reading; the folders collected so far are
            // still returned.
            e.printStackTrace();
        }
        // The list always holds at least the all folder, which may be empty.
        List<LocalAlbumFolderEntity> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(buckets.values());
        return folders;
    }

    private static LocalAlbumFolderEntity folder(String name) {
        LocalAlbumFolderEntity folder = new LocalAlbumFolderEntity();
        folder.name = name;
        folder.images = new ArrayList<>();
        return folder;
    }

    private static void add(LocalAlbumFolderEntity folder, AlbumMediaEntity media) {
        // Because rows arrive newest first, each folder's cover is its newest item.
        if (folder.images.isEmpty()) {
            folder.firstImagePath = media.getOriginalPath();
        }
        folder.images.add(media);
    }
}
