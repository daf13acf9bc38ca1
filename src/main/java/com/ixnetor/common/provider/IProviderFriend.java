/*
 * Declares the friend module's ARouter service: unread counts, a blacklist check by anchor id, and
 * the getZhaiYouFragment and getZhaixinFragment pages.
 */
package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IProviderFriend extends IProvider {

    int getAllUnreadCount();

    boolean isBlackUser(String anchorId);

    int getKefuUnreadCount();

    /**
     * 获取翟友Fragment
     */
    Fragment getZhaiYouFragment();

    /**
     * 获取翟信Fragment
     */
    default Fragment getZhaixinFragment() {
        // Defaults justShowMessage to false, so implementations only supply the one-argument form.
        return getZhaixinFragment(false);
    }

    /**
     * 翟信Fragment, inside a live room when justShowMessage
     */
    Fragment getZhaixinFragment(boolean justShowMessage);


    /**
     * 是否有好友请求/申请 未接收
     */
    boolean hasFriendApplicationUnread();


}
