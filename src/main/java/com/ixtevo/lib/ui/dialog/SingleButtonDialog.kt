/*
 * Builds a one-button dialog whose layout depends on a SingleButtonDialogTheme. NORMAL keeps the
 * divider line and gives the button no theme. ROUND_BUTTON hides the line and resizes the button
 * into a compact, rounded style with smaller text. The click handler and the label lambda are
 * applied in onCreate, so onClick must be set before the dialog is first shown.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.FireflyUiUtils
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import kotlinx.android.synthetic.main.layout_single_button_dialog.*

/**
 * 添加 FireflyDialog 的单按钮类型
 * 样式: 内容 + 按钮
 *
 * 若需求中需要根据不同的状态改变按钮文案, 可以对创建的 Dialog 对象中的 tv_button 进行 setText
 * 若需要点击确认按钮之后执行项目逻辑, 可以对 onClick 进行初始化
 */
internal class SingleButtonDialog(
    private val dialogTheme: DialogTheme.SingleButtonDialogTheme, // Dialog 的规范样式
    context: Context,
    private val title: CharSequence? = null,
    private val content: CharSequence?,
    private val buttonText: ((FireflyButton) -> String) = { FireflyUi.confirmText }
) : BaseFireflyDialog(context) {

    var onClick: ((View) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_single_button_dialog)
        // The label lambda runs here, before the theme branch below sets the button's theme and
        // text size.
        tv_button.setClickButtonContent(onClick, buttonText)
        tv_title.setTextAutoVisibility(title)
        edittext.setTextAutoVisibility(content)
        when (dialogTheme) {
            // Dialog 的规范样式为: 有横线
            DialogTheme.SingleButtonDialogTheme.NORMAL -> {
                line1.visibility = View.VISIBLE
                tv_button.setTheme(FireflyButton.ButtonTheme.NONE)
            }
            // Dialog 的规范样式为: 按钮为圆角矩形样式, 故相对位置发生改变, 且原有的横线也要被移除
            DialogTheme.SingleButtonDialogTheme.ROUND_BUTTON -> {
                line1.visibility = View.GONE
                // The layout params are changed in place. The cast assumes the parent gives the
                // button margin-capable params; otherwise it throws ClassCastException.
                val buttonParams = tv_button.layoutParams as (ViewGroup.MarginLayoutParams)
                buttonParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                buttonParams.topMargin =
                    FireflyUiUtils.dipToPx(context, 30f)
                buttonParams.height = FireflyUiUtils.dipToPx(context, 40f)
                tv_button.setTheme(FireflyButton.ButtonTheme.NORMAL)
                tv_button.updateTextSize(FireflyButton.ButtonTextSize.SMALL)
                // Only ROUND_BUTTON moves the guide, by setting a 37.5dp top margin; NORMAL leaves
                // the margin from the layout untouched.
                val guideParams = guide.layoutParams as (ViewGroup.MarginLayoutParams)
                guideParams.topMargin = FireflyUiUtils.dipToPx(context, 37.5f)
            }
        }
    }
}
