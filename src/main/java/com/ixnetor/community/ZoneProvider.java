/*
 * Implements IProviderZone by passing zone navigation to BusinessHelper and unread fan and follow
 * counts to FansFollowManager, and by building the my-info fragment.
 */
package com.ixnetor.community;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.community.helper.FansFollowManager;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.util.BusinessHelper;

public class ZoneProvider implements IProviderZone {

    @Override
    public void goZonePage(BaseView fragment, String uid) {
        BusinessHelper.getInstance().goZonePage(fragment, uid);
    }

    @Override
    public void goZoneFromWhere(BaseView fragment, String uid,int from) {
        // The from value is passed on unchanged; BusinessHelper decides what it means.
        BusinessHelper.getInstance().goZoneFromWhere(fragment,uid,from);
    }

    @Override
    public FragmentIntent getZoneEditInfoIntent(boolean showModifyNickNameView) {
        return  null;
    }


    @Override
    public int getFansFollowUnReadNum() {
        return FansFollowManager.getInstance().getFansFollowUnReadNum();
    }

    @Override
    public Fragment getMyInfoFragment() {
        // Returns a new MyInfoFragment on each call, so each caller owns its own instance.
        return new MyInfoFragment();
    }

    @Override
    public void init(Context context) {

    }
}
