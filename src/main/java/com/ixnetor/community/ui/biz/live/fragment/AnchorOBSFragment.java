/*
 * Anchor screen for streams pushed from OBS. It reuses the base start-up but swaps in the OBS view
 * and presenter. Afterwards it hides the start pager and camera menu and passes the share type,
 * title and OBS type from the intent to the presenter.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.presenter.AnchorOBSPresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.AnchorOBSViewImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

public class AnchorOBSFragment extends AnchorBaseFragment {
    @Override protected BaseLiveViewImpl instanceView(BaseView fragment) {
        return new AnchorOBSViewImpl(fragment, this);
    }

    @Override
    public BaseLivePresentImpl instancePresent() {
        if (liveData != null) {
            return new AnchorOBSPresentImpl(liveData);
        } else {
            return new AnchorOBSPresentImpl(liveConfig);
        }
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // Everything below needs the views and presenter created by the base initView first.
        super.initView(savedInstanceState);
        ((AnchorContract.AnchorView) view).getStartLiveAnchorViewPagerView().setVisibility(View.GONE);
        ((AnchorOBSPresentImpl) presenter).setShareTypeAndTitleAndOther(getIntent().getInt("live_share_type"), getIntent().getString("live_title"),
				getIntent().getInt("obs_live_type"));
        // Hides the camera menu, since the stream comes from OBS and not from the device camera.
        view.setCameraMenuVisiable(View.GONE);
        view.setObsQuestion(0);
    }
}
