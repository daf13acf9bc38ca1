package com.ixnetor.common.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.BaseNextPageEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Fills a list page by page: the subclass names the request of a page (getObserver); pulling down
 * reloads from the first page, reaching the bottom loads the next one until a page comes back
 * shorter than its pageSize. The empty view is shown over the list while it has no items.
 */
public abstract class PullToRefreshDataController<T extends BaseNextPageEntity> {
    public static final int FIRST_PAGE = 0;

    private final BaseRecyclerAdapter adapter;
    private final BaseView baseView;
    private final TwinklingRefreshLayout refreshLayout;
    private final View emptyView;
    private int currentPage = FIRST_PAGE;
    private boolean showingLoading;
    private T lastData;
    private Disposable request;

    public PullToRefreshDataController(BaseRecyclerAdapter adapter, BaseView baseView, TwinklingRefreshLayout refreshLayout,
                                       boolean enableRefresh, boolean enableLoadMore, View emptyView) {
        this.adapter = adapter;
        this.baseView = baseView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setEnableLoadmore(enableLoadMore);
            refreshLayout.setAutoLoadMore(enableLoadMore);
            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout layout) {
                    setRefreshData();
                    initData(false, FIRST_PAGE);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout layout) {
                    onLoadNextPage();
                    load(currentPage + 1, false);
                }
            });
            if (emptyView != null && emptyView.getParent() == null) {
                emptyView.setVisibility(View.GONE);
                refreshLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * The request of one page.
     */
    protected abstract ObservableWrapper<T> getObserver(int page);

    /**
     * Loads the first page, showing the loading dialog.
     */
    public void initData() {
        initData(true, FIRST_PAGE);
    }

    /**
     * Loads the list again from page.
     */
    public void initData(boolean showLoading, int page) {
        if (showLoading && baseView != null) {
            baseView.showLoading();
            showingLoading = true;
        }
        load(page, true);
    }

    private void load(final int page, final boolean initData) {
        if (request != null) {
            request.dispose();
        }
        request = getObserver(page).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                lastData = data;
                currentPage = page;
                onLoadDataSuccess(page, data, initData);
                List pageData = data.httpRequestSuccess() ? data.getPageData() : null;
                if (adapter != null) {
                    if (initData) {
                        adapter.setData(pageData);
                    } else {
                        adapter.addDataAll(pageData);
                    }
                }
                boolean hasMore = pageData != null && !pageData.isEmpty() && pageData.size() >= data.getPageSize();
                finishLoading(initData, hasMore ? YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS : YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                onLoadComplete(data, false, initData);
                checkShowEmptyView();
            }

            @Override
            public void onFailed(Throwable e) {
                finishLoading(initData, YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
                T data = lastData != null ? lastData : newData();
                if (data != null) {
                    onLoadComplete(data, true, initData);
                }
                checkShowEmptyView();
            }
        });
    }

    private void finishLoading(boolean initData, YzFooterView.LOAD_MORE_FLAG flag) {
        if (showingLoading && baseView != null) {
            baseView.hideLoading();
            showingLoading = false;
        }
        if (refreshLayout == null) {
            return;
        }
        if (initData) {
            refreshLayout.finishRefreshing();
            refreshLayout.setLoadingMore(flag == YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
        } else {
            refreshLayout.finishLoadmore(flag);
        }
    }

    /**
     * Shows the empty view while the list has no items, then reports it.
     */
    public void checkShowEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        onEmptyViewVisibilityChange(emptyView);
    }

    /**
     * For lists whose placeholder rows make the item count say nothing: onEmptyViewVisibilityChange
     * alone decides.
     */
    public void checkDynamicItemShowEmptyView() {
        if (emptyView != null) {
            onEmptyViewVisibilityChange(emptyView);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * A page arrived (before it is put in the list).
     */
    protected void onLoadDataSuccess(int page, T data, boolean initData) {
    }

    /**
     * A page is in the list, or (isNetErr) its request failed, with the last data.
     */
    protected void onLoadComplete(T data, Boolean isNetErr, boolean isInitData) {
    }

    /**
     * The empty view was shown or hidden.
     */
    protected void onEmptyViewVisibilityChange(View emptyView) {
    }

    /**
     * The next page is being asked for.
     */
    protected void onLoadNextPage() {
    }

    /**
     * The list is pulled down to reload.
     */
    protected void setRefreshData() {
    }

    public void onDestroy() {
        if (request != null) {
            request.dispose();
        }
    }

    /**
     * An empty page of this controller's type, for a first request that failed.
     */
    @SuppressWarnings("unchecked")
    private T newData() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                try {
                    return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ignored) {
                    return null;
                }
            }
        }
        return null;
    }
}
