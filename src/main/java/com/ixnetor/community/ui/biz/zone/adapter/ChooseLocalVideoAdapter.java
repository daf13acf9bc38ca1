/*
 * Binds the phone's videos in a grid, showing a thumbnail loaded from the file and its length. One
 * index is highlighted; it is reset to the first item on new data and moved by refreshSelect.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.R;

import java.util.List;

/**
 * The phone's videos in a grid: a frame of each with its length, the chosen one marked.
 */
public class ChooseLocalVideoAdapter extends BaseRecyclerAdapter<AlbumMediaEntity> {
    /**
     * Index of the highlighted item; 0 at first, so the first video starts out chosen.
     */
    private int selectPosition;

    public ChooseLocalVideoAdapter(Context context, List<AlbumMediaEntity> data) {
        super(context, data);
    }

    public void refreshData(List<AlbumMediaEntity> data) {
        // New data always moves the highlight back to the first item.
        selectPosition = 0;
        setData(data);
    }

    public void refreshSelect(int position) {
        selectPosition = position;
        // Rebinding every row clears the old check along with drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_choose_local_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AlbumMediaEntity item, int position) {
        ImageLoaderHelper.getInstance().showSmallImage("file://" + item.getOriginalPath(), (YzImageView) holder.get(R.id.iv_video_face), R.mipmap.square_holder2_640);
        ((TextView) holder.get(R.id.tv_time)).setText(DateUtils.INSTANCE.formatToMinuteSecondText(item.getDuration()));
        // The selected state of the check view shows the mark.
        holder.get(R.id.iv_check).setSelected(position == selectPosition);
    }
}
