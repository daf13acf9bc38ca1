/*
 * Builds a two-button dialog with a title, content, a start button and an end button. Each label
 * comes from a lambda that receives the button itself, so it can style the button before returning
 * the text; the default end label sets bold. Click handlers are only read in onCreate, so set
 * startButtonClick and endButtonClick before the dialog is first shown.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import kotlinx.android.synthetic.main.layout_two_button_dialog.*

/**
 * 添加 FireflyDialog 多按钮类型
 * 样式: 标题 + 内容 + 两个按钮
 *
 * 若需要根据不同情况改变按钮文案, 可根据参数获取当前 FireflyButton 后进行更新
 * 若需要根据点击事件处理对应逻辑, 可以对 startButtonClick 和 endButtonClick 进行初始化
 */
internal class MultiButtonDialog(
    context: Context,
    private val title: CharSequence? = null,
    private val content: CharSequence? = null,
    private val startButtonText: ((FireflyButton) -> String) = {
        FireflyUi.cancelText
    },
    private val endButtonText: (((FireflyButton) -> String)) = {
        it.typeface = Typeface.DEFAULT_BOLD
        FireflyUi.confirmText
    }
) : BaseFireflyDialog(context) {

    // Handler for the start button. It is passed on to setClickButtonContent as it is, including
    // when it is null.
    var startButtonClick: ((View) -> Unit)? = null

    var endButtonClick: ((View) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_two_button_dialog)
        tv_title.setTextAutoVisibility(title)
        edittext.setTextAutoVisibility(content)

        btn_start.setClickButtonContent(startButtonClick, startButtonText)

        btn_end.setClickButtonContent(endButtonClick, endButtonText)
    }
}
