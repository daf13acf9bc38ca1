/*
 * Builds a dialog with a title, content and three buttons. Each button gets a label lambda, which
 * receives the button and may style it, and a click handler from a mutable property. Both are
 * bound in onCreate, so the handlers must be set before the dialog is first shown. By default the
 * top and middle buttons both read confirmText, with the middle one in bold, and the bottom button
 * reads cancelText.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import kotlinx.android.synthetic.main.layout_three_button_dialog.*

/**
 * 添加 FireflyDialog 三按钮类型
 * 样式: title 标题 + content 内容 + 按钮 + 按钮 + 按钮
 *
 * 若需要根据不同情况改变按钮文案, 可根据参数获取当前 FireflyButton 后进行更新
 * 若需要根据点击事件处理对应逻辑, 可以对 topButtonClick, middleButtonClick 和 bottomButtonClick 进行初始化
 */
internal class ThreeButtonDialog(
    context: Context,
    private val title: CharSequence? = null,
    private val content: CharSequence? = null,
    private val topButtonText: ((FireflyButton) -> String) = {
        FireflyUi.confirmText
    },
    private val middleButtonText: ((FireflyButton) -> String) = {
        it.typeface = Typeface.DEFAULT_BOLD
        FireflyUi.confirmText
    },
    private val bottomButtonText: ((FireflyButton) -> String) = {
        FireflyUi.cancelText
    }
) : BaseFireflyDialog(context) {

    var topButtonClick: ((View) -> Unit)? = null

    var middleButtonClick: ((View) -> Unit)? = null

    var bottomButtonClick: ((View) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_three_button_dialog)
        tv_title.setTextAutoVisibility(title)
        edittext.setTextAutoVisibility(content)
        // first_btn, second_btn and third_btn map to top, middle and bottom in that order.
        // Swapping these pairs would mismatch the labels and handlers.
        first_btn.setClickButtonContent(topButtonClick, topButtonText)

        second_btn.setClickButtonContent(middleButtonClick, middleButtonText)

        third_btn.setClickButtonContent(bottomButtonClick, bottomButtonText)
    }
}
