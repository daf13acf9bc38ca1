/*
 * Shows a family's members in a vertical RecyclerView and opens a member's zone when a row is
 * tapped. The owner passes the members in through initData after the view is set up, and the same
 * list backs both the adapter and the lookup by position on click. The fragment also serves
 * ScrollableHelper as its scrollable container and logs analytics events for row and tab clicks.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMemberBaseLayoutBinding;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.ui.biz.ranklist.adapter.FamilyMemberBaseAdapter;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 厅成员周榜和总榜
 */
public class FamilyMemberBaseFragment extends YzBaseFragment<FragmentMemberBaseLayoutBinding, NullModel, NullPresenter> implements BaseRecyclerAdapter.OnItemClickListener, ScrollableHelper.ScrollableContainer {


    private FamilyMemberBaseAdapter adapter;

    private RecyclerView mRecycleView;
    /**
     * Starts empty and is replaced, not copied into, by initData, so it is the same list object
     * the adapter was given.
     */
    private List<FamilyDetailEntity.MembersEntity> mMemberList = new ArrayList<>();
    public static final int RANK_WEEK = 0;
    public static final int RANK_TOTAL = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_base_layout;
    }


    /**
     * Reports a scroll height of 0 to ScrollableHelper.
     */
    @Override
    public int getScrollHeight() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecycleView = binding.recyclerView;
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only after initView, so a call to initData before that would fail on
        // a null adapter.
        adapter = new FamilyMemberBaseAdapter(getContext());
        mRecycleView.setAdapter(adapter);
        iniEvent();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's position picks the event: row 0 logs the week event, row 1 the total
        // event, and other rows log nothing.
        switch (position) {
            case RANK_WEEK:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_week_userhomepage");
                break;
            case RANK_TOTAL:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_total_userhomepage");
                break;
            default:
                break;
        }
        // The member at the tapped position is looked up in mMemberList, and its uid is passed as
        // text to open that member's zone.
        BusinessHelper.getInstance().goOtherZone(this, "" + mMemberList.get(position).uid);
    }

    /**
     * Keeps the given list as mMemberList so that clicks resolve against exactly the rows the
     * adapter shows.
     */
    public void initData(List<FamilyDetailEntity.MembersEntity> membersList) {
        mMemberList = membersList;
        adapter.refreshData(mMemberList);
    }

    private void iniEvent() {
        adapter.setOnItemClickListener(this);
    }


    @Override
    public View getScrollableView() {
        return mRecycleView;
    }

    /**
     * Logs a tab selection by tab index, RANK_WEEK or RANK_TOTAL; any other index logs nothing.
     */
    public void clickStatis(int position) {
        switch (position) {
            case RANK_WEEK:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_week");
                break;
            case RANK_TOTAL:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_total");
                break;
            default:
                break;
        }
    }

}
