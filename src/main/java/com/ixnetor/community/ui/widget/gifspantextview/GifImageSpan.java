/*
 * An image span for inline emoticons, aligned to the bottom of the text line rather than its
 * baseline.
 */
package com.ixnetor.community.ui.widget.gifspantextview;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字里的表情图（gif 表情的 drawable 自己刷新帧）
 */
public class GifImageSpan extends ImageSpan {
    public GifImageSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
