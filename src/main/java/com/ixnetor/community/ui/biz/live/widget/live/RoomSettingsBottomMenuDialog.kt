/*
 * Builds the anchor's room-settings bottom menu with a beauty filter entry, a PK entry and, when
 * hasTurntableGame is set, a turntable game entry. getItems supplies the entries, each tagged in
 * its any field with a companion key. createView inflates one row per entry and shows the unread
 * dot. It also runs a spinning indicator on the PK row while matching, or on the turntable row
 * while a game is running.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R

class RoomSettingsBottomMenuDialog(private val liveType: Int,
                                   private val isMatching: Boolean,
                                   private val isTurntableGameRunning: Boolean,
                                   private val hasTurntableGame:Boolean,
                                   context: Context) : BaseLiveBottomListMenuDialog(context) {

    /**
     * Keys stored in each item's any field, which createView compares to pick the row that gets
     * the indicator.
     */
    companion object {
        const val BEAUTY_FILTER = "BEAUTY_FILTER"
        const val PK = "PK"
        const val LIVE_TYPE = "LIVE_TYPE"
        const val TURNTABLE_GAME = "TURNTABLE_GAME"
    }

    override val items: List<BottomListItem> get() {
        val itemList = mutableListOf<BottomListItem>()
        itemList.add(BottomListItem(R.drawable.selector_room_beauty, ResourceUtils.getString(R.string.beauty_filter), BEAUTY_FILTER, false))
        // The PK label is the key string itself rather than a string resource.
        itemList.add(BottomListItem(R.drawable.selector_room_pk, PK, PK, false))
        if(hasTurntableGame)
            itemList.add(BottomListItem(R.drawable.selecotr_room_turntable, ResourceUtils.getString(R.string.turntable_game), TURNTABLE_GAME, false))
        return itemList
    }

    override fun createView(item: BottomListItem): View {
        val view = layoutInflater.inflate(R.layout.item_anchor_menu, null,false)
        val hintView = view.findViewById<View>(R.id.view_menu_hint)
        hintView.visibility = if (item.unread) View.VISIBLE else View.GONE
        val nameView = view.findViewById<TextView>(R.id.tv_name)
        nameView.text = item.name
        //正在匹配时给 PK 项加加载图片
        if (isMatching && item.any == PK) {
            view.findViewById<ImageView>(R.id.iv_pk_matching).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_pk_matching).setBackgroundResource(R.mipmap.pk_maching)
            // Loaded for each row, so each indicator runs its own animation at constant speed
            // through LinearInterpolator.
            val ra = AnimationUtils.loadAnimation(context, R.anim.anim_pk_matching)
            ra.interpolator = LinearInterpolator()
            view.findViewById<ImageView>(R.id.iv_pk_matching).startAnimation(ra)
        } else {
            // This branch hides the indicator on every non-PK row, the turntable row included, so
            // the turntable check below only ever needs to turn it back on.
            view.findViewById<ImageView>(R.id.iv_pk_matching).visibility = View.GONE
        }

        if (isTurntableGameRunning && item.any == TURNTABLE_GAME) {
            view.findViewById<ImageView>(R.id.iv_pk_matching).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_pk_matching).setBackgroundResource(R.mipmap.pk_maching)
            val ra = AnimationUtils.loadAnimation(context, R.anim.anim_pk_matching)
            ra.interpolator = LinearInterpolator()
            view.findViewById<ImageView>(R.id.iv_pk_matching).startAnimation(ra)
        }
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.resIcon)
        return view
    }

}
