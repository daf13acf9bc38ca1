/*
 * Plain FrameLayout subclass with only the code and XML-inflation constructors, adding no behavior
 * of its own.
 */
package com.ixtevo.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MomentPictureView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
