/*
 * A lazily created singleton that starts a live broadcast and answers live-state queries. The
 * one-argument startLive shows loading and gets the config through LiveConfigHelper, which caches
 * it after the first success. It hands the config to BaseLiveFragment, or hides loading and shows
 * the failure message. The two-argument form passes existing live data straight through. The
 * queries read BaseLivePresentImpl's live state: nonzero counts as in a live room, 1 as watching
 * and 2 as living.
 */
package com.ixnetor.community.helper.live;

import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.util.YzToastUtils;

public class LiveManager {

    private static LiveManager instance;

    public static LiveManager getInstance() {
        if (instance == null) {
            instance = new LiveManager();
        }
        return instance;
    }

    public void startLive(BaseView baseView) {
        // Loading is hidden on both the success and the failure path, so the indicator ends either
        // way.
        baseView.showLoading();
        LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {
            @Override
            public void onSuccess(RespLiveConfig.ConfigBean config) {
                baseView.hideLoading();
                BaseLiveFragment.startLive(baseView, config);
            }

            @Override
            public void onFail(String msg) {
                baseView.hideLoading();
                YzToastUtils.show(msg);
            }
        });
    }

    /**
     * Shows no loading and fetches no config; the given live data goes straight to
     * BaseLiveFragment.
     */
    public void startLive(BaseView baseView, SyncCommonInfoEntity.LiveData liveData) {
        BaseLiveFragment.startLive(baseView, liveData);
    }

    public boolean hasStartLive() {
        // Relies on AnchorFragment's static flag rather than on the live state below.
        return AnchorFragment.isStartingLive();
    }

    public boolean isOnLiveRoom() {
        return BaseLivePresentImpl.getLiveState() != 0;
    }

    public boolean isOnWatchingLive() {
        return BaseLivePresentImpl.getLiveState() == 1;
    }

    public boolean isLiving() {
        return BaseLivePresentImpl.getLiveState() == 2;
    }
}
