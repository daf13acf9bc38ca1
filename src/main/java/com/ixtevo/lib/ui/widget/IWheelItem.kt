package com.ixtevo.lib.ui.widget

/** A row of a wheel (WheelLayoutManager) told when it enters and leaves the selection band. */
interface IWheelItem {
    fun onItemSelected()

    fun onItemUnselected()
}
