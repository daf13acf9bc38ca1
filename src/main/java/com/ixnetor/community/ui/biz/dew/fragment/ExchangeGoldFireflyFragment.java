/*
 * Shows the current user's gold firefly balance and sends taps on the help icon, the exchange and
 * transfer links and the online-service link to web pages or the service chat screen. The balance
 * comes from the cached current user when the view is set up and whenever a SycnAccountEvent
 * arrives on the bus. It is refreshed from the server by syncInfo when the fragment is shown again
 * after being hidden. A successful sync writes firefly and chip back into the cached user before
 * updating the label, so other readers of that user see the new values.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.YzImageView;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentExchangeGoldFireflyLayoutBinding;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public class ExchangeGoldFireflyFragment extends YzBaseFragment<FragmentExchangeGoldFireflyLayoutBinding, NullModel, NullPresenter> implements
        View.OnClickListener {

    private YzTextView mExchange,mTransfer,mService;
    private YzImageView mHelper;
    /**
     * Lets the first onHiddenChanged call skip the server sync; every later call sees false.
     */
    private boolean isFirstTime = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration is what lets onEventMainThread receive SycnAccountEvent posts for this
        // fragment.
        registerEventBus();
        mExchange = binding.tvExchange;
        mTransfer = binding.tvTransfer;
        mHelper = binding.imgHelp;
        mHelper.setOnClickListener(this);
        mService = binding.tvService;
        mExchange.setOnClickListener(this);
        mTransfer.setOnClickListener(this);
        mService.setOnClickListener(this);
        setGoldFireFly();
        // Title bar click types other than the one checked below are ignored here.
        binding.yzTitleBar.setOnTitlebarClickListener(((view, type) -> {
            // 点击显示记录界面
            if (type == 3) {
                startFragment(GoldFireflyRecordingFragment.class);
            }
        }));
        mService.setText(StringUtils.formatHttp(getContext(), R.string.online_service));
        // setFlags replaces the paint's whole flag set with only the underline flag, rather than
        // adding it to the existing flags.
        mService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: the first call clears isFirstTime without syncing whatever hidden is, a later
        // call with hidden false runs syncInfo, and hidden true never syncs.
        if (!hidden && !isFirstTime ) {
            syncInfo();
        }
        isFirstTime = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gold_firefly_layout;
    }

    @Override
    public void onClick(View v) {
        // Help, exchange and transfer each open a web page and then log their own analytics event,
        // while the service link opens chat with no event.
        switch (v.getId()) {
            case R.id.img_help:
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/goldExplain.html"), false);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_goldfirefly_help");
                break;
            case R.id.tv_exchange:
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchange.html"), true);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_goldfirefly_exchange");
                break;
            case R.id.tv_transfer:
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/Conversion.html"), true);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew_goldfirefly_transfer");
                break;
            case R.id.tv_service:
                KeFuFragment.startDefault(this);
                break;
            default:
                break;
        }
    }

    private void syncInfo() {
        // The subscription is added to manage together with the fragment's other subscriptions.
        manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe respSyncMe) {
                // A response that does not report success leaves the cached user and the label
                // unchanged.
                if (respSyncMe.httpRequestSuccess()) {
                    AccountInfoUtils.getCurrentUser().firefly = respSyncMe.user.firefly;
                    AccountInfoUtils.getCurrentUser().chip = respSyncMe.user.chip;
                    // Appending an empty string turns the number into text, so setText is not
                    // given a number it could take as a resource id.
                    binding.tvGoldFirefly.setText(respSyncMe.user.firefly + "");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorMsg) {

            }
        }));
    }

    /**
     * Redraws only from the cached user; no request is made here.
     */
    @Subscribe
    public void onEventMainThread(SycnAccountEvent event) {
        setGoldFireFly();
    }

    private void setGoldFireFly() {
        binding.tvGoldFirefly.setText(AccountInfoUtils.getCurrentUser().firefly + "");
    }
}
