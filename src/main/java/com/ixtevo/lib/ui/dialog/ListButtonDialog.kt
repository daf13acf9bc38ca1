/*
 * Shows a dialog with an optional title and content text above a vertical list of buttons, one for
 * each entry in buttonTexts, styled by the chosen ListButtonDialogTheme. onCreate builds the
 * layout, picks the row divider for the theme and attaches the inner adapter. The adapter makes
 * each row a fixed-height frame holding a centred button, sized to fit the widest label. The row
 * at defaultSelected gets the theme's selected look, and tapping any row reports its index through
 * onItemClick and then dismisses the dialog.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.StaticLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.lib.ui.FireflyUiUtils
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.dialog.DialogTheme.ListButtonDialogTheme
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.lib.ui.widget.FireflyRecyclerView
import com.ixtevo.lib.ui.widget.FireflyTextView

/**
 * A defaultSelected of -1 matches no adapter position, so by default every row is drawn
 * unselected.
 */
class ListButtonDialog(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,
    private val listButtonDialogTheme: ListButtonDialogTheme,
    private val buttonTexts: Array<String>?,
    private var defaultSelected: Int = -1
) : BaseFireflyDialog(context) {

    /**
     * Receives the zero-based index of the tapped row and runs before the dialog dismisses itself;
     * when it is null, a tap only dismisses.
     */
    var onItemClick: ((Int) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list_button_dialog)
        findViewById<FireflyRecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // ROUND_BUTTON places dialog_divider_empty between rows, while CHECK and NORMAL share
        // dialog_divider; the when covers every theme, so adding a theme value requires a choice
        // here.
        divider.setDrawable(
            when (listButtonDialogTheme) {
                ListButtonDialogTheme.ROUND_BUTTON -> ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_divider_empty
                )!!
                ListButtonDialogTheme.CHECK,
                ListButtonDialogTheme.NORMAL -> ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_divider
                )!!
            }
        )
        findViewById<FireflyRecyclerView>(R.id.recycler_view).addItemDecoration(divider)

        findViewById<FireflyTextView>(R.id.tv_title).setTextAutoVisibility(title)
        findViewById<FireflyTextView>(R.id.edittext).setTextAutoVisibility(content)
        findViewById<FireflyRecyclerView>(R.id.recycler_view).adapter = ListButtonRecyclerAdapter()


    }

    /**
     * Inner, so it can read the dialog's theme, buttonTexts, defaultSelected and onItemClick, and
     * call dismiss.
     */
    inner class ListButtonRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Loaded once per adapter and shared by every CHECK row; emptyDrawable also feeds the
         * width calculation for all themes.
         */
        private val checkDrawable =
            context.resources.getDrawable(R.drawable.icon_dialog_check)
        private var emptyDrawable =
            context.resources.getDrawable(
                R.drawable.icon_dialog_uncheck
            )

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Text size and theme are applied before measuring, because the width loop below uses
            // this button's paint.
            val fireflyButton = FireflyButton(context).apply {
                when (listButtonDialogTheme) {
                    ListButtonDialogTheme.NORMAL -> {
                        textSize = 17f
                        gravity = Gravity.START
                        setTextColor(Color.parseColor("#58DBD7"))
                        setTheme(FireflyButton.ButtonTheme.NONE)
                    }
                    ListButtonDialogTheme.CHECK -> {
                        textSize = 15f
                        gravity = Gravity.START
                        setTextColor(Color.parseColor("#999999"))
                        setTheme(FireflyButton.ButtonTheme.NONE)
                    }
                    ListButtonDialogTheme.ROUND_BUTTON -> {
                        gravity = Gravity.CENTER
                        textSize = 15f
                        setTheme(FireflyButton.ButtonTheme.NORMAL)
                    }
                }
            }

            // Widest text decides the button width so all rows line up
            var maxWidth = 0f
            // buttonTexts must be non-null here; for example, labels measuring 80 px and 120 px
            // leave maxWidth at 120.
            for (text in buttonTexts!!) {
                val width = StaticLayout.getDesiredWidth(
                    text,
                    fireflyButton.paint
                )
                if (width > maxWidth) {
                    maxWidth = width
                }
            }

            // The width adds room for a start icon and its padding, e.g. 120 + 48 + 8 = 176 px, so
            // a CHECK row can show its icon without the label wrapping; every theme reserves this
            // space.
            val layoutParams = FrameLayout.LayoutParams(
                maxWidth.toInt() + emptyDrawable.intrinsicWidth + fireflyButton.compoundDrawablePadding,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }

            // Each row is a FrameLayout 40dp tall spanning the list width, with the button as its
            // only child; onBindViewHolder relies on this when it reads child 0.
            return object : RecyclerView.ViewHolder(
                FrameLayout(context).apply {
                    this.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        FireflyUiUtils.dipToPx(context,40f)
                    )
                    this.addView(fireflyButton,layoutParams)
                }
            ){

            }
        }

        override fun getItemCount(): Int {
            // A null buttonTexts yields an empty list instead of failing.
            return buttonTexts?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val fireflyButton = (holder.itemView as ViewGroup).getChildAt(0) as FireflyButton
            fireflyButton.text = buttonTexts?.get(position)
            // Selection is reapplied on every bind, because row views are recycled between
            // positions.
            setButtonUi(defaultSelected == position, fireflyButton)

            // One listener goes on both the frame and the button, so a tap anywhere in the row,
            // including the space beside the centred button, reports the same position.
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    onItemClick?.invoke(position)
                    dismiss()
                }
            }.let {
                holder.itemView.setOnClickListener(it)
                fireflyButton.setOnClickListener(it)
            }

        }

        /**
         * NORMAL shows selection with a bold typeface, CHECK swaps the leading icon between check
         * and uncheck, and ROUND_BUTTON switches the selected row to the POSITIVE theme and
         * returns an unselected row to the NORMAL theme.
         */
        private fun setButtonUi(isSelected: Boolean, fireflyButton: FireflyButton) {
            when (listButtonDialogTheme) {
                ListButtonDialogTheme.NORMAL -> if (isSelected)
                    fireflyButton.typeface = Typeface.DEFAULT_BOLD
                else
                    fireflyButton.typeface = Typeface.DEFAULT

                ListButtonDialogTheme.CHECK -> if (isSelected)
                    // The relative setter puts the icon on the start side, so it follows the
                    // layout direction.
                    fireflyButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        checkDrawable,
                        null,
                        null,
                        null
                    )
                else
                    fireflyButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        emptyDrawable,
                        null,
                        null,
                        null
                    )


                ListButtonDialogTheme.ROUND_BUTTON -> if (isSelected)
                    fireflyButton.setTheme(FireflyButton.ButtonTheme.POSITIVE)
                else {
                    fireflyButton.setTheme(FireflyButton.ButtonTheme.NORMAL)
                }
            }
        }
    }
}
