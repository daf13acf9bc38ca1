/*
 * An AppCompatEditText whose every constructor clears the background after the base class has
 * parsed attributes, so even a background given in XML is dropped.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class FireflyEditTextView :AppCompatEditText{
    constructor(context: Context) : super(context) {
        background=null
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        background=null
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        background=null
    }
}
