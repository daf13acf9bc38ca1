package com.ixnetor.community.generated.callback;

/**
 * A scroll listener of a binding: passes the event on to the binding with the id of the
 * expression it stands for.
 */
public final class OnScrollChangedListener implements com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollChangedListener {
    final Listener mListener;
    final int mSourceId;

    public OnScrollChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onScroll(int callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnScroll(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnScroll(int sourceId, int callbackArg_0, int callbackArg_1);
    }
}
