/*
 * Shows stranger chat rows through data binding, each with a fixed height and a delete button.
 * Delete clicks are passed to an optional listener with the row index. deleteStrangerMessage then
 * removes the entry and refreshes the rows.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.StrangerChat;

public class StrangerMessageAdapter extends BaseRecyclerAdapter<StrangerChat> {
    private BaseRecyclerAdapter.OnItemClickListener deleteListener;

    public StrangerMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean isBindingAdapter() {
        // Returning true makes the base adapter inflate rows through createDataBinding and bind
        // them in onBindView.
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_stranger_message;
    }

    @Override
    protected ViewDataBinding createDataBinding(int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()),layoutId,parent,false);
    }
    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        // Stores true under the swipe tag key on every row view.
        holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, true);
        // Every row gets the full parent width and a fixed height taken from the stranger_height
        // dimension.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.stranger_height));
        holder.binding.getRoot().setLayoutParams(layoutParams);
    }
    @Override
    public void onBindView(ViewDataBinding binding ,final int i) {
        // binding variable ids for the item and its index
        binding.setVariable(com.ixnetor.community.BR.bean, mData.get(i));
        binding.setVariable(com.ixnetor.community.BR.position, i);
        // This applies the new variables at once rather than on the next frame, so a recycled row
        // never shows the previous item.
        binding.executePendingBindings();
        // The lambda captures the index from bind time, so it reports whichever position the row
        // had when it was last bound.
        binding.getRoot().findViewById(R.id.tv_del).setOnClickListener(v ->{
            if(deleteListener != null){
                deleteListener.onItemClick(v,i);
            }
        });
    }

    public void setOnDeleteClickListener(BaseRecyclerAdapter.OnItemClickListener deleteListener){
        this.deleteListener = deleteListener;
    }
    public void deleteStrangerMessage(int position){
        mData.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one still hold delete lambdas with their old indices. Rebinding
        // every row refreshes them, so a later delete removes the intended entry.
        notifyDataSetChanged();
    }
}
