/*
 * Abstract fragment that shows a pull-to-refresh, load-more list of items of type B and relays
 * user gestures to its presenter. initView wires the binding's RecyclerView and EasyRefreshLayout,
 * asks the subclass for an adapter and a layout manager, registers refresh and load-more
 * listeners, then starts the first presenter.reload. The presenter answers through the
 * RankListBaseContract.View methods: refresh results replace the adapter data, load-more results
 * append to it, and empty or network-error outcomes swap in one shared placeholder view and clear
 * the list. Each of these callbacks also ends the matching refresh or load-more indicator on the
 * layout.
 */
package com.ixnetor.community.biz_rank_list.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.biz_rank_list.R;
import com.ixnetor.community.biz_rank_list.adapter.RankListBaseAdapter;
import com.ixnetor.community.biz_rank_list.contract.RankListBaseContract;
import com.ixnetor.community.biz_rank_list.databinding.FragmentRankListBaseBizBinding;
import com.ixnetor.community.biz_rank_list.presenter.RankListBasePresenter;
import com.ixnetor.community.biz_rank_list.widget.RefreshHeadView;

import java.util.List;

public abstract class RankListBaseFragment<B, M extends BaseModel, P extends RankListBasePresenter> extends BaseFragment<FragmentRankListBaseBizBinding, M, P> implements RankListBaseContract.View<B> {

    protected RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    protected RankListBaseAdapter<B> adapter;
    private EasyRefreshLayout easyRefreshLayout;
    private DefualtLayoutView emptyView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = binding.recyRankListBase;
        easyRefreshLayout = binding.refreshRankListBase;
        // Subclass hooks run here; the adapter must exist before bindToRecyclerView and before any
        // presenter callback, since displayEmptyData and displayNetError use it without a null
        // check.
        adapter = initAdapter();
        layoutManager = initLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        initRefreshHeadView();
        initEvent();
        // Loads the first page as soon as the view is set up; the result comes back through
        // displayRefreshData or the empty and error callbacks.
        presenter.reload();
    }

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        super.setViewModePresent(savedInstanceState);
    }

    private void initEvent() {
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // displayLoadmoring is empty in this class, so this call only gives subclasses a
                // hook before the request.
                displayLoadmoring();
                presenter.loadMore();

            }

            @Override
            public void onRefreshing() {
                displayRefreshing();
                presenter.reload();

            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_base_biz;
    }

    @Override
    public void displayRefreshData(List<B> data) {
        displayRefreshComplete();
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    @Override
    public void displayRefreshing() {
        easyRefreshLayout.setRefreshing(true);
    }

    @Override
    public void displayRefreshComplete() {
        easyRefreshLayout.refreshComplete();
    }

    @Override
    public void displayEmptyData() {
        easyRefreshLayout.refreshComplete();
        // The placeholder is created once and reused by both the empty and network-error states,
        // which only change its image and text.
        if (emptyView == null) {
            emptyView = new DefualtLayoutView(getContext());
        }
        emptyView.setEmptyResource(R.mipmap.icon_no_data_bg);
        emptyView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
        adapter.setEmptyView(emptyView);
        // Clearing the data leaves the adapter showing the empty view set just above.
        adapter.setNewData(null);
    }

    @Override
    public void displayNetError() {
        easyRefreshLayout.refreshComplete();
        if (emptyView == null) {
            emptyView = new DefualtLayoutView(getContext());
        }
        emptyView.setEmptyResource(R.mipmap.icon_no_network_bg);
        emptyView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
    }

    @Override
    public void displayLoadMoreSuccess(List<B> data) {
        displayLoadMoreComlete();
        if (adapter != null) {
            adapter.addData(data);
        }
    }

    @Override
    public void displayLoadMoreEmptyData() {
        // Tells the layout that no further page is available.
        easyRefreshLayout.loadNothing();
    }

    @Override
    public void displayLoadmoring() {

    }

    @Override
    public void displayLoadMoreComlete() {
        easyRefreshLayout.loadMoreComplete();
    }

    @Override
    public void displayLoadMoreFaile() {
        easyRefreshLayout.loadMoreFail();
    }

    /**
     * COMMON_MODEL turns on the load-more footer and NONE turns it off, for subclasses whose lists
     * have no further pages.
     */
    protected void setLoadMoreEnable(boolean enable) {
        if (enable) {
            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        } else {
            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        }
    }

    public abstract RankListBaseAdapter<B> initAdapter();

    public abstract RecyclerView.LayoutManager initLayoutManager();

    private void initRefreshHeadView() {
        easyRefreshLayout.setRefreshHeadView(new RefreshHeadView(getContext()));
    }

}
