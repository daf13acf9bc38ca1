/*
 * Loads the recharge price list from the hot-data provider and starts a purchase for the item the
 * user picks. requestPay takes the item from the view's adapter and picks its price for the
 * current country with PayHelper. It logs an analytics event and copies the item into the
 * PayOrangeItem singleton. requestBuy2 then writes the price into YzPayObject's shared pay entity
 * and creates the order with a GooglePayImpl for the item's pid. Order and payment results come
 * back to the pay callback, which shows toasts.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.RechargeHotData.DataEntity.PriceEntity;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.pay.PayHelper;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.biz.pay.contract.BuyGemStoneContract;
import com.ixnetor.community.ui.biz.pay.model.YzPayObject;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;

public class BuyGemStonePresenter extends BuyGemStoneContract.Presenter {
    /**
     * Set to the display name of the pay type each time requestBuy2 runs.
     */
    private String payWayChineseName;
    @Override
    public void requestPriceList(YzPayType payType) {
        // A failed lookup shows a network error toast; a successful one hands token.data to the
        // view.
        SingletonServiceHelper.getInstance().getSingleton(
                IProviderHotData.class).checkRechargeHotData(new HotDataCallback<RechargeHotData>() {
            @Override
            public void fail() {
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void success(RechargeHotData token) {
                view.requestPriceSuccess(token.data);
            }
        }, null, getPayType(payType));
    }

    @Override
    public void requestPay(int position) {
        // position must be a valid index into the view's adapter.
        RechargeHotData.DataEntity item = view.getAdapter().getItem(position);
        HashMap<String, String> params = new HashMap<String, String>();
        // The country price is looked up for the event, for PayOrangeItem and for the order; all
        // three calls pass the same list.
        params.put("price", PayHelper.getPriceEntityByCurrentCountry(item.price).price);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_select", params);
        setPayResultData(item, PayHelper.getPriceEntityByCurrentCountry(item.price));
        // The order always uses GOOGLEPAY, whatever pay type the price list was loaded with.
        requestBuy2(getPayType(YzPayType.GOOGLEPAY), PayHelper.getPriceEntityByCurrentCountry(item.price), item.pid);
    }

    private void setPayResultData(RechargeHotData.DataEntity item, RechargeHotData.DataEntity.PriceEntity priceEntity) {
        PayOrangeItem.getInstance().setNum(item.diamond);
        PayOrangeItem.getInstance().setDoubled(item.isdouble == 1);
        PayOrangeItem.getInstance().setGiveMore(item.addnum);
        PayOrangeItem.getInstance().setPriceEntity(priceEntity);
    }

    /**
     * onPayOrderSuccess only logs the pay info; every failure message is shown to the user as a
     * toast.
     */
    private IPay.IPayImp pay = new IPay.IPayImp() {
        public void onStartPay() {
            super.onStartPay();

        }

        @Override
        public void onPayOrderSuccess(String orderNum, String payInfo) {
            LogUtils.debug("payInfo：" + payInfo);
        }

        @Override
        public void onPayOrderFail(String msg) {
            YzToastUtils.show(msg);
        }

        @Override
        public void onPaySuccess() {
            YzToastUtils.show(R.string.congratulation_pay_suc);
        }

        @Override
        public void onPayFail(String error) {
            YzToastUtils.show(error);
        }

    };

    /**
     * setPayInfoToPayObject must come before createOrder, because the order body is built from the
     * shared pay entity during createOrder.
     */
    private void requestBuy2(YzPayType payType, PriceEntity priceEntity, String productId) {
        payWayChineseName = getPayTypeString(payType);
        setPayInfoToPayObject(priceEntity);
        IPayOperate iPayOperate = new GooglePayImpl(productId);
        YzPayObject.getObject().createOrder(view.getFragment(), pay, payType, iPayOperate);

    }

    /**
     * Pay types not listed get an empty display name.
     */
    private String getPayTypeString(YzPayType payType) {
        switch (payType) {
            case ALIPAY:
                return ResourceUtils.getString(R.string.alipay);
            case GASHP99PAY:
                return ResourceUtils.getString(R.string.gash_pay);
            case WECHATPAY:
                return ResourceUtils.getString(R.string.wechat);
            case GOOGLEPAY:
                return ResourceUtils.getString(R.string.google_pay);
            case PAYPALPAY:
                return ResourceUtils.getString(R.string.paypal_ppay);
            default:
                return "";
        }
    }




    private PriceEntity setPayInfoToPayObject(PriceEntity entity) {
        // entity.price is parsed as a float, so "4.99" becomes 4.99f; a non-numeric string throws
        // NumberFormatException.
        YzPayObject.getObject().getPayEntity().setAmount(Float.valueOf(entity.price));
        YzPayObject.getObject().getPayEntity().setRechargeID(entity.rid);
        YzPayObject.getObject().getPayEntity().setCountryID(entity.country);
        return entity;
    }

    /**
     * values()[ordinal()] returns the constant itself, so GOOGLEPAY maps to GOOGLEPAY.
     */
    private YzPayType getPayType(YzPayType payType) {

        return YzPayType.values()[payType.ordinal()];
    }
}
