/*
 * Builds dialogs from the firefly dialog library. It turns nullable labels into text, falling back
 * to cancel, confirm or ok string resources, and wires View.OnClickListener or adapter callbacks
 * into each dialog's own click hooks. Most functions configure the new dialog inside apply and
 * return it as YzDialogInterface; getCheckListDialog returns nothing.
 */
package com.ixnetor.common.util

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.ixtevo.lib.ui.dialog.DialogTheme
import com.ixtevo.lib.ui.dialog.ListButtonDialog
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.lib.ui.dialog.MultiButtonDialog
import com.ixtevo.lib.ui.dialog.SingleButtonDialog
import com.ixtevo.lib.ui.dialog.YzDialogInterface
import com.ixnetor.common.R
import com.ixnetor.common.base.BaseRecyclerAdapter

object DialogUtils2 {

    fun getMultiButtonDialog(context: Context,
                             title: CharSequence? = null,
                             content: CharSequence?,
                             startButtonStr: CharSequence? = null,
                             endButtonString: CharSequence?,
                             startButtonListener: View.OnClickListener?,
                             endListener: View.OnClickListener,
                             focusEndButton: Boolean = false): YzDialogInterface {
        return MultiButtonDialog(context,
                title,
                content,
                {
                    // A null startButtonStr falls back to the cancel string, so the start button
                    // always gets a label.
                    startButtonStr?.toString() ?: ResourceUtils.getString(R.string.cancel)
                },
                {
                    view ->
                    view.let {
                        // When focusEndButton is true, the end button's view is set to bold,
                        // marking it as the preferred choice; its label falls back to the confirm
                        // string.
                        if (focusEndButton) {
                            it.typeface = Typeface.DEFAULT_BOLD
                        }
                        endButtonString?.toString() ?: ResourceUtils.getString(R.string.confirm)
                    }
                }).apply {
            // A null startButtonListener makes the start click do nothing beyond what the dialog
            // itself does.
            this.startButtonClick = {
                startButtonListener?.onClick(it)
            }
            this.endButtonClick = {
                endListener.onClick(it)
            }
        }
    }

    fun getSingleButtonDialog(dialogTheme: DialogTheme.SingleButtonDialogTheme, context: Context, title: CharSequence?, content: CharSequence?, buttonText: CharSequence?, click: View.OnClickListener?): YzDialogInterface {
        return SingleButtonDialog(dialogTheme, context, title, content,{
            // A null buttonText falls back to the ok string.
            buttonText?.toString() ?: ResourceUtils.getString(R.string.ok)
        }).apply {
            onClick = { click?.onClick(it) }
        }
    }

    /**
     * 显示pop的列表框
     */
    fun getPopListDialog(context: Context, buttons: Array<String>, listener: Array<View.OnClickListener>): YzDialogInterface {
        val cancelString = context.getString(R.string.cancel)
        return ListPopDialog(cancelString, context, buttons).apply {
            // Each item index is used directly as an index into listener, so listener must be at
            // least as long as buttons; the callback gets a null view.
            onItemClick = { position -> listener[position].onClick(null) }
        }
    }

    /**
     * 显示选择列表框
     */
    fun getCheckListDialog(context: Context, items: Array<String>, itemClickListener: BaseRecyclerAdapter.OnItemClickListener, currentPosition: Int) {
        // The list is built with no title or content and the CHECK theme, with currentPosition
        // marking the checked item.
        ListButtonDialog(context, null, null, DialogTheme.ListButtonDialogTheme.CHECK, items, currentPosition)
                .onItemClick = { position -> itemClickListener.onItemClick(null, position) }
    }
}
