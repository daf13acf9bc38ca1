/*
 * A PopupWindow whose content is a root column holding an item container, with footer views
 * appended to the root below it. The container is rebuilt from the adapter whenever an adapter is
 * set or reports a change. Each item view gets a click listener that reports its position and id.
 * Key presses reach the key listener through the focusable container. When dimming is on, showing
 * halves the host activity window's alpha and dismiss restores it; the activity is found by
 * unwrapping the context.
 */
package com.ixtevo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A popup showing the views of an adapter in a row (orientation 0, LinearLayout.HORIZONTAL) or a
 * column (1, VERTICAL). show() puts it at the bottom of the screen, showAbove(anchor) just above a
 * view; with setDimbackground(true) the screen behind is darkened while it is open.
 */
public class ListPopupWindow extends PopupWindow {
    private final Context context;
    private final LinearLayout container;
    private final LinearLayout root;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnKeyListener onKeyListener;
    private boolean dimBackground;
    /**
     * Only onChanged is handled, and it rebuilds every item view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }
    };

    public interface OnKeyListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    public ListPopupWindow(Context context) {
        this(context, LinearLayout.VERTICAL);
    }

    public ListPopupWindow(Context context, int orientation) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        // Any orientation other than HORIZONTAL falls back to VERTICAL.
        container.setOrientation(orientation == LinearLayout.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Being focusable in touch mode lets the container receive key events while the popup has
        // focus. Only ACTION_DOWN is passed on, and the listener's return says whether the key was
        // consumed; the result is false when no listener is set.
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> event.getAction() == KeyEvent.ACTION_DOWN
                && onKeyListener != null && onKeyListener.onKeyDown(keyCode, event));
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A row fills the width; a column wraps its items.
        setWidth(orientation == LinearLayout.HORIZONTAL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the root's own background (set through setBackgroundResource)
        // shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Focusable so the popup takes key events, and outside-touchable so a tap outside closes
        // it.
        setOutsideTouchable(true);
    }

    public Context getContext() {
        return context;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter is unregistered first so its later changes no longer rebuild this
            // popup.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // This also runs for a null adapter, which just empties the container.
        fillItems();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.onKeyListener = listener;
    }

    /** A view shown below the items, across the popup. */
    public void addFootView(View view) {
        // Added to the root, not the container, so footers sit below the items and fillItems
        // doesn't clear them.
        root.addView(view);
    }

    public void setDimbackground(boolean dim) {
        this.dimBackground = dim;
    }

    public void setBackgroundResource(int resId) {
        root.setBackgroundResource(resId);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        root.setPadding(left, top, right, bottom);
    }

    /** At the bottom of the screen, across its width for a row. */
    public void show() {
        View root = rootView();
        if (root == null) {
            return;
        }
        // Anchored on the activity's decor view. When no activity is found, the popup is not shown
        // and nothing is dimmed.
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
        dim(true);
    }

    /** Just above the anchor, centred on it, yOffset pixels higher. */
    public void showAbove(View anchor, int yOffset) {
        // Measured unconstrained so the size is known before showing. For an anchor at x 100 and
        // 200 wide with a popup 120 wide, x = 100 + 40 = 140. For an anchor top at 800, a popup
        // 300 high and yOffset 10, y = 490.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - root.getMeasuredWidth()) / 2;
        int y = location[1] - root.getMeasuredHeight() - yOffset;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        dim(true);
    }

    @Override
    public void dismiss() {
        // This does nothing when dimming is off or no activity is found.
        dim(false);
        super.dismiss();
    }

    private void fillItems() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each rebuild creates new item views. The listener
            // receives null as the AdapterView and reads the adapter at click time.
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            container.addView(item);
        }
    }

    private void dim(boolean on) {
        if (!dimBackground) {
            return;
        }
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.5 makes the whole activity window half transparent; 1 restores it.
        params.alpha = on ? 0.5f : 1f;
        window.setAttributes(params);
    }

    private View rootView() {
        Activity activity = activity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    private Activity activity() {
        Context c = context;
        // Walks base contexts through wrappers until it reaches an Activity. A context that is not
        // a ContextWrapper ends the walk with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
