/*
 * Dialog with an optional title, a hinted text field and two buttons, laid out in onCreate after
 * the base setup. The start button goes through the shared click helper with no action, so it only
 * dismisses, and only when clickDismiss is true. The end button passes the field's current text to
 * finishCallback and never dismisses on its own.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.os.Bundle
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.lib.ui.widget.FireflyEditTextView
import com.ixtevo.lib.ui.widget.FireflyTextView

class EditTextDialog(
    private val title: String? = null,
    private val startText: (FireflyButton) -> String = { FireflyUi.cancelText },
    private val endText: (FireflyButton) -> String = { FireflyUi.confirmText },
    private val editHintText : String = "",
    context: Context
) : BaseFireflyDialog(context) {

    var finishCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_edit_dialog)
        findViewById<FireflyTextView>(R.id.tv_title).let {
            it.setTextAutoVisibility(title)
        }

        findViewById<FireflyEditTextView>(R.id.edittext).let {
            it.hint = editHintText
        }

        findViewById<FireflyButton>(R.id.btn_end).let {
            it.text = endText(findViewById(R.id.btn_end))
        }
        findViewById<FireflyButton>(R.id.btn_start).setClickButtonContent(null, startText)

        findViewById<FireflyButton>(R.id.btn_end).let {
            it.setOnClickListener {
                finishCallback?.invoke(findViewById<FireflyEditTextView>(R.id.edittext).text.toString())
            }
        }

    }
}
