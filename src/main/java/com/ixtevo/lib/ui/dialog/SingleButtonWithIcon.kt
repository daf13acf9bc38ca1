/*
 * Shows an icon, an optional title, content text and one button. All of them come from constructor
 * arguments and are bound once in onCreate.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import kotlinx.android.synthetic.main.layout_single_button_with_icon_dialog.*

/**
 * 添加 FireflyDialog 单按钮 + icon 类型
 * 样式: Icon + 标题 + 内容 + 按钮
 */
internal class SingleButtonWithIcon(
    context: Context,
    private val iconRes: Int,
    private val contentText: String,
    private val buttonText: ((FireflyButton) -> String)?,
    private val title: String?,
    private val click: ((View) -> Unit)?
) : BaseFireflyDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_single_button_with_icon_dialog)
        iv_top_icon.setImageResource(iconRes)
        edittext.setText(contentText)
        // A null buttonText keeps the label from the layout. Otherwise the lambda gets tv_button,
        // so it can style the button before its return value becomes the label.
        buttonText?.let {
            tv_button.setText(it(tv_button))
        }
        if (title.isNullOrEmpty()) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
            tv_title.setText(title)
        }
        // Without a click handler, the button just dismisses the dialog. A supplied handler
        // replaces that behaviour, so it must call dismiss itself if needed.
        if (click != null) {
            tv_button.setOnClickListener(click)
        } else {
            tv_button.setOnClickListener { dismiss() }
        }
    }
}
