package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;

/**
 * ARouter provider for the zone pages; both pages are identified by a String uid.
 */
public interface IProviderZone extends IProvider {

    /**
     * 去空间的页面
     * @param baseView
     * @param uid
     */
    void goZonePage(BaseView baseView, String uid);

    /**
     * 去空间的页面, telling the page where it was opened from
     */
    void goZoneFromWhere(BaseView baseView, String uid, int from);

    /**
     * 空间详情页  人员
     */
    FragmentIntent getZoneEditInfoIntent(boolean isEdit);

    /**
     * 获取空间-我 Fragment
     */
    Fragment getMyInfoFragment();

    /**
     * 获取粉丝关注未读数
     */
    int getFansFollowUnReadNum();


}
