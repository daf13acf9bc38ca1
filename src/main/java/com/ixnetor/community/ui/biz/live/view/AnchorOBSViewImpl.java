/*
 * Anchor view for the mode without in-app capture: its display surface is a ViewerSurfaceView,
 * which the presenter casts and plays the pull URL into. The countdown, beauty filter, quality
 * dialog and countdown finish do nothing here, so no countdown leads to startStreaming.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;

public class AnchorOBSViewImpl extends AnchorBaseViewImpl {
    private ViewerSurfaceView viewerSurfaceView;

    public AnchorOBSViewImpl(BaseView mView, AnchorBaseFragment baseFragment) {
        super(mView, baseFragment);
    }

    @Override
    public View getDisplayView() {
        if (viewerSurfaceView == null)
            viewerSurfaceView = new ViewerSurfaceView(getContext());
        return viewerSurfaceView;
    }

    @Override
    public void viewCountdown() {

    }

    @Override
    public void initBeautyFilterView() {

    }

    @Override
    public void showChooseStreamingQualityDialog() {

    }

    @Override
    public void onCountdownFinish() {

    }
}
