/*
 * Once setPictureSize gives the picture's pixel size, the view measures itself to that aspect
 * ratio with its longer side at 160dp. Until then it measures like its parent.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtevo.image.YzImageView;

/**
 * 聊天消息里的图片：按图片宽高比显示，最长边不超过 160dp
 */
public class ChatPictureImageView extends YzImageView {
    private static final int MAX_DP = 160;
    private int pictureWidth;
    private int pictureHeight;

    public ChatPictureImageView(Context context) {
        super(context);
    }

    public ChatPictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPictureSize(int width, int height) {
        this.pictureWidth = width;
        this.pictureHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no positive size known, for example before setPictureSize, the normal measuring
        // applies.
        if (pictureWidth <= 0 || pictureHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int max = (int) (MAX_DP * getResources().getDisplayMetrics().density);
        // The scale comes from the longer side: a 400x200 picture at density 2 gives max 320,
        // scale 0.8 and a size of 320x160. Smaller pictures are scaled up to the same bound, and
        // the parent's measure specs are not consulted.
        float scale = (float) max / Math.max(pictureWidth, pictureHeight);
        setMeasuredDimension(Math.round(pictureWidth * scale), Math.round(pictureHeight * scale));
    }
}
