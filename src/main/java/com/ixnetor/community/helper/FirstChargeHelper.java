/*
 * Two independent network flows for the first-recharge pack, with no state kept between calls.
 * showFirstChargeDialog asks the API host about the pack and gives the result to the listener only
 * on success. getFirstChargeOrder asks the pay host for an order and, when the order is accepted,
 * hands it to a new GooglePayImpl, which carries out the payment. Errors along either path end in
 * a toast.
 */
package com.ixnetor.community.helper;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.RxManage;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.util.YzToastUtils;

/**
 * The first recharge pack: asks whether the user may still buy it, and orders it (paid through
 * Google Play) when the user confirms.
 */
public class FirstChargeHelper {

    public interface FirstChargeListener {
        void onFirstCharge(FirstChargeBean firstChargeBean);
    }

    public static FirstChargeHelper newInstance() {
        return new FirstChargeHelper();
    }

    public void showFirstChargeDialog(RxManage rxManage, FirstChargeListener listener) {
        // The subscription is added to the caller's rxManage, which holds it from then on.
        rxManage.add(YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_FIRST_CHARGE), FirstChargeBean.class)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<FirstChargeBean>() {
                    @Override
                    public void onSuccess(FirstChargeBean bean) {
                        if (bean.httpRequestSuccess()) {
                            // The listener is called only on a successful reply; otherwise the
                            // server's code and message are shown and the listener hears nothing.
                            listener.onFirstCharge(bean);
                        } else {
                            YzToastUtils.showFailed(bean.getCode(), bean.getMsg());
                        }
                    }
                }));
    }

    /** Orders the pack goodsId and pays it; listener hears when the order is confirmed paid. */
    public void getFirstChargeOrder(FirstChargeBean bean, String goodsId, BaseView baseView, GooglePayImpl.AuthenOrderListener listener) {
        // Order requests go to the pay host, not the API host used for the eligibility check.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_PAY, HttpUrls.URL_FIRST_CHARGE_ORDER_APPLY);
        params.add("goodsId", goodsId);
        // The enum's ordinal is what is sent, so reordering the YzPayType constants changes the
        // number the server receives.
        params.add("payType", YzPayType.GOOGLEPAY.ordinal());
        YzNetUtils.submitRequest(params, YzPayOrderBean.class).subscribeUiHttpRequest(new RxCallbackSubscriber<YzPayOrderBean>() {
            @Override
            public void onSuccess(YzPayOrderBean order) {
                // Code 1 is the only accepted result here; any other code stops before billing
                // starts.
                if (order.getCode() != 1) {
                    YzToastUtils.showFailed(order.getCode(), order.getMsg());
                    return;
                }
                // A new payment object per order carries goodsId. The listener is attached before
                // pay so that it can hear the order confirmation.
                GooglePayImpl googlePay = new GooglePayImpl(goodsId);
                googlePay.setAuthenOrderListener(listener);
                googlePay.pay(baseView, new IPay.IPayImp() {
                    @Override
                    public void onPaySuccess() {
                        // Only a toast; confirmation of the order reaches the caller through the
                        // listener.
                        YzToastUtils.show(R.string.congratulation_pay_suc);
                    }

                    @Override
                    public void onPayFail(String msg) {
                        YzToastUtils.show(msg);
                    }
                }, order);
            }

            @Override
            public void onFailed(Throwable e) {
                // Reached on a failed request, as opposed to a reply with a bad code, and shows a
                // generic order failure.
                YzToastUtils.show(ResourceUtils.getString(R.string.request_pay_order_fail));
            }
        });
    }
}
