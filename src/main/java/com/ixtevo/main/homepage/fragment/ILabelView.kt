/*
 * A page with a row of moment labels: it asks for the labels, receives them (null hides the row)
 * and hears which label was tapped.
 */
package com.ixtevo.main.homepage.fragment

import android.content.Context
import android.view.View
import com.ixtevo.entity.main.list.Label
import com.ixtevo.entity.main.list.RespHomepageLabel

interface ILabelView {
    fun getContext(): Context?
    fun refreshLabel()
    fun onLabelClick(view: View, label: Label)
    fun onLabelViewRefresh(respHomepageLabel: RespHomepageLabel?)
}
