package com.ixtevo.span;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A vertically centred icon in a text (a level badge): the bundled resource at first, replaced by
 * the image at url once DrawableCacheHelper has it, the text view then redrawn.
 */
public class VerticalCenterImageSpan extends VerticalCenterWithSpacingLineSpan {
    private final String url;
    private Drawable current;

    public VerticalCenterImageSpan(final TextView textView, int localRes, String url) {
        super(sized(ContextCompat.getDrawable(textView.getContext(), localRes), textView));
        this.url = url;
        Drawable cached = DrawableCacheHelper.getInstance().get(textView.getResources(), url);
        if (cached != null) {
            current = sized(cached, textView);
        } else if (url != null && !url.isEmpty()) {
            DrawableCacheHelper.getInstance().fetch(url, () -> {
                Drawable loaded = DrawableCacheHelper.getInstance().get(textView.getResources(), url);
                if (loaded != null) {
                    current = sized(loaded, textView);
                    textView.setText(textView.getText());
                }
            });
        }
    }

    @Override
    public Drawable getDrawable() {
        return current != null ? current : super.getDrawable();
    }

    /** Bounds at the text's height, the proportions kept. */
    private static Drawable sized(Drawable d, TextView textView) {
        int height = Math.round(textView.getTextSize());
        int width = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * height / d.getIntrinsicHeight() : height;
        d.setBounds(0, 0, width, height);
        return d;
    }
}
