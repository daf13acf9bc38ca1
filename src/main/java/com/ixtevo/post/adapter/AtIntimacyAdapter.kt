/*
 * Binds each intimacy-friend entry into one shared row layout. Each row gets the avatar, loaded
 * through Fresco from the resource URL built from face, and the nickname. It also gets one of two
 * animated status badges, or none. A null item leaves the recycled row untouched.
 */
package com.ixtevo.post.adapter

import android.content.Context

import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.post.R
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.entity.dynamic.AtIntimacyList
import com.ixnetor.common.ui.widget.YzTextView

class AtIntimacyAdapter(context: Context) : BaseRecyclerAdapter<AtIntimacyList.IntimacyFriendBean>(context) {

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_at_search_item
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AtIntimacyList.IntimacyFriendBean?, position: Int) {
        item?.run {
            val vStatus = holder.itemView.findViewById<WebpAnimationView2>(R.id.search_status)
            val yztvItemName = holder.itemView.findViewById<YzTextView>(R.id.yztv_add_friend_nickname)
            val yzivItemHead = holder.itemView.findViewById<FrescoImageView>(R.id.yziv_friend_head)
            val yzivLiveState = holder.itemView.findViewById<YzImageView>(R.id.search_level_icon)
            FrescoImageLoader.showImageWithAttribute(yzivItemHead, ResourceUrlGetter.getResourceUrl(face))
            yztvItemName.text = nickname
            // liveState 1 is checked first, so it wins whatever videoState holds. calling_state
            // needs both fields at 0, so liveState 0 with videoState 1 falls to the else branch.
            if (liveState == 1) {
                vStatus.setAssetName("live_state")
                vStatus.startAnimation()
            } else if (videoState == 0 && liveState == 0) {
                vStatus.setAssetName("calling_state")
                vStatus.startAnimation()
            } else {
                // The badge is cleared and stopped explicitly because the view is reused across
                // rows and would otherwise keep the last row's animation.
                vStatus.setAssetName("")
                vStatus.stopAnimation()
            }
        }
    }

}
