/*
 * Binds each worn-medal slot. A filled slot loads its icon at 45dp and shows its title, and an
 * empty slot shows the empty-slot picture with no name.
 */
package com.ixtevo.medal.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.common.entity.medal.entity.RespMedalAdornResult;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.medal.mvp.R;

import java.util.List;

/**
 * The worn medal slots; a slot whose mid is 0 or less is empty. iv_bg is the highlight shown while
 * a medal is dragged over the slot.
 */
public class MedalAlreadyWornAdapter extends BaseRecycleQuickAdapter<RespMedalAdornResult> {

    public MedalAlreadyWornAdapter(int layoutResId, List<RespMedalAdornResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespMedalAdornResult item) {
        // The drag highlight is cleared on every bind, so a recycled slot never keeps the
        // highlight from an earlier drag.
        helper.getView(R.id.iv_bg).setVisibility(View.INVISIBLE);
        YzImageView icon = helper.getView(R.id.iv_medal_pic);
        // A mid of 0 or any negative value counts as an empty slot.
        if (item.getMid() > 0) {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(item.getIcon()), icon,
                    DensityUtil.dip2px(45), DensityUtil.dip2px(45), R.mipmap.ic_medal_wear_nothing);
            helper.setText(R.id.tv_medal_name, item.getTitle());
        } else {
            // Both branches set the icon and the name, which keeps a recycled view from showing
            // the medal of a previous slot.
            icon.setImageResource(R.mipmap.ic_medal_wear_nothing);
            helper.setText(R.id.tv_medal_name, "");
        }
    }
}
