/*
 * Shows zone media as tiles with a cover, an optional duration and a pending-review tag. When isMe
 * is set, it puts an add tile first. refreshMediaList rebuilds the backing list and rebinds all
 * rows. onBindViewHolder stores each row's position in its view tag, and the click handler built
 * in onCreateViewHolder passes that position to onItemClickListener.
 */
package com.ixtevo.zone.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.zone.R
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.DateUtils

class ZonePhotoAdapter : RecyclerView.Adapter<ZonePhotoAdapter.ZonePhotoViewHolder>() {
   
   
   /**
    * Receives only the adapter position, so callers must look up the item themselves and account
    * for the leading entry when isMe is true.
    */
   var onItemClickListener: ((Int) -> Unit)? = null
   /**
    * Read only inside refreshMediaList, so a change takes effect only at the next refresh.
    */
   var isMe: Boolean = false
   
   private val zoneMediaList by lazy { arrayListOf<RespZoneMediaBean.MediaItemBean>() }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZonePhotoViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_zone_media, parent, false)
      // The position comes from the tag written at the last bind of this view; nothing happens
      // while the listener is null.
      view.setOnClickListener { onItemClickListener?.run { invoke(view.tag as Int) } }
      return ZonePhotoViewHolder(view)
   }
   
   override fun getItemCount(): Int {
      return zoneMediaList.size
   }
   
   fun refreshMediaList(mediaList: List<RespZoneMediaBean.MediaItemBean>?) {
      zoneMediaList.clear()
      // The entry from buildEmptyMedia goes at index 0, so with isMe the real media occupy
      // positions 1 onward, and a null or empty list still yields one tile.
      if (isMe) zoneMediaList.add(RespZoneMediaBean.buildEmptyMedia())
      if (!mediaList.isNullOrEmpty()) {
         zoneMediaList.addAll(mediaList)
      }
      notifyDataSetChanged()
   }
   
   override fun onBindViewHolder(holder: ZonePhotoViewHolder, position: Int) {
      //设置position
      holder.itemView.tag = position
      val mediaItem = zoneMediaList[position]
      if (mediaItem.isEmptyTag == 1) {
         holder.ivPlayTag.visibility = View.GONE
         //设置占位图以及背景
         holder.ivZoneMedia.hierarchy.setPlaceholderImage(R.color.transparent)
         // Loading a transparent colour resource clears any cover a recycled holder still shows,
         // letting the add selector background appear.
         FrescoImageLoader.showImageWithAttribute(holder.ivZoneMedia, "res://color/" + R.color.transparent)
         holder.ivZoneMedia.setBackgroundResource(R.drawable.selector_album_add)
         //视频审核标记
         holder.tvCreditTag.visibility = View.GONE
         //播放时长
         holder.tvTime.text = ""
      } else {
         //如果为视频类型显示视频时长,否则清空时长文字
         if (mediaItem.mediaType == 1) {
            // mediaSize is multiplied by 1000 before formatting, so 30 becomes 30000; a null size
            // counts as 0.
            holder.tvTime.text = DateUtils.formatToMinuteSecondText((mediaItem.mediaSize ?: 0L).times(1000))
         } else {
            holder.tvTime.text = ""
         }
         //设置占位图以及背景
         holder.ivZoneMedia.hierarchy.setPlaceholderImage(R.mipmap.photo_album_empty_placeholder)
         holder.ivZoneMedia.setBackgroundResource(R.color.transparent)
         //显示图片
         FrescoImageLoader.showImageWithAttribute(holder.ivZoneMedia, ResourceUrlGetter.getResourceUrl(mediaItem.mediaCover))
         //视频属性
         //如果为审核中的视频
         if (mediaItem.status == 0) {
            // Only status 0 shows the review tag; other values hide it.
            holder.tvCreditTag.visibility = View.VISIBLE
         } else {
            holder.tvCreditTag.visibility = View.GONE
         }
      }
   }
   
   inner class ZonePhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val ivZoneMedia = itemView.findViewById<FrescoImageView>(R.id.iv_zone_media)
      val ivPlayTag = itemView.findViewById<ImageView>(R.id.iv_play_tag)
      val tvTime = itemView.findViewById<YzTextView>(R.id.tv_zone_time)
      val tvCreditTag = itemView.findViewById<YzTextView>(R.id.tv_media_credit_tag)
   }
   
}
