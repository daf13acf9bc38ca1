package com.ixtevo.image;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view ImageLoaderHelper fills: it carries its own placeholder (shown while loading and
 * on failure) and can be clipped to a circle (avatars).
 */
public class YzImageView extends AppCompatImageView {
    private static final ViewOutlineProvider CIRCLE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int size = Math.min(view.getWidth(), view.getHeight());
            int left = (view.getWidth() - size) / 2;
            int top = (view.getHeight() - size) / 2;
            outline.setOval(left, top, left + size, top + size);
        }
    };

    private boolean asCircle;
    private int placeholderImage = -1;

    public YzImageView(Context context) {
        super(context);
    }

    public YzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAsCircle(boolean asCircle) {
        this.asCircle = asCircle;
        setOutlineProvider(asCircle ? CIRCLE : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(asCircle);
    }

    public boolean isCircle() {
        return asCircle;
    }

    /** The resource shown until the image is loaded (-1: the loader's default). */
    public void setPlaceholderImage(int resId) {
        this.placeholderImage = resId;
    }

    public int getPlaceholderImage() {
        return placeholderImage;
    }

    /** Runs (true) or stops (false) the frame animation of the image, when it has one. */
    public void setStarFrame(boolean start) {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            if (start) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }

    /** How the image is scaled, by the ordinal of ImageView.ScaleType. */
    public void setActualImageScaleType(int scaleType) {
        ScaleType[] types = ScaleType.values();
        if (scaleType >= 0 && scaleType < types.length) {
            setScaleType(types[scaleType]);
        }
    }
}
