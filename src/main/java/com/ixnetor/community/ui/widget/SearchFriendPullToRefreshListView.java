/*
 * Pull-to-refresh list for friend search results; it adds only the code and layout-inflation
 * constructors of PullToRefreshListView.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 搜索好友结果的列表，可下拉刷新
 */
public class SearchFriendPullToRefreshListView extends PullToRefreshListView {
    public SearchFriendPullToRefreshListView(Context context) {
        super(context);
    }

    public SearchFriendPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
