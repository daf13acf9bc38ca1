/*
 * Static helpers that log Firebase Analytics events for sign-in, sign-up, payment screens, the
 * top-up page, room entry and sign-up type clicks. Each method builds a Bundle of string or double
 * parameters and passes it to FirebaseAnalytics.getInstance(context).logEvent under a fixed event
 * name. The int overloads turn a platform open type into its decimal string and reuse the same
 * parameter key, and some of them delegate to the String versions. Only the login, sign-up, top-up
 * page and enter-room methods also write a debug line.
 */
package com.ixnetor.community.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.utils.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FALogEvenHelper {

    /**
     * String values for the type argument of logLoginEvent and logSignUpEvent, which store it
     * under "sign_up_method".
     */
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_TWITTER = "twitter";
    public static final String TYPE_GOOGLE = "google";
    public static final String TYPE_AUTO = "auto";

    /**
     * Prefix for the debug lines, so they can be filtered from other log output.
     */
    private static final String TAG = "Firebase Analytics : ";

    /**
     * Login also uses the "sign_up_method" key, so login and sign-up events report the method
     * under the same parameter name.
     */
    public static void logLoginEvent(Context context, String type, String userId) {
        LogUtils.debug(TAG + "logLoginEvent -> " + type + " - " + userId);
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", type);
        bundle.putString("user_id", userId);
        FirebaseAnalytics.getInstance(context).logEvent("login", bundle);
    }

    public static void logSignUpEvent(Context context, String type, String userId) {
        LogUtils.debug(TAG + "logSignUpEvent -> " + type + " - " + userId);
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", type);
        bundle.putString("user_id", userId);
        FirebaseAnalytics.getInstance(context).logEvent("sign_up", bundle);
    }

    /**
     * The event has a single parameter, item_category, and its value is always "pay".
     */
    public static void logPayUIOpenEvent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "pay");
        FirebaseAnalytics.getInstance(context).logEvent("view_item_list", bundle);
    }

    /**
     * item_id is type.toString(), and a null type throws NullPointerException before anything is
     * logged.
     */
    public static void logPayTypeEvent(Context context, YzPayType type) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", type.toString());
        FirebaseAnalytics.getInstance(context).logEvent("view_item", bundle);
    }

    public static void logPayItemClickEvent(Context context, YzPayType type, String currencyCode, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", type.toString());
        bundle.putString("currency", currencyCode);
        // The price string is parsed, so "9.99" is stored as the double 9.99; a null or
        // non-numeric string throws and the event is not logged.
        bundle.putDouble("price", Double.valueOf(price));
        FirebaseAnalytics.getInstance(context).logEvent("add_to_cart", bundle);
    }

    public static void logPaySuccessEvent(Context context, YzPayType type) {
        Bundle bundle = new Bundle();
        // transaction_id holds type.toString(), the same string the view_item and add_to_cart
        // events store as item_id.
        bundle.putString("transaction_id", type.toString());
        FirebaseAnalytics.getInstance(context).logEvent("ecommerce_purchase", bundle);
    }

    /**
     * The top-up page was opened. from names the place it was opened from ("privatemessage",
     * "others", ...); every caller passes the current user's id as the second value.
     */
    public static void logTopuppageEvent(Context context, String from, String userId) {
        LogUtils.debug(TAG + "logTopuppageEvent -> " + from + " - " + userId);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("user_id", userId);
        FirebaseAnalytics.getInstance(context).logEvent("topup_page", bundle);
    }

    /** Third-party logins give the platform's open type as a number. */
    public static void logLoginSuccessEvent(Context context, int openType, String userId) {
        // An open type of 3 becomes "3" and goes through the String overload, so this path also
        // writes the debug line.
        logLoginEvent(context, String.valueOf(openType), userId);
    }

    public static void logSignUpEvent(Context context, int openType, String userId) {
        // String.valueOf produces a String argument, so this call resolves to the String overload
        // and does not recurse into this method.
        logSignUpEvent(context, String.valueOf(openType), userId);
    }

    /**
     * Failure events carry only the method, with no user id and no debug line.
     */
    public static void logLoginFailEvent(Context context, int openType) {
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", String.valueOf(openType));
        FirebaseAnalytics.getInstance(context).logEvent("login_fail", bundle);
    }

    public static void logSignUpFailEvent(Context context, int openType) {
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", String.valueOf(openType));
        FirebaseAnalytics.getInstance(context).logEvent("sign_up_fail", bundle);
    }

    /** A live room was entered; from names the place it was entered from. */
    public static void logEnterRoomEvent(Context context, String from, String userId, String roomId) {
        // Room entry is the only event that carries three values: origin, user id and room id.
        LogUtils.debug(TAG + "logEnterRoomEvent -> " + from + " - " + userId + " - " + roomId);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("user_id", userId);
        bundle.putString("room_id", roomId);
        FirebaseAnalytics.getInstance(context).logEvent("enter_room", bundle);
    }

    /**
     * The chosen sign-up type is recorded as group_id of a join_group event, and nothing is
     * written to the log.
     */
    public static void logClickSignUpTypeEvent(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", type);
        FirebaseAnalytics.getInstance(context).logEvent("join_group", bundle);
    }


}
