/*
 * Shows zone media as full-size pages, each either a zoomable photo or a player view.
 * refreshMediaList copies the items in. onCreateViewHolder inflates a page and gives every player
 * view the same shared ZoneMediaPlayer. onBindViewHolder then uses the item's mediaType to decide
 * which of the two views is visible.
 */
package com.ixtevo.zone.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.zone.R
import com.ixtevo.zone.helper.ZoneMediaPlayer
import com.ixtevo.zone.widget.ZonePlayView1
import me.relex.photodraweeview.PhotoDraweeView

class PreviewAdapter1(private val zoneMediaPlayer: ZoneMediaPlayer) : RecyclerView.Adapter<PreviewAdapter1.PreviewHolder>() {

    private var mediaList: ArrayList<RespZoneMediaBean.MediaItemBean> = arrayListOf()

    /**
     * Replaces the items with a copy of dataList; null or empty input leaves the list empty. The
     * adapter is not notified here, so the caller triggers the redraw.
     */
    fun refreshMediaList(dataList: List<RespZoneMediaBean.MediaItemBean>?) {
        mediaList.clear()
        if (dataList?.isNotEmpty() == true) {
            mediaList.addAll(dataList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zone_media_container, parent, false)
        val holder = PreviewHolder(view)
        // -1 is MATCH_PARENT for both sides, so each page fills the RecyclerView.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -1)
        holder.playView.zoneMediaPlayer = zoneMediaPlayer
        return holder
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        val bean = mediaList[position]
        // Type 2 loads mediaCover through ResourceUrlGetter as a photo; every other type goes to
        // the player view.
        if (bean.mediaType == 2) {
            holder.ivPhoto.visibility = View.VISIBLE
            holder.playView.visibility = View.GONE
            holder.ivPhoto.setPhotoUri(Uri.parse(ResourceUrlGetter.getResourceUrl(bean.mediaCover)))
        } else {
            holder.playView.visibility = View.VISIBLE
            holder.ivPhoto.visibility = View.GONE
            holder.playView.setMediaData(bean)
        }
    }

    inner class PreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPhoto: PhotoDraweeView = itemView.findViewById(R.id.iv_photo)
        val playView: ZonePlayView1 = itemView.findViewById(R.id.play_view)
    }
}
