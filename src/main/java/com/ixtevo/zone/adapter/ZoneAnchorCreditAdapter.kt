/*
 * The comments users left after calls with an anchor: face, nickname, star rating, text and date,
 * one row each. Pages are put in by PullToRefreshDataController.
 */
package com.ixtevo.zone.adapter

import android.content.Context
import android.widget.TextView
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.zone.R
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean
import com.ixnetor.common.ui.widget.CustomStarBar
import com.ixnetor.common.util.DateUtils

/**
 * Binds one comment record per row through the base adapter; all rows share a single layout.
 */
class ZoneAnchorCreditAdapter(context: Context?) : BaseRecyclerAdapter<RespSingleLiveCommentRecordBean.CommentRecord>(context) {

    /**
     * The layout id doubles as the only view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_zone_anchor_credit

    override fun onBindViewHolder(holder: ViewHolder, item: RespSingleLiveCommentRecordBean.CommentRecord?, position: Int) {
        // A null record returns early, leaving whatever the recycled row last showed.
        item ?: return
        // The face path is made into a full URL by ResourceUrlGetter before Fresco loads it.
        FrescoImageLoader.showImageWithAttribute(holder.get(R.id.iv_credit_face) as FrescoImageView, ResourceUrlGetter.getResourceUrl(item.face))
        (holder.get(R.id.tv_credit_nickname) as TextView).text = item.nickname
        (holder.get(R.id.custom_star_bar) as CustomStarBar).setStarMark(item.level)
        (holder.get(R.id.tv_credit_content) as TextView).text = item.content
        (holder.get(R.id.tv_credit_time) as TextView).text = DateUtils.formatDateTime("yyyy-MM-dd", item.time)
    }
}
