package com.ixnetor.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData whose view type is the item's layout id (each subclass's
 * getItemViewType returns it, or its own onCreateView makes the row). A plain adapter binds
 * each row in onBindViewHolder(holder, item, position), finding its
 * views with holder.get(id); a binding adapter (isBindingAdapter) inflates the layout as data
 * binding and binds it in onBindView(binding, position). A tap on a row goes to the
 * OnItemClickListener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    protected List<T> mData = new ArrayList<>();
    /**
     * When set, data already in the list is not added again.
     */
    protected boolean duplicateRemoval;
    protected Context mContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getmData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // ---- data

    public void setData(List<T> data) {
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Adds the item at the end; false when duplicate removal keeps it out. */
    public boolean addData(T item) {
        if (duplicateRemoval && mData.contains(item)) {
            return false;
        }
        addData(mData.size(), item);
        return true;
    }

    public void addData(int position, T item) {
        if (duplicateRemoval && mData.contains(item)) {
            return;
        }
        mData.add(position, item);
        notifyDataSetChanged();
    }

    /** Inserts the items at position, in their order. */
    public void addData(int position, List<T> data) {
        if (data == null) {
            return;
        }
        int index = position;
        for (T item : data) {
            if (!duplicateRemoval || !mData.contains(item)) {
                mData.add(index++, item);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        addDataAll(data);
    }

    public void addDataAll(List<T> data) {
        if (data == null) {
            return;
        }
        for (T item : data) {
            if (!duplicateRemoval || !mData.contains(item)) {
                mData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public boolean removeData(T item) {
        boolean removed = mData.remove(item);
        if (removed) {
            notifyDataSetChanged();
        }
        return removed;
    }

    /**
     * Takes the item at position out of the list without notifying, so the caller can put
     * another in its place first; returns null when position is out of range.
     */
    public T removeDataAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.remove(position);
    }

    /**
     * Redraws every row after the list was changed in place (items moved, replaced or sorted).
     */
    public void notifyDataSetChanged2() {
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    // ---- views

    /**
     * Rows are data-binding layouts bound in onBindView.
     */
    protected boolean isBindingAdapter() {
        return false;
    }

    protected ViewDataBinding createDataBinding(int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    protected View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    }

    public void onViewHolderCreated(ViewHolder holder, int viewType) {
    }

    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
    }

    protected void onBindView(ViewDataBinding binding, int position) {
    }

    public void onBindViewHolder(ViewHolder holder, T item, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder;
        if (isBindingAdapter()) {
            ViewDataBinding binding = createDataBinding(viewType, parent);
            holder = new ViewHolder(binding);
            onViewBindingCreated(binding, viewType);
        } else {
            holder = new ViewHolder(onCreateView(parent, viewType));
        }
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.binding != null) {
            onBindView(holder.binding, position);
        }
        onBindViewHolder(holder, mData.get(position), position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The row's view with this id (looked up once).
         */
        public View get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
