/*
 * Binds a rank list into one inflated row layout per user with the follow button hidden. Each bind
 * sets the place from the position, then the face, name, level and exp, and a tap listener that
 * opens that user's zone. A single index set through setmRankPosition gets a tinted background.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

/**
 * The level rank: place, face, name, level and exp of each user, the current user's row marked. A
 * tap opens the user's zone.
 */
public class OnLineLevelRankIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OnLineLevelRankEntity.RanklistEntity> dataList;
    private final Context context;
    private final BaseView baseView;
    /**
     * -1 matches no position, so no row is tinted until it is set.
     */
    private int mRankPosition = -1;

    public OnLineLevelRankIAdapter(List<OnLineLevelRankEntity.RanklistEntity> dataList, Context context, BaseView baseView) {
        this.dataList = dataList;
        this.context = context;
        this.baseView = baseView;
    }

    /**
     * The row of the current user, marked; -1 marks none.
     */
    public void setmRankPosition(int rankPosition) {
        mRankPosition = rankPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.view_rank_4_after, parent, false);
        // Hidden once per created row, so no bind has to hide it again.
        row.findViewById(R.id.tv_rank_row_follow).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OnLineLevelRankEntity.RanklistEntity entity = dataList.get(position);
        View row = holder.itemView;
        // Both colours are set on every bind because rows are recycled; a tinted row reused for
        // another user would otherwise stay pink.
        row.setBackgroundColor(position == mRankPosition ? 0xFFFFF0F5 : 0xFFFFFFFF);
        ((TextView) row.findViewById(R.id.tv_rank_row_num)).setText(String.valueOf(position + 1));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.getFace()), (YzImageView) row.findViewById(R.id.yiv_rank_row_face), R.mipmap.avatar_circle_holder);
        ((TextView) row.findViewById(R.id.ytv_rank_row_name)).setText(entity.getNickname());
        ((TextView) row.findViewById(R.id.ytv_rank_row_score)).setText("Lv" + entity.getLevel() + "  " + entity.getExp());
        // The uid is passed as text to the zone page.
        row.setOnClickListener(v -> BusinessHelper.getInstance().goZonePage(baseView, String.valueOf(entity.getUid())));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
