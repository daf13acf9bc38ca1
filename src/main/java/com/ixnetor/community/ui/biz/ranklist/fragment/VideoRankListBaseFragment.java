/*
 * Shared base for video ranking pages: it builds a pull-to-refresh list whose adapter reads the
 * presenter's dataList and otherDataList, and it leaves the actual request to subclasses through
 * requetData. The initial load, pull refresh and load-more all go through requestData, which skips
 * the call while presenter.isGettingData is set. The presenter reports results through the
 * contract callbacks, which stop the refresh animation and choose the empty-state view. The
 * fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.ranklist.adapter.VideoRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;
import com.ixnetor.community.ui.biz.ranklist.model.VideoRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.VideoRankListPresenter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;

public abstract class VideoRankListBaseFragment<T extends FragmentRankListBaseBinding, M extends VideoRankListModel, P extends
        VideoRankListPresenter> extends YzBaseFragment<T, M, P> implements VideoRankListMainContract.View {

    private static final int NO_DATA = 0;
    private static final int NO_NETWORK = 1;

    /**
     * Read when initView creates the top-three view and the adapter, so it must be set before that
     * point; later changes do not reach them.
     */
    public int viewType;
    protected DefualtLayoutView mDefualtLayoutView;
    protected VideoRankListAdapter rankListAdapter;
    protected RichCharmTopThreeView richCharmTopThreeView;
    protected YzFooterView footerView;
    protected boolean cache;
    public boolean hidden;
    public int currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_base;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.get().register(this);
        mDefualtLayoutView = binding.emptyTips;
        richCharmTopThreeView = new RichCharmTopThreeView(viewType, getContext());
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));
        rankListAdapter = new VideoRankListAdapter(getContext(), richCharmTopThreeView, viewType);
        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the footer view is attached, but load-more stays off.
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);
        // The initial load goes through the same isGettingData guard as refreshes.
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter renders the presenter's lists, and notifyDataSetChanged redraws them after
        // the presenter reports changes.
        rankListAdapter.setDataList(presenter.dataList);
        rankListAdapter.setRankOtherEntities(presenter.otherDataList);
        return view;
    }

    @Override
    public void getData() {

    }

    @Override
    public void cleanData() {

    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void notifyDataSetChanged() {
        rankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreNoData() {

    }

    @Override
    public void loadMoreSuccess() {
        // Success hides the empty view even if the list is empty; refreshNoData is the path that
        // shows the no-data state.
        selectDefualtState(NO_DATA, View.GONE);
    }

    @Override
    public void loadMoreFailed() {
        // Failure requests the no-network state, but selectDefualtState keeps the view hidden
        // while earlier rows are still listed.
        selectDefualtState(NO_NETWORK, View.VISIBLE);
    }

    @Override
    public void refreshNoData() {
        selectDefualtState(NO_DATA, View.VISIBLE);
    }

    private void requestData() {
        if (presenter != null) {
            // Skips a request while one is in flight, so a pull refresh during the initial load
            // does not start a second one.
            if (!presenter.isGettingData) {
                requetData();
            }
        }
    }

    /**
     * Subclasses issue the actual presenter request for their period or list type.
     */
    public abstract void requetData();

    /**
     * Always ends the refresh animation first. When asked to show, the empty view appears only if
     * dataList is empty: a failure with 5 rows already listed keeps it GONE, while the icon and
     * text still switch to the given type.
     */
    private void selectDefualtState(int type, int visibility) {
        binding.tkRefresh.finishRefreshing();
        if (visibility == View.VISIBLE) {
            mDefualtLayoutView.setVisibility(presenter.dataList.size() != 0 ? View.GONE : visibility);
        } else {
            mDefualtLayoutView.setVisibility(visibility);
        }
        switch (type) {
            case NO_DATA:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_data_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
                break;
            case NO_NETWORK:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
            default:
                break;
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Pauses Glide image loads while the list is moving and resumes them once it comes to
            // rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                Glide.with(getContext()).resumeRequests();
            else
                Glide.with(getContext()).pauseRequests();
        }
    };
    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A pull refresh reuses the load-more path, so it is also subject to the in-flight
            // guard in requestData.
            loadMore();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.get().unregister(this);
    }
}
