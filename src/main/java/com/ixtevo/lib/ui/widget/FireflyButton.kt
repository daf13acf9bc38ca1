/*
 * Turns a text view into a themed button whose background and text color depend on a theme, an
 * enabled flag and the touch state. Styling comes from XML attributes in parserAttrs or from
 * setTheme and updateTextSize. Each state change calls onNormal, onPress or onDisable, which build
 * a new ButtonDrawable and set the text color. Touches swap between the pressed and normal looks,
 * or only fade the view when pressAlpha is set. Theme and text size are kept as enum ordinals, so
 * the integer attribute values must follow enum order.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.drawable.ButtonDrawable

class FireflyButton : AppCompatTextView {

    private var pressAlpha = false
    private var buttonTheme = ButtonTheme.NONE.ordinal
    /**
     * Starts at 0, which updateTextSize treats as SMALL, so a button inflated without
     * button_text_size gets 13sp.
     */
    private var buttonTextSize = ButtonTheme.NONE.ordinal
    /**
     * Changing this restyles the button at once unless the theme is NONE; setEnabled also writes
     * it, which keeps both flags in step.
     */
    var uiEnable = true

        set(value) {
            field = value
            if (buttonTheme != ButtonTheme.NONE.ordinal) {
                if (value) onNormal()
                else onDisable()
            }
        }

    enum class ButtonTheme {
        NONE, POSITIVE, NORMAL, NEGATIVE, WHITE
    }

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        parserAttrs(attrs)

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        parserAttrs(attrs)

    }

    private fun parserAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.FireflyButton).apply {
            // The theme is read before uiEnable so that the uiEnable setter fired by the next line
            // already sees the chosen theme.
            buttonTheme = getInt(R.styleable.FireflyButton_button_theme, buttonTheme)
            uiEnable = getBoolean(R.styleable.FireflyButton_ui_enable, uiEnable)
            pressAlpha = getBoolean(R.styleable.FireflyButton_press_alpha, pressAlpha)
            buttonTextSize =getInt(R.styleable.FireflyButton_button_text_size, buttonTextSize)
            updateTextSize()
            recycle()
        }

        if (buttonTheme != ButtonTheme.NONE.ordinal){
            if (uiEnable) onNormal()
            else onDisable()
        }

    }

    /**
     * Always restyles, even for NONE, where both onNormal and onDisable set a transparent
     * background.
     */
    fun setTheme(buttonTheme: ButtonTheme) {
        this.buttonTheme = buttonTheme.ordinal
        if (uiEnable) onNormal()
        else onDisable()
    }

    fun updateTextSize(
      buttonTextSize: ButtonTextSize
    ) {
        this.buttonTextSize = buttonTextSize.ordinal
        updateTextSize()
    }

    /**
     * textSize takes scaled pixels, so MIDDLE gives 15sp; NONE keeps the current size.
     */
    private fun updateTextSize(){
        when (buttonTextSize) {
            ButtonTextSize.SMALL.ordinal -> {
                textSize = ButtonTextSize.SMALL.sizeSp
            }
            ButtonTextSize.MIDDLE.ordinal -> {
                textSize = ButtonTextSize.MIDDLE.sizeSp
            }
            ButtonTextSize.LARGE.ordinal -> {
                textSize = ButtonTextSize.LARGE.sizeSp
            }
            ButtonTextSize.NONE.ordinal -> {
            }
        }
    }


    enum class ButtonTextSize(val sizeSp:Float) {
        SMALL(13f),
        MIDDLE(15f),
        LARGE(17f),
        /**
         * NONE's -1 is never applied, since updateTextSize skips it.
         */
        NONE(-1f)
    }


    /**
     * Each call allocates a new ButtonDrawable whose colors are set inside apply before
     * setBackground. They therefore exist when the view assigns its bounds and the drawable builds
     * its shaders. Border width 4 is in pixels.
     */
    private fun onNormal() {
        when (buttonTheme) {
            ButtonTheme.NORMAL.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#E53985"), Color.parseColor("#E53985"))
                    setMainColor(Color.parseColor("#FFE5F0"), Color.parseColor("#FFE5F0"))
                })
                setTextColor(Color.parseColor("#E53985"))
            }
            ButtonTheme.NEGATIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#E53985"), Color.parseColor("#E53985"))
                    setMainColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
                })
                setTextColor(Color.parseColor("#E53985"))
            }
            ButtonTheme.WHITE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, -1, -1)
                    setMainColor(0, 0)
                })
                // -1 is the int form of opaque white, and 0 used as a color is fully transparent.
                setTextColor(-1)
            }
            ButtonTheme.POSITIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setMainColor(Color.parseColor("#E53985"), Color.parseColor("#E53985"))
                })
                setTextColor(-1)
            }
            ButtonTheme.NONE.ordinal -> setBackgroundColor(Color.TRANSPARENT)
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When either flag disables the button, the touch passes straight to the base class, so no
        // press look appears.
        if (!isEnabled || !uiEnable) return super.onTouchEvent(event)

        // pressAlpha takes precedence: the themed pressed look is used only when it is off.
        if (pressAlpha) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Dims to 80% while held; UP and CANCEL both restore full opacity, so a
                    // gesture that ends in cancel does not leave the view dimmed. Other actions,
                    // such as moves, change nothing.
                    alpha = 0.8f
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> alpha = 1f
                else -> {
                }
            }
        } else {
            if (buttonTheme != ButtonTheme.NONE.ordinal) {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onPress()
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        onNormal()
                    }
                    else -> {
                    }
                }
            }
        }

        // Returning the base result keeps click and long-click handling working.
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        uiEnable = enabled
    }

    /**
     * Mirrors onNormal with darker or stronger fills for the held state; WHITE looks the same as
     * in its normal state.
     */
    private fun onPress() {
        when (buttonTheme) {
            ButtonTheme.NORMAL.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#E53985"), Color.parseColor("#E53985"))
                    setMainColor(Color.parseColor("#F8C0D7"), Color.parseColor("#F8C0D7"))
                })
                setTextColor(Color.parseColor("#E53985"))
            }
            ButtonTheme.NEGATIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#E53985"), Color.parseColor("#E53985"))
                    setMainColor(Color.parseColor("#FFE5F0"), Color.parseColor("#FFE5F0"))
                })
                setTextColor(Color.parseColor("#E53985"))
            }
            ButtonTheme.POSITIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setMainColor(Color.parseColor("#C03070"), Color.parseColor("#C03070"))
                })
                setTextColor(Color.parseColor("#cccccc"))
            }
            ButtonTheme.WHITE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, -1, -1)
                    setMainColor(0, 0)
                })
                setTextColor(-1)
            }
            ButtonTheme.NONE.ordinal -> setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * Greys out the themed look with light grey borders and fills; it runs during construction or
     * whenever uiEnable becomes false.
     */
    private fun onDisable() {
        when (buttonTheme) {
            ButtonTheme.NORMAL.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"))
                    setMainColor(Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0"))
                })
                setTextColor(Color.parseColor("#CCCCCC"))
            }
            ButtonTheme.NEGATIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"))
                    setMainColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
                })
                setTextColor(Color.parseColor("#CCCCCC"))
            }
            ButtonTheme.POSITIVE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setMainColor(Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"))
                })
                setTextColor(Color.parseColor("#E6E6E6"))
            }
            ButtonTheme.WHITE.ordinal -> {
                setBackground(ButtonDrawable().apply {
                    setBorder(4, Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"))
                    setMainColor(0, 0)
                })
                setTextColor(Color.parseColor("#CCCCCC"))
            }
            ButtonTheme.NONE.ordinal ->  setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
