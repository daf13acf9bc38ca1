/*
 * Binds one owned medal into each row of a quick adapter whose row layout the caller supplies.
 * Every bind rewrites the icon, name, description and button, so a recycled row keeps nothing from
 * the medal it showed before.
 */
package com.ixtevo.medal.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.common.entity.medal.entity.RespMedalAdornResult;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.medal.mvp.R;

import java.util.List;

/**
 * The medals the user owns: icon, name, what it gives, and a wear (state 1) or take-off (state 2)
 * button whose tap goes to the item child listener.
 */
public class MedalAlreadyHaveAdapter extends BaseRecycleQuickAdapter<RespMedalAdornResult> {

    public MedalAlreadyHaveAdapter(int layoutResId, List<RespMedalAdornResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespMedalAdornResult item) {
        YzImageView icon = helper.getView(R.id.iv_medal_pic);
        // The icon is loaded at a fixed 45dp square, with the empty-slot picture as placeholder.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(item.getIcon()), icon,
                DensityUtil.dip2px(45), DensityUtil.dip2px(45), R.mipmap.ic_medal_wear_nothing);
        helper.setText(R.id.tv_medal_name, item.getTitle());
        // A null purview text becomes empty so that replace always has a string to work on. The
        // {purview} placeholder is then filled with the number, so a text of "+{purview}%" with
        // purview 5 shows "+5%".
        String content = item.getPurviewContent() == null ? "" : item.getPurviewContent();
        helper.setText(R.id.tv_medal_expri, content.replace("{purview}", "" + item.getPurview()));
        // Any state other than 2 gets the wear label and background, not only state 1.
        if (item.getState() == 2) {
            helper.setText(R.id.tv_wear_medal, ResourceUtils.getString(R.string.cancel_adorn));
            helper.getView(R.id.tv_wear_medal).setBackgroundResource(R.drawable.shape_bg_cancel_adorn);
        } else {
            helper.setText(R.id.tv_wear_medal, ResourceUtils.getString(R.string.adorn));
            helper.getView(R.id.tv_wear_medal).setBackgroundResource(R.drawable.shape_bg_adorn);
        }
        // Registered again on each bind, so the button of a recycled row is still wired.
        helper.addOnClickListener(R.id.tv_wear_medal);
    }
}
