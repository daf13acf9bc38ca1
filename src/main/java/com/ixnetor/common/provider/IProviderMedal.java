package com.ixnetor.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixnetor.common.base.BaseView;

/**
 * The medal pages, for modules that can't name them.
 */
public interface IProviderMedal extends IProvider {

    /**
     * The medal wall of uid ("" for the user's own), opened from baseView.
     *
     * @param isOtherUser someone else's wall
     * @param face        the wall owner's face
     * @param medalType   the medal type to show first, or ""
     */
    void toMedalWallFragment(BaseView baseView, String uid, boolean isOtherUser, String face, String medalType);

    /**
     * The page where the user chooses the medals to wear.
     */
    void toMedalAdornFragment(BaseView baseView);
}
