/*
 * Data-binding adapters that fill a TextView from a timestamp, any object, HTML markup, a large
 * number or a dimension resource, or that attach a TextWatcher. The HTML adapter can cut the text
 * to a line limit through setMaxLinesLogic. It does so at once when a layout already exists, and
 * otherwise after the first layout pass.
 */
package com.ixnetor.common.ui.bindingadapter

import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixtevo.span.Html2
import com.ixtevo.utils.StringUtils
import com.ixnetor.common.util.DateUtils

object TextViewBindingAdapter {


    @JvmStatic
    @BindingAdapter(value = ["recent_time"], requireAll = false)
    fun loadImage(textView: TextView, recentTime: Long?) {
        // A null timestamp leaves the text unchanged, while zero or a negative value clears it.
        recentTime?.let {
            if (it > 0) {
                textView.text = DateUtils.formatDateTime1(it)
            } else {
                textView.text = ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["toString"], requireAll = false)
    fun setTextToString(textView: TextView, any: Any?) {
        if (any != null) {
            textView.text = any.toString()
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["html2", "imageGetter", "urlClick", "htmlMaxLine", "isHtml2"],
        requireAll = false
    )
    /**
     * Unset attributes arrive as default values. Without isHtml2 = true the markup is shown as raw
     * text, and an htmlMaxLine of 0 means nothing is cut.
     */
    fun setTextHTML2(
        textView: TextView,
        html2: String,
        imageGetter: Html2.ImageGetter?,
        urlClickListener: Html2.ClickUrlListener?,
        htmlMaxLine: Int, isHtml2: Boolean
    ) {
        if (isHtml2) {
            textView.text = Html2.fromHtml(textView, html2, imageGetter, urlClickListener)
            if (htmlMaxLine > 0) {
                if (textView.layout != null) {
                    setMaxLinesLogic(textView, htmlMaxLine)
                } else {
                    // Layout not ready yet: truncate once the first layout pass is done
                    textView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first makes the cut run only once, instead of
                            // again on every later layout pass.
                            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setMaxLinesLogic(textView, htmlMaxLine)
                        }
                    })
                }
            }
        } else {
            textView.text = html2
        }
    }

    private fun setMaxLinesLogic(textView: TextView, htmlMaxLine: Int) {
        // A missing layout counts as -1 lines, so nothing is cut. Only text with more lines than
        // the limit is shortened.
        if ((textView.layout?.lineCount ?: -1) > htmlMaxLine) {
            val endIndex: Int = textView.layout.getLineVisibleEnd(htmlMaxLine - 1)
            // The end offset of line htmlMaxLine - 1, minus three, leaves room for "...". For
            // example, an end offset of 40 keeps characters 0–36 and then adds the ellipsis.
            val newText = SpannableStringBuilder(textView.text.subSequence(0, endIndex - 3))
            newText.append("...")
            textView.text = newText
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["largeNumber"], requireAll = false)
    fun setTextToLargeNumber(textView: TextView, largeNumber: Long?) {
        if (null != largeNumber) {
            textView.text = StringUtils.getDollarsUnitsForNumber(largeNumber)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["textWatcher"], requireAll = false)
    fun addTextWatcher(textView: TextView, textWatcher: TextWatcher?) {
        // Watchers pile up when the view is bound again, and a null watcher adds nothing.
        textWatcher?.let {
            textView.addTextChangedListener(it)
        }
    }

    @JvmStatic
    @BindingAdapter("android:textSize")
    fun setTextSize(textView: TextView, textSize: Int) {
        // The Int is read as a dimension resource ID. getDimension already returns pixels, so the
        // size is applied in px units.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.resources.getDimension(textSize)
        )
    }

}
