/*
 * List of received friend applications driven by the presenter: pull-down calls loadApplies,
 * pull-up calls loadMore, and the answers come back through onRefresh, onLoadMoreResult,
 * noMoreData and refreshException. Refresh results replace the adapter data while load-more
 * results are appended. Deleting a row closes the swiped-open actions and sends its uid and
 * position to the presenter; deleteItem then removes that position. The empty view follows the
 * adapter's item count after each refresh and delete.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiyouApplyAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouApplyModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouApplyPresenter;
import com.ixnetor.community.util.YzToastUtils;

/**
 * The friend applications received: pull down reloads, pull up loads the next page; each row can
 * be agreed, opened, deleted or blacklisted.
 */
public class ZhaiyouApplyFragment extends YzBaseFragment<ViewDataBinding, ZhaiyouApplyModel, ZhaiyouApplyPresenter>
        implements ZhaiyouApplyContract.View {
    private TwinklingRefreshLayout refreshLayout;
    private HFRecyclerView recyclerView;
    private View emptyView;
    private ZhaiyouApplyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou_apply;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.friend_application));
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZhaiyouApplyAdapter(false, recyclerView, this);
        // The row stays in the list until deleteItem is called back; the uid is sent as a string.
        adapter.setOnDeleteItemClickListener((v, position) -> {
            recyclerView.hideRight();
            presenter.deleteFriendApplyItem(adapter.getItemData(position).uid + "", position);
        });
        // After an add only that row is rebound, not the whole list.
        adapter.setOnAddFriendListener((position, uid) -> adapter.notifyItemChanged(position));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadApplies();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onRefresh(boolean success, RespFriendApplyList data, String errorInfo) {
        // refreshLayout is set only in onViewCreated, so an answer arriving before that finds it
        // null and is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefreshing();
        if (success) {
            // Replaces all rows with the first page; a failed refresh keeps the old rows.
            adapter.setData(data.data);
            adapter.notifyDataSetChanged();
        } else if (StringUtils.isNotEmpty(errorInfo)) {
            YzToastUtils.show(errorInfo);
        }
        showEmpty();
    }

    @Override
    public void refreshException() {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
            showEmpty();
        }
        // The network toast shows even when the layout is not there.
        YzToastUtils.showNetWorkError();
    }

    @Override
    public void onLoadMoreResult(boolean success, RespFriendApplyList data, String errorInfo) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
        if (success) {
            // Appends the next page; the empty view is not recomputed after a load-more.
            adapter.addData(data.data);
            adapter.notifyDataSetChanged();
        } else if (StringUtils.isNotEmpty(errorInfo)) {
            YzToastUtils.show(errorInfo);
        }
    }

    @Override
    public void noMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void deleteItem(int position) {
        adapter.deleteItem(position);
        showEmpty();
    }

    private void showEmpty() {
        // Example: deleting the only remaining row makes getItemCount 0 and shows the empty text;
        // any count above 0 hides it.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
