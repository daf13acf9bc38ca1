package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider; every method only reads a flag, a count or a Fragment.
 */
public interface IProviderFriend extends IProvider {

    int getAllUnreadCount();

    /**
     * 获取翟友Fragment
     */
    Fragment getZhaiYouFragment();

    /**
     * 获取翟信Fragment
     */
    Fragment getZhaixinFragment(boolean justShowMessage);

    /**
     * The full message list (not only messages).
     */
    default Fragment getZhaixinFragment() {
        return getZhaixinFragment(false);
    }

    boolean isBlackUser(String anchorId);

    int getKefuUnreadCount();
}
