/*
 * An AppCompatTextView subclass whose one addition hides the view when it is given no text, so
 * empty labels take no space.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class FireflyTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    fun setTextAutoVisibility(text: CharSequence?) {
        // Null and empty text both give GONE, which removes the view from layout instead of
        // leaving a blank gap.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        setText(text)
    }

}
