package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The recommended-anchors panel shown over the followed-lives list.
 */
public interface IProviderAnchorRecommend extends IProvider {

    /**
     * The panel; it calls the listener when the followed list behind it should reload.
     */
    Fragment getAnchorRecommendFragment(RefreshCareAnchorLayoutListener listener);

    interface RefreshCareAnchorLayoutListener {
        void refreshCareAnchorData();
    }
}
