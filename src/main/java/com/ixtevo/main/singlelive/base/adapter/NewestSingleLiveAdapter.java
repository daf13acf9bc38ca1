/*
 * Adapter for the newest single-live list, fixed at two columns, that uses one multi-column item
 * layout for every view type. Holder creation sets the cover and item heights from the screen
 * width. Binding fills the data-binding variables and shows the offline time only for offline
 * users.
 */
package com.ixtevo.main.singlelive.base.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;

import java.util.List;

public class NewestSingleLiveAdapter extends SingleLiveBaseAdapter {

    /**
     * Used only to size cells in this class; the grid's own span count is not set here.
     */
    public static final int COLUMN = 2;

    public NewestSingleLiveAdapter(SingleLiveContract.Presenter singlePresenter, List<RespSingleLiveBean.ResultsBean> resultsBeans) {
        super(singlePresenter, resultsBeans);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hot_private_live_layout_foreign_multi_column;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_voice_live_recyclerview_divider_gray);
        // Subtracts three divider widths for two columns, counting both outer edges as well as the
        // gap. Example: a 1080 px screen and a 2 px divider give (1080 - 6) / 2 = 537 px.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - (drawable.getIntrinsicWidth() * (COLUMN + 1))) / COLUMN;

        ItemHotPrivateLiveLayoutForeignMultiColumnBinding binding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding;

        // The cover and the item root get the same height so the two stay aligned.
        binding.coverFace.getLayoutParams().height =width;
        binding.itemLayout.getLayoutParams().height = width;
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
            super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        // The data variable uses the item at this position, while the offline check below reads
        // the base resultsBean.
        binding.setVariable(BR.data, mDataList.get(position));
        ItemHotPrivateLiveLayoutForeignMultiColumnBinding multiColumnBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding;
        // 状态为3时显示离线时间
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch()) != UserStateHelper.STATE_OFFLINE) {
            multiColumnBinding.offLineText.setVisibility(View.GONE);
        } else {
            multiColumnBinding.offLineText.setText(resultsBean.getOfflineTime());
            multiColumnBinding.offLineText.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }
}
