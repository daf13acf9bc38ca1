package com.ixnetor.community.generated.callback;

/**
 * A title-bar click listener of a binding: passes the event on to the binding with the id of the
 * expression it stands for.
 */
public final class OnTitlebarClickListener implements com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnTitlebarClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTitlebarClick(android.view.View callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnTitlebarClick(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnTitlebarClick(int sourceId, android.view.View callbackArg_0, int callbackArg_1);
    }
}
