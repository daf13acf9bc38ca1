/*
 * Subclasses Fresco's SimpleDraweeView and adds no behaviour. The three constructors pass the
 * context, XML attributes and default style straight through, so both layouts and code can create
 * it.
 */
package com.ixtevo.image.widget

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/** The app's Fresco image view; FrescoImageLoader fills it. */
open class FrescoImageView : SimpleDraweeView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
