package com.ixnetor.community.lib_item_decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing (and, with a colour, the dividers) of one kind of layout manager, for
 * SpacesItemDecoration.
 */
public abstract class SpacesItemDecorationEntrust {
    protected final int leftRight;
    protected final int topBottom;
    /** Null when the gaps are left empty (colour 0). */
    protected final Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.mDivider = color == 0 ? null : new ColorDrawable(color);
    }

    public abstract void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state);

    public abstract void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state);
}
