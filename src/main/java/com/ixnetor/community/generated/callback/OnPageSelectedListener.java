package com.ixnetor.community.generated.callback;

/**
 * A page-selected listener of a binding: passes the event on to the binding with the id of the
 * expression it stands for.
 */
public final class OnPageSelectedListener implements com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener {
    final Listener mListener;
    final int mSourceId;

    public OnPageSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPageSelected(int callbackArg_0) {
        mListener._internalCallbackOnPageSelected(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnPageSelected(int sourceId, int callbackArg_0);
    }
}
