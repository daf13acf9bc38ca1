/*
 * A dialog that shows an icon, a message, an optional title and one button, all filled in when the
 * dialog is created. The button label comes from a callback that receives the button itself. The
 * button's click either runs the given handler or dismisses the dialog.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.dialog.BaseFireflyDialog

class SingleButtonWithIcon(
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
        findViewById<ImageView>(R.id.iv_top_icon).setImageResource(iconRes)
        this.findViewById<FireflyTextView>(R.id.edittext).text = contentText
        buttonText?.let {
            findViewById<FireflyButton>(R.id.tv_button).text = it(findViewById(R.id.tv_button))
        }
        // A null or empty title hides the title view with GONE.
        if (title.isNullOrEmpty()) {
            findViewById<FireflyTextView>(R.id.tv_title).visibility = View.GONE
        } else {
            findViewById<FireflyTextView>(R.id.tv_title).apply {
                visibility = View.VISIBLE
                text = title
            }
        }

        if (click != null) {
            // A supplied handler replaces the default dismiss, so the dialog stays open unless
            // that handler closes it.
            findViewById<FireflyButton>(R.id.tv_button).setOnClickListener(click)
        } else {
            findViewById<FireflyButton>(R.id.tv_button).setOnClickListener {
                dismiss()
            }
        }
    }
}
