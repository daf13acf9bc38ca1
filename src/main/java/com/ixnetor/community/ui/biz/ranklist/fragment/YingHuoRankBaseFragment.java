/*
 * Shows one period of a user's firefly rank in a pull-to-refresh list. The list is loaded through
 * this fragment's own ZoneRankListPresenter, whose dataList object the GuirenRankListAdapter is
 * built on. initView first runs the subclass hook, then reads the uid, wires the presenter,
 * adapter and refresh layout, and loads once. Each pull reloads with the same uid and type. A
 * successful load redraws, toggles the empty view and posts the user's score and rank on the
 * EventBus. A failure ends the refresh and shows the no-network view only when nothing is loaded.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.ranklist.adapter.GuirenRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter;

/**
 * One page of a user's firefly contributors (day, week or all time): the list, pulled down to
 * reload, and the current user's own score and rank on it, posted as a LiveYingHuoEvent for the
 * page's host. Subclasses set type and mCurrentPage in initDifferent.
 */
public abstract class YingHuoRankBaseFragment<T extends FragmentYinghuoRankBaseLayoutBinding, M extends BaseModel, P extends BasePresenter>
        extends YzBaseFragment<T, M, P> {
    /**
     * The period asked for: 0 day, 1 week, 2 all time.
     */
    protected int type;
    /**
     * The pager index of this page in its host.
     */
    protected int mCurrentPage;
    /**
     * The user whose rank is loaded, read from the "uid" argument. It stays null when the fragment
     * has no arguments.
     */
    private String uid;
    /**
     * Built with the fragment and released in onDestroy. Its dataList is the list object handed to
     * the adapter.
     */
    private final ZoneRankListPresenter rankListPresenter = new ZoneRankListPresenter();
    private GuirenRankListAdapter adapter;

    public abstract void initDifferent();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yinghuo_rank_base_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before any request is made, so type and mCurrentPage must already be set when
        // initDifferent returns.
        initDifferent();
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        rankListPresenter.setMV(null, this);
        // True only when the parent fragment is a GuirenDialogFragment. The flag is passed to the
        // adapter.
        boolean isFromRoom = getParentFragment() instanceof GuirenDialogFragment;
        adapter = new GuirenRankListAdapter<>(isFromRoom, this, rankListPresenter.dataList, this);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.setAdapter(adapter);
        // Only pull-to-refresh is enabled. Each request carries no page, so there is no load-more.
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                requestData();
            }
        });
        // The first load starts right away, with no pull needed.
        requestData();
    }

    private void requestData() {
        rankListPresenter.getRankList(uid, type, new ZoneRankListPresenter.OnRankListListener() {
            @Override
            public void onRankList(OnLineRankListBean bean) {
                // The refresh animation ends on success as well as on failure.
                binding.tkRefresh.finishRefreshing();
                adapter.startNotifyDataSetChanged();
                // Emptiness is judged from the presenter's list after the load, so an empty reply
                // shows the no-data image and tips.
                showEmpty(rankListPresenter.dataList.isEmpty(), R.mipmap.icon_no_data_bg, R.string.rank_emtpy_tips);
                // The score and rank go out tagged with mCurrentPage, so each page in one host
                // needs its own value for the receiver to tell them apart.
                EventBus.get().post(new LiveYingHuoEvent(mCurrentPage, bean.myscore, bean.myrank));
            }

            @Override
            public void onRankListFailed() {
                binding.tkRefresh.finishRefreshing();
                // After a failure the old rows stay on screen. The no-network view appears only
                // when the list is empty.
                showEmpty(rankListPresenter.dataList.isEmpty(), R.mipmap.icon_no_network_bg, R.string.no_network_tips);
            }
        });
    }

    private void showEmpty(boolean empty, int image, int tips) {
        binding.emptyTips.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The image and text are set even when the view is hidden, so it is ready the next time it
        // shows.
        binding.emptyTips.setEmptyResource(image);
        binding.emptyTips.setTipsContent(ResourceUtils.getString(tips));
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base fragment's teardown.
        rankListPresenter.onDestroy();
        super.onDestroy();
    }
}
