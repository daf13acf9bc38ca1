/*
 * Base fragment for a pull-to-refresh single live list that also hides and shows the page's title
 * and bottom bars as the list scrolls. initView wires the views and the refresh layout, then asks
 * the presenter for the first page. Pull-down and load-more go to the presenter, and its results
 * come back through the View callbacks, which rewrite or extend mDataList and notify mAdapter.
 * Subclasses set up the empty view and assign mAdapter, which the data callbacks notify. Scroll
 * deltas are summed per direction and compared with bar heights measured on the first pre-draw.
 */
package com.ixtevo.main.singlelive.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixtevo.main.helper.HomePageTitleBarNavigationBarHelper;
import com.ixtevo.main.homepage.widget.MainFragmentBottomView;
import com.ixtevo.main.livelist.fragment.HomePageListBaseFragment;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract.Model, P extends SingleLiveContract.Presenter> extends
        HomePageListBaseFragment<T, M, P> implements SingleLiveContract.View, SingleLiveContainerFragment.SexFilterInter, ScrollableHelper.ScrollableContainer {
    protected final int SINGLE_COLUMN = 1;
    protected final int MULTI_COLUMN = 2;
    protected final int VIDEO_LIVE = 0;
    protected final int VOICE_LIVE = 1;
    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    protected static int sCurrentSexType;


    protected RecyclerViewHeader mRecyclerViewHeader;
    protected DefualtLayoutView commonEmptyView;


    protected TwinklingRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;


    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected RecyclerView.Adapter mAdapter;
    /**
     * Owned by this fragment; the callbacks clear and refill it in place, so an adapter built on
     * this list sees the changes.
     */
    protected List<RespSingleLiveBean.ResultsBean> mDataList = new ArrayList<>();


    protected List<View> mTitleList = new ArrayList<>();
    protected List<View> mBottomTitleList = new ArrayList<>();


    /**
     * Heights in pixels, used as scroll thresholds; both stay 0 until initHeight runs on the first
     * pre-draw.
     */
    protected int mBottomBarHeight = 0;
    protected int mTitleBarHeihgt = 0;
    /**
     * Distance summed while scrolling in one direction; a move in the other direction resets it.
     */
    protected int mScrollUpDis = 0;
    protected int mScrollDownDis = 0;
    protected int mDownThreshold = 20;
    private View mBottomBar;
    private View mTopTitleBar;

    private MainFragmentBottomView mainFragmentBottomView;



    private boolean mIsMeasure = false;
    private int mScrollDis = 0;
    protected HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Views have no height until they are laid out, so measuring waits for the first pre-draw.
        // mIsMeasure limits it to one pass, and returning true lets every draw go ahead.
        rootView.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (!mIsMeasure) {
                initHeight();
                mIsMeasure = true;
            }
            return true;
        });

        mRecyclerViewHeader = binding.recyclerviewHeader;
        // mRecyclerView is assigned in initView, so the header attaches to whatever list that has
        // set by this point.
        mRecyclerViewHeader.attachTo(mRecyclerView);
        return rootView;
    }

    private void initHeight() {
        // Runs only while a height is still unknown: the bottom bar is measured, and the title bar
        // is taken as a fixed 50 dp.
        if (mTitleBarHeihgt == 0 || mBottomBarHeight == 0) {
            mBottomBarHeight = mBottomBar.getHeight();
            mTitleBarHeihgt = DensityUtil.dip2px(50);
        }
    }

    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = binding.recyclerview;
        commonEmptyView = binding.emptyView;
        mRefreshLayout = binding.voiceLiveFreshLayout;
        // Asks the refresh layout's parent chain not to intercept touches, so drag gestures reach
        // the refresh layout.
        mRefreshLayout.getParent().requestDisallowInterceptTouchEvent(true);

        // Both bars sit outside this fragment, one in the activity window and one in the parent
        // fragment's view, which must already exist here.
        mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
        mTopTitleBar = getParentFragment().getView().findViewById(R.id.live_page_top_titlebar);

        // Empty listeners make the bars clickable, so taps on them are consumed and don't reach
        // the views underneath.
        mTopTitleBar.setOnClickListener(v -> {
        });
        mBottomBar.setOnClickListener(v -> {
        });
        // The same view as mBottomBar, held with its own type so the scroll listener can toggle
        // its intercept flag.
        mainFragmentBottomView = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);

        mTitleList.add(mTopTitleBar);
        mBottomTitleList.add(mBottomBar);


        mTitleNavigationBarHelper = new HomePageTitleBarNavigationBarHelper();

        mRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
        mRefreshLayout.setBottomView(new YzFooterView(getContext()));
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRecyclerView.addOnScrollListener(new MyScrollerListener());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                onLoadMoreData();
            }
        });
        initEmptyView(commonEmptyView);
        onRefreshData();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public int getScrollHeight() {
        return mRecyclerView.computeVerticalScrollRange();
    }

    protected abstract void initEmptyView(DefualtLayoutView emptyView);


    protected void onRefreshData() {
        presenter.refreshData();
    }

    protected void onLoadMoreData() {
        presenter.loadMoreData();
    }

    @Override
    public void refreshDataSuc(RespSingleLiveBean resp) {
        initEmptyView(commonEmptyView);
        mDataList.clear();
        // The list is cleared before both branches, so an empty result leaves no stale rows.
        // setLoadingMore gets true when there is nothing to show and false when rows arrived.
        if (resp.getResults() == null || resp.getResults().size() == 0) {
            commonEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setLoadingMore(true);
        } else{
            commonEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setLoadingMore(false);
            mDataList.addAll(resp.getResults());
        }
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefreshing(true);
    }

    @CallSuper
    @Override
    public void refreshDataFail(String msg) {
        ToastUtils.show(msg);
        mRefreshLayout.finishRefreshing(false);
    }

    @CallSuper
    @Override
    public void refreshException(String exception) {
        ToastUtils.show(exception);
        // A failed request leaves the no-network empty state over an emptied list, not the
        // previous rows.
        commonEmptyView.noNetWork();
        emptyNotify();
        commonEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefreshing(false);
    }

    private void emptyNotify() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadMoreSuc(RespSingleLiveBean resp) {
        // A null response or result list adds nothing, but the footer is still finished with
        // LOAD_SUCCESS.
        if (resp != null && resp.getResults() != null) {
            mDataList.addAll(resp.getResults());
            mAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFail(String msg) {
        ToastUtils.show(msg);
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }


    public void itemClick(int position) {
        RespSingleLiveBean.ResultsBean data = mDataList.get(position);
        // Opens the zone page of the clicked row's user, passing the uid as a string.
        SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class).goZonePage(this, data.getUid() + "");
    }

    @Override
    public void showTitleNavigationBar() {
        if(mTitleNavigationBarHelper != null)
            mTitleNavigationBarHelper.show(mTitleList,mBottomTitleList);
    }

    protected void scrollUp(int dy) {
        mScrollDownDis = 0;
        mScrollUpDis += dy;
        // Hides the bars once upward travel passes half the title bar height. For example, 50 dp
        // at density 3 is 150 px, so the bars hide after more than 75 px. Before the heights are
        // measured the threshold is 0.
        if (mScrollUpDis > mTitleBarHeihgt / 2) {
            mTitleNavigationBarHelper.hide(mTitleBarHeihgt, mBottomBarHeight,mTitleList,mBottomTitleList);
        }

    }

    protected void scrollDown(int dy) {
        mScrollUpDis = 0;
        mScrollDownDis += dy;
        // dy is zero or negative here, so the sum never rises above 0; three events of -8 give
        // -24, and 24 > 20 shows the bars.
        if (Math.abs(mScrollDownDis) > mDownThreshold) {
            mTitleNavigationBarHelper.show(mTitleList,mBottomTitleList);
        }
    }

    @Override
    public void backTopAndRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
            mRefreshLayout.startRefresh();
        }
    }

    class MyScrollerListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The bottom view is told to intercept while the list is dragged or settling, and is
            // released when scrolling stops.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    mainFragmentBottomView.setIntercept(false);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    mainFragmentBottomView.setIntercept(true);
                    break;
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollDis += dy;
            // Positive dy means the content moves toward the end of the list; zero and negative dy
            // are both handled as scrolling down.
            if (dy > 0) {
                scrollUp(dy);
            } else {
                scrollDown(dy);
            }

        }
    }


}
