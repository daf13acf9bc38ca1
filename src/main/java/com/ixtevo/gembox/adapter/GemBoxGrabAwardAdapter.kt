/*
 * Shows a list of award entries, each with an avatar image, nickname and gem count, in a
 * RecyclerView. Callers pass a new list to updateList, which replaces the adapter's own copy, and
 * getItemCount and onBindViewHolder then read only that copy, so the caller must request a redraw
 * after updating.
 */
package com.ixtevo.gembox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.entity.gembox.RespGemBoxReceiveDetails
import com.ixtevo.gembox.R
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView

class GemBoxGrabAwardAdapter : RecyclerView.Adapter<GemBoxGrabAwardAdapter.BoxGrabAwardViewHolder>() {

    /**
     * Backing list, created on first use; addAll copies the entries in, so later adds or removes
     * on the caller's list do not change it.
     */
    private val awardList by lazy { arrayListOf<RespGemBoxReceiveDetails.BoxDetailsListBean>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxGrabAwardViewHolder {
        return BoxGrabAwardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_gem_box_award_user, parent, false).apply {
                // Every row gets a listener, but onItemClick has no body, so taps have no effect.
                this.setOnClickListener { onItemClick() }
            }
        )
    }

    override fun getItemCount(): Int {
        return awardList.size
    }

    override fun onBindViewHolder(holder: BoxGrabAwardViewHolder, position: Int) {
        awardList[position]?.let {
            // The face value goes through ResourceUrlGetter.getResourceUrl before Fresco loads it
            // into the avatar view.
            FrescoImageLoader.showImageWithAttribute(holder.ivAvatar, ResourceUrlGetter.getResourceUrl(it.face))
            // A null nickname is shown as empty text.
            holder.tvNickName.text = it.nickname ?: ""
            holder.tvGemNum.text = "${it.num}"
        }
    }

    /**
     * Replaces the whole list without calling any notify method, so rows stay stale until the
     * caller triggers a redraw.
     */
    fun updateList(awardBoxList: List<RespGemBoxReceiveDetails.BoxDetailsListBean>) {
        awardList.clear()
        awardList.addAll(awardBoxList)
    }


    private fun onItemClick() {
        //no operation
    }

    inner class BoxGrabAwardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivAvatar: FrescoImageView = itemView.findViewById(R.id.iv_award_avatar)
        val tvNickName: TextView = itemView.findViewById(R.id.tv_nickname)
        val tvGemNum: TextView = itemView.findViewById(R.id.tv_gem_num)
    }

}
