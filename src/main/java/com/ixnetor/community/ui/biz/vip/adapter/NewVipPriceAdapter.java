/*
 * Binds each price option of the buy-VIP dialog into one row layout. It reads the dialog's price
 * entity to decide whether row 0 shows the cancel button instead of a price.
 */
package com.ixnetor.community.ui.biz.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.ui.biz.vip.dialog.BuyVipDialog;

/**
 * The price rows of the buy-VIP dialog: the first row is the cancel-monthly button while the
 * monthly plan is active.
 */
public class NewVipPriceAdapter extends BaseRecyclerAdapter<VipPriceEntity.VipOrderListBean> {

    private final BuyVipDialog mDialog;

    public NewVipPriceAdapter(Context context, BuyVipDialog dialog) {
        super(context);
        mDialog = dialog;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VipPriceEntity.VipOrderListBean item, int position) {
        TextView price = (TextView) holder.get(R.id.text_price);
        // Only position 0 can be the cancel row, and only when the dialog already holds a price
        // entity whose cancel-monthly flag equals CANCELMONTHLY; a null entity gives a normal
        // price row.
        boolean cancelRow = position == 0 && mDialog.mPriceEntity != null
                && mDialog.mPriceEntity.getCancelMonthly() == BuyVipDialog.CANCELMONTHLY;
        // Both visibilities are set on every bind because holders are recycled: a holder that
        // showed the cancel button can come back at another position. INVISIBLE keeps each view's
        // space in the layout, so the row keeps the same size either way.
        holder.get(R.id.root_price).setVisibility(cancelRow ? View.INVISIBLE : View.VISIBLE);
        holder.get(R.id.btn_cancel).setVisibility(cancelRow ? View.VISIBLE : View.INVISIBLE);
        // The price text is left alone on the cancel row because its block is hidden there; the
        // title below is still set from the item.
        if (!cancelRow) {
            price.setText(item.getPrice() + "");
        }
        ((TextView) holder.get(R.id.tv_title)).setText(item.getTextDescription());
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_vip_price_layout;
    }
}
