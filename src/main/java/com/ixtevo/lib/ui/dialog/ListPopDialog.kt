/*
 * Shows a bottom-anchored list of text items with a cancel button, built from listPop when the
 * dialog is created. Each item is inflated and appended to the container, then given a background
 * that depends on its place in the list. Tapping an item reports its index through onItemClick and
 * then calls autoDismiss. Tapping the cancel text or the root layout dismisses with no callback.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyLinearLayout
import com.ixtevo.lib.ui.widget.FireflyTextView

/**
 * Because cancelText comes first and has a default, callers that omit it must pass context and
 * listPop as named arguments.
 */
class ListPopDialog(
    private val cancelText: String = FireflyUi.cancelText,
    context: Context,
    private val listPop: Array<String>
) : BaseFireflyDialog(context, R.style.themeFireflyDialog_btt) {

    var onItemClick: ((Int) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
        setContentView(R.layout.layout_list_pop)
        findViewById<FireflyLinearLayout>(R.id.linear_pop_root).setOnClickListener { dismiss() }
        findViewById<FireflyTextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener { dismiss() }
        }

        // Items are added in listPop order, and each click lambda captures its own index.
        listPop.forEachIndexed { index, s ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_list_pop, null)
            findViewById<LinearLayout>(R.id.ll_item_container).addView(item)

            item.setOnClickListener {
                onItemClick?.invoke(index)
                autoDismiss()
            }

            // A single item takes the one-piece background and keeps the layout's own divider
            // setting. With more items, size 3 for example gives index 0 the top background, 1 the
            // middle one and 2 the bottom one, and only the last hides its divider line.
            if (listPop.size == 1) {
                item.findViewById<TextView>(R.id.textView)
                    .setBackgroundResource(R.drawable.selector_list_pop_bg)
            } else {
                when (index) {
                    0 -> { //首个
                        item.findViewById<TextView>(R.id.textView)
                            .setBackgroundResource(R.drawable.selector_list_pop_top)
                        item.findViewById<View>(R.id.view_line).visibility = LinearLayout.VISIBLE
                    }
                    listPop.lastIndex -> { //最后一个
                        item.findViewById<TextView>(R.id.textView)
                            .setBackgroundResource(R.drawable.selector_list_pop_bottom)
                        item.findViewById<View>(R.id.view_line).visibility = LinearLayout.GONE
                    }
                    else -> {
                        item.findViewById<TextView>(R.id.textView)
                            .setBackgroundResource(R.drawable.selecotr_list_pop_middle)
                        item.findViewById<View>(R.id.view_line).visibility = LinearLayout.VISIBLE
                    }
                }
            }

            item.findViewById<TextView>(R.id.textView).text = listPop[index]


        }
    }

}
