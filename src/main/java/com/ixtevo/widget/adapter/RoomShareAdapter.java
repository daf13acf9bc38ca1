/*
 * Serves a list of ShareBean entries as ListAdapter views built in code: a 45dp square icon over a
 * white 12sp name. Zero width with weight 1 makes items share a horizontal LinearLayout's width
 * equally. Item ids are just positions. The list is kept as given, not copied, so its size and
 * contents are read live on each call.
 */
package com.ixtevo.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.entity.ShareBean;
import com.ixtevo.utils.DensityUtil;

import java.util.List;

/** The share channels of the share popup: each an icon above its name. */
public class RoomShareAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareBean> shares;

    public RoomShareAdapter(Context context, List<ShareBean> shares) {
        this.context = context;
        this.shares = shares;
    }

    @Override
    public int getCount() {
        return shares.size();
    }

    @Override
    public ShareBean getItem(int position) {
        return shares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new view is built on every call.
        ShareBean share = shares.get(position);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // Four items in a 1080px horizontal row get 270px each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        item.setLayoutParams(params);
        ImageView icon = new ImageView(context);
        int size = DensityUtil.dip2px(context, 45);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setImageResource(share.icon);
        TextView name = new TextView(context);
        name.setText(share.name);
        name.setTextColor(Color.WHITE);
        // setTextSize without a unit takes sp.
        name.setTextSize(12);
        name.setGravity(Gravity.CENTER);
        // The padding in dp puts 6dp between the icon and the name.
        name.setPadding(0, DensityUtil.dip2px(context, 6), 0, 0);
        item.addView(icon);
        item.addView(name);
        return item;
    }
}
