package com.ixnetor.common.provider;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixnetor.common.base.BaseView;
import com.ixtevo.entity.hotdata.entity.YzPayType;

/**
 * Push messages (FCM) and the analytics events, for modules that can't name their classes.
 */
public interface IProviderFCM extends IProvider {

    void requestSendFCMToken();

    /**
     * Opens the page a push message's extras point at; false when they point at none.
     */
    boolean toTargetFragment(Bundle extras, BaseView mBaseView);

    boolean hasMyFCMData(Bundle extras);

    void logLoginEvent(Context context, String type, String state);

    void logSignUpEvent(Context context, String type, String state);

    void logPayUIOpenEvent(Context context);

    void logPayTypeEvent(Context context, YzPayType type);

    void logPayItemClickEvent(Context context, YzPayType type, String itemId, String currency);

    void logPaySuccessEvent(Context context, YzPayType type);

    void logClickSignUpTypeEvent(Context context, String type);
}
