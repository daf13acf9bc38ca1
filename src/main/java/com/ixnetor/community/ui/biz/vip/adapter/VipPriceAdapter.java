/*
 * Binds each VIP price option to a row showing its description and price. When the fragment's
 * price data reports cancelMonthly == 1, row 0 shows a cancel button in place of the price block.
 */
package com.ixnetor.community.ui.biz.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;

/**
 * 描述:会员价格列表适配器
 */

public class VipPriceAdapter extends BaseRecyclerAdapter<VipPriceEntity.VipOrderListBean> {

    /**
     * These are overwritten from the holder on every bind, so they hold only the row currently
     * being bound and are read by setViewState during that same call.
     */
    private TextView mTitle;
    private TextView mPrice;
    private TextView mBtnCancel;
    private LinearLayout mPriceRootView;
    private VipFragment mVipFragment;


    public VipPriceAdapter(Context context, VipFragment fragment) {
        super(context);
        mVipFragment = fragment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VipPriceEntity.VipOrderListBean item, int position) {
        mTitle = (TextView) holder.get(R.id.tv_title);
        mPrice = (TextView) holder.get(R.id.text_price);
        mBtnCancel = (TextView) holder.get(R.id.btn_cancel);
        mPriceRootView = (LinearLayout) holder.get(R.id.root_price);

        // 首项在已开通包月时显示为取消包月按钮
        if (position == 0 && mVipFragment.mPriceEntity.getCancelMonthly() == 1) {
            setViewState(true);
        } else {
            setViewState(false);
            mPrice.setText(item.getPrice() + "");
        }
        mTitle.setText(item.getTextDescription());

    }

    /**
     * true shows the cancel button and hides the price block. INVISIBLE keeps the space of both
     * views, so the row height stays the same in either state.
     */
    private void setViewState(boolean state) {
        mPriceRootView.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
        mBtnCancel.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_vip_price_layout;
    }

}
