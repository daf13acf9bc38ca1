/*
 * Shows the bond-to-gem exchange. onViewCreated wires the title bar and list, shows the current
 * bonds and diamonds, and asks the presenter for the price list. requestPriceResult copies the
 * options into prices and renders one text row each. A tapped row sends that option's price as the
 * bonds to spend. A successful exchange re-reads the balance from the current account and confirms
 * with a toast, while a failure shows the message it carries.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;
import com.ixnetor.community.ui.biz.pay.model.ExchangeGemStoneModel;
import com.ixnetor.community.ui.biz.pay.presenter.ExchangeGemStonePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchanges firefly bonds for gems: the user's bonds and diamonds, and one row per exchange
 * option.
 */
public class ExchangeGemStoneFragment extends YzBaseFragment<ViewDataBinding, ExchangeGemStoneModel, ExchangeGemStonePresenter>
        implements ExchangeGemStoneContract.View {

    private TextView tvBalance;
    private ListView listView;
    /**
     * Holds the options in the same order as the list rows, so a row's position indexes straight
     * into it; it is cleared and refilled on each price result.
     */
    private final List<ExchangeGemstonePriceEntity.PriceBean> prices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gemstone_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_exchange_gem);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        tvBalance = view.findViewById(R.id.tv_exchange_balance);
        listView = view.findViewById(R.id.list_exchange_price);
        listView.setOnItemClickListener((parent, itemView, position, id) ->
                presenter.getFireflyExchangeGem(prices.get(position).price, "android"));
        // The balance is shown from the current account before the price list arrives.
        showBalance();
        presenter.getPrice();
    }

    private void showBalance() {
        tvBalance.setText(getString(R.string.account_exchange_balance, AccountInfoUtils.getCurrentUser().activebonds,
                AccountInfoUtils.getCurrentUser().diamond));
    }

    @Override
    public void requestPriceResult(ExchangeGemstonePriceEntity entity) {
        prices.clear();
        // A null result or a null list leaves prices empty, which renders an empty list instead of
        // failing.
        if (entity != null && entity.list != null) {
            prices.addAll(entity.list);
        }
        List<String> rows = new ArrayList<>();
        for (ExchangeGemstonePriceEntity.PriceBean bean : prices) {
            // For example, gem 10 and price 100 fill the two placeholders of account_exchange_row
            // in that order.
            rows.add(getString(R.string.account_exchange_row, bean.gem, bean.price));
        }
        // A new adapter is set on every result rather than updating the old one.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void requestExchangeResult(ExchangeGemstoneEntity entity) {
        // Re-reads the current account's fields and ignores the entity, so the shown balance is
        // whatever the current user record holds at that moment.
        showBalance();
        ToastUtils.show(getString(R.string.account_exchange_done));
    }

    @Override
    public void onExchangeGemFailed(int code, String msg) {
        // Only the message is shown; the code is not used here.
        ToastUtils.show(msg);
    }
}
