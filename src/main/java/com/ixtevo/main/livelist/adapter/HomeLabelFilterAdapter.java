/*
 * Binds label filter beans into one data-bound row layout, passing each bean to the layout as its
 * item variable. No selected state is applied in this adapter.
 */
package com.ixtevo.main.livelist.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixnetor.common.base.BaseRecyclerAdapter;

import java.util.List;

public class HomeLabelFilterAdapter extends BaseRecyclerAdapter<RespLabelFilterBean.LabelsBean> {

    public HomeLabelFilterAdapter(Context context, List<RespLabelFilterBean.LabelsBean> list) {
        super(context, list);
    }

    @Override
    protected boolean isBindingAdapter() {
        return true;
    }

    @Override
    protected void onBindView(ViewDataBinding viewDataBinding, int position) {
        super.onBindView(viewDataBinding, position);
        // Runs after the base binding, so the item variable reflects the current bean at this
        // position.
        viewDataBinding.setVariable(BR.item, getmData().get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // One layout id for every position, so all rows share a single view type.
        return R.layout.recycle_home_label_filter;
    }
}
