/*
 * Each call becomes a page start on the caller's BaseView. The wall is opened through
 * MedalWallFragment's intent builder, so its uid, other-user flag, face and medal type travel as
 * arguments, while the wear page takes no arguments and is started by class alone.
 */
package com.ixtevo.medal;

import android.content.Context;

import com.ixtevo.medal.ui.fragment.MedalWallFragment;
import com.ixtevo.medal.ui.fragment.MedalWearFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderMedal;

/**
 * Opens the medal pages for the modules that can't name them (route MEDAL_PROVIDER).
 */
public class MedalProvider implements IProviderMedal {

    @Override
    public void toMedalWallFragment(BaseView baseView, String uid, boolean isOtherUser, String face, String medalType) {
        baseView.startFragment(MedalWallFragment.getFragmentIntent(uid, isOtherUser, face, medalType));
    }

    @Override
    public void toMedalAdornFragment(BaseView baseView) {
        baseView.startFragment(MedalWearFragment.class);
    }

    @Override
    public void init(Context context) {
    }
}
