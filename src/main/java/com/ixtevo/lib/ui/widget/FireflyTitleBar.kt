/*
 * A title bar that inflates its own layout into itself and exposes the title text and the
 * back-icon click as properties. Every constructor inflates before anything else because both
 * property setters look up child views by id. Only the two-argument constructor also reads the
 * titleText XML attribute.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.ixtevo.lib.ui.R

class FireflyTitleBar : FireflyConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.firefly_title_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.firefly_title_bar, this)
        parserAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.firefly_title_bar, this)
    }

    private fun parserAttrs(attrs: AttributeSet?) {
        if (null == attrs) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FireflyTitleBar)
        // Assigning titleText runs its setter, which writes into the already inflated text view;
        // the typed array is recycled right after this read.
        titleText = typedArray.getString(R.styleable.FireflyTitleBar_titleText)
        typedArray.recycle()
    }


    var titleText: String? = null
        set(value) {
            field = value
            val titleTextView = findViewById<FireflyTextView>(R.id.tv_title_text)
            titleTextView.setText(value)
        }

    var backIconClick: View.OnClickListener? = null
        set(value) {
            field = value
            // Passing null clears the listener on the back icon.
            findViewById<FireflyImageView>(R.id.iv_backIcon).setOnClickListener(value)
        }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
