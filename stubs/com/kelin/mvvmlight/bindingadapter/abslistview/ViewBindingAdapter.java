/*
 * Stand-in for the MVVMLight list/grid binding adapters (com.kelin.mvvmlight): adapter and item
 * clicks.
 */
package com.kelin.mvvmlight.bindingadapter.abslistview;

import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class ViewBindingAdapter {

    public static void setAdapter(AbsListView listView, ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public static void setOnItemClickListener(AbsListView listView, AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
