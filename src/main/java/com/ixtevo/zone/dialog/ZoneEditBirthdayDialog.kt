/*
 * Birthday picker dialog built on three wheel views, which a DateChooserController drives. A
 * caller may preset the date with setTime and supplies chooseCompleteCallBack. Save closes the
 * dialog through baseView and passes the controller's date string to that callback, while Cancel
 * closes it without calling back.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.ixtevo.constants.DialogID
import com.ixtevo.lib.ui.widget.FireflyWheelView
import com.ixtevo.widget.CustomDialog
import com.ixtevo.zone.R
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView

class ZoneEditBirthdayDialog(val baseView: BaseView, context: Context) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_zone_edit_birthday, context) {

    var chooseCompleteCallBack: ((String) -> Unit)? = null

    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0

    /**
     * Lazy because it looks up the three wheel views, so its first use must come after the layout
     * is set.
     */
    private val dateChooserController: DateChooserController by lazy {
        DateChooserController(
            getContext(),
            findViewById<FireflyWheelView>(R.id.wl_year),
            findViewById<FireflyWheelView>(R.id.wl_month),
            findViewById<FireflyWheelView>(R.id.wl_day)
        )
    }

    override fun initView() {
        findViewById<YzTextView>(R.id.tv_cancel).setOnClickListener {
            baseView.cancelDialog(DialogID.ZONE_EIDIT_BIRTHDAY_DIALOG)
        }
        findViewById<YzTextView>(R.id.tv_save).setOnClickListener {
            baseView.cancelDialog(DialogID.ZONE_EIDIT_BIRTHDAY_DIALOG)
            // The callback runs after the close request and reads the date straight from the
            // wheels.
            chooseCompleteCallBack?.invoke(dateChooserController.getDateString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    fun setTime(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
        // Any zero part leaves the controller untouched, so a partly unknown date never preselects
        // the wheels.
        if (year != 0 && month != 0 && day != 0) {
            dateChooserController.setTime(
                year, month, day
            )
        }
    }
}
