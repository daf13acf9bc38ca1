/*
 * Holds a copy of the zone photo URLs and, on one's own zone, an empty string in front as the add
 * slot. refreshData rebuilds the copy and redraws the list. Binding tells the slot apart by the
 * empty URL and shows the add image; a tap reports the adapter position and the URL.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo strip of the zone page. On one's own zone it starts with an add slot (url ""). A tap
 * goes to the listener with the position and the photo's url.
 */
public class ZonePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * A private copy, so the list passed in is never changed.
     */
    private final List<String> urls = new ArrayList<>();
    private AdapterItemClickListener mItemClickListener;

    public interface AdapterItemClickListener {
        void photoItemClick(int position, String url);
    }

    public ZonePhotoAdapter(List<String> urls, Context context, boolean isMyZone) {
        this.context = context;
        refreshData(urls, isMyZone);
    }

    /**
     * Rebuilds from scratch: on one's own zone, 3 photos give 4 items, with the add slot at 0 and
     * the photos at 1 to 3.
     */
    public void refreshData(List<String> photos, boolean isMyZone) {
        urls.clear();
        if (isMyZone) {
            urls.add("");
        }
        urls.addAll(photos);
        notifyDataSetChanged();
    }

    public void setmItemClickListener(AdapterItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zone_photo_album_addphoto_iconview_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = urls.get(position);
        YzImageView image = holder.itemView.findViewById(R.id.iv_photo);
        // Any empty URL is drawn as the add slot, not only the one added in front.
        if (url.isEmpty()) {
            image.setImageResource(R.drawable.selector_album_add);
        } else {
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(url), image, R.mipmap.square_holder2_640);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is taken at bind time and counts the add slot, so on one's own zone
                // a photo's index in the source list is position - 1.
                mItemClickListener.photoItemClick(position, url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    /**
     * The same space after every item of a horizontal list.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only a right-hand gap, so the first item sits flush with the start.
            outRect.set(0, 0, space, 0);
        }
    }
}
