package com.community.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 设置分割线的listView
 */
public class DividerListView extends ListView {

private DividerAdapter dividerAdapter;

public DividerListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
}

public DividerListView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
    super(context, attrs, defStyle, styleRes);
}

public DividerListView(Context context, AttributeSet attrs) {
    super(context, attrs);
}

public DividerListView(Context context) {
    super(context);
}

/**
 * The divider and its height are read before wrapping because getView later swaps the list divider
 * for a transparent one with a negative height. Calling this again after rows were shown would
 * pick up those swapped values.
 */
@Override
public void setAdapter(ListAdapter adapter) {
    Drawable drawable = getDivider();
    int drawableHeight = getDividerHeight();
    if (dividerAdapter != null) {
        dividerAdapter.adapter.unregisterDataSetObserver(dividerAdapter.innerObserver);
    }
    setSelector(new ColorDrawable(Color.TRANSPARENT));
    dividerAdapter = new DividerAdapter(drawable, adapter, drawableHeight);
    super.setAdapter(dividerAdapter);
}

public void notifyDataSetChanged() {
    if(null!=dividerAdapter){
        dividerAdapter.notifyDataSetChanged();
    }
}


/**
 * A divider row is placed before every item. Even positions are dividers and odd position 2k+1 is
 * wrapped item k, so three items give six rows: D I D I D I.
 */
private class DividerAdapter extends BaseAdapter {

    private final int VIEW_TYPE_DIVIDER = 0;
    private final int VIEW_TYPE_ITEM = 1;

    private Drawable dividerDrawable;
    private ListAdapter adapter;
    private int drawableHeight;

    private final DataSetObserver innerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public DividerAdapter(Drawable drawable, ListAdapter listAdapter, int height) {
        dividerDrawable = drawable;
        adapter = listAdapter;
        drawableHeight = height;
        adapter.registerDataSetObserver(innerObserver);
    }

    @Override
    public int getCount() {
        return adapter.getCount() * 2;
    }

    @Override
    public Object getItem(int i) {
        return adapter.getItem(i / 2);
    }

    @Override
    public int getViewTypeCount() {
        // The divider takes type 0, so wrapped types are shifted up by one in getItemViewType and
        // never share recycled views with dividers.
        return adapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return VIEW_TYPE_DIVIDER;
        } else {
            return adapter.getItemViewType(position / 2) + 1;
        }
    }

    @Override
    public long getItemId(int i) {
        return adapter.getItemId(i / 2);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == VIEW_TYPE_DIVIDER) {
            if (view == null) {
                view = new View(getContext());
                // The divider row draws the original drawable at full height. The list's own gap
                // becomes -(h/2), so a 10 px divider gives -5 and neighbouring rows overlap by
                // half the divider height.
                AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, drawableHeight);
                setDivider(new ColorDrawable(Color.TRANSPARENT));
                setDividerHeight(-(drawableHeight / 2));
                view.setBackgroundDrawable(dividerDrawable);
                view.setLayoutParams(listParams);
            }
        } else {
            view = adapter.getView(i / 2, view, viewGroup);
        }

        // Position 0 is the divider above the first item, and INVISIBLE keeps its space. Other
        // rows are set VISIBLE because a recycled view may have been hidden here.
        if (i == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }
}
}
