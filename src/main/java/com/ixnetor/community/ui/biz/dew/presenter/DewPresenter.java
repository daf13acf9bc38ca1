/*
 * Loads dew account and price data and runs the dew exchange flow for a view, through the model.
 * updateDewAccount sends a stored price hash, then shows and caches a fresh response, or shows the
 * cached copy when the server answers PRICE_ALREADY_NEW. exchangeDew shows a confirmation dialog,
 * and only confirming sends the exchange request. Success writes diamond, chip and any nonzero
 * level or rich into the cached current user and posts an EditInfoEvent, while NOT_ENOUGH_GEM
 * opens a recharge prompt. Dialogs are kept in public fields and shown and dismissed through the
 * view by DialogID.
 */
package com.ixnetor.community.ui.biz.dew.presenter;

import android.os.Bundle;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.helper.DewHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;

public class DewPresenter extends DewContract.Presenter {
    /**
     * When this code comes back, updateDewAccount shows the price JSON saved earlier instead of
     * new data.
     */
    private static final int PRICE_ALREADY_NEW = -21;// 本地价格已是最新
    private static final int NOT_ENOUGH_GEM = -100;// 余额或宝石不足
    /**
     * Each field holds the dialog built most recently, and each show method replaces it.
     */
    public CustomDialog mNotEnoughBaoshiDialog, mExchangeDialog, mSucceedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void updateDewAccount() {
        // The same "DEW_PRICE" key is used for the hash sent here and for saving and loading the
        // cached JSON below, so the three calls must stay in step.
        manage.add(model.requestDewAccount(DewHelper.getInstance().getPriceMd5("DEW_PRICE")).subscribeUiHttpRequest(new
                HttpRxCallbackSubscriber<DewEntity>() {
            @Override
            public void onSuccess(DewEntity entity) {
                if (entity.httpRequestSuccess()) {
                    view.dewAccountResult(entity);
                    // Saving the fresh response gives the next request a hash that matches it,
                    // which lets the server answer PRICE_ALREADY_NEW.
                    DewHelper.getInstance().savePriceJson(entity, "DEW_PRICE");
                } else if ((entity.getCode() == PRICE_ALREADY_NEW)) {
                    // This depends on a copy saved by an earlier successful call under the same
                    // key.
                    view.dewAccountResult(DewHelper.getInstance().getPriceJson("DEW_PRICE"));
                } else YzToastUtils.show(ResourceUtils.getString(R.string.get_dew_price_fail));
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                YzToastUtils.showNetWorkError();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorMsg) {
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Override
    public void exchangeDew(DewEntity.DataBean dataBean, String orderId) {
        // A null item returns at once, with no dialog and no request.
        if (dataBean == null) return;
        mExchangeDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), DewHelper.getInstance().getTips(1, dataBean),
                ResourceUtils
                        .getString(R
                                .string.cancel),
                ResourceUtils
                        .getString(R.string
                                .confirm),
                view1 -> {
                    // The confirmation dialog is dismissed before the request is sent, so a later
                    // dialog or toast is shown without it.
                    view.cancelDialog(DialogID.DEW_EXCHANGE);
                    manage.add(model.requestExchangeDew(dataBean.getPid(), orderId)
                            .subscribeUiHttpRequest(new
                            HttpRxCallbackSubscriber<DewExchangeEntity>() {
                        @Override
                        public void onSuccess(DewExchangeEntity entity) {
                            if (entity.httpRequestSuccess()) {
                                view.exchangeResult(entity);
                                // 更新用户资产
                                AccountInfoUtils.getCurrentUser().diamond = entity.getDiamond();
                                AccountInfoUtils.getCurrentUser().chip = entity.getChip();
                                // A null or zero level leaves the cached level unchanged; for
                                // example 0 keeps the old value and 5 sets it to 5. Rich below
                                // follows the same rule.
                                if (entity.getLevel() != null && entity.getLevel() != 0) {
                                    AccountInfoUtils.getCurrentUser().level = entity.getLevel();
                                    LogUtils.debug("yaoshi --->" + "userLevel:" + entity.getLevel());
                                }
                                if (entity.getRich() != null && entity.getRich() != 0) {
                                    AccountInfoUtils.getCurrentUser().rich = entity.getRich();
                                    LogUtils.debug("yaoshi --->" + "userRich:" + entity.getRich());
                                }
                                // Posted after the cached user is updated, so subscribers read the
                                // new asset values.
                                EventBus.get().post(new EditInfoEvent(16));
                                YzToastUtils.show(R.string.dew_exchange_success_tips);
                                TalkingDataHelper.getINSTANCE().onEvent(getContext(),
                                        "me_dew_exchange");
                            } else if (entity.getCode() == NOT_ENOUGH_GEM) {
                                showNotEnoughBaoshiDialog();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            super.onFailed(throwable);
                            YzToastUtils.showNetWorkError();
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String errorMsg) {
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                },
                -1);
        view.showDialog(mExchangeDialog, DialogID.DEW_EXCHANGE);
    }

    /**
     * Reached from the exchange response handler when the server reports too little balance or
     * gems.
     */
    final void showNotEnoughBaoshiDialog() {
        mNotEnoughBaoshiDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), DewHelper.getInstance().getTips(2, null),
                ResourceUtils.getString(R
                .string.not_money), ResourceUtils.getString(R.string.recharge),
                view1 -> {
                    // The prompt is dismissed and the recharge source is logged before the gem
                    // purchase screen opens.
                    view.cancelDialog(DialogID.DEW_EXCHANGE_NOT_ENOUGH);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Room_Go_Gem", "room_gift_recharge");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", params);
                    BuyGemStoneFragment.start(view, 4);
                }, -1);
        view.showDialog(mNotEnoughBaoshiDialog, DialogID.DEW_EXCHANGE_NOT_ENOUGH);
    }

    /**
     * The click handler of this tips dialog only dismisses it through the view.
     */
    private void showDewExchangeSuccessDialog() {
        mSucceedDialog = CustomDialogUtils.fireflyTipsDialog(getContext(),
                DewHelper.getInstance().getTips(3, null), view1 -> view.cancelDialog(DialogID.DEW_EXCHANGE_SUCCESS));
        view.showDialog(mSucceedDialog, DialogID.DEW_EXCHANGE_SUCCESS);
    }
}
