/*
 * Live-room bottom menu whose entries are rebuilt on every read of items: a task entry marked
 * unread when hasTaskUnread is set, a screenshot entry, and, for an anchor only, a live chat
 * entry. Each entry's any field carries one of the companion string constants, so a click handler
 * can compare it to tell the entries apart.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R

class LiveBottomMenuDialog(context: Context, private val isAnchor: Boolean, private val privateChatUnread: Boolean,
                           private val hasTaskUnread: Boolean) : BaseLiveBottomListMenuDialog(context) {
    override val items: List<BottomListItem>
        get() {
            val items: MutableList<BottomListItem> = ArrayList()
            items.add(BottomListItem(R.drawable.selector_menu_task,  ResourceUtils.getString(R.string.room_task), TASK, hasTaskUnread))
            items.add(BottomListItem(R.drawable.selector_room_screen_shot,  ResourceUtils.getString(R.string.room_capture), SCREEN_SHOT))
             if (isAnchor) { //只有主播才有显示的按钮
                 items.add(BottomListItem(R.drawable.selector_room_anchor_all_chat_btn,  ResourceUtils.getString(R.string.live_chat),LIVE_CHAT))
            }
            return items
        }

    companion object {
        const val PRIVATE_CHAT = "PRIVATE_CHAT"
        const val LIVE_CHAT = "LIVE_CHAT"
        const val TASK = "TASK"
        const val SCREEN_SHOT = "SCREEN_SHOT"
    }
}
