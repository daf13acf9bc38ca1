/*
 * Keeps one lazily created payment holder with the pending payment details, the last order the
 * server accepted, a WeChat API handle and static Alipay and WeChat configs. Callers first fill
 * the shared YzPayInfoEntity (amount, recharge id, country, product). Then createOrder sets the
 * pay type, builds the request body through convertToString and sends it with
 * HttpUtils.requestPay. A reply with code 1 is stored, its order id is copied into the entity, and
 * the order goes to the IPayOperate and then to the IPay callback. Any other code, or a failed
 * request, goes to onPayOrderFail instead.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.CountryRegionInfoUtils;
import com.ixtevo.utils.LogUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.YzPayInfoEntity;
import com.ixnetor.community.pay.alipay.AlipayConfig;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.pay.wechat.WeChatConfig;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class YzPayObject {

    /**
     * Created on the first getObject call and then returned on every later call.
     */
    private static YzPayObject _inst;

    /**
     * Built once in init and never replaced, so values set for one order stay in it until a caller
     * overwrites them.
     */
    private YzPayInfoEntity payEntity = null;
private static AlipayConfig alipayConfig;
private static WeChatConfig weChatConfig;
    private IWXAPI wxapi;

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public void setWxapi(IWXAPI wxapi) {
        this.wxapi = wxapi;
    }

    private YzPayObject() {
    }

    public YzPayOrderBean getPayOrderBean() {
        return payOrderBean;
    }

    public void setPayOrderBean(YzPayOrderBean payOrderBean) {
        this.payOrderBean = payOrderBean;
    }

    /**
     * Holds the last order that came back with code 1; a failed order leaves the previous one in
     * place.
     */
    private YzPayOrderBean payOrderBean;

    /**
     * init runs right after construction, so getPayEntity is non-null for any caller that goes
     * through this method.
     */
    public static YzPayObject getObject() {
        if (null == _inst) {
            _inst = new YzPayObject();
            _inst.init();
        }

        return _inst;
    }

    /**
     * payEntity must already hold amount, recharge id, country and product, because
     * convertToString reads them when the request is built here.
     */
    public void createOrder(BaseView baseView, IPay payActivity,final YzPayType type, final IPayOperate payOperate){
        payEntity.setPayType(type);
        HttpUtils.requestPay(convertToString()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<YzPayOrderBean>() {
            @Override
            public void onSuccess(YzPayOrderBean bean) {
                // payOperate.pay runs before onPayOrderSuccess, so the payment flow starts before
                // the callback hears about the order.
                if (bean.getCode() == 1) {//成功取得订单, 进行支付
                    payOrderBean = bean;
                    getPayEntity().setOrderId(bean.getOrderId());
                    payOperate.pay(baseView, payActivity, bean);
                    payActivity.onPayOrderSuccess(bean.getOrderId(), bean.getPayInfo().getPayInfo());
                } else {//支付订单失败
                    // Code and message are joined with a colon, so code -3 with msg "busy" is
                    // reported as "-3:busy".
                    payActivity.onPayOrderFail(bean.getCode() + ":" + bean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                payActivity.onPayOrderFail(BaseApplication.getAppContext().getString(R.string.request_pay_order_fail));
            }
        });
    }

    public YzPayInfoEntity getPayEntity() {
        return payEntity;
    }

    private void init() {
        payEntity = new YzPayInfoEntity();
    }

    public static AlipayConfig getAlipayConfig() {
        return alipayConfig;
    }

    public static void setAlipayConfig(AlipayConfig alipayConfig) {
        YzPayObject.alipayConfig = alipayConfig;
    }

    public static WeChatConfig getWeChatConfig() {
        return weChatConfig;

    }

    public static void setWeChatConfig(WeChatConfig weChatConfig) {
        YzPayObject.weChatConfig = weChatConfig;
    }

    /**
     * The JSON's bytes are encoded with ObfuseTableBase64 and the result is URL-encoded as UTF-8;
     * product is URL-encoded once more inside the JSON.
     */
    public String convertToString() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", AccountInfoUtils.getCurrentUid());
            object.put("product", URLEncoder.encode(payEntity.getProduct(), "UTF-8"));
            object.put("cid", AccountInfoUtils.getCid());
            object.put("payType", payEntity.getPayType().toString());
            object.put("payTypeSub", "APP");
            object.put("os", "android");
            object.put("amount", payEntity.getAmount());
            object.put("rid", payEntity.getRechargeID());
            object.put("country", payEntity.getCountryID());
            object.put("extend", "android.footseen");
            object.put("ccode", CountryRegionInfoUtils.getCurrentCountryEntity(BaseApplication.getAppContext()).getCcode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("支付提交数据：" + object.toString());
        // Stays empty and is returned as "" if the UTF-8 encoding step throws.
        String result = "";
        try {
            result = URLEncoder.encode(new String(ObfuseTableBase64.encode(object.toString().getBytes())), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


}
