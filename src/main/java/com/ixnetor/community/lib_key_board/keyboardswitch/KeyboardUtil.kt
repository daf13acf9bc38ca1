package com.ixnetor.community.lib_key_board.keyboardswitch

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixtevo.utils.SharedPrefUtils

/**
 * Opens and closes the soft keyboard, remembers whether it shows, and keeps the last keyboard
 * height so the panels shown in its place (emoji, more) take the same height.
 */
object KeyboardUtil {
    private const val KEY_KEYBOARD_HEIGHT = "keyboard_height"
    private const val MIN_PANEL_DP = 200
    private const val MAX_PANEL_DP = 380
    private const val DEFAULT_PANEL_DP = 260

    private var keybordShowing = false

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Stores a newly seen keyboard height; true when it differs from the stored one. */
    @JvmStatic
    fun saveKeyboardHeight(context: Context, height: Int): Boolean {
        if (height <= 0 || SharedPrefUtils.readInt(KEY_KEYBOARD_HEIGHT, 0) == height) {
            return false
        }
        SharedPrefUtils.write(KEY_KEYBOARD_HEIGHT, height)
        return true
    }

    /** The stored keyboard height, kept between the smallest and largest panel heights. */
    @JvmStatic
    fun getValidPanelHeight(context: Context): Int {
        val density = context.resources.displayMetrics.density
        val saved = SharedPrefUtils.readInt(KEY_KEYBOARD_HEIGHT, (DEFAULT_PANEL_DP * density).toInt())
        return saved.coerceIn((MIN_PANEL_DP * density).toInt(), (MAX_PANEL_DP * density).toInt())
    }

    @JvmStatic
    fun setKeybordShowing(showing: Boolean) {
        keybordShowing = showing
    }

    fun isKeybordShowing(): Boolean = keybordShowing
}
