/*
 * Drives the VIP screen's network work: loading prices and VIP status, buying a plan and
 * cancelling the monthly renewal. Each request is added to manage and answered on the UI through
 * HttpRxCallbackSubscriber, which turns results into calls on view or into toasts. Successful
 * price responses are cached through VipHelper under "vip_price_key". A purchase sends the price
 * MD5 VipHelper keeps under that same key, and an MD5_PAST_DUE answer triggers a fresh getPrice.
 * Buying, cancelling and recharging each first show a dialog, and act only when its confirm button
 * is pressed.
 */
package com.ixnetor.community.ui.biz.vip.presenter;

import android.os.Bundle;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipInitEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipPresenter extends VipContract.Presenter {
	/**
	 * Held in a field because the confirm lambda dismisses it; the lambda runs on click, after the
	 * assignment has completed.
	 */
	public CustomDialog mBuyVipDialog;
	/**
	 * On this code getPrice shows the response cached under vip_price_key instead of an error
	 * toast.
	 */
	private static final int PRICE_ALREADY_NEW = -21;//价格不一致从savejson里获取
	/**
	 * Purchase failure code that opens the recharge dialog.
	 */
	private static final int NOT_ENOUGH_BAOSHI = -100;//余额不足
	/**
	 * Purchase failure code that reloads prices and shows the price-changed toast.
	 */
	private static final int MD5_PAST_DUE = -40001;//md5失效
	/**
	 * getIsVip() value that routes getVipinfo to neverOpenVip.
	 */
	private static final int IS_NOT_VIP = 0;
	private static final int NEVER_OPENED = -11;//从没开通过vip

	/**
	 * Passed with each TipsType to VipHelper.replaceStr when building dialog text.
	 */
	String content;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}


	@Override
	public void getPrice() {
		// A successful response updates the list and is then cached. PRICE_ALREADY_NEW falls back
		// to the cached copy, and any other failure code shows a toast. Example: code -21 shows
		// the prices saved by an earlier success.
		manage.add(model.requestPrice().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipPriceEntity>() {
			@Override
			public void onSuccess(VipPriceEntity resultBody) {
				if (resultBody.httpRequestSuccess()) {
					view.getPriceResult(resultBody);
					VipHelper.getInstance().savePriceJson(resultBody, "vip_price_key");
				} else {
					if (resultBody.getCode() == PRICE_ALREADY_NEW) {
						view.getPriceResult(VipHelper.getInstance().getPriceJson("vip_price_key"));
					} else {
						YzToastUtils.show(ResourceUtils.getString(R.string.get_vip_price_fail));
					}
				}
			}

			@Override
			public void onFailed(Throwable throwable) {
				// Transport failures get the generic network toast after the base handling.
				super.onFailed(throwable);
				YzToastUtils.showNetWorkError();
			}

		}));
	}


	@Override
	public void getVipinfo() {
		manage.add(model.requestVipInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipInfoEntity>() {
			@Override
			public void onSuccess(VipInfoEntity resultBody) {
				if (resultBody.httpRequestSuccess()) {
					// An isVip of 0 goes to neverOpenVip; any other value shows the deadline.
					if (resultBody.vipInfo.getIsVip() == IS_NOT_VIP) {
						view.neverOpenVip();
					} else {
						view.getVipinfoResult(resultBody);
					}
				} else {
					YzToastUtils.show(ResourceUtils.getString(R.string.get_vip_info_fail));
				}
			}

			@Override
			public void onFailed(Throwable throwable) {
				super.onFailed(throwable);
				YzToastUtils.showNetWorkError();
			}
		}));
	}

	@Override
	public void getBuyVip(VipPriceEntity.VipOrderListBean entity, final int pos) {
		// Wraps the single chosen order in a new VipPriceEntity, so replaceStr builds the message
		// from that plan alone.
		VipPriceEntity priceEntity = new VipPriceEntity();
		List<VipPriceEntity.VipOrderListBean> list = new ArrayList<>();
		list.add(entity);
		priceEntity.setVipOrderList(list);

		// Nothing is sent until confirm. The click dismisses the dialog, then posts the order id
		// with the cached price MD5.
		mBuyVipDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), VipHelper.getInstance().replaceStr(VipHelper.TipsType.BUYTIPS, content, priceEntity), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm),
				v1 -> {
					mBuyVipDialog.dismiss();
					manage.add(model.requestBuyVip(entity.getVipoid(), VipHelper.getInstance().getPriceMd5("vip_price_key")).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean resultBody) {
							if (resultBody.httpRequestSuccess()) {
								// After a purchase the status is always reloaded. Prices are
								// reloaded only when row 0 was bought, the row onItemClick checks
								// for the monthly-cancel flag.
								getVipinfo();
								if (pos == 0) {
									getPrice();
								}
								mAgainGetVipPriceDialog = CustomDialogUtils.fireflyTipsDialog(getContext(), VipHelper.getInstance().replaceStr(VipHelper.TipsType.SUCCEEDTIPS, content, priceEntity),
										v -> view.cancelDialog(DialogID.BUY_VIP_SUCCEED_TIPS));
								view.showDialog(mAgainGetVipPriceDialog, DialogID.BUY_VIP_SUCCEED_TIPS);
								// Posts EditInfoEvent(14) to subscribers and sets the current
								// user's richPower to 1 locally, without waiting for a refetch.
								EventBus.get().post(new EditInfoEvent(14));
								AccountInfoUtils.getCurrentUser().privilege.richPower = 1;
							} else {
								// MD5_PAST_DUE reloads prices so the cache under vip_price_key is
								// refreshed before another attempt. Codes other than the two named
								// ones toast a generic failure.
								if (resultBody.getCode() == NOT_ENOUGH_BAOSHI) {
									showNotEnoughBaoshiDialog();
								} else if (resultBody.getCode() == MD5_PAST_DUE) {
									getPrice();
									YzToastUtils.show(ResourceUtils.getString(R.string.vip_price_change_tips));
								} else {
									YzToastUtils.show(ResourceUtils.getString(R.string.vip_buy_fail));
								}
							}
						}

						@Override
						public void onFailed(Throwable throwable) {
							super.onFailed(throwable);
							YzToastUtils.showNetWorkError();
						}
					}));
				}, -1);
		view.showDialog(mBuyVipDialog, DialogID.BUY_VIP);

	}

	@Override
	public void getCardItem() {
		// Only a successful response reaches view.getCardItem; failure codes are dropped without a
		// message.
		manage.add(model.requestVipInit().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipInitEntity>() {
			@Override
			public void onSuccess(VipInitEntity resultBody) {
				if (resultBody.httpRequestSuccess()) {
					view.getCardItem(resultBody);
				}
			}

			@Override
			public void onFailed(Throwable throwable) {
				super.onFailed(throwable);
				YzToastUtils.showNetWorkError();
			}
		}));
	}

	/**
	 * 取消连续包月
	 */
	@Override
	public void getCancleMonth() {
		// Cancelling the monthly plan also waits for confirm. On success the price list is
		// reloaded so the row-0 flag updates, and a success dialog built from the response is
		// shown.
		mCancelMonthDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTH, content)
				, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), v1 -> {
					mCancelMonthDialog.dismiss();
					manage.add(model.requestVipCancelMonth().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<CancelMonthBean>() {
						@Override
						public void onSuccess(CancelMonthBean resultBody) {
							if (resultBody.httpRequestSuccess()) {
								getPrice();
								mCancelMonthSucceedDialog = CustomDialogUtils.fireflyTipsDialog(getContext(), VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTHSUCCEED, content, resultBody), v1 -> {
									view.cancelDialog(DialogID.VIP_CANCEL_MONTH_succeed_TIPS);
								});
								view.showDialog(mCancelMonthSucceedDialog, DialogID.VIP_CANCEL_MONTH_succeed_TIPS);
							} else {
								YzToastUtils.show(ResourceUtils.getString(R.string.cancel_month_fail));
							}
						}

						@Override
						public void onFailed(Throwable throwable) {
							super.onFailed(throwable);
							YzToastUtils.showNetWorkError();
						}
					}));
				}, -1);
		view.showDialog(mCancelMonthDialog, DialogID.VIP_CANCEL_MONTH_TIPS);
	}

	/**
	 * 余额不足，充值
	 */
	final void showNotEnoughBaoshiDialog() {
		// The second button reads recharge. Pressing it logs a recharge_source analytics event
		// with the Room_Go_Gem parameter, then opens BuyGemStoneFragment with request code 4.
		mNotEnoughBaoshiDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), VipHelper.getInstance().replaceStr(VipHelper.TipsType.NOTENGOUGHTIPS, content),
				ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.recharge), v -> {
					mNotEnoughBaoshiDialog.dismiss();
					HashMap<String, String> params = new HashMap<>();
					params.put("Room_Go_Gem", "room_gift_recharge");
					TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", params);
					BuyGemStoneFragment.start(view, 4);
				}, -1);
		view.showDialog(mNotEnoughBaoshiDialog, DialogID.BUY_VIP_NOT_ENOUGH_BAOSHI_TIPS);
	}


	/**
	 * Like mBuyVipDialog, each of these is stored so its own click handler can dismiss it or later
	 * code can refer to it.
	 */
	public CustomDialog mNotEnoughBaoshiDialog;//宝石不足
	public CustomDialog mAgainGetVipPriceDialog;//购买成功说明是否开通变更会员等级提示
	public CustomDialog mCancelMonthDialog;//取消连续包月提示（确定，取消）
	public CustomDialog mCancelMonthSucceedDialog;//取消成功

}
