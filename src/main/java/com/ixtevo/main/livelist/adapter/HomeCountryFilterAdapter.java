/*
 * Binds a list of area filter beans into one data-bound row layout, and sets each country name
 * view's selected state from the bean's isSelected flag.
 */
package com.ixtevo.main.livelist.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixnetor.common.base.BaseRecyclerAdapter;

import java.util.List;

public class HomeCountryFilterAdapter extends BaseRecyclerAdapter<RespLabelFilterBean.AreasBean> {

    public HomeCountryFilterAdapter(Context context, List<RespLabelFilterBean.AreasBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id as its view type, so all rows are one type.
        return R.layout.recycle_home_country_filter;
    }

    @Override
    protected boolean isBindingAdapter() {
        return true;
    }

    @Override
    protected void onBindView(ViewDataBinding viewDataBinding, int position) {
        super.onBindView(viewDataBinding, position);
        // Hands the bean at this position to the layout's item variable.
        viewDataBinding.setVariable(BR.item, getmData().get(position));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, RespLabelFilterBean.AreasBean bean, int position) {
        super.onBindViewHolder(holder, bean, position);
        TextView tv_country_name = (TextView) holder.itemView.findViewById(R.id.tv_country_name);
        // This is set again on every bind so that a recycled row does not keep the selected state
        // of the row it showed before.
        tv_country_name.setSelected(bean.isSelected());
    }
}
