/*
 * Sets the gaps around RecyclerView items. A GridLayoutManager gets a GridEntrust, created on the
 * first call that sees one and kept afterwards, which handles both offsets and painting; other
 * managers get their offsets worked out here.
 */
package com.ixnetor.community.lib_item_decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a list or grid: leftRight across, topBottom along, optionally
 * painted in a colour. Grids are handled by GridEntrust; a list puts the gaps between its items.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final int color;
    private SpacesItemDecorationEntrust entrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this(leftRight, topBottom, 0);
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.color = color;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a grid entrust nothing is painted, so the colour only shows in grids.
        if (entrust(parent) != null) {
            entrust.onDraw(c, parent, state);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (entrust(parent) != null) {
            entrust.getItemOffsets(outRect, view, parent, state);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // Horizontal list, e.g. leftRight 10 and topBottom 8: the first item gets (0, 8, 0, 8)
            // and later ones (10, 8, 0, 8), so a gap comes before every item except the first.
            outRect.set(first ? 0 : leftRight, topBottom, 0, topBottom);
        } else {
            // Vertical lists and any other non-grid manager, with the same numbers: (10, 0, 10, 0)
            // for the first item and (10, 8, 10, 0) for each later one.
            outRect.set(leftRight, first ? 0 : topBottom, leftRight, 0);
        }
    }

    private SpacesItemDecorationEntrust entrust(RecyclerView parent) {
        if (entrust == null && parent.getLayoutManager() instanceof GridLayoutManager) {
            entrust = new GridEntrust(leftRight, topBottom, color);
        }
        return entrust;
    }
}
