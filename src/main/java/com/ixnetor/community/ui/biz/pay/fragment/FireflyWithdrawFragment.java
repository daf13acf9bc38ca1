/*
 * Shows the user's firefly balance with links to the withdrawable-amount and cash-withdrawal web
 * pages. onViewCreated disables both links and asks the presenter for the withdraw account, and
 * getWithdrawResult enables them once it comes back, so the pages can't be opened before that. The
 * balance comes from the current account and is shown once, without a request.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;
import com.ixnetor.community.ui.biz.pay.model.FireflyWithdrawModel;
import com.ixnetor.community.ui.biz.pay.presenter.FireflyWithdrawPresenter;

/**
 * Withdraws gold fireflies: the balance, then the withdrawable amount and the cash withdrawal
 * pages. The withdraw account is checked first; the pages open once it has come back.
 */
public class FireflyWithdrawFragment extends YzBaseFragment<ViewDataBinding, FireflyWithdrawModel, FireflyWithdrawPresenter>
        implements FireflyWithdrawContract.View {

    /**
     * Kept as fields so getWithdrawResult can enable them later.
     */
    private View tvEnable, tvCash;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firefly_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_withdraw);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        ((TextView) view.findViewById(R.id.tv_firefly_balance)).setText(String.valueOf(AccountInfoUtils.getCurrentUser().firefly));
        tvEnable = view.findViewById(R.id.tv_firefly_enable);
        tvCash = view.findViewById(R.id.tv_firefly_cash);
        // A disabled view does not fire its click listener, so neither page can open before the
        // withdraw account comes back.
        tvEnable.setEnabled(false);
        tvCash.setEnabled(false);
        // The URL is resolved from its WebUrl key each time the link is tapped.
        tvEnable.setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(this,
                WebUrlHelper.getInstance().getUrl(WebUrl.URL_ENABLE_WITHDRAW_FIREFLY), true));
        tvCash.setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(this,
                WebUrlHelper.getInstance().getUrl(WebUrl.URL_YINGHUO_WITHDRAW_CASH_NEW), true));
        // Started last, after both links exist, since the result enables them.
        presenter.getWithdraw();
    }

    @Override
    public void getWithdrawResult(WithdrawFireflyEntity entity) {
        // The entity's content isn't checked; any result enables both links.
        tvEnable.setEnabled(true);
        tvCash.setEnabled(true);
    }
}
