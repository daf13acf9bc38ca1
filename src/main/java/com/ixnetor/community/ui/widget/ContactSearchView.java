/*
 * A search panel for finding users. The search key starts a query, the list shows the results, and
 * scrolling to the end of the list asks for the next page; the cancel button and the no-data hint
 * call out to the host. All work goes through a ContactSearchHandler. The host must call both
 * setContactSearchHandler, so that the view can make requests, and handler.register(view), so that
 * notifyUpdate can bring pages back. The loading flag keeps the scroll path from asking again
 * while a request is out; update and showGetDataFail clear it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加好友页的搜索浮层：输入关键字搜索，结果列表滚到底时加载下一页，没有结果时可以去热门；
 * 搜索请求和关闭交给 ContactSearchHandler
 */
public class ContactSearchView extends LinearLayout {

    /**
     * 搜索浮层和页面之间的桥：页面实现搜索、关闭和去热门，搜索结果通过 notifyUpdate 交回浮层
     */
    public abstract static class ContactSearchHandler {
        /**
         * Null until register is called; notifyUpdate drops results until then.
         */
        private ContactSearchView view;

        public void register(ContactSearchView view) {
            this.view = view;
        }

        /**
         * Page 0 replaces the results and any other page appends to them. hasLoadMore decides
         * whether reaching the end of the list asks for another page.
         */
        public void notifyUpdate(SearchFriendListBean bean, int page, boolean hasLoadMore) {
            if (view != null) {
                view.update(bean, page, hasLoadMore);
            }
        }

        public abstract void onViewDismiss();

        public abstract void doSearch(String queryStr);

        public abstract void doSearchMore(String query);

        public abstract void onNoDataToHotClick();
    }

    private ContactSearchHandler handler;
    private final SearchEditText etSearch;
    private final ListView listView;
    private final TextView tvNoData;
    private final List<SearchFriendListBean.DataBean> result = new ArrayList<>();
    private SearchFriendAdapter<SearchFriendListBean.DataBean> adapter;
    /**
     * The last keyword submitted. The next-page request reuses it, so paging stays on the same
     * search even if the box has been edited since.
     */
    private String query;
    private boolean hasLoadMore;
    /**
     * True while a request is out; onScroll asks for no further page until update or
     * showGetDataFail clears it.
     */
    private boolean loading;

    public ContactSearchView(Context context) {
        this(context, null);
    }

    public ContactSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_contact_search, this);
        etSearch = findViewById(R.id.et_search);
        listView = findViewById(R.id.lv_contact_search);
        tvNoData = findViewById(R.id.tv_contact_search_no_data);
        findViewById(R.id.tv_contact_search_cancel).setOnClickListener(v -> {
            if (handler != null) {
                handler.onViewDismiss();
            }
        });
        tvNoData.setOnClickListener(v -> {
            if (handler != null) {
                handler.onNoDataToHotClick();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send an Enter key event instead of the search action, so either one
            // starts a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times, so the loading flag holds back repeat requests.
                // Without totalItemCount > 0, an empty list would match, because 0 + 0 >= 0.
                if (hasLoadMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && handler != null) {
                    loading = true;
                    handler.doSearchMore(query);
                }
            }
        });
        // The adapter needs a BaseView. If the context is not one, there is no adapter until
        // setBaseView, and update only changes the no-data hint.
        if (context instanceof BaseView) {
            adapter = new SearchFriendAdapter<>((BaseView) context, result);
            listView.setAdapter(adapter);
        }
    }

    /**
     * The page the results' rows open others' zones and chats from.
     */
    public void setBaseView(BaseView baseView) {
        // Replaces any adapter made in the constructor. The new adapter shares the same result
        // list, so rows already loaded show at once.
        adapter = new SearchFriendAdapter<>(baseView, result);
        listView.setAdapter(adapter);
    }

    /**
     * The search failed: loading ends and, with nothing found so far, the no-result hint shows.
     */
    public void showGetDataFail() {
        loading = false;
        // Results shown before a failed later page stay on screen.
        tvNoData.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setContactSearchHandler(ContactSearchHandler handler) {
        this.handler = handler;
    }

    private void search() {
        // The keyword is trimmed. An empty keyword or a missing handler returns early without
        // setting loading.
        String text = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text) || handler == null) {
            return;
        }
        query = text;
        // Old results are not cleared here; they are replaced when page 0 of the new search
        // arrives. Meanwhile, loading stops the scroll path from asking for more.
        loading = true;
        handler.doSearch(text);
    }

    private void update(SearchFriendListBean bean, int page, boolean hasLoadMore) {
        loading = false;
        this.hasLoadMore = hasLoadMore;
        // Page 0 is the first page of a search, so the earlier search's rows are dropped.
        if (page == 0) {
            result.clear();
        }
        // A null bean or null data still ends loading and refreshes the hint, with no rows added.
        if (bean != null && bean.getData() != null) {
            result.addAll(bean.getData());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The hint appears only when no rows are left in total, not when a later page merely comes
        // back empty.
        tvNoData.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
