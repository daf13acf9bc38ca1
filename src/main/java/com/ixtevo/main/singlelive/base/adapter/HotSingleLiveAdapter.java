/*
 * Adapter for the hot single-live list that switches between a single-column and a multi-column
 * item layout based on mColumn. The view type, the layout, the holder height and the binding casts
 * all follow isMultiColumn, so setmColumn needs to be called before items are created and bound.
 * onBindView fills the data-binding variables and the offline label for both layouts. After its
 * superclass call, onBindViewHolder sets the state text, state color and cover image for the
 * multi-column layout only.
 */
package com.ixtevo.main.singlelive.base.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.FrescoImageLoader;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;

import java.util.List;

public class HotSingleLiveAdapter extends SingleLiveBaseAdapter {


    /**
     * Column count: 0 or 1 means single column, and anything above 1 means multi-column.
     */
    protected int mColumn;

    /**
     * Returned as the view type and compared in getItemLayoutId; any type other than this one
     * falls back to the multi-column layout.
     */
    private final int SINGLE_COLUMN_TYPE = 1;
    private final int MULTI_COLUMN_TYPE = 2;

    public HotSingleLiveAdapter(SingleLiveContract.Presenter singlePresenter, List<RespSingleLiveBean.ResultsBean> resultsBeans) {
        super(singlePresenter, resultsBeans);

    }


    public void setmColumn(int mColumn) {
        this.mColumn = mColumn;
    }

    @Override
    public int getItemLayoutId(int viewType) {

            if (viewType == SINGLE_COLUMN_TYPE){
                return R.layout.item_hot_private_live_layout_foreign;
            }else {
                return R.layout.item_hot_private_live_layout_foreign_multi_column;
            }
    }

    /**
     * Every position gets the same type, so the list never mixes the two layouts at one time.
     */
    @Override
    public int getItemViewType(int position) {
        if (isMultiColumn()) {
            return MULTI_COLUMN_TYPE;
        } else {
            return SINGLE_COLUMN_TYPE;
        }
    }

    protected boolean isMultiColumn() {
        return mColumn > 1;
    }


    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_voice_live_recyclerview_divider_gray);
        int columns = Math.max(mColumn, 1);
        // The cell height is the screen width minus one divider width between each pair of
        // columns, divided by the column count. Example: 1080 px, a 2 px divider and 2 columns
        // give (1080 - 2) / 2 = 539 px. An mColumn of 0 is treated as 1, which avoids dividing by
        // zero.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - (drawable.getIntrinsicWidth() * (columns - 1))) / columns;
        holder.binding.getRoot().getLayoutParams().height = width;

        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.data, mDataList.get(position));
        binding.setVariable(BR.userstatehelper, UserStateHelper.instance());

        // The cast requires the holder to come from the layout of the current column mode, which
        // holds only while mColumn is unchanged since the holder was created.
        if (isMultiColumn()) {
            ItemHotPrivateLiveLayoutForeignMultiColumnBinding multiColumnBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding;
            multiColumnBinding.setData(mDataList.get(position));

            bindItemVIew(multiColumnBinding);
        } else {
            bindItemVIew((ItemHotPrivateLiveLayoutForeignBinding) binding);
        }
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Single-column holders are left to the superclass call and onBindView.
        if (!(holder.binding instanceof ItemHotPrivateLiveLayoutForeignMultiColumnBinding)) {
            return;
        }
        ItemHotPrivateLiveLayoutForeignMultiColumnBinding multiColumnBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding;
        FrescoImageView coverFace = multiColumnBinding.coverFace;
        // The state is computed from the base resultsBean, while the cover below is taken from
        // mDataList at this position.
        multiColumnBinding.yztvAnchorState.setTextColor(presenter.getStateColor(UserStateHelper.instance().getUserState(resultsBean.getLiveState(),resultsBean.getVideoState(),resultsBean.getChatWith().getVideoSwitch())));
        multiColumnBinding.yztvAnchorState.setText(presenter.getStateText(UserStateHelper.instance().getUserState(resultsBean.getLiveState(),resultsBean.getVideoState(),resultsBean.getChatWith().getVideoSwitch())));

        multiColumnBinding.nicknameTv.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        final String cover = mDataList.get(position).getFace();
        if (ImageLoaderHelper.getInstance().isDefaultAvatar(cover)) {
            FrescoImageLoader.INSTANCE.showImageWithAttribute(coverFace, "res://mipmap/" + R.mipmap.square_holder_531);
        }else {
            FrescoImageLoader.INSTANCE.showImageWithAttribute(coverFace, ResourceUrlGetter.getResourceUrl(cover));
        }
    }

    /**
     * Both overloads apply the same rule to their own binding type: the offline time is shown only
     * in the offline state and hidden otherwise. Both branches set visibility because views are
     * recycled.
     */
    private void bindItemVIew(ItemHotPrivateLiveLayoutForeignMultiColumnBinding binding) {
        // 状态为3时显示离线时间
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(),resultsBean.getVideoState(),resultsBean.getChatWith().getVideoSwitch()) != UserStateHelper.STATE_OFFLINE) {
            binding.offLineText.setVisibility(View.GONE);
        }
        else {
            binding.offLineText.setVisibility(View.VISIBLE);
            binding.offLineText.setText(resultsBean.getOfflineTime());
        }
    }

    private void bindItemVIew(ItemHotPrivateLiveLayoutForeignBinding binding) {
        // 状态为3时显示离线时间
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(),resultsBean.getVideoState(),resultsBean.getChatWith().getVideoSwitch()) != UserStateHelper.STATE_OFFLINE) {
            binding.offLineText.setVisibility(View.GONE);
        }
        else {
            binding.offLineText.setVisibility(View.VISIBLE);
            binding.offLineText.setText(resultsBean.getOfflineTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();

    }

}
