/*
 * Collapses the in-room activity page to its mini state.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.view.View

internal class MiniModelClickListener(private val view: RealtimeLiveActWebView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.setMiniModel(true)
    }
}
