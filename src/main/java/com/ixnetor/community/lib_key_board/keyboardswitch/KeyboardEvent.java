package com.ixnetor.community.lib_key_board.keyboardswitch;

/**
 * Posted on the event bus whenever the soft keyboard shows or hides.
 */
public class KeyboardEvent {
    public boolean keyboardShowing;

    public KeyboardEvent(boolean keyboardShowing) {
        this.keyboardShowing = keyboardShowing;
    }
}
