/*
 * Lists the choices of a popup as centred text rows, reusing a row view when the list hands one
 * back.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of the sex choice popup: one centred line of text per choice.
 */
public class ChooseSexPopAdapter extends BaseAdapter {
    private final List<String> items;

    public ChooseSexPopAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 14 dp converted to pixels, for example 28 px at density 2.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(items.get(position));
        return textView;
    }
}
