/*
 * Shows a single-column wheel picker whose entries come from ZoneEditDataListUtil according to
 * wheelType (height, weight or education). The caller sets selectCallBack and calls
 * setCurrentEditHeight before initView runs, so the wheel opens on the current value. Confirm
 * passes the chosen entry to selectCallBack, and both buttons close the dialog through baseView
 * with ZONE_EDIT_SINGLE_WHEEL_DIALOG.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.ixtevo.constants.DialogID
import com.ixtevo.widget.CustomDialog
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.SingleWheelAdapter
import com.ixnetor.common.base.BaseView
import kotlinx.android.synthetic.main.dialog_zone_edit_height.*

class ZoneEditSingleWheelViewDialog(
	val baseView: BaseView, private val wheelType: Int,
	context: Context
) :
	CustomDialog<ViewDataBinding>(
		R.layout.dialog_zone_edit_height,
		context
	) {
	
	// Value to preselect. It stays null if setCurrentEditHeight is never called, and then indexOf
	// below yields -1.
	private var currentSelect: String? = null
	
	// Built on first use from wheelType. An unknown type gives an empty list, which stops confirm
	// from invoking the callback.
	private val dataList by lazy {
		when (wheelType) {
			wheelTypeHeight -> {
				ZoneEditDataListUtil.heightList
			}
			wheelTypeWeight -> {
				ZoneEditDataListUtil.weightList
			}
			wheelTypeEducation -> {
				ZoneEditDataListUtil.getEducationList()
			}
			else -> {
				ArrayList<String>()
			}
		}
	}
	
	private val heightWheelAdapter by lazy {
		SingleWheelAdapter()
	}
	
	var selectCallBack: ((String) -> Unit)? =
		null
	
	override fun initView() {
		heightWheelAdapter.setData(dataList)
		// The adapter type follows wheelType as 1 to 3, 2 to 4 and 3 to 5; any other wheelType
		// leaves it unchanged.
		when (wheelType) {
			wheelTypeHeight -> {
				heightWheelAdapter.setType(3)
			}
			wheelTypeWeight -> {
				heightWheelAdapter.setType(4)
			}
			wheelTypeEducation -> {
				heightWheelAdapter.setType(5)
			}
		}
		wl_single.adapter = heightWheelAdapter
		wl_single.setDefaultSelection(dataList.indexOf(currentSelect))
		tv_cancel.setOnClickListener {
			baseView.cancelDialog(DialogID.ZONE_EDIT_SINGLE_WHEEL_DIALOG)
		}
		tv_confirm.setOnClickListener {
			// The emptiness check keeps the index lookup from running on an empty list.
			if (dataList.isNotEmpty() && selectCallBack != null) {
				selectCallBack?.invoke(dataList[wl_single.getCurrentSelectPosition()])
			}
			baseView.cancelDialog(DialogID.ZONE_EDIT_SINGLE_WHEEL_DIALOG)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fitWidth()
	}
	
	fun setCurrentEditHeight(content: String) {
		// A "-" placeholder is replaced by a default. Height gives "168", weight gives "50", and
		// education gives its first entry, or "-" if the list is empty. Any other content is kept
		// as given.
		currentSelect = if (content == defaultNoSelect) {
			when (wheelType) {
				wheelTypeHeight -> {
					defaultHeight
				}
				wheelTypeWeight -> {
					defaultWeight
				}
				wheelTypeEducation -> {
					if (dataList.isNotEmpty()) {
						dataList[0]
					} else {
						defaultNoSelect
					}
				}
				else -> {
					defaultNoSelect
				}
			}
		} else {
			content
		}
	}
	
	companion object {
		const val defaultNoSelect = "-"
		const val defaultHeight = "168"
		const val defaultWeight = "50"
		
		const val wheelTypeHeight = 1
		const val wheelTypeWeight = 2
		const val wheelTypeEducation = 3
	}
	
}
