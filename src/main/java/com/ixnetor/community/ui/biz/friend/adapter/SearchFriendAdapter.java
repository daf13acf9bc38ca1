/*
 * Fills a ListView with SearchFriendItemView rows, passing each list element to setData. Rows are
 * reused through convertView, and item ids are simply positions.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.SearchFriendItemView;

import java.util.List;

/**
 * 好友列表里面item的适配器
 */
public class SearchFriendAdapter<T> extends BaseAdapter {

    private List<T> friendList;
    private Context mContext;
    private BaseView baseView;

    /**
     * The list is kept by reference and must not be null, because getCount reads its size
     * directly.
     */
    public SearchFriendAdapter(BaseView baseView, List<T> friendList) {
        this.mContext = baseView.getContext();
        this.baseView = baseView;
        this.friendList = friendList;
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFriendItemView friendItemView;
        // A new item view is made only when there is none to reuse. Any reused view is cast back,
        // so this adapter must only receive views it created itself.
        if (convertView == null) {
            friendItemView = new SearchFriendItemView(baseView);
            convertView = friendItemView;
        } else {
            friendItemView = (SearchFriendItemView) convertView;
        }
        friendItemView.setData(friendList.get(position));
        return convertView;
    }

}
