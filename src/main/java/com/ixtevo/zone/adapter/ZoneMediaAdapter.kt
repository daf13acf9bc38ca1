/*
 * Shows zone media as tiles with a cover image, an optional duration label and a pending-review
 * tag. refreshMediaList replaces the backing list and rebinds every row. onBindViewHolder writes
 * each row's position into its view tag, and the click handlers created once in onCreateViewHolder
 * read that tag back to find the item. Entries whose isEmptyTag() is 1 are drawn as an add tile
 * rather than a cover.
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

class ZoneMediaAdapter : RecyclerView.Adapter<ZoneMediaAdapter.ZoneMediaViewHolder>() {
   
   
  /**
   * Receives the tapped item and its position; taps do nothing while this is null.
   */
  var onItemClickListener: ((media: RespZoneMediaBean.MediaItemBean, position: Int) -> Unit)? = null
   /**
    * Its result becomes the long-click return value, with a null result treated as false.
    */
   var onItemLongClickListener: ((media: RespZoneMediaBean.MediaItemBean, position: Int) -> Boolean?)? = null
   
   private val zoneMediaList by lazy { arrayListOf<RespZoneMediaBean.MediaItemBean>() }
   
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneMediaViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_zone_media_list, parent, false)
      // The tag is read at click time, so it holds the position from the latest bind of this
      // recycled view.
      view.setOnClickListener { onItemClickListener?.invoke(zoneMediaList[view.tag as Int], view.tag as Int) }
      view.setOnLongClickListener {
         // Returning from the outer lambda here skips the trailing false; with no listener the
         // long click is left unconsumed.
         onItemLongClickListener?.apply { return@setOnLongClickListener invoke(zoneMediaList[view.tag as Int], view.tag as Int) ?: false }
         false
      }
      return ZoneMediaViewHolder(view)
   }
   
   override fun getItemCount(): Int {
      return zoneMediaList.size
   }
   
   fun refreshMediaList(mediaList: List<RespZoneMediaBean.MediaItemBean>?) {
      // A null or empty argument leaves the list empty rather than keeping the old items.
      zoneMediaList.clear()
      if (!mediaList.isNullOrEmpty()) {
         zoneMediaList.addAll(mediaList)
      }
      notifyDataSetChanged()
   }
   
   override fun onBindViewHolder(holder: ZoneMediaViewHolder, position: Int) {
      //设置position
      holder.itemView.tag = position
      val mediaItem = zoneMediaList[position]
      // Both branches set the placeholder, background, image and duration text again, because a
      // recycled holder still carries its previous item's state.
      if (mediaItem.isEmptyTag == 1) {
         holder.ivPlayTag.visibility = View.GONE
         holder.tvCreditTag.visibility = View.GONE
         //设置占位图以及背景
         holder.ivZoneMedia.hierarchy.setPlaceholderImage(R.color.transparent)
         // Loading a transparent colour resource replaces any cover left from an earlier item, so
         // the add selector background shows through.
         FrescoImageLoader.showImageWithAttribute(holder.ivZoneMedia, "res://color/" + R.color.transparent)
         holder.ivZoneMedia.setBackgroundResource(R.drawable.selector_album_add)
         //播放时长
         holder.tvTime.text = ""
      } else {
         //如果为视频类型显示视频时长,否则清空时长文字
         if (mediaItem.mediaType == 1) {
            // mediaSize is multiplied by 1000 before formatting, so 75 becomes 75000; a null size
            // formats as 0.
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
            // Only status 0 shows the review tag; any other value hides it.
            holder.tvCreditTag.visibility = View.VISIBLE
         } else {
            holder.tvCreditTag.visibility = View.GONE
         }
         
      }
   }
   
   inner class ZoneMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val ivZoneMedia = itemView.findViewById<FrescoImageView>(R.id.iv_zone_media)
      val ivPlayTag = itemView.findViewById<ImageView>(R.id.iv_play_tag)
      val tvTime = itemView.findViewById<YzTextView>(R.id.tv_time)
      val tvCreditTag = itemView.findViewById<YzTextView>(R.id.tv_media_credit_tag)
   }
   
}
