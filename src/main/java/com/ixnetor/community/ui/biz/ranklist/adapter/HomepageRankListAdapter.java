/*
 * Lays out a rank list as one head item holding the top three, followed by one row per entry from
 * the fourth place on. The head is the single topThreeView passed in, and each later row is a
 * VideoRank4AfterView built with the adapter's viewType. setDataList and setRankOtherEntities only
 * store their lists. setLabelData also redraws, so stored lists show on that redraw or on any
 * later notify. Care and zone-open events from rows are forwarded to the OnCareListener when one
 * is set.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;
import com.ixnetor.community.ui.widget.rank_list.VideoRank4AfterView;

import java.util.ArrayList;
import java.util.List;

/**
 * The global rank lists: the top three in the head view at position 0, then one row per user from
 * the fourth place on. A user who is live shows the live icon of the room's category.
 */
public class HomepageRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_RANK_TOP3 = 1;
    private static final int VIEW_TYPE_RANK_4_AFTER = 2;
    private final Context context;
    /**
     * Used as the item view for position 0, the only position given the top-three type.
     */
    private final RichCharmTopThreeView topThreeView;
    /**
     * Passed to each row view's constructor. It is not the RecyclerView item view type.
     */
    private final int viewType;
    private List<RankListEntity> dataList;
    /**
     * Starts as an empty list, so the head receives a list even if setRankOtherEntities is never
     * called.
     */
    private List<RankOtherEntity> rankOtherEntities = new ArrayList<>();
    private RespLabelFilterBean labelBean;
    private OnCareListener onCareListener;

    public interface OnCareListener {
        void onCountCare();

        void onOpenZone();
    }

    public HomepageRankListAdapter(Context context, RichCharmTopThreeView topThreeView, int viewType) {
        this.context = context;
        this.topThreeView = topThreeView;
        this.viewType = viewType;
    }

    /**
     * Stores the list without redrawing. Positions and counts are read from it at bind time, so a
     * change shows on the next notify.
     */
    public void setDataList(List<RankListEntity> dataList) {
        this.dataList = dataList;
    }

    public void setRankOtherEntities(List<RankOtherEntity> rankOtherEntities) {
        this.rankOtherEntities = rankOtherEntities;
    }

    /**
     * Redraws all items, which also picks up lists stored earlier through the setters.
     */
    public void setLabelData(RespLabelFilterBean labelBean) {
        this.labelBean = labelBean;
        notifyDataSetChanged();
    }

    public void setOnCareListener(OnCareListener onCareListener) {
        this.onCareListener = onCareListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head. Every other position is a row from the fourth place on.
        return position == 0 ? VIEW_TYPE_RANK_TOP3 : VIEW_TYPE_RANK_4_AFTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = type == VIEW_TYPE_RANK_TOP3 ? topThreeView : new VideoRank4AfterView(context, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The head gets the whole list, not only its first three entries, together with the
            // extra entries.
            topThreeView.setData(dataList, rankOtherEntities);
            return;
        }
        // Item position p shows list index p + 2, skipping the three entries in the head. For
        // example, position 1 shows index 3, the fourth place.
        RankListEntity entity = dataList.get(position + 2);
        VideoRank4AfterView row = (VideoRank4AfterView) holder.itemView;
        // Only the first row under the head shows the rounded top. Visibility is set both ways
        // because rows are recycled.
        row.findViewById(R.id.view_top_round).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // The row receives the adapter position, not the list index, which is two higher.
        row.setData(entity, position);
        YzImageView liveIcon = row.findViewById(R.id.yiv_rank_row_live);
        // The icon is looked up only when liveState is 1. Any other state hides it.
        String icon = entity.liveState == 1 ? liveIcon(entity.labelId) : null;
        liveIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon), liveIcon);
        }
        row.setOnCareListener(new VideoRank4AfterView.OnCareListener() {
            @Override
            public void careListener(int pos) {
                // The row asks for the given position to be rebound, and pos is used as an adapter
                // position as it is.
                notifyItemChanged(pos);
            }

            @Override
            public void onCountCare() {
                if (onCareListener != null) onCareListener.onCountCare();
            }

            @Override
            public void onOpenZone() {
                if (onCareListener != null) onCareListener.onOpenZone();
            }
        });
    }

    /**
     * Returns the live icon of the first label whose id matches. Returns null when label data or
     * its labels are missing, or when no label matches.
     */
    private String liveIcon(int labelId) {
        if (labelBean == null || labelBean.getLabels() == null) return null;
        for (RespLabelFilterBean.LabelsBean label : labelBean.getLabels()) {
            if (label.getLabelId() == labelId) return label.getLiveIcon();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The count is one head item plus one row per entry past the third: 10 entries give 1 + 7
        // = 8 items. With three or fewer entries, or no list, only the head is shown.
        return dataList != null && dataList.size() > 3 ? dataList.size() - 2 : 1;
    }
}
