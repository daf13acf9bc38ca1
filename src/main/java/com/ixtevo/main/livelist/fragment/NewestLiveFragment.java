/*
 * Shows the newest live rooms in a two-column grid over the shared mRoomList. Refresh and
 * load-more are passed to NewestLivePresenter, and each is logged with an analytics event. Every
 * clicked item opens as a normal room whatever its type, and the empty view offers a button that
 * starts live streaming.
 */
package com.ixtevo.main.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentLivelistItemPageBinding;
import com.ixtevo.main.livelist.adapter.NewestLiveAdapter;
import com.ixtevo.main.livelist.contract.NewestLiveContract;
import com.ixtevo.main.livelist.model.NewestLiveModel;
import com.ixtevo.main.livelist.presenter.NewestLivePresenter;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.ui.widget.DefualtLayoutView;

public class NewestLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NewestLiveModel, NewestLivePresenter> implements NewestLiveContract.View {

    private final int COLUMN_COUNT = 2;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Built after super.initView, which has already asked the presenter for a first refresh.
        // The adapter gets mRoomList itself, so the base class's changes to that list show up in
        // the grid.
        mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new NewestLiveAdapter(mRoomList, COLUMN_COUNT, presenter);

        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(COLUMN_COUNT);
    }



    @Override
    protected void onRefreshData() {
        presenter.refreshData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "new_refresh");
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "new_more");

    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {

        // Replaces the base class's type-based routing: theme and zone cases are not checked here.
        SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).goNormalRoom(NewestLiveFragment.this, mRoomList.get(position), null, bitmap, mRoomList, position, false);
        talkingData(position, "new_enterroom");
    }

    @Override
    protected void initEmptyView(final DefualtLayoutView emptyLayout) {
        // Skips setup when the binding has no empty layout. The button starts streaming, just like
        // the base class's onTipClick.
        if (emptyLayout != null) {
            emptyLayout.setEmptyResource(R.mipmap.homepage_hotlive_empty_placehold);
            emptyLayout.setTipsContent(getString(R.string.hotlive_list_empty_tips));
            emptyLayout.setBtnContent(getString(R.string.start_to_live));
            emptyLayout.setBtnOnClick(v -> SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class).startNormalStreaming(NewestLiveFragment.this));
        }
    }

}
