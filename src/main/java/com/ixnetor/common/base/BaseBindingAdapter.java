package com.ixnetor.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are data-binding layouts: getItemLayoutId(viewType) names the layout
 * of each view type, onBindView(binding, position) binds a row. The subclass holds the data and
 * counts the rows.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.ViewHolder> {

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBindView(ViewDataBinding binding, int position);

    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(viewType), parent, false);
        onViewBindingCreated(binding, viewType);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindView(holder.binding, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
