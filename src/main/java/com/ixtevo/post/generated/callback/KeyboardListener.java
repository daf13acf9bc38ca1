package com.ixtevo.post.generated.callback;

/**
 * A keyboard listener of a binding: passes the keyboard's shown state on to the binding with the
 * id of the expression it stands for.
 */
public final class KeyboardListener implements com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardListener {
    final Listener mListener;
    final int mSourceId;

    public KeyboardListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onKeyboardSwitch(boolean callbackArg_0) {
        mListener._internalCallbackOnKeyboardSwitch(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnKeyboardSwitch(int sourceId, boolean callbackArg_0);
    }
}
