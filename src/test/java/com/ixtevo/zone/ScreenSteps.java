package com.ixtevo.zone;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Steps the profile and moment screen tests share: finding and tapping by text. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** The text view a user sees with this text, in the top window first; null if none. */
    public static View withText(String text) {
        return AppHost.current().findText(text);
    }

    /** The text view a user sees with this text under v; null if none. */
    public static View withText(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()) && AppHost.current().sees(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it (or the nearest view around it that takes taps). */
    public static void tapText(AppHost host, String text) {
        host.tapText(text);
    }

    /**
     * Waits until the view with this id takes taps (its screen has bound it; one further down a
     * scrolling page counts, the tap scrolls to it as a user does), then taps it.
     */
    public static void tapWhenReady(AppHost host, int id) {
        assertTrue("no tappable view " + id + ": " + host.shownFragments(), host.runUntil(() -> {
            View v = host.find(id) != null ? host.find(id) : host.front().findViewById(id);
            return v != null && v.isShown() && v.hasOnClickListeners();
        }, 20000));
        host.tap(id);
    }

    /** Waits (up to 20 s) until the screen is as told; fails with what it shows otherwise. */
    public static void waitFor(AppHost host, String what, java.util.function.BooleanSupplier done) {
        if (!host.runUntil(done, 20000)) {
            throw new AssertionError(what + " not reached: " + host.front() + " " + host.shownFragments() + " " + host.visibleTexts());
        }
    }

    /**
     * Starts the app and logs in by ID, then closes the daily sign-in prompt, which comes over the
     * home screen once a day, as a user does.
     */
    public static void login(AppHost host, int uid) {
        host.launchAndLogin(uid, "secret1");
        closeDailySignIn(host);
    }

    /** Closes the daily sign-in prompt over the home screen as a user does (its cancel button). */
    public static void closeDailySignIn(AppHost host) {
        waitFor(host, "the daily sign-in prompt", () -> host.find(R.id.daily_title) != null);
        host.tap(R.id.tv_cancel);
        waitFor(host, "the prompt closed", () -> host.find(R.id.daily_title) == null);
    }

    /** Opens the Mine tab (the daily prompt closed); returns once my page has loaded (my ID shown). */
    public static void openMine(AppHost host, int me) {
        host.tap(R.id.mine);
        waitFor(host, "my page", () -> host.visibleTexts().contains("ID:" + me));
    }

    /** Waits until the text shows; says whether it did. */
    public static boolean showsText(AppHost host, String text) {
        return host.runUntil(() -> withText(text) != null, 20000);
    }

    /**
     * The device's web view: it takes the place its layout gives it, and a page it is asked to load
     * (a moment's rich text) finishes loading, as the device's web engine reports it (progress 100,
     * the page finished); this host runs no web engine, whose part these are.
     */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class LoadedPage extends org.robolectric.shadows.ShadowWebView {
        @org.robolectric.annotation.RealObject
        private android.webkit.WebView page;
        private int progress;

        /** A view's own frame setting, which the web engine does for a web view. */
        @org.robolectric.util.reflector.ForType(View.class)
        interface Frame {
            @org.robolectric.util.reflector.Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        @org.robolectric.annotation.Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return org.robolectric.util.reflector.Reflector.reflector(Frame.class, page).setFrame(left, top, right, bottom);
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (!url.startsWith("javascript:")) {
                finished(url);
            }
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            finished(baseUrl);
        }

        @org.robolectric.annotation.Implementation
        protected int getProgress() {
            return progress;
        }

        private void finished(String url) {
            page.post(() -> {
                progress = 100;
                if (getWebChromeClient() != null) {
                    getWebChromeClient().onProgressChanged(page, 100);
                }
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageFinished(page, url);
                }
            });
        }
    }

    /**
     * The device's media store (the "media" provider the album reads), holding pictures taken on
     * the phone: each a JPEG file of one colour in the external pictures folder; and videos filmed.
     */
    public static class DevicePhotos extends com.ixnetor.community.DeviceProvider {
        private final List<File> photos = new ArrayList<>();
        private final List<File> videos = new ArrayList<>();

        /** The device's media store, with no pictures yet. */
        public static DevicePhotos install() {
            return Robolectric.setupContentProvider(DevicePhotos.class, "media");
        }

        /** A picture taken on the phone: a width x height JPEG of one colour; returns its file. */
        public File take(String name, int width, int height, int colour) throws IOException {
            File file = new File(getContext().getExternalFilesDir(null), name);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(0, file);
            return file;
        }

        /** A video filmed on the phone (5 s): a file of this many bytes; returns its file. */
        public File film(String name, int bytes) throws IOException {
            File file = new File(getContext().getExternalFilesDir(null), name);
            java.nio.file.Files.write(file.toPath(), new byte[bytes]);
            videos.add(0, file);
            return file;
        }

        /** The item address of a picture taken. */
        public Uri uriOf(File photo) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size() - photos.indexOf(photo));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // all pictures, or one by its item address (as a gallery hands a picked one back)
            boolean all = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), films = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (all || films || uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/")) {
                for (File f : films ? videos : all ? photos : java.util.Collections.singletonList(photos.get(photos.size() - (int) ContentUris.parseId(uri)))) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        switch (projection[i]) {
                            case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                            case MediaStore.MediaColumns.MIME_TYPE: row[i] = films ? "video/mp4" : "image/jpeg"; break;
                            case MediaStore.Video.VideoColumns.DURATION: row[i] = 5000L; break;
                            case MediaStore.MediaColumns.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                            case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                            case MediaStore.MediaColumns._ID: row[i] = photos.size() - photos.indexOf(f); break;
                            default: row[i] = 0;
                        }
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
    }

    /**
     * The phone's gallery app: it takes a request to pick a picture (ACTION_PICK of image/*); the
     * user's pick is answered with the picture's item address.
     */
    public static class Gallery extends Activity {
        /** Puts the gallery on the phone. */
        public static void install() {
            ComponentName cn = new ComponentName(RuntimeEnvironment.getApplication(), Gallery.class);
            ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            pm.addActivityIfNotPresent(cn);
            IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
            pick.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                pick.addDataType("image/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
            pm.addIntentFilterForActivity(cn, pick);
        }

        /** The user picks this picture: it goes back to the app that asked. */
        public void pick(Uri picture) {
            setResult(RESULT_OK, new Intent().setData(picture));
            finish();
        }
    }
}
