/*
 * Lays out and binds the cells of a two-column voice live grid. Each new holder is sized from the
 * screen width so the cells split a row evenly, and its live icon animation is started. Binding
 * sets the data-binding variables, then fills the sex/age badge and the online status from the row
 * that the base class's onBindView stored, so super must run first.
 */
package com.ixtevo.main.singlelive.base.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemSamecityVoiceLiveLayoutBinding;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.util.DensityUtil;

import java.util.List;

public class SameCitySingleLiveAdapter extends SingleLiveBaseAdapter {
    /**
     * Column count, used both to split the width and, plus one, to count the dividers across a
     * row.
     */
    public static final int COLUMN = 2;

    public SameCitySingleLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> resultsList) {
        super(presenter, resultsList);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_samecity_voice_live_layout;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_voice_live_recyclerview_divider_gray);
        // screen width minus the dividers around and between the columns, split over the columns
        int width = ScreenUtils.getScreenWidth(parent.getContext()) - (drawable.getIntrinsicWidth() * (COLUMN + 1));
        // For example, a 1080 px screen and a 10 px divider give width 1080 - 10 * 3 = 1050, and
        // an image height of 1050 / 2 = 525 px, with integer division dropping any remainder.
        int height = width / COLUMN;
        // The whole cell is the image height plus 40 dp for the text row under it.
        holder.binding.getRoot().getLayoutParams().height = height + DensityUtil.dip2px(presenter.getContext(), 40);
        ((ItemSamecityVoiceLiveLayoutBinding) holder.binding).roomFace.getLayoutParams().height= height;
        // The cast needs the live icon's drawable to be an AnimationDrawable; the animation starts
        // once per created holder, and nothing in this adapter stops it when a holder is recycled.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ItemSamecityVoiceLiveLayoutBinding) holder.binding).liveIcon.getDrawable();
        animationDrawable.start();
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Must come first, because the base call stores the row in resultsBean, which the badge
        // and status below read.
        super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.data, mDataList.get(position));
        binding.setVariable(BR.userstatehelper, UserStateHelper.instance());

        ItemSamecityVoiceLiveLayoutBinding samecityBinding = (ItemSamecityVoiceLiveLayoutBinding) binding;
        samecityBinding.sexAgeView.setSex(resultsBean.getSex(),resultsBean.getAge());
        // user state 3 means offline
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(),resultsBean.getChatWith().getVideoSwitch()) != UserStateHelper.STATE_OFFLINE) {
            samecityBinding.iconOnline.setVisibility(View.VISIBLE);
            samecityBinding.onlineText.setText(presenter.getContext().getString(R.string.on_line));
        } else {
            samecityBinding.iconOnline.setVisibility(View.GONE);

            // Offline rows show the record's offline time in place of the online label, and the
            // icon is removed from layout.
            samecityBinding.onlineText.setText(resultsBean.getOfflineTime());
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
