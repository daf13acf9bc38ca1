/*
 * Static helpers that drive the PayPal SDK. excutePayment starts PayPalService with a
 * configuration, then after 500 ms opens PaymentActivity from the view's fragment for a result.
 * onPayPalActivityResult reads that result, stops the service, and on an approved state shows a
 * toast and passes the payment id to a PayPalFinishListener. CommonConfig.DEBUG_MODE selects the
 * sandbox or production environment. A country-to-currency map is kept alongside
 * getPayPalCurrencyCode. That method uses its own fixed switch and does not read the map. The
 * static sIsServiceActive flag is shared by all payments, so closePayPalService stops the service
 * only once per start.
 */
package com.ixnetor.community.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

import java.math.BigDecimal;

import org.json.JSONException;

public class PayPalUtils {

    public static final String CURRENCY_HONGKONG   = "HKD";           // 港币 852
    public static final String CURRENCY_US         = "USD";           // 美元 1
    public static final String CURRENCY_TAIWAN     = "TWD";           // 新台币 886

    /**
     * Keyed by country code. It stays empty until addSupportCurency or setCountryCurency is
     * called, and until then isCurrencySupport returns false for every code.
     */
    public static final SparseArray<String> sCurrencyMap = new SparseArray<>();

    //  "sandbox"
    //  "live"
    private static final String CONFIG_ENVIRONMENT = CommonConfig.DEBUG_MODE ? PayPalConfiguration.ENVIRONMENT_SANDBOX : PayPalConfiguration.ENVIRONMENT_PRODUCTION;


    /**
     * Set true when the service is started and cleared by closePayPalService. Because it is
     * static, one flag covers every payment in the process.
     */
    private static boolean sIsServiceActive;

    /**
     * 执行PayPal支付 流程
     * @param baseView
     * @param requestCode 支付请求码
     * @param clientId  PayPal config
     * @param orderId   支付订单
     * @param currencyCode PayPal Currency
     * @param amount    支付金额
     */
    public static void excutePayment(final BaseView baseView, final int requestCode, String clientId, final String orderId, final String currencyCode, final String amount) {
        // One configuration object goes to both the service intent and the activity intent, so
        // both use the same environment and client id.
        final PayPalConfiguration config = new PayPalConfiguration().environment(CONFIG_ENVIRONMENT).clientId(clientId);

        Intent intent = new Intent(baseView.getContext(), PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        baseView.getContext().startService(intent);
        sIsServiceActive = true;
        // 延迟500ms开启PayPal SDK
        new Handler(baseView.getContext().getApplicationContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The amount must be a plain decimal string such as "9.99" for the BigDecimal
                // constructor to accept it.
                PayPalPayment payment = new PayPalPayment(new BigDecimal(amount),
                        currencyCode,//设置货币支付方式，美元"USD",港币"HKD",新台币"TWD"
                        "To buy diamonds",
                        PayPalPayment.PAYMENT_INTENT_SALE);
                // 设置订单标识 PayPalPayment#custom 切记不能少!!!!!!!!!!!!!!!!!!!!
                // 因为是字符串 只能给id
                payment.custom(orderId);
                Intent intent = new Intent(baseView.getContext(), PaymentActivity.class);
                intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
                intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
                // The activity is started from the fragment, so the result comes back to that
                // fragment's onActivityResult with this requestCode.
                baseView.getFragment().startActivityForResult(intent, requestCode);
            }
        }, 500L);
    }

    /**
     * 关闭Service
     * @param context
     */
    public static void closePayPalService(Context context) {
        if(sIsServiceActive){
            Intent intent = new Intent(context, PayPalService.class);
            context.stopService(intent);
            sIsServiceActive = false;
        }
    }

    /**
     * PayPal支付结果回调处理
     * @param resultCode
     * @param data
     * @param context
     * @param listener
     */
    public static void onPayPalActivityResult(int resultCode, Intent data, Activity context, PayPalFinishListener listener) {
        if (resultCode == Activity.RESULT_OK) {
            // When the result is RESULT_OK, the data intent is expected to be present and to carry
            // the confirmation extra.
            PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirm != null) {
                try {
                    LogUtils.i("paypal--" + confirm.toJSONObject().toString(4));
                    LogUtils.i("paypal--" + confirm.getPayment().toJSONObject().toString(4));
                    // The service is stopped as soon as a confirmation is read, before its state
                    // is checked. A payment that is not approved therefore also ends the service.
                    closePayPalService(context);
                    // The payment id sent for server verification is the "id" field of the
                    // confirmation's "response" object.
                    String paymentId = confirm.toJSONObject().getJSONObject("response").getString("id");
                    // Only the state "approved" leads to the toast and the listener. Any other
                    // state ends here with no callback.
                    if (confirm.toJSONObject().getJSONObject("response").getString("state").equals("approved")) {
                        ToastUtils.show(R.string.recharge_suc);
                        if(listener!=null){//add payPal success callback
                            listener.handlePayResult(paymentId,context);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON parse failure is only logged, so the listener is not called for this
                    // result.
                    LogUtils.e("paypalan extremely unlikely failure occurred: ", e);
                }
            } else {
                LogUtils.e("paypalPaymentConfirmation 对象为空 ");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancellation only shows a toast. No listener is told.
            ToastUtils.show(R.string.cancle_pay);
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            // Invalid payment or configuration extras are only logged.
            Log.i("paypal", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
        }
    }


    /** 判断PayPal支付是否支持该币种 */
    public static boolean isCurrencySupport(int countryCode) {
        return sCurrencyMap.get(countryCode) != null;
    }

    /** PayPal 支付添加新的支持的币别 */
    public static void addSupportCurency(int countryCode, String currency) {
        // Storing a second currency for the same country code replaces the first.
        // setCountryCurency does the same put.
        sCurrencyMap.put(countryCode, currency);
    }

    /** 国家对应币种 */
    public static void setCountryCurency(int countryCode, String currency) {
        sCurrencyMap.put(countryCode, currency);
    }

    /** 国家对应币种 */
    public static String getCountryCurency(int countryCode) {
        return sCurrencyMap.get(countryCode);
    }

    /** 获取支持的币种 */
    public static String getPayPalCurrencyCode(int countryCode){
        // Starts from "USD" so codes without a case fall back to it. For example 886 gives "TWD"
        // and 44 gives "USD".
        String currency = CURRENCY_US;
        switch (countryCode){
            case 1:
                currency = CURRENCY_US;
                break;
            case 852:
                currency = CURRENCY_HONGKONG;
                break;
            case 886:
                currency = CURRENCY_TAIWAN;
                break;
            default:
                break;
        }
        return currency;
    }

}
