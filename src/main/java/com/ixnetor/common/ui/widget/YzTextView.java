package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. setFont(1) shows the text bold (big numbers), 0 plain.
 */
public class YzTextView extends AppCompatTextView {
    public static final int FONT_NORMAL = 0;
    public static final int FONT_BOLD = 1;

    public YzTextView(Context context) {
        super(context);
    }

    public YzTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the view's own attributes; a YzTextView has none beyond a TextView's, which the
     * constructor has already applied. Subclasses call it from their constructors.
     */
    protected void init(AttributeSet attrs) {
    }

    private boolean asButton;

    /** Shown as a button: dimmed while pressed. */
    public void setAsButton(boolean asButton) {
        this.asButton = asButton;
    }

    public boolean getAsButton() {
        return asButton;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (asButton) {
            setAlpha(isPressed() ? 0.6f : 1f);
        }
    }

    public void setFont(int font) {
        setTypeface(font == FONT_BOLD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
