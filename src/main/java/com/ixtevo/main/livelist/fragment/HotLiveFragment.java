/*
 * Shows a grid of live rooms for one list type, label and area, and a presenter does the
 * refreshing and paging. After a successful refresh, the response is saved as JSON to preferences
 * and the recommended rooms are put first. A banner is then fetched from the hot-data provider and
 * added as a room item. The list is only published in onCompleteAllRequest: it writes the rooms
 * into the inherited mRoomList, notifies the adapter, and gathers normal and replay rooms into
 * mRoomEntityList for HomeRoomJumpHelper. initView must read the arguments from newInstance and
 * pass them to the presenter before it builds the grid.
 */
package com.ixtevo.main.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.hotdata.entity.BannerHotData;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentLivelistItemPageBinding;
import com.ixtevo.main.helper.HomeRoomJumpHelper;
import com.ixtevo.main.livelist.adapter.HotLiveAdapter;
import com.ixtevo.main.livelist.contract.HotLiveContract;
import com.ixtevo.main.livelist.model.HotLiveModel;
import com.ixtevo.main.livelist.presenter.HotLivePresenter;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HotLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, HotLiveModel, HotLivePresenter>
        implements HotLiveContract.View {
    /**
     * Keys for the argument bundle; HOT_LIVE_LIST is the preference key for the saved refresh
     * response.
     */
    public static final String LABEL_BEAN = "label_bean";
    public static final String LIST_TYPE = "list_type";
    public static final String LABEL_ID = "label_id";
    public static final String AREA_ID = "area_id";
    public static final String HOT_LIVE_LIST = "hot_live_list";
    public static final int LIST_TYPE_NEWEST = 1; // 最新
    public static final int LIST_TYPE_HOT = 2; //热门
    /**
     * Grid span counts; currentColumn starts at one column and switches to two after the first
     * successful refresh.
     */
    protected final int SINGLE_COLUMN = 1;
    protected final int MULTI_COLUMN = 2;
    private int currentColumn = SINGLE_COLUMN;
    private int mListType; // 列表类型 1最新 2热门

    private int mLabelId; // 标签id
    private int mAreaId; // 地区id
    private RespLabelFilterBean mLabelBean; //当前标签数据
    private HotLiveAdapter liveAdapter;
    /**
     * Normal and replay rooms taken from mRoomList and handed to HomeRoomJumpHelper; it is an
     * ArrayList, which the cast in onCompleteAllRequest depends on.
     */
    private List<RoomEntity> mRoomEntityList = new ArrayList<>();

    @Override
    protected void onRefreshData() {
        if (presenter != null) {
            presenter.refreshData();
        }
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_refresh");
    }

    @Override
    public void onReFreshSuccess(HomePageRoomDataBean bean) {
        initEmptyView(mCommonEmptyView);

        // On a failed request the old list stays, the message is shown and the refresh spinner
        // stops.
        if (!(bean.httpRequestSuccess())) {
            ToastUtils.show(bean.msg);
            mRefreshLayout.finishRefreshing(true);
            if (!mHideShowHelper.isShow()) {
                showTitleNavigationBar();
            }
            return;
        }
        currentColumn = MULTI_COLUMN;
        liveAdapter.setmColumn(currentColumn);

        //本地保存数据
        String data = JsonUtils.formatToJson(bean);
        YzSharedPreferenceHelper.buildUserDefault(getContext()).write(HOT_LIVE_LIST, data);
        ((GridLayoutManager) mLayoutManager).setSpanCount(currentColumn);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Recommended rooms go in at index 0 in their own order, so 2 recommended plus 10 rooms
        // gives 12 with the recommended ones at positions 0 and 1.
        if (CollectionsUtils.isNotEmpty(bean.getRecRooms())) {
            List<RoomEntity> recRooms = bean.getRecRooms();
            bean.getRooms().addAll(0, recRooms);
        }
        if (CollectionsUtils.isEmpty(bean.getRooms())) {
            mCommonEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setLoadingMore(true);
        } else {
            mCommonEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setLoadingMore(false);
        }
        //获取Banner信息

        IProviderHotData iProviderHotData = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class);

        // The rooms are only published from inside this callback, so both success and fail end in
        // onCompleteAllRequest.
        if (iProviderHotData != null) {
            iProviderHotData.getHotDataObjByType(BannerHotData.class, HotDataType.BANNER_DATA, new HotDataCallback<BannerHotData>() {
                @Override
                public void success(BannerHotData bannerHotData) {
                    // A banner is only built when the response has data and the room list is not
                    // empty.
                    if (bannerHotData.httpRequestHasData() && bannerHotData.getData() != null && CollectionsUtils.isNotEmpty(bean.getRooms())) {
                        List<BannerHotData.BannerData> bannerData = filterDataByTime(bannerHotData.getData());
                        if (!bannerData.isEmpty()) {
                            RoomEntity singleBannerRoomData = new RoomEntity();
                            // The filtered list replaces the raw banner data, so the adapter only
                            // sees entries that are active now.
                            bannerHotData.setData(bannerData);
                            singleBannerRoomData.bannerHotData = bannerHotData;
                            singleBannerRoomData.setRoomType(RoomEntity.ROOM_TYPE_BANNER);

                            if (bean.getRooms() == null) {
                                bean.setRooms(new ArrayList<RoomEntity>());
                            }
                            // The banner takes index 4 when there are more than 4 rooms, making it
                            // the fifth item; with 3 rooms it is appended at index 3.
                            if (bean.getRooms().size() <= 4) {
                                bean.getRooms().add(singleBannerRoomData);
                            } else if (bean.getRooms().size() > 4) {
                                bean.getRooms().add(4, singleBannerRoomData);
                            }
                        }
                    }
                    onCompleteAllRequest(bean);
                }

                @Override
                public void fail() {
                    onCompleteAllRequest(bean);
                }
            }, true);
        }
        // This runs straight after the banner request is issued, without waiting for its callback.
        if (!mHideShowHelper.isShow()) {
            showTitleNavigationBar();
        }
    }

    /**
     * Keeps entries where stime <= now <= etime, ends included, and whose os is not "ios"; with
     * stime 1000 and etime 2000, now 1500 is kept and now 2001 is dropped; null or empty input
     * returns an empty list.
     */
    private List<BannerHotData.BannerData> filterDataByTime(List<BannerHotData.BannerData> datas) {
        List<BannerHotData.BannerData> filterList = new ArrayList<>();
        if (datas == null || datas.size() == 0) {
            return filterList;
        }
        for (int i = 0; i < datas.size(); i++) {
            BannerHotData.BannerData hotData = datas.get(i);
            // The current time is read again for each entry.
            long now = System.currentTimeMillis();
            if (now >= hotData.getStime() && hotData.getEtime() >= now && !"ios".equals(hotData.getOs())) {
                filterList.add(hotData);
            }
        }
        return filterList;
    }

    /**
     * Ends a refresh: stops the spinner, replaces mRoomList with the rooms after
     * CollectionsUtils.removeDuplicate, then redraws.
     */
    private void onCompleteAllRequest(HomePageRoomDataBean bean) {
        mRefreshLayout.finishRefreshing(true);
        mRoomList.clear();
        mRoomList.addAll(CollectionsUtils.removeDuplicate(bean.getRooms()));
        mAdapter.notifyDataSetChanged();

        /*判断是否需要显示新版本弹框和升级房间*/
        mRoomEntityList.clear();
        // Refills the jump candidates from the new mRoomList after the clear above.
        removeThemeLiveData();
        // The jump check runs only for the hot list with no label (id 0) when the first-open flag
        // is 1.
        if (mListType == LIST_TYPE_HOT && mLabelId == 0
                && HomeRoomJumpHelper.INSTANCE.isFirstOpenProcess() == 1) {
            LogUtils.i("checkIfNeedJumpRoom--->" + mListType + "::" + mLabelId);
            // While the update-version flag is 1, the rooms are stored for later instead of being
            // checked for a jump now.
            if (HomeRoomJumpHelper.INSTANCE.isNeedUpdateVersionFlag() == 1) {
                HomeRoomJumpHelper.INSTANCE.setGoRoomList((ArrayList<RoomEntity>) mRoomEntityList);
            } else {
                HomeRoomJumpHelper.INSTANCE.checkIfNeedJump(this, mRoomEntityList, false, iProviderRoom.newertipsIsRegister());
            }
        }
    }

    /**
     * Packs list type, label id, area id and the serializable label bean into the arguments that
     * initView reads.
     */
    public static HotLiveFragment newInstance(int listType, int labelId, int areaId, RespLabelFilterBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt(LIST_TYPE, listType);
        bundle.putInt(LABEL_ID, labelId);
        bundle.putInt(AREA_ID, areaId);
        bundle.putSerializable(LABEL_BEAN, bean); //标签数据
        HotLiveFragment fragment = new HotLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, the ids stay 0, which the jump check treats as no label.
            mListType = bundle.getInt(LIST_TYPE);
            mLabelId = bundle.getInt(LABEL_ID);
            mAreaId = bundle.getInt(AREA_ID);
            mLabelBean = (RespLabelFilterBean) bundle.getSerializable(LABEL_BEAN);
        }
        // The presenter is given its type and ids before the base setup runs.
        presenter.updateType(mListType);
        presenter.updateLabelAreaId(mLabelId, mAreaId);
        super.initView(savedInstanceState);
        // The adapter shares mRoomList, so onCompleteAllRequest only has to change that list and
        // call notifyDataSetChanged.
        liveAdapter = new HotLiveAdapter(presenter, mRoomList, mLabelBean, mLabelId);
        mAdapter = liveAdapter;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), currentColumn);
        // Each position's span comes from the adapter, so item types such as the banner can take a
        // different number of columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) { //不同的类型占据的列数
                return liveAdapter.getSpanSize(position, gridLayoutManager);
            }
        });
        mLayoutManager = gridLayoutManager;
        liveAdapter.setmColumn(currentColumn);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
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
    protected void onLoadMoreData() {
        // Paging goes through the presenter; its result comes back to onLoadMoreSuccess.
        presenter.loadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_more");
    }

    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean bean) {
        super.onLoadMoreSuccess(bean);
        // Only a successful page adds rooms to the jump candidates; the navigation bar is shown
        // again either way if it is hidden.
        if (bean.httpRequestSuccess()) {
            removeThemeLiveData();
        }
        LogUtils.e("mHideShowHelper--->"+mHideShowHelper.isShow());
        if (!mHideShowHelper.isShow()) {
            showTitleNavigationBar();
        }
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {
        if (commonEmptyView != null){
            commonEmptyView.setEmptyResource(R.mipmap.homepage_hotlive_empty_placehold);
            commonEmptyView.setTipsContent(getString(R.string.hotlive_list_empty_tips));
            commonEmptyView.setBtnContent(getString(R.string.start_to_live));
            commonEmptyView.setBtnOnClick(view -> {
                SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).startNormalStreaming(HotLiveFragment.this);
            });
        }
    }

    @Override
    protected void emptyNotify() {
        // Empties the jump candidates together with the base class's empty handling.
        super.emptyNotify();
        mRoomEntityList.clear();
    }

    @Override
    public void onItemClick(View v, int position, Bitmap bitmap) {
        // Clicks within one second of the last are dropped, along with their analytics event.
        if (ClickUtil.isFastDoubleClickInOneSecond()) {
            return;
        }
        super.onItemClick(v, position, bitmap);
        talkingData(position, "hot_enterroom");
    }

    /**
     * Scans all of mRoomList and appends only ROOM_TYPE_NORMAL and ROOM_TYPE_BACKPLAY rooms,
     * skipping banners and other types; it does not clear mRoomEntityList itself.
     */
    private void removeThemeLiveData() {
        for (int i = 0; i < mRoomList.size(); i++) {
            RoomEntity roomEntity = mRoomList.get(i);
            if (roomEntity.getRoomType() != RoomEntity.ROOM_TYPE_NORMAL
                    && roomEntity.getRoomType() != RoomEntity.ROOM_TYPE_BACKPLAY) {
                continue;
            }
            mRoomEntityList.add(roomEntity);
        }
    }
}
