package com.ixnetor.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixnetor.common.base.BaseView;
import com.ixtevo.entity.ChatInfo;

/**
 * The chat module, for modules that can't name its classes.
 */
public interface IProviderChat extends IProvider {

    /**
     * Asks the user to video-call chatInfo's user; callUserDialogType picks the asking dialog.
     */
    void requsetCallVideo(int callUserDialogType, ChatInfo chatInfo, BaseView callUserDialogFragment);
}
