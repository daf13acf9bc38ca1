/*
 * Builds a bottom list menu dialog. initView adds one view per entry of the subclass-supplied
 * items to the layout's linear container, in list order. Each view reports taps through itemClick
 * with its BottomListItem. Subclasses provide items and may override createView or initItemView to
 * change how an entry looks.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ixtevo.lib.ui.dialog.CustomDialog
import com.ixnetor.community.R

abstract class BaseLiveBottomListMenuDialog(context: Context) : CustomDialog<ViewDataBinding>(R.layout.dialog_bottom_list_menu, context, R.style.transparent_dialog) {
    /**
     * Read at tap time, not when the views are built, so it can be set after the dialog is shown;
     * while null, taps do nothing.
     */
    var itemClick: ((BottomListItem) -> Unit)? = null
    override fun initView() {
        super.initView()
        for (i in 0 until items.size) {
            (findViewById<View>(R.id.linear_container) as LinearLayout).addView(initItemView(items[i], i))
        }
    }

    protected abstract val items: List<BottomListItem>

    protected open fun initItemView(item: BottomListItem, position: Int): View {
        val view = createView(item)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // An equal weight of 1 on every entry splits the container's spare width evenly among
        // them.
        params.weight = 1f
        view.layoutParams = params
        view.setOnClickListener {
            itemClick?.invoke(item)
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    protected open fun createView(item: BottomListItem): View {
        val view = layoutInflater.inflate(R.layout.item_live_menu_ext, null, false)
        val menuHint: View = view.findViewById(R.id.view_menu_hint)
        menuHint.visibility = if (item.unread) View.VISIBLE else View.GONE

        val tvName: TextView = view.findViewById(R.id.tv_name)
        tvName.text = item.name

        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        ivIcon.setImageResource(item.resIcon)
        return view
    }
}
