/*
 * Shows a dialog listing VIP price options and lets the user buy an option or cancel the monthly
 * plan from a tapped row. init wires the list, starts getPrice and turns part of the help text
 * into a tappable link. Each price response fills mPriceEntity and the adapter, and on code -21
 * the copy cached under vip_price_key is reused instead. A tap on row 0 while cancelMonthly is 1
 * goes to getCancleMoth, and any other tap goes to getBuyVip; both show a confirm dialog first and
 * send their request only on confirm. Follow-up tips go through baseView under DialogID keys, and
 * each request is added to mRxmanager.
 */
package com.ixnetor.community.ui.biz.vip.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.eventbus.VipInfoRefreshEvent;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_item_decoration.SpacesItemDecoration;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.vip.adapter.NewVipPriceAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to its own adapter's row taps. The listener is registered in init after the adapter is
 * created.
 */
public class BuyVipDialog extends CustomDialog implements BaseRecyclerAdapter.OnItemClickListener {
    BaseView baseView;
    private RecyclerView priceRecyclerView;
    private NewVipPriceAdapter adapter;
    /**
     * Server result codes checked in the response handlers: NOT_ENOUGH_BAOSHI opens the top-up
     * prompt, MD5_PAST_DUE re-fetches prices, and PRICE_ALREADY_NEW reuses the cached price list.
     */
    private static final int NOT_ENOUGH_BAOSHI = -100;
    private static final int MD5_PAST_DUE = -40001;
    private static final int PRICE_ALREADY_NEW = -21;
    private YzTextView welfareVip;
    private YzTextView onlineKefu;

    /**
     * Each field holds the latest instance of its follow-up dialog, so the confirm lambda that
     * dialog was built with can dismiss it.
     */
    public CustomDialog mNotEnoughBaoshiDialog;
    public CustomDialog mBuyVipDialog;
    /**
     * Set by getPriceResult. onItemClick reads it to decide whether row 0 is the cancel row.
     */
    public VipPriceEntity mPriceEntity;
    public CustomDialog mCancelMonthDialog;
    public CustomDialog mCancelMonthSucceedDialog;
    public CustomDialog mAgainGetVipPriceDialog;
    private RxManage mRxmanager;
    /**
     * The cancelMonthly value under which row 0 means cancelling the monthly plan instead of
     * buying.
     */
    public final static int CANCELMONTHLY = 1;
    String content;

    public static BuyVipDialog newInstance(BaseView baseView, int showType) {
        return new BuyVipDialog(R.layout.dialog_new_buy_vip, baseView, R.style.animation_from_bottom_dialog);
    }

    /**
     * The dialog's context comes from baseView, which is also kept to show the follow-up dialogs
     * and to open other pages.
     */
    public BuyVipDialog(int layoutResID, BaseView baseView, int theme) {
        super(layoutResID, baseView.getContext(), theme);
        this.baseView = baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init looks up the layout's views, so it runs after super.onCreate rather than in the
        // constructor.
        init();
    }

    public void init() {
        priceRecyclerView = findViewById(R.id.new_vip_prices);
        this.mRxmanager = new RxManage();
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        priceRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 44));
        adapter = new NewVipPriceAdapter(getContext(), this);
        priceRecyclerView.setAdapter(adapter);
        // Tapping the backdrop dismisses the dialog. The content container gets its own click
        // listener, so taps inside it are consumed there and do not reach the root.
        findViewById(com.ixtevo.main.R.id.root_view).setOnClickListener(v -> dismiss());
        findViewById(com.footseen.live.R.id.container_content).setOnClickListener(v -> LogUtils.debug("空"));
        getPrice();
        adapter.setOnItemClickListener(this);
        welfareVip = findViewById(R.id.welfare_vip);
        onlineKefu = findViewById(R.id.online_guangfang);
        String vip_welfare = ResourceUtils.getString(R.string.vip_dialog_desc_two);
        String point = ResourceUtils.getString(R.string.vip_desc_point);
        // Precondition: the vip_desc_point text must occur in vip_dialog_desc_two. Otherwise
        // indexOf returns -1, and setSpan rejects a negative start.
        int pointIndex = vip_welfare.indexOf(point);
        SpannableStringBuilder builder = new SpannableStringBuilder(vip_welfare);
        ClickableSpan clickableSpan = new TextSpan();
        // Both spans cover [pointIndex, pointIndex + length). If the point text starts at 12 and
        // is 4 chars long, chars 12 to 15 become the link, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of it.
        builder.setSpan(clickableSpan, pointIndex, pointIndex + point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E53985")), pointIndex, pointIndex + point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        onlineKefu.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        onlineKefu.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        setWidth(ScreenUtils.getScreenWidth(getContext()));
        getWindow().setGravity(Gravity.START | Gravity.TOP);
        super.show();
        // These settings are applied after super.show so they overwrite the width and gravity set
        // above. The window fills the screen, centered, with the decor padding cleared and the
        // background dimmed by 0.4.
        getWindow().setDimAmount(0.4f);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public BuyVipDialog showDialog(BaseView baseView) {
        baseView.showDialog(this, DialogID.BUY_VIP_PRICE_DIALOG);
        return this;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // This is the same rule the adapter uses for row 0. With cancelMonthly 1, tapping row 0
        // cancels and tapping row 2 buys item 2; with cancelMonthly 0, tapping row 0 buys item 0.
        if (postion == 0 && mPriceEntity.getCancelMonthly() == CANCELMONTHLY) {
            getCancleMoth();
        } else {
            getBuyVip(adapter.getItem(postion), postion);
        }
    }

    public void getPriceResult(VipPriceEntity data) {
        // Stored before the list refreshes, so later taps test the same data the rows were drawn
        // from.
        this.mPriceEntity = data;
        welfareVip.setText(data.getWelfare());
        adapter.setData(data.vipOrderList);
        adapter.notifyDataSetChanged();
    }

    public void getPrice() {
        mRxmanager.add(HttpUtils.requestVipPrice().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VipPriceEntity>() {
            @Override
            public void onSuccess(VipPriceEntity vipPriceEntity) {
                if (vipPriceEntity.httpRequestSuccess()) {
                    getPriceResult(vipPriceEntity);
                    // Saved under the same key that getBuyVip reads the price digest from and that
                    // the PRICE_ALREADY_NEW branch reloads.
                    VipHelper.getInstance().savePriceJson(vipPriceEntity, "vip_price_key");
                } else if (vipPriceEntity.getCode() == PRICE_ALREADY_NEW) {
                    // Relies on an earlier successful response having saved this key.
                    getPriceResult(VipHelper.getInstance().getPriceJson("vip_price_key"));
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.get_vip_price_fail));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    public void getBuyVip(final VipPriceEntity.VipOrderListBean item, final int postion) {
        // Wraps only the chosen option in a fresh entity so replaceStr fills the tip from that one
        // item. The same entity also feeds the success tip.
        final VipPriceEntity vipPriceEntity = new VipPriceEntity();
        List<VipPriceEntity.VipOrderListBean> vipOrderListBeans = new ArrayList<>();
        vipOrderListBeans.add(item);
        vipPriceEntity.setVipOrderList(vipOrderListBeans);
        // The confirm lambda reads mBuyVipDialog, which this statement assigns. That works because
        // the lambda runs only on a later tap.
        mBuyVipDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
                VipHelper.getInstance().replaceStr(VipHelper.TipsType.BUYTIPS, content, vipPriceEntity),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm), v -> {
                    mBuyVipDialog.dismiss();
                    // The request carries the price digest saved by the last successful getPrice.
                    // A stale digest comes back as MD5_PAST_DUE.
                    mRxmanager.add(HttpUtils.requestBuyVip(item.getVipoid(), VipHelper.getInstance().getPriceMd5("vip_price_key")).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.httpRequestSuccess()) {
                                //购买成功 - 发送刷新VIP信息界面通知
                                EventBus.get().post(new VipInfoRefreshEvent(0));
                                // Only a purchase from row 0 re-fetches the price list; other rows
                                // keep the current list.
                                if (postion == 0) {
                                    getPrice();
                                }
                                mAgainGetVipPriceDialog = CustomDialogUtils.fireflyTipsDialog(getContext(),
                                        VipHelper.getInstance().replaceStr(VipHelper.TipsType.SUCCEEDTIPS, content, vipPriceEntity),
                                        v -> baseView.cancelDialog(DialogID.BUY_VIP_SUCCEED_TIPS));
                                baseView.showDialog(mAgainGetVipPriceDialog, DialogID.BUY_VIP_SUCCEED_TIPS);
                                BuyVipDialog.this.dismiss();
                                EventBus.get().post(new EditInfoEvent(14));
                                // Updates the cached current user's richPower flag locally,
                                // without a further request.
                                AccountInfoUtils.getCurrentUser().privilege.richPower = 1;
                            } else if (baseBean.getCode() == NOT_ENOUGH_BAOSHI) {
                                //暖豆不够，弹出去充值TIPS
                                showNotEnoughBaoshiDialog();
                            } else if (baseBean.getCode() == MD5_PAST_DUE) {
                                // Md5失效，则重新获取会员价格，刷新界面，同时提示
                                getPrice();
                                // Once the re-fetch succeeds, the newly saved digest is what a
                                // retried purchase will send.
                                YzToastUtils.show(ResourceUtils.getString(R.string.vip_price_change_tips));
                            } else {
                                YzToastUtils.show(ResourceUtils.getString(R.string.vip_buy_fail));
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // Transport errors end here after the base handling, with a generic
                            // network-error toast instead of the result-code branches.
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                }, -1);
        baseView.showDialog(mBuyVipDialog, DialogID.BUY_VIP);
    }

    public void getCancleMoth() {
        mCancelMonthDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
                VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTH, content),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm), view -> {
                    // The confirm dialog closes before the request starts, so a failure is
                    // reported only by toast.
                    mCancelMonthDialog.dismiss();
                    mRxmanager.add(HttpUtils.requestVipCancleMonth().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<CancelMonthBean>() {
                        @Override
                        public void onSuccess(CancelMonthBean monthBean) {
                            if (monthBean.httpRequestSuccess()) {
                                // Re-fetching lets row 0 switch back to a price row once the
                                // server stops reporting cancelMonthly 1.
                                getPrice();
                                mCancelMonthSucceedDialog = CustomDialogUtils.fireflyTipsDialog(getContext(),
                                        VipHelper.getInstance().replaceStr(VipHelper.TipsType.CANCELMONTHSUCCEED, content, monthBean),
                                        v -> baseView.cancelDialog(DialogID.VIP_CANCEL_MONTH_succeed_TIPS));
                                baseView.showDialog(mCancelMonthSucceedDialog, DialogID.VIP_CANCEL_MONTH_succeed_TIPS);
                            } else {
                                YzToastUtils.show(ResourceUtils.getString(R.string.cancel_month_fail));
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                }, -1);
        baseView.showDialog(mCancelMonthDialog, DialogID.VIP_CANCEL_MONTH_TIPS);
    }

    /**
     * Offers a top-up. Confirming closes the prompt, logs a recharge_source analytics event, then
     * opens BuyGemStoneFragment.
     */
    final void showNotEnoughBaoshiDialog() {
        mNotEnoughBaoshiDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
                VipHelper.getInstance().replaceStr(VipHelper.TipsType.NOTENGOUGHTIPS, content),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.recharge), v -> {
                    mNotEnoughBaoshiDialog.dismiss();
                    //点击充值之后统计收集用来点击充值的来源
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Room_Go_Gem", "room_gift_recharge");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", params);
                    //跳转至商城界面（暖豆）
                    BuyGemStoneFragment.start(baseView, 4);
                }, -1);
        baseView.showDialog(mNotEnoughBaoshiDialog, DialogID.BUY_VIP_NOT_ENOUGH_BAOSHI_TIPS);
    }

    /**
     * Link span for the help text. A tap opens the default KeFuFragment, and the underline is
     * turned off so only the colour span marks the link.
     */
    private class TextSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            KeFuFragment.startDefault(baseView);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
