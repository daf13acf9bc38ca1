/*
 * Grid adapter that turns each EmojiBean into a centred TextView showing its emoji string at 24sp,
 * in a cell 40dp tall and as wide as the column. Recycled cells are reused, so only the text
 * changes on each bind. The list is set by reference through setData.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

/**
 * Grid of emoji, each drawn as its text in a fixed 40dp cell. The list is supplied through
 * setData.
 */
public class EmojExpressionAdapter extends BaseAdapter {
    private List<EmojiBean> data;
    private Context context;

    public EmojExpressionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Setting data does not notify the grid, so it must come before the adapter is attached, or be
     * followed by notifyDataSetChanged.
     */
    public void setData(List<EmojiBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView can only be a TextView made below, since this adapter creates no other kind
        // of view.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // AbsListView params are the type a grid child takes; 40dp is converted to pixels
            // once, when the cell is made.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        // getView is asked only for positions below getCount, which is 0 while data is null, so
        // data is not null here.
        textView.setText(data.get(position).getEmojiString());
        return textView;
    }
}
