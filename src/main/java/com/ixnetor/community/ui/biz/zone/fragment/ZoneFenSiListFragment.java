/*
 * Lists a user's fans and opens a fan's zone on tap. initExtra takes the user id. onViewCreated
 * wires pull-down refresh and bottom load-more to the presenter, then asks for the first page. The
 * presenter's dataList is the only row source: the inner adapter reads row and count from it, and
 * the success callbacks just end the spinner and redraw. A tap goes back to the presenter with the
 * row's current position.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;
import com.ixnetor.community.ui.biz.zone.model.FenSiModel;
import com.ixnetor.community.ui.biz.zone.presenter.FenSiPresenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.util.YzToastUtils;

/**
 * A user's fans: pulled down to reload, more at the bottom; a tap opens the fan's zone.
 */
public class ZoneFenSiListFragment extends YzBaseFragment<ViewDataBinding, FenSiModel, FenSiPresenter> implements FenSiContract.View {
    /**
     * Empty unless the intent supplies one, so the first refresh never starts from an unset field.
     */
    private String userId = "";
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Kept so the callbacks can redraw after the presenter's list changes.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fensi_list;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            // Read under ZoneBaseFragment's key, so callers must use that key.
            userId = intent.getString(ZoneBaseFragment.USER_ID_KEY, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((YZTitleBar) view.findViewById(R.id.fensi_title_bar)).setHost(this);
        emptyView = view.findViewById(R.id.tv_no);
        refreshLayout = view.findViewById(R.id.tk_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.rcv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new FenSiAdapter());
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // Pull-down restarts from the user id.
                presenter.refreshData(userId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // loadMore gets no id, so whatever it needs must come from the presenter's own
                // state.
                presenter.loadMore();
            }
        });
        // The first load takes the same path as a pull-down.
        presenter.refreshData(userId);
    }

    @Override
    public void refreshSuccess(ZoneGetFenSiListEntity entity) {
        refreshLayout.finishRefreshing();
        adapter.notifyDataSetChanged();
        // The empty text is decided only after a refresh; load-more leaves it as it is.
        emptyView.setVisibility(presenter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreSuc(ZoneGetFenSiListEntity entity) {
        refreshLayout.finishLoadmore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFail(String failString) {
        // Both spinners are ended because the failure does not say whether a refresh or a
        // load-more failed.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        // An empty message falls back to the generic network-error toast.
        if (StringUtils.isEmpty(failString)) {
            YzToastUtils.showNetWorkError();
        } else {
            YzToastUtils.show(failString);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.onClick(view, position);
    }

    private class FenSiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_fensi_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ZoneGetFenSiListEntity.FenSiBean fan = presenter.dataList.get(position);
            View row = holder.itemView;
            // The avatar goes through UiTool.getSrcPic, and the round placeholder stands in until
            // it loads.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(fan.face), (YzImageView) row.findViewById(R.id.friend_head), R.mipmap.avatar_circle_holder);
            TextView name = row.findViewById(R.id.friend_name);
            name.setText(fan.nickname);
            // The name colour comes from the presenter, keyed by the view id.
            name.setTextColor(presenter.getNickNameTextColor(R.id.friend_name));
            ((SexAgeView) row.findViewById(R.id.sex_and_age_view)).setSexAge(fan.sex, fan.age);
            ((CircleTextView) row.findViewById(R.id.circle_tv_user_grade)).setTextContent("Lv" + fan.level);
            // The position is read at click time, not captured at bind, so it follows later list
            // changes. During a pending update it can be RecyclerView.NO_POSITION (-1), which is
            // passed on as is.
            row.setOnClickListener(v -> onItemClick(v, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // The count is read from the same presenter list the rows use.
            return presenter.dataList.size();
        }
    }
}
