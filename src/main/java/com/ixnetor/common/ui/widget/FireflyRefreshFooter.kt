/*
 * Extends ClassicsFooter with a changed finish delay.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FireflyRefreshFooter : ClassicsFooter {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs the superclass finish work but returns 0 in place of its result, so the layout waits no
     * extra time before closing the footer.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        super.onFinish(layout, success)
        return 0
    }
}
