/*
 * Camera-streaming anchor screen. It creates AnchorViewImpl and an AnchorPresentImpl built from
 * live data or, failing that, the live config. It forwards mute events from the event bus to the
 * presenter and reports hidden changes to the view. A static flag records whether such a screen is
 * currently running.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;

import com.google.common.eventbus.Subscribe;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.eventbus.MuteSetEvent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.presenter.AnchorPresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.AnchorViewImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

public class AnchorFragment extends AnchorBaseFragment {
    /**
     * Shared by all instances: any constructor sets it true and any instance's onDestroy sets it
     * false.
     */
    private static boolean isStartingLive;

    public AnchorFragment() {
        isStartingLive = true;
    }

    public static boolean isStartingLive() {
        return isStartingLive;
    }

    @Override protected BaseLiveViewImpl instanceView(BaseView fragment) {
        return new AnchorViewImpl(fragment, this);
    }

    @Override public BaseLivePresentImpl instancePresent() {
        // When both extras are present, liveData wins over liveConfig.
        if (liveData != null) {
            return new AnchorPresentImpl(liveData);
        } else {
            return new AnchorPresentImpl(liveConfig);
        }
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered once the view is built and unregistered in onDestroy, so mute events reach
        // only a live fragment.
        registerEventBus();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        isStartingLive = false;
        unregisterEventBus();
    }

    /**
     * Guava EventBus delivers MuteSetEvent here, and its muteValue is passed straight to the
     * presenter.
     */
    @Subscribe public void onEvent(MuteSetEvent muteSetEvent) {
        ((AnchorPresentImpl) presenter).setMute(muteSetEvent.muteValue);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The check guards the cast, since instanceView's result is typed only as
        // BaseLiveViewImpl.
        if (view instanceof AnchorContract.AnchorView) {
            ((AnchorContract.AnchorView) view).onHiddenChange(hidden);
        }
    }
}
