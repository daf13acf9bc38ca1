/*
 * Plays a Lottie animation from an assets folder that holds data.json and an images/ subfolder.
 * playAnimation stops any running animation, shows the view and attaches a one-shot listener that
 * forwards start and end to the optional callback. It installs an image delegate that decodes each
 * image from the folder, then sets and plays the composition, taken from the shared cache when
 * allowed and otherwise loaded from assets. The callback may swap each decoded bitmap before it is
 * used.
 */
package com.ixtevo.image.lottie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.airbnb.lottie.model.LottieCompositionCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放Lottie动画资源(暂支持播放动画图片文件在assets)
 */

public class LottieHelper {

    public interface LottieCallback {
        void onLottieAnimationStart(LottieAnimationView anim);

        void onLottieAnimationEnd(LottieAnimationView anim);

        // lets the caller replace a bitmap loaded from assets
        Bitmap fetchBitmapCallback(Bitmap bmp, String path);
    }

    /**
     * @param lottieView lottieView
     * @param path       lottie资源文件路径, assets下
     * @param cache      是否开启资源缓存
     * @param callback   回调接口, 动画开始和结束
     */
    public void playAnimation(
        final LottieAnimationView lottieView,
        final String path,
        final boolean playBGM,
        final boolean cache,
        final LottieCallback callback) {

        // Normalises the folder so later concatenation works with or without a trailing slash,
        // e.g. "intro" becomes "intro/", giving "intro/data.json" and "intro/images/a.png".
        final String finalPath = path.endsWith("/") ? path : path + "/";

        // Stopped before the new listener is added, so this call's listener is registered only for
        // the run started below.
        lottieView.cancelAnimation();

        lottieView.setVisibility(View.VISIBLE);
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (callback != null) {
                    callback.onLottieAnimationStart(lottieView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // The listener removes itself on cancel and on end, so repeated calls do not pile
                // up listeners on the view.
                lottieView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieView.removeAnimatorListener(this);
                // The view is hidden after the end callback, and only when a callback was given;
                // without one it stays visible.
                if (callback != null) {
                    callback.onLottieAnimationEnd(lottieView);

                    //隐藏
                    lottieView.setVisibility(View.INVISIBLE);
                }
            }
        });

        //移除text_area_id图片
        lottieView.updateBitmap("text_area_id", null);

        // fetchBitmap for view - 全局回调
        lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                Bitmap bmp = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoded as mutable so the returned bitmap can be edited, for example by the
                // callback.
                options.inMutable = true;
                AssetManager am = lottieView.getContext().getAssets();
                InputStream is = null;
                try {
                    is = am.open(finalPath + "images/" + asset.getFileName());
                    bmp = BitmapFactory
                        .decodeStream(is, null, options);
                    if (callback != null) {
                        // Whatever the callback returns, including null, replaces the decoded
                        // bitmap; it receives only the file name, not the full asset path.
                        return callback.fetchBitmapCallback(bmp, asset.getFileName());
                    } else {
                        return bmp;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Reached only when opening the asset throws, so bmp is still null and the
                // callback is not consulted.
                return bmp;
            }
        });

        final String jsonPath = finalPath + "data.json";
        // The cache flag only decides whether a cached composition is read; a freshly loaded one
        // is put into the cache below either way, keyed by the full data.json path.
        final LottieComposition cp = cache ? LottieCompositionCache.getInstance().get(jsonPath) : null;
        if (cp == null) {
            // Loads asynchronously; the view is set and played only once a non-null composition
            // arrives, and a null result leaves the view visible with nothing played.
            LottieComposition.Factory.fromAssetFileName(lottieView.getContext(), jsonPath,
                new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        if (composition != null) {
                            lottieView.setComposition(composition);
                            lottieView.playAnimation();
                            LottieCompositionCache.getInstance().put(jsonPath, composition);
                        }
                    }
                });
        } else {
            lottieView.setComposition(cp);
            lottieView.playAnimation();
        }
    }
}
