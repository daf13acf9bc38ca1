/*
 * Stand-in for the MVVMLight RecyclerView binding adapters (com.kelin.mvvmlight): adapter, layout
 * manager, scroll position and scroll callbacks.
 */
package com.kelin.mvvmlight.bindingadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingAdapter {

    public interface OnScrollChangedListener {
        void onScroll(int dx, int dy);
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(int newState);
    }

    @SuppressWarnings("rawtypes")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Per list, the position last scrolled to and the item count it had then. */
    private static final java.util.Map<RecyclerView, int[]> scrolled = new java.util.WeakHashMap<>();

    /**
     * Scrolls to the position unless the list was scrolled there already with the same items: a
     * scroll asks for a new layout, and a binding that sets the position on every pre-draw would
     * otherwise ask for frames forever.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int[] now = {position, adapter == null ? 0 : adapter.getItemCount()};
        if (java.util.Arrays.equals(now, scrolled.put(recyclerView, now))) {
            return;
        }
        recyclerView.scrollToPosition(position);
    }

    public static void onScrollChange(RecyclerView recyclerView, final OnScrollChangedListener onScrollChanged,
                                      final OnScrollStateChangedListener onScrollStateChanged) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (onScrollStateChanged != null) {
                    onScrollStateChanged.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (onScrollChanged != null) {
                    onScrollChanged.onScroll(dx, dy);
                }
            }
        });
    }
}
