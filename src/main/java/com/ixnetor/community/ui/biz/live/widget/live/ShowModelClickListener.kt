/*
 * Expands the in-room activity page from its collapsed (mini) state.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.view.View

internal class ShowModelClickListener(private val view: RealtimeLiveActWebView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.setMiniModel(false)
    }
}
