package com.ixnetor.community.lib_key_board.keyboardswitch;

/**
 * Told when the soft keyboard of a keyboard-aware root layout shows or hides.
 */
public interface KeyboardListener {
    void onKeyboardSwitch(boolean isShowing);
}
