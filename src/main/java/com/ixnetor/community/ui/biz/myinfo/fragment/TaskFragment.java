/*
 * Shows the user's tasks as a vertical list with a tab strip above it, one tab per task. Task data
 * is requested from the presenter when the view is built, on every resume, when the fragment
 * becomes visible again and when the success dialog asks for a refresh. getDataSuc then either
 * shows the empty layout or fills the list and rebuilds the tabs. Tabs and list stay in step both
 * ways: a tab tap scrolls its item to the top, and an idle scroll picks the matching tab. A target
 * below the screen takes two scrolls, linked by the shared fields mShouldScroll and mToPosition.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTaskBinding;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.ui.biz.myinfo.adapter.TaskAdapter;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;
import com.ixnetor.community.ui.biz.myinfo.model.TaskModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.TaskPresenter;
import com.ixnetor.community.ui.widget.dialog.TaskSucDialog;

import java.util.ArrayList;

/**
 * Passes itself to TaskAdapter when the adapter is created; refreshData reloads the task list.
 */
public class TaskFragment extends YzBaseFragment<FragmentTaskBinding, TaskModel, TaskPresenter> implements TaskContract.View, TaskSucDialog.RefreshTaskDataListener {


    private LinearLayoutManager mLinearLayoutManager;
    private TaskAdapter mAdapter;
    /**
     * Set only when a target item lies below the last visible row; the scroll listener clears it
     * once the first scroll stops.
     */
    private boolean mShouldScroll;
    /**
     * Target adapter position kept for the second scroll; only read while mShouldScroll is true.
     */
    private int mToPosition;
    /**
     * Kept so the previous listener can be removed before each data load adds a new one; without
     * this, listeners would pile up on every refresh.
     */
    private RecyclerView.OnScrollListener mScrollListener;


    public static void launch(BaseView baseView) {
        baseView.startFragment(new FragmentIntent(TaskFragment.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter.requestTaskData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void getDataSuc(TaskListBean taskBean) {

        // Only a null result or a null task list shows the empty state; an empty but non-null list
        // takes the normal path and shows a list with no rows and no tabs.
        if (taskBean == null || taskBean.tasks == null) {
            binding.emptyLayout.setEmptyTip(ResourceUtils.getString(R.string.task_is_null));
            binding.emptyLayout.setEmptyImage(R.mipmap.icon_empty_task_bg);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        // The adapter and layout manager are built once, on the first usable result, and reused on
        // later loads.
        if (mAdapter == null) {
            mAdapter = new TaskAdapter(getContext(), this);
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(mLinearLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
        }
        // Undoes an earlier empty state so the list shows again.
        if (binding.recyclerView.getVisibility() != View.VISIBLE) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.setData(taskBean.tasks);
        mAdapter.notifyDataSetChanged();
        initMagicIndicator(taskBean, mLinearLayoutManager);
    }

    /**
     * Tabs are added in the same order as the tasks, so a tab index equals the adapter position of
     * its task.
     */
    private void initMagicIndicator(TaskListBean taskBean, LinearLayoutManager mLinearLayoutManager) {
        ArrayList<CustomTabEntity> objects = new ArrayList<>();
        CustomTabEntity ent;
        for (TasDataBean task : taskBean.tasks) {
            ent = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return task.name;
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.mipmap.icon_tab_point;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            objects.add(ent);
        }
        binding.tabLayout.setTabData(objects);
        binding.tabLayout.setTabPadding(12);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                smoothMoveToPosition(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Drops the listener from the previous load so only one is active.
        if (mScrollListener != null) {
            binding.recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {

            private static final int SCROLLED_TO_TOP = 1;   // to top
            private static final int SCROLLED_TO_BOTTOM = 2;   // to bottom
            private static final int SCROLLED_UP = 3;    // scrolled up
            private static final int SCROLLED_DOWN = 4;  // scrolled down

            // Starts at 0, which matches none of the constants, until the first onScrolled call;
            // onScrollStateChanged checks it only for SCROLLED_UP.
            private int direction;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = mLinearLayoutManager;
                // Second stage of a move to an item below the screen: the first scroll has brought
                // the target into view, so this call now finds it on screen and scrolls it to the
                // top.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
                // When scrolling stops, the checks run in order: last item fully visible picks the
                // last tab, even if item 0 is also showing; else item 0 visible picks tab 0; else
                // scrolling up picks the first visible item; else the last visible item minus one,
                // floored at 0. Example: rows 3 to 7 visible after scrolling down selects tab 6.
                if( newState == RecyclerView.SCROLL_STATE_IDLE ){
                    if( layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getmData().size() - 1 ){
                        binding.tabLayout.setCurrentTab(mAdapter.getmData().size() - 1);
                    } else if( layoutManager.findFirstVisibleItemPosition() == 0 ){
                        binding.tabLayout.setCurrentTab(0);
                    } else if( direction == SCROLLED_UP){
                        binding.tabLayout.setCurrentTab(layoutManager.findFirstVisibleItemPosition());
                    }else if( layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getmData().size() - 1 ){
                        binding.tabLayout.setCurrentTab(mAdapter.getmData().size() - 1);
                    } else{
                        int position = Math.max(0, layoutManager.findLastVisibleItemPosition() - 1);
                        binding.tabLayout.setCurrentTab(position);
                    }
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reaching the top or bottom edge takes priority over the sign of dy; a dy of 0
                // leaves direction unchanged.
                if ( !recyclerView.canScrollVertically(-1) ) {
                    direction = SCROLLED_TO_TOP;
                } else if ( !recyclerView.canScrollVertically(1) ) {
                    direction = SCROLLED_TO_BOTTOM;
                }  else if (dy < 0) {
                    direction = SCROLLED_UP;
                } else if ( dy > 0) {
                    direction = SCROLLED_DOWN;
                }
            }
        };
        binding.recyclerView.addOnScrollListener(mScrollListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so task progress made elsewhere is shown.
        presenter.requestTaskData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dialogs are closed on every hide or show, but data is reloaded only when the fragment
        // becomes visible.
        cancelAllDialogs();
        if (!hidden)
            presenter.requestTaskData();
    }


    /**
     * RecyclerView移动到当前位置，
     *
     * @param mToPosition       item的position
     */
    private void smoothMoveToPosition(int mToPosition) {
        // firstItem and lastItem are the adapter positions of the first and last attached child
        // views, so they bound what is on screen now.
        RecyclerView recyclerView = binding.recyclerView;

        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));


        //然后区分情况
        if (mToPosition < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.smoothScrollToPosition(mToPosition);
        } else if (mToPosition <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = mToPosition - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.smoothScrollToPosition(mToPosition);
            //这里这个变量是用在RecyclerView滚动监听里面的
            this.mToPosition = mToPosition;
            mShouldScroll = true;
        }

        // The tab is selected at once, without waiting for the scroll to finish.
        binding.tabLayout.setCurrentTab(mToPosition);
    }


    @Override
    public void refreshData() {
        presenter.requestTaskData();
    }
}
