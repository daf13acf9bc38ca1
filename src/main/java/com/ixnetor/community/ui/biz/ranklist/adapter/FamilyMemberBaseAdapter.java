/*
 * Binds family members into rank rows. Each row shows a place derived from its adapter position,
 * the member's face image and nickname, and hides the score and follow parts of the shared row
 * layout. refreshData hands a new list to the base adapter's setData.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.FamilyDetailEntity;

import java.util.List;

/**
 * The members of a family, in rank order: place, face and name.
 */
public class FamilyMemberBaseAdapter extends BaseRecyclerAdapter<FamilyDetailEntity.MembersEntity> {

    public FamilyMemberBaseAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<FamilyDetailEntity.MembersEntity> members) {
        setData(members);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id as its type, so all rows share one view type
        // and one layout.
        return R.layout.view_rank_4_after;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, FamilyDetailEntity.MembersEntity item, int position) {
        ((TextView) holder.get(R.id.tv_rank_row_num)).setText(String.valueOf(position + 1));
        // The face URL goes through UiTool.getSrcPic before loading, and the circle placeholder
        // shows until the image arrives.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) holder.get(R.id.yiv_rank_row_face), R.mipmap.avatar_circle_holder);
        ((TextView) holder.get(R.id.ytv_rank_row_name)).setText(item.nickname);
        // The row layout is shared with scored lists. A member row has no score or follow button,
        // so both are hidden on every bind.
        holder.get(R.id.ytv_rank_row_score).setVisibility(android.view.View.GONE);
        holder.get(R.id.tv_rank_row_follow).setVisibility(android.view.View.GONE);
    }
}
