/*
 * Binds heat rank rows for a list shown inside a dialog. Each row gets a rank, face, nickname and
 * score, plus the live icon of a label when the entry's labelId matches one in the label data.
 * setData replaces the anchor flag, the list and the label data together, then redraws every row.
 * A row tap opens the user's zone page, by the card route when isFromRoom is set, then dismisses
 * the dialog. Taps do nothing while isAnchor is set or when ClickUtil reports a fast double click.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.common.util.ClickUtil;

import java.util.List;

/**
 * The heat rank of the rooms, shown in the live room: rank, face, name and heat of each anchor,
 * with the live icon of the room's category. A viewer's tap opens the anchor's zone and closes the
 * dialog; the anchor of the room can't leave it this way.
 */
public class HeatDegreeDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final BaseFragment fragment;
    private final DialogFragment dialog;
    private List<RankListEntity> dataList;
    /**
     * Set only through setData. While it is true, every row tap is ignored.
     */
    private boolean isAnchor;
    private final boolean isFromRoom;
    /**
     * Maps an entry's labelId to a live icon. When this is null, every icon is hidden.
     */
    private RespLabelFilterBean labelBean;

    public HeatDegreeDialogAdapter(Context context, List<RankListEntity> dataList, BaseFragment fragment, boolean isFromRoom, DialogFragment dialog) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
        this.isFromRoom = isFromRoom;
        this.dialog = dialog;
    }

    /**
     * All three values are replaced at once, and the whole list is redrawn. A null list shows no
     * rows, and a null labelBean hides all live icons.
     */
    public void setData(boolean isAnchor, List<RankListEntity> dataList, RespLabelFilterBean labelBean) {
        this.isAnchor = isAnchor;
        this.dataList = dataList;
        this.labelBean = labelBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.view_rank_4_after, parent, false);
        // The follow button is hidden once, when the row is created. Binding never shows it, so
        // recycled rows keep it hidden.
        row.findViewById(R.id.tv_rank_row_follow).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The rank shown is entity.rankId when it is positive, otherwise position + 1. For
        // example, rankId 0 at position 4 shows 5.
        RankListEntity entity = dataList.get(position);
        View row = holder.itemView;
        ((android.widget.TextView) row.findViewById(R.id.tv_rank_row_num)).setText(String.valueOf(entity.rankId > 0 ? entity.rankId : position + 1));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.face), (YzImageView) row.findViewById(R.id.yiv_rank_row_face), R.mipmap.avatar_circle_holder);
        ((android.widget.TextView) row.findViewById(R.id.ytv_rank_row_name)).setText(entity.nickname);
        ((android.widget.TextView) row.findViewById(R.id.ytv_rank_row_score)).setText(String.valueOf(entity.score));
        YzImageView liveIcon = row.findViewById(R.id.yiv_rank_row_live);
        String icon = null;
        if (labelBean != null && labelBean.getLabels() != null) {
            // The loop doesn't stop at a match, so when several labels share an id, the last one's
            // icon wins.
            for (RespLabelFilterBean.LabelsBean label : labelBean.getLabels()) {
                if (label.getLabelId() == entity.labelId) icon = label.getLiveIcon();
            }
        }
        // Visibility is set on every bind because rows are recycled. A row reused from a live
        // entry must drop its icon when the new entry has none.
        liveIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon), liveIcon);
        }
        // The listener captures this bind's entity, but it reads isAnchor and isFromRoom when the
        // tap happens.
        row.setOnClickListener(v -> {
            if (isAnchor || ClickUtil.isFastDoubleClick()) return;
            if (isFromRoom) {
                BusinessHelper.getInstance().goOtherZonebyCard(fragment, String.valueOf(entity.uid));
            } else {
                BusinessHelper.getInstance().goZonePage(fragment, String.valueOf(entity.uid));
            }
            // The dialog closes only after a navigation call. Ignored taps leave it open.
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can ask for the count before setData
        // runs.
        return dataList == null ? 0 : dataList.size();
    }
}
