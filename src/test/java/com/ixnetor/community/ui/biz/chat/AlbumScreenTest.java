/*
 * Stages three media files on device storage through a ContentProvider registered under
 * MediaStore's authority. The chat helpers then log in, open a friend's chat and go to the album.
 * The grid must show all three tiles and the video's 8000 ms length as 00:08. The first tile is
 * selected and sent, and the test reads the image messages queued for the friend in ImCloud to
 * check which file went. DeviceMedia filters its rows by the URI's media kind and sorts them by
 * date added, newest first, so the first tile is the newest picture.
 */
package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In a friend's chat, "More" → album lists the pictures and videos on the device (newest
 * first, a video with its length); the picture chosen there is handed back to the chat and sent.
 */
public class AlbumScreenTest extends ChatScreens {

    @Test
    public void aPictureChosenInTheAlbumIsSent() throws Exception {
        DeviceMedia media = Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Dates added 1000, 1500 and 2000 give the newest-first order IMG_3, VID_2, IMG_1, and
        // only the video gets a duration (8000 ms); each file is written as a JPEG, whatever its
        // extension.
        String older = media.add(picture(camera, "IMG_1.jpg", Color.RED), "image/jpeg", 1000, 0);
        String video = media.add(picture(camera, "VID_2.mp4", Color.BLACK), "video/mp4", 1500, 8000);
        String newer = media.add(picture(camera, "IMG_3.jpg", Color.BLUE), "image/jpeg", 2000, 0);

        int ann = account("13800006201", "Ann", 0);
        int bo = account("13800006202", "Bo", 0);
        friends(ann, bo);
        login(ann);
        // Bo's message gives the messages list a row showing Bo's name, which is tapped to open
        // the chat.
        write(bo, "Bo", ann, "send me a photo");
        openMessages();
        awaitText("send me a photo");
        tapText("Bo");
        await("SingleChatFragment");
        host.tap(R.id.btn_more);
        host.runFor(500);
        // The label is read from the app's resources, so it matches the text the app shows.
        tapText(host.front().getString(R.string.choose_photo_from_album));

        // Waits for both the album activity in front and three laid-out tiles, so the tap below
        // hits a loaded grid.
        assertTrue(host.runUntil(() -> host.front() instanceof AlbumSelectActivity && tiles() == 3, 20000));
        // 8000 ms shows as 00:08, so the video row carried its duration through the query.
        awaitText("00:08");
        host.screenshot("album");
        RecyclerView grid = (RecyclerView) host.find(R.id.recycle_picture);
        // Child 0 is the newest item, IMG_3; its rl_select area is tapped to mark it.
        tapOn(grid.getChildAt(0).findViewById(R.id.rl_select));
        // The send count reading 1 shows one item is selected before sending.
        awaitText(String.format(host.front().getString(R.string.account_album_send_count), 1));
        host.tap(R.id.tv_sending);

        await("SingleChatFragment");
        List<String> sent = new ArrayList<>();
        // Rebuilds the list on each poll from the messages ImCloud holds for Bo, keeping the local
        // paths of image messages only.
        assertTrue(host.runUntil(() -> {
            sent.clear();
            for (EMMessage m : ImCloud.waiting(String.valueOf(bo))) {
                if (m.getType() == EMMessage.Type.IMAGE) {
                    sent.add(((EMFileMessageBody) m.getBody()).getLocalUrl());
                }
            }
            return !sent.isEmpty();
        }, 20000));
        assertEquals("the newest picture, chosen (not " + older + " or " + video + ")", newer, sent.get(0));
        host.screenshot("chat-picture");
    }

    /**
     * Counts laid-out children, and gives zero while the grid is not on screen.
     */
    private int tiles() {
        View grid = host.find(R.id.recycle_picture);
        return grid == null ? 0 : ((RecyclerView) grid).getChildCount();
    }

    /** A picture file on the device's storage. */
    private static File picture(File dir, String name, int colour) throws Exception {
        // mkdirs creates DCIM/Camera on first use; later calls find it already there.
        dir.mkdirs();
        File file = new File(dir, name);
        // A 64 by 48 bitmap, matching the width and height DeviceMedia reports for each row.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The device's media store: the files on its storage, in the columns and order asked for. */
    public static class DeviceMedia extends com.ixnetor.community.DeviceProvider {
        /**
         * One map per file, keyed by MediaStore column names, kept in the order added.
         */
        private final List<Map<String, Object>> files = new ArrayList<>();

        String add(File file, String mime, long added, long duration) {
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            row.put(MediaStore.MediaColumns.DATE_ADDED, added);
            row.put(MediaStore.MediaColumns.WIDTH, 64);
            row.put(MediaStore.MediaColumns.HEIGHT, 48);
            // The bucket is the folder's name, Camera for every file here.
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            row.put(MediaStore.MediaColumns.DURATION, duration);
            files.add(row);
            return file.getPath();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI path picks the kind: a path containing /video/ lists videos, and any other
            // path lists images.
            boolean videos = uri.getPath().contains("/video/");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : files) {
                String mime = (String) row.get(MediaStore.MediaColumns.MIME_TYPE);
                // A selection containing != drops rows whose MIME type equals the first argument;
                // any other selection is ignored.
                boolean excluded = selection != null && selection.contains("!=") && mime.equals(args[0]);
                if (mime.startsWith(videos ? "video/" : "image/") && !excluded) {
                    rows.add(row);
                }
            }
            // Sorted newest first whatever sortOrder asks: with dates 1000, 1500 and 2000, the
            // image list is IMG_3 then IMG_1.
            rows.sort((a, b) -> Long.compare((Long) b.get(MediaStore.MediaColumns.DATE_ADDED), (Long) a.get(MediaStore.MediaColumns.DATE_ADDED)));
            // Columns follow the projection, and a column the row lacks gets null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }
}
