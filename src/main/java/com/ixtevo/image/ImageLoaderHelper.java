package com.ixtevo.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixtevo.image.widget.FrescoImageView;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Loads images (through Fresco's image pipeline) into image views and into bitmaps. Placeholders:
 * the one given, else the view's own (YzImageView), else the configured default (the circle one
 * for circle views). A default boy/girl avatar URL is not fetched; the placeholder stands for it.
 * A view shows the image last asked for it, whatever order the loads finish in.
 */
public class ImageLoaderHelper {
    public static final String BOY_ICON = "boy";
    public static final String GIRL_ICON = "girl";

    private static final int SMALL = 200;
    private static final int MIDDLE = 480;
    private static final int BIG = 1080;

    private static ImageLoaderHelper instance;
    private static Config config = new Config();
    private final Map<ImageView, String> requested = new WeakHashMap<>();

    /** The default placeholders. */
    public static class Config {
        private int defaultPlaceHolder = -1;
        private int defaultCirclePlaceHolder = -1;

        public Config defaultPlaceHolder(int resId) {
            defaultPlaceHolder = resId;
            return this;
        }

        public Config defaultCirclePlaceHolder(int resId) {
            defaultCirclePlaceHolder = resId;
            return this;
        }
    }

    /** Gets the loaded bitmap (a copy the caller may keep), or the failure. */
    public static class SimpleBitmapListener {
        public void getOriginalBitmap(Bitmap bitmap) {
        }

        public void onFail(Exception e) {
        }
    }

    public static void init(Config newConfig, Context context) {
        config = newConfig;
    }

    public static ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public boolean isDefaultAvatar(String url) {
        return url != null && (url.contains(BOY_ICON) || url.contains(GIRL_ICON));
    }

    public void showSmallImage(String url, ImageView view) {
        showSmallImage(url, view, -1, null);
    }

    public void showSmallImage(String url, ImageView view, int placeholder) {
        showSmallImage(url, view, placeholder, null);
    }

    /** listener, when given, also gets the bitmap. */
    public void showSmallImage(String url, ImageView view, int placeholder, SimpleBitmapListener listener) {
        show(url, view, SMALL, SMALL, placeholder, listener);
    }

    public void showMiddleImage(String url, ImageView view) {
        showMiddleImage(url, view, -1);
    }

    public void showMiddleImage(String url, ImageView view, int placeholder) {
        show(url, view, MIDDLE, MIDDLE, placeholder, null);
    }

    public void showBigImage(String url, ImageView view, int placeholder) {
        show(url, view, BIG, BIG, placeholder, null);
    }

    /** At width x height pixels (-1: the view's own size). */
    public void showFixImage(String url, ImageView view, int width, int height) {
        showFixImage(url, view, width, height, -1);
    }

    public void showFixImage(String url, ImageView view, int width, int height, int placeholder) {
        show(url, view, width, height, placeholder, null);
    }

    /** An animated GIF from a local file (a still of it from a URL). */
    public void showGifImage(ImageView view, String path, boolean local, int placeholder) {
        if (local && path != null && new File(path).exists()) {
            try {
                view.setImageDrawable(new GifDrawable(path));
                requested.put(view, path);
                return;
            } catch (Exception notAGif) {
                // shown as a still image below
            }
        }
        show(local && path != null && !path.contains("://") ? Uri.fromFile(new File(path)).toString() : path,
                view, -1, -1, placeholder, null);
    }

    /** An animated image (webp/gif) into a Fresco view, playing once loaded. */
    public void loadGifImage(FrescoImageView view, String url, int placeholder, BaseControllerListener<ImageInfo> listener) {
        if (placeholder > 0) {
            view.getHierarchy().setPlaceholderImage(placeholder);
            view.getHierarchy().setFailureImage(placeholder);
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build());
    }

    /** The image as a drawable for a target of the caller's. */
    public void loadImageView(final Context context, String url, int placeholder, final SimpleTarget<Drawable> target) {
        loadImageView(context, url, placeholder, target, -1, -1);
    }

    /** As above, the image decoded at about width x height pixels. */
    public void loadImageView(final Context context, String url, int placeholder, final SimpleTarget<Drawable> target,
                              int width, int height) {
        fetch(url, width, height, new BitmapCallback() {
            @Override
            void onBitmap(Bitmap bitmap) {
                target.onResourceReady(new BitmapDrawable(context.getResources(), bitmap), null);
            }

            @Override
            void onFail(Throwable e) {
                target.onLoadFailed(e instanceof Exception ? (Exception) e : new Exception(e),
                        placeholder > 0 ? context.getResources().getDrawable(placeholder, null) : null);
            }
        });
    }

    /**
     * The image as a bitmap of width x height (-1: as it is), optionally cut to a circle or with
     * rounded corners of cornerRadius pixels.
     */
    public void getBitmapWithoutImageView(final Context context, String url, int width, int height, final boolean circle,
                                          final int cornerRadius, final int placeholder, final SimpleBitmapListener listener) {
        fetch(url, width, height, new BitmapCallback() {
            @Override
            void onBitmap(Bitmap bitmap) {
                if (circle) {
                    bitmap = ImageUtil.toRoundBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f);
                } else if (cornerRadius > 0) {
                    bitmap = ImageUtil.toRoundBitmap(bitmap, cornerRadius);
                }
                if (listener != null) {
                    listener.getOriginalBitmap(bitmap);
                }
            }

            @Override
            void onFail(Throwable e) {
                if (listener != null) {
                    listener.onFail(e instanceof Exception ? (Exception) e : new Exception(e));
                }
            }
        });
    }

    /** A frame of the local video at path, made on a worker thread and handed over there. */
    public void showVideoThumbWithoutImageView(Context context, final String path, final SimpleBitmapListener listener) {
        new Thread(() -> {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumb != null) {
                listener.getOriginalBitmap(thumb);
            } else {
                listener.onFail(new IllegalStateException("no frame in " + path));
            }
        }, "video-thumb").start();
    }

    /** Fetches the image into the disk cache ahead of its use. */
    public void preloadImage(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), context);
        }
    }

    public void pause(Context context) {
        Fresco.getImagePipeline().pause();
    }

    public void resume(Context context) {
        Fresco.getImagePipeline().resume();
    }

    private void show(final String url, final ImageView view, int width, int height, int placeholder, final SimpleBitmapListener listener) {
        int holder = placeholderFor(view, placeholder);
        requested.put(view, url);
        if (holder > 0) {
            view.setImageResource(holder);
        }
        if (url == null || url.isEmpty() || isDefaultAvatar(url)) {
            return;
        }
        fetch(url, width, height, new BitmapCallback() {
            @Override
            void onBitmap(Bitmap bitmap) {
                if (url.equals(requested.get(view))) {
                    view.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.getOriginalBitmap(bitmap);
                }
            }

            @Override
            void onFail(Throwable e) {
                if (listener != null) {
                    listener.onFail(e instanceof Exception ? (Exception) e : new Exception(e));
                }
            }
        });
    }

    private abstract static class BitmapCallback {
        abstract void onBitmap(Bitmap bitmap);

        abstract void onFail(Throwable e);
    }

    /** Decodes the image (resized to width x height when both are given); callbacks on the main thread. */
    private void fetch(String url, int width, int height, final BitmapCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.onFail(new IllegalArgumentException("no image url"));
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    callback.onFail(new IllegalStateException("no image at " + url));
                } else {
                    // the pipeline recycles its bitmap after this returns
                    callback.onBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onFail(dataSource.getFailureCause() != null ? dataSource.getFailureCause()
                        : new IllegalStateException("no image at " + url));
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private int placeholderFor(ImageView view, int placeholder) {
        if (placeholder > 0) {
            return placeholder;
        }
        if (view instanceof YzImageView) {
            YzImageView yz = (YzImageView) view;
            if (yz.getPlaceholderImage() > 0) {
                return yz.getPlaceholderImage();
            }
            if (yz.isCircle() && config.defaultCirclePlaceHolder > 0) {
                return config.defaultCirclePlaceHolder;
            }
        }
        return config.defaultPlaceHolder;
    }
}
