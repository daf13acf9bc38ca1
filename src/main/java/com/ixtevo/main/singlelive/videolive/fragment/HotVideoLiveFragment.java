/*
 * Shows the hot video live list as a two-column grid and sends TalkingData events for the user's
 * actions. initView builds the adapter chain: a HotVideoLiveAdapter over the shared mDataList,
 * wrapped in a HeaderAndFooterWrapper so a banner can sit above the items. The wrapper is then
 * handed to the base class as mAdapter. Refresh, load-more and item taps run the base behaviour
 * first and then send their event. The rank, search and empty-state buttons open pages through the
 * IProviderApp service. The ViewPager and banner page callbacks are accepted but do nothing.
 */
package com.ixtevo.main.singlelive.videolive.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixtevo.main.livelist.listener.BannerDisplayListener;
import com.ixtevo.main.singlelive.videolive.adapter.HotVideoLiveAdapter;
import com.ixtevo.main.singlelive.videolive.model.HotVideoLiveModel;
import com.ixtevo.main.singlelive.videolive.presenter.HotVideoLivePresenter;
import com.ixtevo.widget.HeaderAndFooterWrapper;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.GridDecoration;

import java.util.HashMap;
import java.util.Map;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import com.ixtevo.constants.IntentConstants;

/**
 * 视频热门直播列表
 */

public class HotVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, HotVideoLiveModel, HotVideoLivePresenter> implements BannerDisplayListener, ViewPager.OnPageChangeListener, AutoScrollViewPager.OnPageClickListener {

    /**
     * Outer adapter on the RecyclerView, whose header onAddBanner replaces. It stays null until
     * initView runs, which is why onAddBanner checks it.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private HotVideoLiveAdapter mInnerAdapter;
    /**
     * Request code sent with the search page intent, so a result returned from that page can be
     * matched to it.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;
    private final String COLUMN_COUNT_KEY = "video_live_column_key";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The shared layout's title bar is hidden for this list.
        binding.rlTitlebar.setVisibility(View.GONE);
        // The decoration is built for a 2-column grid. This matches the layout manager's span
        // count and the column count given to the adapter below, so changing the column count
        // means changing all three together.
        GridDecoration gridDecoration = new GridDecoration(2, getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, false);
        mInnerAdapter = new HotVideoLiveAdapter(presenter, mDataList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mInnerAdapter);
        // The wrapper, not the inner adapter, goes to the base class and the RecyclerView, so
        // header rows are laid out before the live items.
        mAdapter = headerAndFooterWrapper;
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mInnerAdapter.setmColumn(2);
        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        binding.imgRank.setOnClickListener(v -> {
            // The rank click is logged first, and then the rank page is opened through the app
            // provider.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_rank");
            // open the rank page
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(this, IntentConstants.INTENT_TYPE_VIDEO_RANK, null);
        });
        binding.ibHomeSearchFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search page first, then records the hot_search event.
                searchFriend();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_search");
            }
        });
    }

    @Override
    protected void initEmptyView(DefualtLayoutView defualtLayoutView) {
        // When no placeholder view is passed, nothing is configured.
        if (null != defualtLayoutView) {
            defualtLayoutView.setEmptyResource(R.mipmap.homepage_singlelive_hot_list_empty_placeholder);
            defualtLayoutView.setTipsContent(getString(R.string.video_live_hot_empty_notice_version2));
            defualtLayoutView.setBtnContent(getString(R.string.switch_on_private_live));
            // The empty-state button opens the settings page through the app provider.
            defualtLayoutView.setBtnOnClick(btn -> SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(this, IntentConstants.INTENT_TYPE_SETTINGS, null));
        }
    }

    @Override
    protected void onRefreshData() {
        // The base refresh runs first, and then the 1v1_refresh event is sent.
        super.onRefreshData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_refresh");
    }

    @Override
    protected void onLoadMoreData() {
        // The base load-more runs first, and then the 1v1_more event is sent.
        super.onLoadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_more");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void itemClick(int position) {
        super.itemClick(position);
        Map<String, Object> map = new HashMap<>();
        // position is used directly as an index into mDataList, so it must be a data position, not
        // an adapter position that counts header rows. For example, position 3 records rank 3
        // together with the uid of mDataList item 3.
        map.put("rank", position);
        map.put("id", mDataList.get(position).getUid());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_userhomepage", "", map);
    }

    @Override
    public void onAddBanner(View topHeaderView) {
        if (null != headerAndFooterWrapper) {
            // Clearing all headers before adding keeps at most one banner above the list, even
            // when this is called again.
            headerAndFooterWrapper.removeAllHeaders();
            headerAndFooterWrapper.addHeaderView(topHeaderView);
        }
    }

    @Override
    protected void scrollUp(int y) {
        super.scrollUp(y);
    }

    @Override
    protected void scrollDown(int y) {
        super.scrollDown(y);
    }

    /**
     * Banner page clicks and the page-change callbacks below are accepted but ignored.
     */
    @Override
    public void onPageClick(AutoScrollViewPager autoScrollViewPager, int i) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void searchFriend() {
        // Opens the search page with SEARCH_ADD_FRIEND_REQUEST_CODE, so the returned result
        // arrives tagged with 1004.
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(this, IntentConstants.INTENT_TYPE_SEARCH_WEB, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }
}
