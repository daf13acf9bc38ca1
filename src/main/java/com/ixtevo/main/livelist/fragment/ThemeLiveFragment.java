/*
 * Shows the rooms of one theme in a two-column pull-to-refresh grid and opens a room when an item
 * is tapped. newInstance stores the theme id and tag as arguments, onCreate reads them back, and
 * initView wires the title, the refresh layout and the grid before asking the presenter for the
 * first page. Pull-down, reaching the bottom and becoming unhidden all call the presenter with
 * mThemeId, and the presenter answers through the ThemeLiveContract.View callbacks below. Those
 * callbacks edit mRoomList, the same list the adapter holds, and each edit is followed by
 * notifyDataSetChanged so the grid matches the list.
 */
package com.ixtevo.main.livelist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentThemeLiveBinding;
import com.ixtevo.main.livelist.adapter.ThemeLiveAdapter;
import com.ixtevo.main.livelist.contract.ThemeLiveContract;
import com.ixtevo.main.livelist.model.ThemeLiveModel;
import com.ixtevo.main.livelist.presenter.ThemeLivePresenter;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.common.ui.widget.GridDecoration;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主题直播fragment
 */

public class ThemeLiveFragment extends YzBaseFragment<FragmentThemeLiveBinding, ThemeLiveModel, ThemeLivePresenter> implements ThemeLiveContract.View {


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    public static final String TYPE_THEME_ID = "theme_id";
    public static final String TYPE_THEME_TAG = "theme_tag";
    /**
     * Theme id sent with every refresh and load-more request; it is -1 when the arguments lack the
     * key, and stays 0 if no arguments were set at all.
     */
    private int mThemeId;
    /**
     * Shown as the title bar text; null when the argument is absent.
     */
    private String mThemeTag;
    private static final int COLUMN_COUNT = 2;//列数
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter by reference, so the callbacks change it in place and
     * then notify; it is also passed whole to the room provider on a tap.
     */
    private List<RoomEntity> mRoomList = new ArrayList<>();
    private ThemeLiveAdapter mAdapter;
    private TwinklingRefreshLayout mRefreshLayout;
    private CommonEmptyView mCommonEmptyView;
    private RecyclerView.LayoutManager mLayoutManager;
    private YZTitleBar mYZTitleBar;

    /**
     * Packs the theme id and tag into the arguments Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static ThemeLiveFragment newInstance(int themeId, String themeTag) {
        ThemeLiveFragment fragment = new ThemeLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_THEME_ID, themeId);
        bundle.putString(TYPE_THEME_TAG, themeTag);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments on each creation; the -1 default marks a missing theme id.
        if (getArguments()!=null){
            mThemeId = getArguments().getInt(TYPE_THEME_ID,-1);
            mThemeTag = getArguments().getString(TYPE_THEME_TAG);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme_live;
    }


    /**
     * WrongConstant is suppressed because the grid orientation below is passed as the literal 1
     * instead of the named constant.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mYZTitleBar = binding.yzTitleBar;
        mRefreshLayout = binding.themeLiveReFreshLayout;
        mRecyclerView = binding.recyclerview;
        mCommonEmptyView = binding.emptyLayout;
        mYZTitleBar.setTitleText(mThemeTag);

        YzHeaderView yzHeaderView = new YzHeaderView (getContext());
        YzFooterView yzFooterView = new YzFooterView(getContext());
        mRefreshLayout.setHeaderView(yzHeaderView);
        mRefreshLayout.setBottomView(yzFooterView);
        // Auto load-more lets reaching the bottom of the list start onLoadMore without a pull-up
        // gesture.
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        // Pull-down refresh and load-more both forward to the presenter with mThemeId; results
        // come back through the onReFresh and onLoadMore callbacks.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.refreshData(mThemeId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.loadMoreData(mThemeId);
            }
        });
        // Sets the default empty image and tip before any data arrives.
        initEmptyView(mCommonEmptyView);

        presenter.refreshData(mThemeId);

        // Vertical grid of COLUMN_COUNT (2) columns; 1 is RecyclerView's VERTICAL orientation
        // value and false keeps the layout unreversed.
        mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, 1, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives mRoomList itself and the presenter, so list edits appear once
        // notifyDataSetChanged runs.
        mAdapter = new ThemeLiveAdapter(mRoomList, 2, presenter);
        mRecyclerView.setAdapter(mAdapter);
        //item间设置间距
        mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest2, false));
    }

    /**
     * Called when a FragmentTransaction shows or hides this fragment; each time it becomes visible
     * again the first page is fetched anew.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.refreshData(mThemeId);
        }
    }


    @Override
    public void onReFreshSuccess(HomePageRoomDataBean result) {
        // Restores the normal empty image and tip, since onReFreshException may have switched in
        // the no-network ones.
        initEmptyView(mCommonEmptyView);
        if (result.httpRequestSuccess()) {
            // An empty first page shows the empty view and a non-empty one hides it; the list is
            // replaced below in both cases, so an empty page clears the grid.
            if (result.getRooms().size() == 0) {
                mCommonEmptyView.setVisibility(View.VISIBLE);
                mRefreshLayout.setLoadingMore(true);
            } else {
                mCommonEmptyView.setVisibility(View.GONE);
                mRefreshLayout.setLoadingMore(false);
            }
            mRefreshLayout.finishRefreshing(true);
            // Replaces rather than appends, keeping only the rooms that
            // CollectionsUtils.removeDuplicate returns.
            mRoomList.clear();
            mRoomList.addAll(CollectionsUtils.removeDuplicate(result.getRooms()));
            mAdapter.notifyDataSetChanged();
            LogUtils.debug("ThemeLiveFragment--------onReFreshSuccess--------- result.getRooms().size() = " + result.getRooms().size());
        } else {
            // On a server-side failure the message is toasted and the spinner closed, while the
            // current list is kept.
            ToastUtils.show(result.msg);
            mRefreshLayout.finishRefreshing(true);
        }
    }

    @Override
    public void onReFreshFail(String msg) {
        ToastUtils.show(msg);
        mRefreshLayout.finishRefreshing(true);
    }

    /**
     * Used when the request threw: finishRefreshing(false) ends the spinner, the empty view
     * switches to the no-network image and tip, and emptyNotify clears the grid so only that view
     * shows.
     */
    @Override
    public void onReFreshException() {
        mRefreshLayout.finishRefreshing(false);
        mRefreshLayout.setLoadingMore(true);
        mCommonEmptyView.setVisibility(View.VISIBLE);
        mCommonEmptyView.setEmptyImage(R.mipmap.icon_no_network_bg);
        mCommonEmptyView.setEmptyTip(getString(R.string.no_network_please_try_later));
        emptyNotify();
    }

    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean result) {
        if (result.httpRequestSuccess()) {
            // A non-empty page reports LOAD_SUCCESS on the footer; an empty one reports
            // NO_MORE_DATA.
            if (result.getRooms().size() != 0) {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
            } else {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            }
            // Appends the page and then runs CollectionsUtils.removeRepeat over the whole list, so
            // rooms repeated across pages go through it too.
            mRoomList.addAll(result.getRooms());
            CollectionsUtils.removeRepeat(mRoomList);
            mAdapter.notifyDataSetChanged();
        } else {
            // Failure toasts the result's detail text and marks the footer LOAD_FAIL, leaving the
            // list unchanged.
            ToastUtils.show(result.getDetail(getContext()));
            mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }

    }

    @Override
    public void noMoreData() {
        // Ends the footer with NO_MORE_DATA without touching the list.
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void onLoadMoreFail(String msg) {
        // An empty message shows no toast, but the footer is still marked LOAD_FAIL.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        // Opens the tapped room through the IProviderRoom service, handing over the whole
        // mRoomList and the position with the bitmap, then records the enter-room analytics event
        // for that position.
        SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomList, position, false);
        talkDataEnterTheme(position, "themeroom_enterroom");
    }

    private void initEmptyView(CommonEmptyView emptyView) {
        // Does nothing for a null view; it resets only the image and tip, never the visibility.
        if (emptyView != null) {
            emptyView.setEmptyImage(R.mipmap.icon_live_pc_live_top_bg);
            emptyView.setEmptyTip(getString(R.string.empty_tips));
        }
    }

    private void emptyNotify() {
        // Empties the shared list and redraws the grid, leaving just the empty view.
        mRoomList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 进入主题的点击量
     * @param position 条目位置
     * @param eventId 事件id
     */
    private void talkDataEnterTheme(int position, String eventId) {
        Map<String, String> paramsLevel = new HashMap<>();
        // rank is the zero-based list position as text, so the third item sends "2"; id is that
        // room's id.
        paramsLevel.put("rank", "" + position);
        paramsLevel.put("id", "" + mRoomList.get(position).getRoomId());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), eventId, paramsLevel);
    }
}
