/*
 * Drives a paged list of live rooms. initView wires the binding's refresh layout, recycler view,
 * empty view and header, sends pull-to-refresh and load-more to the abstract onRefreshData and
 * onLoadMoreData, and asks the presenter for a first refresh. The presenter answers through the
 * CommonView callbacks, which replace or append mRoomList and notify mAdapter, so a subclass must
 * assign mAdapter in its own initView. A scroll listener adds up scroll distances and uses
 * HomePageTitleBarNavigationBarHelper to hide or show the title and bottom bar views kept in
 * mTitles and mBottomTitles. Item clicks are routed by room type through provider singletons.
 */
package com.ixtevo.main.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentLivelistItemPageBinding;
import com.ixtevo.main.helper.HomePageTitleBarNavigationBarHelper;
import com.ixtevo.main.homepage.widget.MainFragmentBottomView;
import com.ixtevo.main.livelist.contract.LiveCommonContract;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.GridDecoration;
import com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LiveListPageItemBaseFragment<T extends FragmentLivelistItemPageBinding, M extends BaseModel, P extends CommonPresenter> extends HomePageListBaseFragment<T, M, P> implements LiveCommonContract.CommonView, CommonEmptyView.OnTipsClickListener {

    protected TwinklingRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected DefualtLayoutView mCommonEmptyView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected FrameLayout mFragmentContainer;
    /**
     * Backs the adapters, which NewestLiveFragment builds over this same list, so the code here
     * only clears and refills it in place and never reassigns it.
     */
    protected List<RoomEntity> mRoomList = new ArrayList<>();
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected IProviderRoom iProviderRoom;
    protected YzImageView mColumnChange;
    private RecyclerViewHeader mRecyclerViewHeader;
    private MainFragmentBottomView mainFragmentBottomView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // mRecyclerViewHeader is assigned only in initView, so this line needs initView to have
        // run inside super.onCreateView.
        mRecyclerViewHeader.attachTo(mRecyclerView);

        return v;
    }

    /**
     * Each call adds another GridDecoration without removing earlier ones, so calling it twice on
     * one recycler view stacks the dividers.
     */
    protected void addItemDecoration(int columncount) {
        mRecyclerView.addItemDecoration(new GridDecoration(columncount, getContext(), R.drawable
                .item_recyclerview_divider_newest2, false));
    }

    @Override
    public void onItemClick(View view, final int position, final Bitmap bitmap) {
        // Checks run in order: theme rooms first, then any room with getHaveMC() == 0 goes to the
        // zone page, and only then are movie, normal and backplay rooms opened. For example, a
        // normal room whose getHaveMC() is 0 opens the zone page, not the room. Any other type
        // does nothing.
        final RoomEntity entity = mRoomList.get(position);
        if (entity.getRoomType() == RoomEntity.ROOM_TYPE_THEME) {
            FragmentIntent intent = new FragmentIntent(ThemeLiveFragment.class);
            intent.putInt("theme_id", entity.getRoomId());
            intent.putString("theme_tag", entity.getRoomName());
            startFragment(intent);
        } else if (mRoomList.get(position).getHaveMC() == 0) {
            SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class).goZonePage
                    (this, mRoomList.get(position).getRoomId() + "");
            talkingData(position, "follow_userhomepage");

        } else if ((entity.getRoomType() == entity.ROOM_TYPE_MOVIE) || (entity.getRoomType() == entity
                .ROOM_TYPE_NORMAL) || entity.getRoomType() == entity.ROOM_TYPE_BACKPLAY) {
            // The whole list and the clicked index go to the room provider along with the selected
            // entity and its cover bitmap.
            SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).goNormalRoom(LiveListPageItemBaseFragment.this, mRoomList.get(position), null, bitmap,
                    mRoomList, position, false);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        iProviderRoom = SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class);
        mRefreshLayout = binding.hotLiveReFreshLayout;
        mRecyclerView = binding.recyclerview;
        mCommonEmptyView = binding.emptyLayout;
        mFragmentContainer = binding.fragmentContainer;
        mRecyclerViewHeader = binding.recyclerviewHeader;

        mRecyclerView.addOnScrollListener(new MyScrollerListener());
        yzHeaderView = new YzHeaderView(getContext());
        YzFooterView yzFooterView = new YzFooterView(getContext());

        mRefreshLayout.setHeaderView(yzHeaderView);
        mRefreshLayout.setBottomView(yzFooterView);
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        initTitleBarView();
        mRefreshLayout.setOnRefreshListener(mRefreshListener = new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                onLoadMoreData();
            }
        });
        // Sets up the empty layout before the first refresh, so an empty first result already
        // shows the subclass's content.
        initEmptyView(mCommonEmptyView);
        presenter.refreshData();
    }

    protected abstract void onRefreshData();

    protected abstract void onLoadMoreData();

    protected abstract void initEmptyView(DefualtLayoutView emptyLayout);

    protected View mTopTitleBar;

    protected View mBottomBar;

    /**
     * The title bar is looked up in the parent fragment's view, or in the grandparent's when this
     * page sits inside HotLiveContainerFragment. The bottom bar is looked up in the activity's
     * decor view, and both mBottomBar and mainFragmentBottomView point to that same view.
     */
    private void initTitleBarView() {
        if (getParentFragment() instanceof HotLiveContainerFragment) {
            mTopTitleBar = getParentFragment().getParentFragment().getView().findViewById(R.id
                    .live_page_top_titlebar);
        } else {
            mTopTitleBar = getParentFragment().getView().findViewById(R.id.live_page_top_titlebar);
        }
        mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
        mainFragmentBottomView = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
        // Setting a listener, even an empty one, makes the title bar clickable, so taps on it are
        // used up there instead of reaching the list below.
        if (mTopTitleBar != null) {
            mTopTitleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Every page except CareAboutLiveFragment offsets the refresh header and makes the
        // recycler header 140dp tall, so the first items start below that space.
        if (!(this instanceof CareAboutLiveFragment)) {
            mRefreshLayout.setHeadTopMargin(DensityUtil.dip2px(getContext(), 140));
            ((RelativeLayout.LayoutParams) mRecyclerViewHeader.getLayoutParams()).height = DensityUtil.dip2px
                    (getContext(), 140);
        }
        mainFragmentBottomView.setOnClickListener(v -> LogUtils.debug("------mainFragmentBottomView------"));
        // The helper exists only once this runs, which is why showTitleNavigationBar and
        // titleNavigationBarIsShow check it for null.
        mHideShowHelper = new HomePageTitleBarNavigationBarHelper();
        mTitles.add(mTopTitleBar);
        mBottomTitles.add(mBottomBar);
    }


    @Override
    public void refreshFilterData(int labelid, int areaid) {
        // This can be called before the presenter exists, so the filter ids are dropped in that
        // case.
        if (presenter == null) {
            return;
        }
        presenter.updateLabelAreaId(labelid, areaid);
        presenter.refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livelist_item_page;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the page reloads and brings back any bars that scrolling had
        // hidden.
        if (!hidden) {
            presenter.refreshData();
            mHideShowHelper.show(mTitles, mBottomTitles);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before the presenter is created.
            if (presenter == null) {
                return;
            }
            presenter.refreshData();
        }
    }

    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean result) {
        // An empty page sets the footer to NO_MORE_DATA and a non-empty one to LOAD_SUCCESS. The
        // rooms are then appended, and removeRepeat runs on the combined mRoomList, so a room
        // repeated across pages appears once.
        if (result.httpRequestSuccess()) {
            if (result.getRooms().size() != 0) {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
            } else {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            }
            mRoomList.addAll(result.getRooms());
            CollectionsUtils.removeRepeat(mRoomList);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(result.getDetail(getContext()));
            mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
    }

    @Override
    public void onLoadMoreFail(final String msg) {
        // A null or empty message ends the load without a toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void onReFreshSuccess(HomePageRoomDataBean result) {
        hideLoading();
        // A successful refresh replaces the whole list with the deduplicated rooms. A failed one
        // shows a toast, ends the refresh and keeps the old list.
        initEmptyView(mCommonEmptyView);
        // Both hooks run before mRoomList is replaced, so they still see the previous rooms while
        // result holds the new ones.
        if (result.httpRequestSuccess()) {
            if (this instanceof CareAboutLiveFragment) {
                careAndReonmmendAnchor(result);
            }
            onProcessRefreshingData(result);
            if (CollectionsUtils.isEmpty(result.getRooms())) {
                mCommonEmptyView.setVisibility(View.VISIBLE);
                mRefreshLayout.setLoadingMore(true);
            } else {
                mCommonEmptyView.setVisibility(View.GONE);
                mRefreshLayout.setLoadingMore(false);
            }

            mRefreshLayout.finishRefreshing(true);
            mRoomList.clear();
            mRoomList.addAll(CollectionsUtils.removeDuplicate(result.getRooms()));
            mAdapter.notifyDataSetChanged();
            LogUtils.debug("--------onReFreshSuccess--------- result.getRooms().size() = " + result.getRooms()
                    .size());
        } else {
            // Shows the raw msg field, while a failed load-more shows result.getDetail(context).
            ToastUtils.show(result.msg);
            mRefreshLayout.finishRefreshing(true);
        }


    }

    /**
     * Empty hook that only CareAboutLiveFragment triggers, from onReFreshSuccess.
     */
    protected void careAndReonmmendAnchor(HomePageRoomDataBean result) {

    }

    /**
     * Empty hook called on every successful refresh for subclasses to override.
     */
    public void onProcessRefreshingData(HomePageRoomDataBean result) {

    }

    @Override
    public void onReFreshFail(final String msg) {
        ToastUtils.show(msg);
        mRefreshLayout.finishRefreshing(true);
    }

    @Override
    public void onReFreshException() {
        mRefreshLayout.finishRefreshing(true);
        mRefreshLayout.setLoadingMore(true);//开启加载更多

        // Shows the no-network state and then empties the list, so no stale rooms stay behind it.
        mCommonEmptyView.noNetWork();
        emptyNotify();
    }

    /**
     * Subclasses can override this to clear extra data along with the rooms.
     */
    protected void emptyNotify() {
        mRoomList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTipClick() {
        SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).startNormalStreaming(this);
    }

    /**
     * These heights are filled in lazily by initTitleBarHeight once the bars exist.
     */
    private int mTopTitleBarHeight = 0;
    private int mBottomBarHeight = 0;

    class MyScrollerListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollDis += dy;
            LogUtils.debug("------onScrolled---------mScrollDis = " + dy);
            // Any dy that is not positive, including 0, goes to scrollDown. RecyclerView reports
            // dy 0 after a layout change, so a layout pass also resets the up distance.
            if (dy > 0) {
                LiveListPageItemBaseFragment.this.scrollUp(dy);
            } else {
                LiveListPageItemBaseFragment.this.scrollDown(dy);
            }
        }
    }

    private void initTitleBarHeight() {
        // The top height is a fixed 50dp and is not measured. The bottom height is read from
        // getHeight(), which stays 0 until the bar is laid out, so it is read again on each scroll
        // until it is non-zero.
        if (mTopTitleBarHeight == 0 && mTopTitleBar != null) {
            mTopTitleBarHeight = DensityUtil.dip2px(50);
        }
        if (mBottomBar != null && mBottomBarHeight == 0) {
            mBottomBarHeight = mBottomBar.getHeight();
        }
    }

    private int mScrollDis = 0;
    List<View> mTitles = new ArrayList<>();
    List<View> mBottomTitles = new ArrayList<>();
    private int mScrollUpDis = 0;
    private int mScrollDownDis = 0;

    private RefreshListenerAdapter mRefreshListener;
    private YzHeaderView yzHeaderView;
    protected HomePageTitleBarNavigationBarHelper mHideShowHelper;

    /**
     * Hides the bars after an unbroken upward run of more than half the title bar height. For
     * example, 50dp at density 3 is 150px, so the limit is 75px: scrolls of 30, 30 and 30 reach 90
     * and hide the bars on the third call.
     */
    protected void scrollUp(int y) {
        initTitleBarHeight();
        mScrollUpDis += y;
        mScrollDownDis = 0;
        if (mScrollUpDis > mTopTitleBarHeight / 2) {
            mHideShowHelper.hide(mTopTitleBarHeight, mBottomBarHeight, mTitles, mBottomTitles);
        }
    }

    /**
     * dy is negative here, so the total falls below zero and its absolute value is compared with
     * 20px. For example, three scrolls of -8 reach -24, and the bars show again on the third call.
     * Scrolling up again starts the downward count over.
     */
    protected void scrollDown(int y) {
        initTitleBarHeight();
        mScrollUpDis = 0;
        mScrollDownDis += y;
        if (Math.abs(mScrollDownDis) > 20) {
            mHideShowHelper.show(mTitles, mBottomTitles);
        }
    }

    @Override
    public void showTitleNavigationBar() {
        if (mHideShowHelper != null) {
            mHideShowHelper.show(mTitles, mBottomTitles);
        }
    }

    @Override
    public boolean titleNavigationBarIsShow() {
        if (mHideShowHelper != null) {
            return mHideShowHelper.isShow();
        }
        return false;
    }

    public interface GoHotLiveFragment {
        void goHotLive();
    }

    /**
     * rank is the adapter position and id is the room id. Only normal and theme rooms get a
     * roomtype entry, and other types send the event without that key.
     */
    protected void talkingData(final int position, final String event) {
        Map<String, String> map = new HashMap<>();
        map.put("rank", position + "");
        map.put("id", mRoomList.get(position).getRoomId() + "");
        switch (mRoomList.get(position).getRoomType()) {
            case RoomEntity.ROOM_TYPE_NORMAL:
                map.put("roomtype", "normallive");
                break;
            case RoomEntity.ROOM_TYPE_THEME:
                map.put("roomtype", "themelive");
                break;
        }
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), event, map);
    }

    @Override
    public void backTopAndRefresh() {
        // Guards calls made before initView. The scroll to the top and the refresh start together
        // and do not wait for each other.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy---->LiveListPageItemBaseFragment");
        // Clears the lists so they stop holding the title and bottom bar views, which belong to
        // the parent fragment and the activity.
        mTitles.clear();
        mBottomTitles.clear();
    }
}
