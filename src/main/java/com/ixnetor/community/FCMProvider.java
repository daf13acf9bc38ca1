/*
 * Adapts the shared IProviderFCM interface to this module by forwarding each call and holding no
 * state of its own. Token upload, the check for this app's push data in a Bundle and routing to a
 * target fragment go to the FCMHelper singleton, fetched anew on each call. Login, sign-up and
 * payment analytics go to static FALogEvenHelper methods with their arguments unchanged.
 */
package com.ixnetor.community;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderFCM;
import com.ixnetor.community.fcm.FCMHelper;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;

public class FCMProvider implements IProviderFCM {
    @Override
    public void requestSendFCMToken() {
        // Nothing is returned, so callers get no sign here of whether the token was sent.
        FCMHelper.getInstance().requestSendFCMToken();
    }

    @Override
    public boolean toTargetFragment(Bundle extras, BaseView mBaseView) {
        // The boolean comes straight from the helper for these extras and view, unaltered.
        return FCMHelper.getInstance().toTargetFragment(extras, mBaseView);
    }

    @Override
    public boolean hasMyFCMData(Bundle extras) {
        return FCMHelper.getInstance().hasMyFCMData(extras);
    }

    /**
     * Left empty: no other method here depends on setup from this call.
     */
    @Override
    public void init(Context applicationContext) {
    }

    @Override
    public void logLoginEvent(Context context, String type, String state) {
        // The type and state strings pass through as given, with no checks for null or empty
        // values.
        FALogEvenHelper.logLoginEvent(context, type, state);
    }

    @Override
    public void logSignUpEvent(Context context, String type, String state) {
        FALogEvenHelper.logSignUpEvent(context, type, state);
    }

    @Override
    public void logPayUIOpenEvent(Context context) {
        FALogEvenHelper.logPayUIOpenEvent(context);
    }

    @Override
    public void logPayTypeEvent(Context context, YzPayType type) {
        FALogEvenHelper.logPayTypeEvent(context, type);
    }

    @Override
    public void logPayItemClickEvent(Context context, YzPayType type, String itemId, String currency) {
        FALogEvenHelper.logPayItemClickEvent(context, type, itemId, currency);
    }

    @Override
    public void logPaySuccessEvent(Context context, YzPayType type) {
        FALogEvenHelper.logPaySuccessEvent(context, type);
    }

    @Override
    public void logClickSignUpTypeEvent(Context context, String type) {
        FALogEvenHelper.logClickSignUpTypeEvent(context, type);
    }
}
