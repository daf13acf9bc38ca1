/*
 * Shows the rooms of one country in a pull-to-refresh list and opens the room that a user taps.
 * initView reads the country code and name from the fragment intent, connects the refresh and
 * load-more gestures to the presenter, and asks for the first page at once. The presenter answers
 * through onRefreshSuccess, which replaces mRoomList on success, and onLoadMoreSuccess, which
 * appends to it. The adapter holds that same list, so each change is followed by
 * notifyDataSetChanged. After each non-empty page, mRoomEntityList is rebuilt so that a normal
 * room can be opened together with its non-theme neighbours.
 */
package com.ixtevo.main.homepage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.main.RespCountryAnchorRoom;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentCountryAnchorListBinding;
import com.ixtevo.main.homepage.contract.CountryAnchorListContract;
import com.ixtevo.main.homepage.model.CountryAnchorListModel;
import com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter;
import com.ixtevo.main.livelist.adapter.CountryAnchorAdapter;
import com.ixtevo.main.livelist.fragment.ThemeLiveFragment;
import com.ixtevo.utils.CollectionsUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.provider.IProviderRoom;

import java.util.ArrayList;
import java.util.List;

public class CountryAnchorListFragment extends YzBaseFragment<FragmentCountryAnchorListBinding, CountryAnchorListModel, CountryAnchorListPresenter> implements CountryAnchorListContract.View {


    /**
     * Extra keys shared with CountryFilterFragment, which puts a country's code and name under
     * them when it opens this fragment.
     */
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String COUNTRY_Name = "COUNTRY_Name";
    private String mCountryCode;
    private String mCountryName;
    private TwinklingRefreshLayout mTwinkRefresh;
    private CountryAnchorAdapter mAdapter;
    private RecyclerView mRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_anchor_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        FragmentIntent intent = getIntent();
        if (intent != null) {
            // Both values default to an empty string when the extra is absent, and stay null when
            // there is no intent at all.
            mCountryCode = intent.getString(COUNTRY_CODE, "");
            mCountryName = intent.getString(COUNTRY_Name, "");
        }
        binding.setVariable(BR.view, this);
        binding.titlebar.setTitleText(mCountryName);
        mTwinkRefresh = binding.refresh;
        mTwinkRefresh.setEnableLoadmore(true);
        mTwinkRefresh.setAutoLoadMore(true);
        mTwinkRefresh.setHeaderView(new YzHeaderView(getContext()));
        mTwinkRefresh.setBottomView(new YzFooterView(getContext()));

        mRecycle = binding.recycler;
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the mRoomList instance itself, since its field initializer has already
        // run. Later clear and addAll calls appear once notifyDataSetChanged is called, so the
        // field must be changed in place and never reassigned.
        mRecycle.setAdapter(mAdapter = new CountryAnchorAdapter(presenter, mRoomList));

        mTwinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.refreshData(mCountryCode);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMoreData(mCountryCode);
            }
        });

        presenter.refreshData(mCountryCode);

    }


    private List<RoomEntity> mRoomList = new ArrayList<>();//房间列表


    @Override
    public void onRefreshSuccess(RespCountryAnchorRoom entity) {
        // A failed request leaves the list and the empty view as they were, and only the header is
        // stopped below.
        if (entity.httpRequestSuccess()) {
            mRoomList.clear();
            if (CollectionsUtils.isEmpty(entity.rooms)) {
                binding.rlEmptyview.setVisibility(View.VISIBLE);
                mTwinkRefresh.setLoadingMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                // A short page, say 30 rooms, sets the loading-more flag to true, as the empty
                // case does; a page of 50 or more sets it to false.
                if (entity.rooms.size() < 50) {
                    mTwinkRefresh.setLoadingMore(true);
                } else {
                    mTwinkRefresh.setLoadingMore(false);
                }
                binding.rlEmptyview.setVisibility(View.GONE);

                mRoomList.addAll(entity.rooms);
                mAdapter.notifyDataSetChanged();
                // Emptied before removeThemeLiveData refills it, since that method only appends;
                // without this, rooms from earlier pages would be added twice.
                mRoomEntityList.clear();
                removeThemeLiveData();

            }
        }
        // Runs whether or not the request succeeded, so the pull header always stops.
        mTwinkRefresh.finishRefreshing(true);
    }

    @Override
    public void onLoadMoreSuccess(RespCountryAnchorRoom entity) {
        // Each outcome finishes the footer with its own flag. An empty page or a failed request
        // leaves mRoomList unchanged.
        if (entity.httpRequestSuccess()) {

            if (CollectionsUtils.isEmpty(entity.rooms)) {
                mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            } else {
                // Appends after the rooms already shown, so their positions stay the same.
                mRoomList.addAll(entity.rooms);
                mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                mAdapter.notifyDataSetChanged();
                mRoomEntityList.clear();
                removeThemeLiveData();
            }
        } else {
            mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);

        }
    }

    @Override
    public void toHomeHotPage() {
        FragmentIntent mainFragmentIntent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
        mainFragmentIntent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
        mainFragmentIntent.putInt("extra_fragment_index", 0);
        mainFragmentIntent.setLaunchFlag(4);
        startFragment(mainFragmentIntent);
        // After the main fragment intent is started with index 0, finish closes this fragment.
        finish();

    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        // position is an index into mRoomList, which the adapter displays. A theme room opens
        // ThemeLiveFragment, with the room id and name as the theme id and tag.
        RoomEntity entity = mRoomList.get(position);
        if (entity.getRoomType() == RoomEntity.ROOM_TYPE_THEME) {
            FragmentIntent intent = new FragmentIntent(ThemeLiveFragment.class);
            intent.putInt("theme_id", entity.getRoomId());
            intent.putString("theme_tag", entity.getRoomName());
            startFragment(intent);
        } else {
            IProviderRoom singleton = SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class);
            // Theme rooms are left out of the neighbour list, so the index is looked up in
            // mRoomEntityList rather than reusing position. For example, with mRoomList [theme, A,
            // B], tapping B at position 2 passes index 1.
            singleton.goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomEntityList, mRoomEntityList.indexOf(mRoomList.get(position)), false);
        }

    }

    private List<RoomEntity> mRoomEntityList = new ArrayList<>();//非主题房间列表

    // collects the non-theme rooms of mRoomList into mRoomEntityList
    private void removeThemeLiveData() {
        // Keeps the order of mRoomList.
        for (RoomEntity entity : mRoomList) {
            if (entity.getRoomType() != RoomEntity.ROOM_TYPE_THEME) {
                mRoomEntityList.add(entity);
            }
        }
    }
}
