/*
 * Binds a list of report photos plus one add tile, and tells the tile apart by addTag. Both kinds
 * share one layout, and the bind step hides the delete mark for the tile. Clicks and deletes go to
 * the listeners with the position read at tap time. The list belongs to the caller, who may change
 * it and call a notify method.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ReportPhotoBean;

import java.util.List;

/**
 * The photos added to a report or a feedback, in a grid, and the add tile (a bean whose addTag is
 * 1). The adapter works on the caller's list. A photo has a delete mark; a tap on a photo or the
 * add tile goes to the item click listener with the photo's path.
 */
public class ReportPhotoAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ADD = 2;
    private final Context context;
    /**
     * The caller's list itself, so changes made by either side show after a notify.
     */
    private final List<ReportPhotoBean> mData;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public ReportPhotoAdaper(Context context, List<ReportPhotoBean> data) {
        this.context = context;
        this.mData = data;
    }

    public List<ReportPhotoBean> getmData() {
        return mData;
    }

    /**
     * A full refresh rather than a ranged notify, so every row rebinds.
     */
    public void addData(int position, ReportPhotoBean bean) {
        mData.add(position, bean);
        notifyDataSetChanged();
    }

    public void removeDataAt(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only addTag 1 makes the add tile; any other value is a photo.
        return mData.get(position).addTag == 1 ? TYPE_ADD : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; the bind step tells them apart.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportPhotoBean bean = mData.get(position);
        YzImageView image = holder.itemView.findViewById(R.id.iv_photo);
        View delete = holder.itemView.findViewById(R.id.delete_btn);
        boolean add = getItemViewType(position) == TYPE_ADD;
        delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            image.setImageResource(R.drawable.selector_album_add);
        } else {
            // Shows cacheUrl but hands oriUrl to the click listener, so a bean needs both paths.
            ImageLoaderHelper.getInstance().showSmallImage("file://" + bean.cacheUrl, image, R.mipmap.square_holder2_640);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it stays right after inserts or removals;
                // the add tile passes a null path.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition(), add ? null : bean.oriUrl);
            }
        });
        delete.setOnClickListener(v -> {
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemDelete(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
