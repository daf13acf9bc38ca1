/*
 * Holds a copy of the zone videos and, on one's own zone, a null in front as the publish slot.
 * Binding tells the slot apart by the null and toggles the play tag and the add label. A tap
 * reports the position and the bean, null for the slot. filterVideo works apart from the adapter's
 * list and returns a new list for the caller to pass on.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The video strip of the zone page. On one's own zone it starts with a publish slot (null). A tap
 * goes to the listener with the position and the video.
 */
public class ZoneVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction, so every refreshData adds the slot the same way.
     */
    private final boolean isMyZone;
    private final List<RespZonePersonalInfoEntityV1.VideosBean> videos = new ArrayList<>();
    private VideoItemCliclListener mItemCliclListener;

    public interface VideoItemCliclListener {
        void videoItemOnClick(int position, RespZonePersonalInfoEntityV1.VideosBean videosBean);
    }

    public ZoneVideoAdapter(List<RespZonePersonalInfoEntityV1.VideosBean> videos, boolean isMyZone) {
        this.isMyZone = isMyZone;
        // Takes the list unfiltered; callers wanting only playable videos run filterVideo first.
        refreshData(videos);
    }

    /**
     * The videos that can be played: a video still being checked has no media yet.
     */
    public List<RespZonePersonalInfoEntityV1.VideosBean> filterVideo(List<RespZonePersonalInfoEntityV1.VideosBean> list) {
        List<RespZonePersonalInfoEntityV1.VideosBean> result = new ArrayList<>();
        for (RespZonePersonalInfoEntityV1.VideosBean bean : list) {
            // A video is kept only when its media URL is non-empty; the input list is left as it
            // is.
            if (StringUtils.isNotEmpty(bean.getMediaUrl())) {
                result.add(bean);
            }
        }
        return result;
    }

    public void refreshData(List<RespZonePersonalInfoEntityV1.VideosBean> list) {
        videos.clear();
        if (isMyZone) {
            // The null entry is the publish slot that binding and the listener treat specially.
            videos.add(null);
        }
        videos.addAll(list);
        notifyDataSetChanged();
    }

    public void setmItemCliclListener(VideoItemCliclListener listener) {
        mItemCliclListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_videos_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RespZonePersonalInfoEntityV1.VideosBean bean = videos.get(position);
        YzImageView image = holder.itemView.findViewById(R.id.iv_video_face);
        // The play tag shows on real videos and the add label only on the slot; both are set on
        // every bind because views are recycled.
        holder.itemView.findViewById(R.id.iv_play_tag).setVisibility(bean == null ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.itemView.findViewById(R.id.tv_video_add).setVisibility(bean == null ? android.view.View.VISIBLE : android.view.View.GONE);
        if (bean == null) {
            image.setImageResource(R.drawable.selector_album_add);
        } else {
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(bean.getCoverImgUrl()), image, R.mipmap.square_holder2_640);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mItemCliclListener != null) {
                // The bean is null for the publish slot, and the position counts that slot.
                mItemCliclListener.videoItemOnClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
