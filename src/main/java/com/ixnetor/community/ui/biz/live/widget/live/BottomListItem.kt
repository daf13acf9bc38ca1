/*
 * One bottom-menu entry: icon resource, label, tag value and unread flag, which defaults to false.
 */
package com.ixnetor.community.ui.biz.live.widget.live

data class BottomListItem(val resIcon: Int, val name: String, val any: Any?,val unread: Boolean = false)
