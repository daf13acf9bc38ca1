package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider; every method only reads a flag, a count or a Fragment.
 */
public interface IProviderFriend extends IProvider {

    /**
     * 是否正在同步
     */
    boolean getIsSyncing();

    int getAllUnreadCount();

    /**
     * 获取翟友Fragment
     */
    Fragment getZhaiYouFragment();

    /**
     * 获取翟信Fragment
     */
    Fragment getZhaixinFragment();


    /**
     * 是否有好友请求/申请 未接收
     */
    boolean hasFriendApplicationUnread();


}
