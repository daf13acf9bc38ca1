package com.ixnetor.common.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;

import java.util.List;

/**
 * The currencies a withdrawal can be paid in, one row each; the chosen one is marked.
 */
public class FireflyWithdrawDialogAdapter extends BaseRecyclerAdapter<WithdrawFireflyEntity.CurrercyInfoBean> {
    private String currencyType;

    public FireflyWithdrawDialogAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<WithdrawFireflyEntity.CurrercyInfoBean> currencies, String currencyType) {
        this.currencyType = currencyType;
        setData(currencies);
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(parent.getContext(), 48f)));
        return row;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, WithdrawFireflyEntity.CurrercyInfoBean item, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(item.currencyName);
        boolean chosen = item.currencyType != null && item.currencyType.equals(currencyType);
        row.setTextColor(chosen ? Color.parseColor("#FF9800") : Color.BLACK);
        row.setSelected(chosen);
    }
}
