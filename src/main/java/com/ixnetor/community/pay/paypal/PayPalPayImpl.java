/*
 * Runs one PayPal payment and reports its outcome to an IPay. The amount, country code and request
 * code are fixed in the constructor. pay stores the listener and asks PayPalUtils to open the
 * PayPal screen with the order's client key and id. The hosting screen must pass its activity
 * results to onPayPalActivityResult, which lets PayPalUtils parse them with this object as the
 * finish listener. An approved payment then reaches handlePayResult, which asks the server to
 * verify the payment id. pay has to run first, because the listener it stores is the only target
 * for results.
 */
package com.ixnetor.community.pay.paypal;

import android.app.Activity;
import android.content.Intent;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.inter.IPay;

public class PayPalPayImpl implements IPayOperate, PayPalFinishListener {

    private static final String TAG = "paypal";

    /**
     * Mapped to a currency by PayPalUtils.getPayPalCurrencyCode, for example 852 gives "HKD" and
     * any unmapped code gives "USD".
     */
    private int mCountry;
    private String mAmount;
    /**
     * Used both to launch the PayPal activity and to pick its result back out of the host's
     * activity results.
     */
    private int mRequestCode;
    /**
     * Set only by pay and null until then. Each result path checks for null, so outcomes arriving
     * before pay are dropped.
     */
    private IPay mIPay;

    public PayPalPayImpl(String amount,int countryCode,int requestCode) {
        this.mAmount = amount;
        this.mCountry = countryCode;
        this.mRequestCode = requestCode;
    }

    @Override
    public void pay(BaseView baseView, IPay iPay, YzPayOrderBean bean) {
        // A null order returns before mIPay is set, so no callback fires for this attempt.
        if(bean == null) return;
        mIPay = iPay;
        String payInfo = bean.getPayInfo().getPayInfo();
        String orderId = bean.getOrderId();
        // PayPal参数
        LogUtils.debug(TAG, "payInfo->" + payInfo);
        LogUtils.debug(TAG, "orderId->" + orderId);
        LogUtils.debug(TAG, "mAmount->" + mAmount);
        LogUtils.debug(TAG, "clientId->" + bean.getPayInfo().getKey());

        // The PayPal client id is the key inside the order's payInfo. The amount string is passed
        // on unchanged and is parsed into a BigDecimal later.
        PayPalUtils.excutePayment(baseView, mRequestCode, bean.getPayInfo().getKey(), orderId, PayPalUtils.getPayPalCurrencyCode(mCountry), mAmount);
    }

    /**
     * PayPal支付结果回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onPayPalActivityResult(int requestCode, int resultCode, Intent data,BaseView baseView) {
        // Results carrying other request codes are ignored, so the same host can handle unrelated
        // activity results.
        if(requestCode == mRequestCode){
            PayPalUtils.onPayPalActivityResult(resultCode, data,baseView.getBaseActivity(),this);
        }
    }

    /**
     * PayPal支付成功 处理
     * @param paymentId
     * @param context
     */
    @Override
    public void handlePayResult(String paymentId, Activity context) {
        // The server's verification result is passed on to the IPay given to pay.
        HttpUtils.verifyPayPalPayment(paymentId, AccountInfoUtils.getCid())
                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                     @Override
                     public void onSuccess(BaseBean bean) {
                         // Only server code 1 counts as verified. Any other code is reported as a
                         // failure using the server's own message.
                         if(bean.getCode()==1){
                             LogUtils.debug("PayPalUtils", "close PayPalService");
                             if (mIPay != null) {
                                 mIPay.onPaySuccess();
                             }
                         }else {
                             LogUtils.debug("PayPalUtils", "verify fail -> " + bean.getCode());
                             if (mIPay != null) {
                                 mIPay.onPayFail(bean.getMsg());
                             }
                         }
                     }

                     @Override
                     public void onFailed(Throwable e) {
                         // A transport failure has no server message, so the generic network error
                         // string is reported instead.
                         super.onFailed(e);
                         LogUtils.debug("PayPalUtils", "verify fail -> mainThreadOnFail");
                         if (mIPay != null) {
                             mIPay.onPayFail(ResourceUtils.getString(R.string.net_error));
                         }
                     }

                 });

    }
}
