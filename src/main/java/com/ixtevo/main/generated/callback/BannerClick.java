package com.ixtevo.main.generated.callback;

/**
 * A banner tap listener of a binding: passes the tapped banner on to the binding with the id of
 * the expression it stands for.
 */
public final class BannerClick implements com.ixtevo.main.homepage.widget.SampleBanner.BannerClick {
    final Listener mListener;
    final int mSourceId;

    public BannerClick(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(com.ixtevo.entity.main.list.BannerData callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, com.ixtevo.entity.main.list.BannerData callbackArg_0);
    }
}
