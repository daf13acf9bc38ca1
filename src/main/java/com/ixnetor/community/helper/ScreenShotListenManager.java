/*
 * Watches the external and internal image collections of the media store while listening. On each
 * change it looks only at the most recently added image. It reports that image to the listener
 * when the image is at most ten seconds old, is not the path reported last, and has a screenshot
 * keyword in its path. startListen and stopListen register and unregister both observers as a
 * pair; the external observer being null marks the manager as stopped.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Notices screenshots taken while listening: it watches the media store for new images and
 * reports one whose path looks like a screenshot and that was added in the last few seconds.
 */
public class ScreenShotListenManager {
    /**
     * Matched as substrings against the lower-cased image path, so "Screenshot_1.png" matches
     * "screenshot".
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap"};
    /**
     * Compared with DATE_ADDED, which the media store keeps in seconds, not milliseconds.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context context;
    /**
     * The observers are built on this main-looper Handler, so onChange, and with it the media
     * query and the listener call, run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver externalObserver;
    private ContentObserver internalObserver;
    /**
     * Holds the path reported last, so a repeated change notice for the same image does not report
     * it again.
     */
    private String lastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        // Only the application context is kept, so the manager does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // If the observers already exist, listening is on, and a second call registers nothing
        // more.
        if (externalObserver != null) {
            return;
        }
        externalObserver = observer(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        internalObserver = observer(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        // Passing true for notifyForDescendants makes the observer also see changes to single
        // image URIs under the collection URI.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
    }

    public void stopListen() {
        // The two observers are only ever set and cleared together, so checking externalObserver
        // covers both; clearing them lets startListen register again.
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            context.getContentResolver().unregisterContentObserver(internalObserver);
            externalObserver = null;
            internalObserver = null;
        }
    }

    private ContentObserver observer(Uri uri) {
        return new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                handleChange(uri);
            }
        };
    }

    private void handleChange(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // now/1000 turns milliseconds into seconds. Example: an image added at 1000 s, seen at
            // 1012000 ms, is 12 s old, which is over 10, so it is ignored.
            if (path == null || path.equals(lastPath) || System.currentTimeMillis() / 1000 - added > MAX_AGE_SECONDS) {
                return;
            }
            // Locale.ROOT keeps the lower-casing the same whatever the device language is.
            String lower = path.toLowerCase(Locale.ROOT);
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    // lastPath is updated before the listener runs, even when no listener is set.
                    lastPath = path;
                    if (listener != null) {
                        listener.onShot(path);
                    }
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
