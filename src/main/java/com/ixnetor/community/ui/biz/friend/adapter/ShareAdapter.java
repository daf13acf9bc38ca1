/*
 * Feeds a grid or list with one centred TextView per share item, drawing the item's icon above its
 * name and building each view in code instead of inflating a layout.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.entity.biz.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of the add-friend screen, each its icon over its name.
 */
public class ShareAdapter extends BaseAdapter {
    private final Context context;
    private List<ShareItem> data = new ArrayList<>();

    public ShareAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list gives a count of zero. The views refresh only when the caller notifies the
     * adapter after this call.
     */
    public void setData(List<ShareItem> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView. Its fixed styling is applied only when the view is first
        // created, while the icon and text below are set on every call.
        TextView itemView = (TextView) convertView;
        if (itemView == null) {
            itemView = new TextView(context);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setTextColor(0xFF666666);
            itemView.setCompoundDrawablePadding(DensityUtil.dip2px(6));
            itemView.setPadding(0, DensityUtil.dip2px(10), 0, DensityUtil.dip2px(10));
        }
        ShareItem item = data.get(position);
        // item.icon is a drawable resource id placed in the top position, and the zeros leave the
        // left, right and bottom positions empty.
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        itemView.setText(item.name);
        return itemView;
    }
}
