/*
 * Lays out positions as headers first, then the inner adapter's items, then footers, and subtracts
 * the header count when delegating to the inner adapter. Header and footer rows get view types
 * from two reserved ranges built from their index. onCreateViewHolder maps such a type back to the
 * stored view; every other type goes to the inner adapter. Every change notification from the
 * inner adapter is forwarded as a full data-set change. On a grid, it wraps the existing span
 * lookup so that header and footer rows take the whole width.
 */
package com.ixtevo.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views above and footer views below the items of another adapter (each one a full row
 * in a grid). Changes of the inner adapter's data redraw the whole list.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's type is 100000 plus its index, and a footer's is 200000 plus its index. An inner
     * view type equal to one of these values, while that header or footer exists, would be built
     * as that header or footer.
     */
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Every kind of inner change, ranged or not, becomes notifyDataSetChanged. This means the
        // wrapper never sends inner positions that still lack the header offset.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /**
     * A view below the items (in a reversed list: at the top of the screen).
     */
    public void addFootView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeAllHeaders() {
        headers.clear();
        notifyDataSetChanged();
    }

    /**
     * Example with 2 headers and 5 inner items: positions 0–1 are headers, 2–6 are inner items
     * 0–4, and 7 onward are footers.
     */
    private boolean isHeader(int position) {
        return position < headers.size();
    }

    private boolean isFooter(int position) {
        return position >= headers.size() + inner.getItemCount();
    }

    private boolean isHeaderOrFooter(int position) {
        return isHeader(position) || isFooter(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_TYPE_BASE + position;
        }
        if (isFooter(position)) {
            // The footer index is the position minus the header count and the inner count. With 2
            // headers and 5 items, position 8 gives type 200001, the second footer.
            return FOOTER_TYPE_BASE + position - headers.size() - inner.getItemCount();
        }
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = null;
        // The footer range is tested first because footer types are also at or above
        // HEADER_TYPE_BASE.
        if (viewType >= FOOTER_TYPE_BASE && viewType - FOOTER_TYPE_BASE < footers.size()) {
            header = footers.get(viewType - FOOTER_TYPE_BASE);
        } else if (viewType >= HEADER_TYPE_BASE && viewType - HEADER_TYPE_BASE < headers.size()) {
            header = headers.get(viewType - HEADER_TYPE_BASE);
        }
        if (header != null) {
            // A view can have only one parent, so a header still attached elsewhere is detached
            // before it is handed to a new holder.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // Header and footer holders need no binding; onBindViewHolder skips their positions.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isHeaderOrFooter(position)) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The old lookup is asked with the header offset removed, so it sees inner
                    // positions. With 3 spans, a header or footer position gets 3.
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : old.getSpanSize(position - headers.size());
                }
            });
        }
    }
}
