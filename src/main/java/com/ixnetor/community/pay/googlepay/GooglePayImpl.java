/*
 * Drives a Google Play purchase for one product id and has each resulting order checked by the
 * server. pay checks that Play services are available, re-sends any saved purchases that were not
 * yet verified, shows a loading dialog and starts GooglePayHelper. The helper's messages reach
 * mConsumePurchasesHandler: once old purchases are consumed, the purchase flow starts.
 * purchaseFinished then consumes the new purchase, saves it and verifies it through
 * HttpUtils.googlePayAuthen, retrying failed requests after a delay.
 */
package com.ixnetor.community.pay.googlepay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.google.gson.Gson;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.googlepay.util.Purchase;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Map;

public class GooglePayImpl implements IPayOperate, PurchaseFinishedListener {
	private IPay payActivity;
	private BaseView mBaseView;
	private Handler mHandler = null;//重新请求google订单auth的handler
	private String mProductId = "";

	public void setAuthenOrderListener(AuthenOrderListener authenOrderListener) {
		this.authenOrderListener = authenOrderListener;
	}

	/**
	 * 下单后，关闭dialog通知
	 */
	public interface AuthenOrderListener {
		void authenSuc();
	}

	private AuthenOrderListener authenOrderListener;

	public GooglePayImpl(String productId) {
		this.mProductId = productId;
	}

	@Override
	public void pay(BaseView baseView, IPay payActivity, YzPayOrderBean yzPayOrderBean) {
		mBaseView = baseView;
		this.payActivity = payActivity;

		if (!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(baseView.getContext())) {
			YzToastUtils.show(ResourceUtils.getString(com.ixnetor.community.R.string.not_support_google_pay));
			GoogleSignInHelper.INSTANCE.notSupportGoogleServices(baseView.getBaseActivity());
			return;
		}

		mOrderID = yzPayOrderBean.getOrderId();

		LogUtils.debug("*********yzPayOrderBean.getPayInfo().getKey()************ = " + yzPayOrderBean.getPayInfo().getKey());
		//每次请求支付，都需要重新校验未完成订单
		authenConsumedPurchase();
		// The loading dialog stays until MUTIL_PURCHASES_COSUME arrives (also sent when billing
		// can't be set up).
		mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.pay_order_loading)), DialogID.GOOGLE_PAY_LOADING_DIALOG);
		GooglePayHelper.getInstance().launchPurchaes(baseView.getBaseActivity(), yzPayOrderBean.getPayInfo().getKey(), mConsumePurchasesHandler);
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that builds
	 * this object.
	 */
	private Handler mConsumePurchasesHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case GooglePayHelper.SINGLE_PURCHASES_COSUME:
					LogUtils.debug("本次购买的商品消耗成功");
					mBaseView.cancelDialog(DialogID.GOOGLE_PAY_ORDER_DEAL);
					break;
				case GooglePayHelper.PURCHASES_COSUME_AFTER_FINISH_PURCHAASES://消耗本地订单成功后
					LogUtils.debug("-----消耗成品成功----");
					break;
				case GooglePayHelper.MUTIL_PURCHASES_COSUME:
					mBaseView.cancelDialog(DialogID.GOOGLE_PAY_LOADING_DIALOG);
					// mOrderID becomes the purchase's payload, which authenOrder later reads back
					// as the order id.
					GooglePayHelper.getInstance().lauchPurchaseFlow(mBaseView.getBaseActivity(), mProductId, mOrderID, GooglePayImpl.this);
					break;
				case GooglePayHelper.SINGLE_PURCHASES_CONSUME_FAIL://下单后，消费google商品失败
					if (payActivity != null) {
						payActivity.onPayFail("", mProductId);
					}
					break;
				case GooglePayHelper.SINGLE_PURCHASES_CONSUME_SUCCESS://下单后，消费google商品成功
					if (payActivity != null) {
						payActivity.onPaySuccess(mProductId);
					}
					break;

				default:
					break;
			}
		}
	};

	/**
	 * One counter serves every purchase being verified, and it is reset only when retries run out.
	 */
	private int mOrderAuthTimes = 0;
	//订单校验失败重试次数不超过5次
	private final int RETRY_COUNT = 5;
	//GooglePay的订单号
	private String mOrderID = "";

	@Override
	public void purchaseFinished(Purchase purchase) {
		if (purchase != null) {
			LogUtils.debug("------purchaseFinished-------");
			mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(
					mBaseView.getBaseActivity(), ResourceUtils.getString(R.string.pay_order_dealing)), DialogID.GOOGLE_PAY_ORDER_DEAL);
			// Consumption and server verification run in parallel; the saved copy keeps the
			// purchase so it can be verified again on the next pay call if verification fails.
			GooglePayHelper.getInstance().consumeProduct(purchase);

			//校验成功后的订单会被删除
			PurchaseSaveHelper.getInstances().savePurchase(purchase);
			authenOrder(purchase, true);

			FALogEvenHelper.logPaySuccessEvent(mBaseView.getBaseActivity(), YzPayType.GOOGLEPAY);

		}
	}

	/**
	 * Each saved purchase starts its own request, and all of them share mOrderID and the retry
	 * counter.
	 */
	private void authenConsumedPurchase() {
		Map<String, Purchase> allPurItems = PurchaseSaveHelper.getInstances().getAllPurChase();

		if (allPurItems == null) {
			return;
		}

		for (Map.Entry<String, Purchase> entry : allPurItems.entrySet()) {
			Purchase purchase = entry.getValue();
			authenOrder(purchase, false);
		}
	}

	private void authenOrder(final Purchase purchase, final boolean isAuthenOrder) {
		LogUtils.debug("*********** mOrderID ************* = " + mOrderID);
		LogUtils.debug("*********** purchase.getOriginalJson() ************* = " + purchase.getOriginalJson());

		//从GooglePay返回的developerPayload中获取订单号
		mOrderID = new Gson().fromJson(purchase.getOriginalJson(), PurchaseJasonObj.class).getDeveloperPayload();
		// mOrderID is overwritten from the payload before the request, so the field holds the id
		// of the last purchase verified.
		HttpUtils.googlePayAuthen(mOrderID, purchase.getSignature(), purchase.getOriginalJson()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				if (baseBean.httpRequestSuccess()) {
					if (authenOrderListener != null) {
						authenOrderListener.authenSuc();
					}
					// Only a successful server reply removes the saved purchase; a reply that
					// reports failure only shows its message and keeps the purchase.
					PurchaseSaveHelper.getInstances().remvoePurchase(purchase);
				} else {
					YzToastUtils.show(baseBean.getMsg());
				}
			}

			@Override
			public void onFailed(final Throwable e) {
				// Network failures are retried up to five times. For example, failures 1 to 5
				// raise the counter to 5 and each schedules a retry; the sixth failure resets it
				// to 0 and stops.
				if (mOrderAuthTimes < RETRY_COUNT) {
					mOrderAuthTimes++;
					reAuthenOrder(purchase, isAuthenOrder);
				} else {
					mOrderAuthTimes = 0;
				}
			}
		});
	}
	private void reAuthenOrder(final Purchase purchase, final boolean isAuthenOrder) {
		if (mHandler == null) {
			mHandler = new Handler(Looper.getMainLooper());
		}

		// Retries are posted on the main looper 2000 ms later.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				authenOrder(purchase, isAuthenOrder);
			}
		}, 2000);
	}

	private CustomDialog mCustomDialog;

	public void notLoginGoogleAccountTips(final Context context) {
		View.OnClickListener singleButtonOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mCustomDialog is assigned below, before any click can happen.
				mCustomDialog.dismiss();
			}
		};

		mCustomDialog = CustomDialogUtils.showTextSingleButtonDialog(context, null, context.getString(com.ixnetor.community.R.string
				.not_login_google_account), false, singleButtonOnClickListener);

		mCustomDialog.show();
	}

}
