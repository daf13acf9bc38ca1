/*
 * RecyclerView adapter for followed single-live entries that picks an online or offline item
 * layout from the view type supplied by the base adapter. Online items get their square height
 * when their holder is created. Every bound item receives the presenter, the position and the base
 * class's resultsBean as data-binding variables, and offline items also get a divider and the
 * offline time.
 */
package com.ixtevo.main.singlelive.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixtevo.main.databinding.ItemCareSingleLiveLineOffLayoutBinding;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.util.DensityUtil;

import java.util.List;

public class CareSingleLiveAdapter extends SingleLiveBaseAdapter {


    public CareSingleLiveAdapter(SingleLiveContract.Presenter singlePresenter, List<RespSingleLiveBean.ResultsBean> resultsBeans) {
        super(singlePresenter, resultsBeans);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case ON_LINE:
                return R.layout.item_care_private_live_layout_online;
            case OFF_LINE:
                return R.layout.item_care_single_live_line_off_layout;
            default:
                // Any other view type yields 0, which is not a valid layout id.
                return 0;
        }
    }


    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType ==ON_LINE){
            //设置item为正方形
            ItemCarePrivateLiveLayoutOnlineBinding binding = (ItemCarePrivateLiveLayoutOnlineBinding) holder.binding;
            // The side length is the screen width minus 8 dp on each side. Example: a 1080 px
            // screen where 8 dp is 24 px gives 1032 px.
            int itemWidth =  ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(),8)*2;
            binding.coverFace.getLayoutParams().height = itemWidth;
            // The cover and the item root get the same height so the whole card keeps one size.
            binding.itemLayout.getLayoutParams().height = itemWidth;
        }
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        // The data comes from the base class's resultsBean field, not from a lookup by position in
        // this method.
        binding.setVariable(BR.data, resultsBean);
        if(binding instanceof ItemCareSingleLiveLineOffLayoutBinding){
            ItemCareSingleLiveLineOffLayoutBinding lineOffBinding = (ItemCareSingleLiveLineOffLayoutBinding) binding;
            // The divider shows only when a previous item exists and its user state is not -1, so
            // position 0 always hides it. Visibility is set in both branches because holders are
            // reused.
            if (position >= 1 && UserStateHelper.instance().getUserState(mDataList.get(position -1).getLiveState(),mDataList.get(position -1).getVideoState(),mDataList.get(position -1).getChatWith().getVideoSwitch())
                    !=-1){
                lineOffBinding.firstDivider.setVisibility(View.VISIBLE);
            }else{
                lineOffBinding.firstDivider.setVisibility(View.GONE);
            }
            lineOffBinding.offLineText.setText(resultsBean.getOfflineTime());

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();

    }

}
