/*
 * Shows the rooms of followed anchors as a single-column list, either on the home page or inside a
 * user's zone page. onCreate reads the user id and zone flag from the arguments, and initView
 * passes both to the presenter before the base setup and the first refresh. Pull-to-refresh,
 * load-more, a CareAboutEvent on the bus and the anchor-recommend callback all ask the presenter
 * to refresh or page. The list callbacks of the view contract are inherited from the base
 * fragment. Item taps open either the anchor's zone or the room.
 */
package com.ixtevo.main.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.eventbus.CareAboutEvent;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentLivelistItemPageBinding;
import com.ixtevo.main.livelist.adapter.CareLiveAdapter;
import com.ixtevo.main.livelist.contract.CareAboutLiveContract;
import com.ixtevo.main.livelist.model.CareAboutLiveModel;
import com.ixtevo.main.livelist.presenter.CareAboutPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderAnchorRecommend;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.common.ui.widget.DefualtLayoutView;

/**
 * Description: 关注
 */
public class CareAboutLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, CareAboutLiveModel, CareAboutPresenter> implements CareAboutLiveContract.View, IProviderAnchorRecommend.RefreshCareAnchorLayoutListener {
    /**
     * Argument keys read in onCreate; a caller building the arguments must use these same keys.
     */
    public static final String USER_ID = "userId";
    public static final String FROM_ZONE_FLAG = "flag";
    /**
     * True inside a zone page; it stops scroll forwarding to the base and is passed to the
     * adapter.
     */
    private boolean isFromZone = false;
    /**
     * Stays null when there are no arguments or no id, and is passed to the presenter as is.
     */
    private String userID;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromZone = bundle.getBoolean(FROM_ZONE_FLAG, false);
            userID = bundle.getString(USER_ID);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bus is registered here and unregistered in onDestroy, so onEvent only receives
        // CareAboutEvent between those two calls.
        registerEventBus();
        // The user id and zone flag are set before super.initView and before the first
        // refreshData, so both are in place for the first load.
        presenter.setmUserID(userID);
        presenter.setFromZone(isFromZone);
        super.initView(savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The cast requires the list's parent to be a RelativeLayout; the start and end margins
        // are zeroed so the list has no side inset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        mRecyclerView.setLayoutParams(layoutParams);
        // The room list is emptied before the adapter is built over it, so each run of initView
        // starts with no rows.
        mRoomList.clear();
        mAdapter = new CareLiveAdapter(mRoomList, presenter, isFromZone);
        mRecyclerView.setAdapter(mAdapter);
        presenter.refreshData();
    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        if (mRoomList.get(position).getHaveMC() == 0) {//主播不在房间，跳空间页面
            SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class).goZonePage(this, mRoomList.get(position).getRoomId() + "");
            talkingData(position, "follow_userhomepage");
        } else {
            // The room page receives the tapped entry, the cover bitmap and the whole room list.
            SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList);
            talkingData(position, "follow_enterroom");
        }

    }

    @Override
    protected void onRefreshData() {
        presenter.refreshData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_refresh");
    }


    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_more");
    }

    @Override
    protected void careAndReonmmendAnchor(HomePageRoomDataBean roomDataBean) {
        super.careAndReonmmendAnchor(roomDataBean);
    }


    @Override
    public void refreshCareAnchorData() {
        // Hides the refresh layout and then reloads the followed rooms; nothing in this method
        // makes the layout visible again.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        presenter.refreshData();
    }

    @Override
    protected void initEmptyView(DefualtLayoutView defualtLayoutView) {
        // A null view is skipped; otherwise the empty state shows the follow placeholder image and
        // a tip string.
        if (defualtLayoutView != null) {
            defualtLayoutView.setEmptyResource(R.mipmap.homepage_careaboutlive_list_empty_placeholder);
            defualtLayoutView.setTipsContent(getString(R.string.go_care_favorite_anchor));
        }
    }

    @Override
    protected void scrollUp(int dY) {
        // Inside a zone page the scroll deltas are dropped, so the base scroll handling runs only
        // on the home list.
        if (!isFromZone) {
            super.scrollUp(dY);
        }
    }

    @Override
    protected void scrollDown(int dY) {
        if (!isFromZone) {
            super.scrollDown(dY);
        }
    }

    //刷新数据
    @Subscribe
    public void onEvent(CareAboutEvent event) {
        // Any CareAboutEvent triggers a full refresh, and the event's contents are never read.
        presenter.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerEventBus call at the start of initView.
        unregisterEventBus();
    }
}
