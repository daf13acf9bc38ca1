/*
 * Shows the user's chip and diamond balance and a list of dew prices, and swaps a gold firefly
 * exchange fragment into a container when the second tab is picked. On view creation it wires the
 * title bar, the two tabs and the list, shows the balance cached for the current account, selects
 * the dew tab and asks the presenter for the dew account. The presenter answers through
 * dewAccountResult, which refills the shared prices list that the rows are built from. Tapping a
 * row passes that price entry to exchangeDew, and exchangeResult shows the balance the exchange
 * returns.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;
import com.ixnetor.community.ui.biz.dew.model.DewModel;
import com.ixnetor.community.ui.biz.dew.presenter.DewPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Dew and gold fireflies in two tabs: the dew tab exchanges gems for dew at the listed prices; the
 * gold firefly tab is ExchangeGoldFireflyFragment.
 */
public class DewAndGoldFireflyFragment extends YzBaseFragment<ViewDataBinding, DewModel, DewPresenter> implements DewContract.View {

    private TextView tvBalance, tabDew, tabGold;
    private ListView listView;
    private View dewPanel;
    private ExchangeGoldFireflyFragment goldFragment;
    /**
     * Backs the list rows by position: the item click reads prices.get(position), so this list
     * must hold the same entries, in the same order, as the rows last given to the adapter in
     * dewAccountResult.
     */
    private final List<DewEntity.DataBean> prices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dew_layout_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_dew);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        TextView records = view.findViewById(R.id.tv_account_right);
        records.setVisibility(View.VISIBLE);
        records.setText(R.string.account_records);
        records.setOnClickListener(v -> startFragment(DewRecordingFragment.class));
        tvBalance = view.findViewById(R.id.tv_dew_balance);
        listView = view.findViewById(R.id.list_dew_price);
        dewPanel = view.findViewById(R.id.ll_dew_panel);
        tabDew = view.findViewById(R.id.tv_tab_dew);
        tabGold = view.findViewById(R.id.tv_tab_gold);
        tabDew.setOnClickListener(v -> selectTab(false));
        tabGold.setOnClickListener(v -> selectTab(true));
        // Each exchange carries a fresh order id, so a repeated request is not counted twice.
        listView.setOnItemClickListener((parent, itemView, position, id) ->
                presenter.exchangeDew(prices.get(position), UUID.randomUUID().toString()));
        // Shows the balance cached for the current account; in this class only exchangeResult
        // replaces it, because dewAccountResult refreshes the prices and not the balance.
        showBalance(AccountInfoUtils.getCurrentUser().chip, AccountInfoUtils.getCurrentUser().diamond);
        // Starting on the dew tab means the gold fragment is not created until the gold tab is
        // first tapped.
        selectTab(false);
        presenter.updateDewAccount();
    }

    /**
     * With gold true it hides the dew panel and shows the gold fragment in container_gold,
     * creating it on the first call and reusing it after that. With gold false it shows the dew
     * panel and hides the gold fragment only if one was ever created. The two tabs' selected
     * states are always set opposite to each other.
     */
    private void selectTab(boolean gold) {
        tabDew.setSelected(!gold);
        tabGold.setSelected(gold);
        dewPanel.setVisibility(gold ? View.GONE : View.VISIBLE);
        if (gold) {
            if (goldFragment == null) {
                goldFragment = new ExchangeGoldFireflyFragment();
            }
            showFragment(goldFragment, R.id.container_gold);
        } else if (goldFragment != null) {
            hideFragment(goldFragment);
        }
    }

    private void showBalance(long chip, long diamond) {
        // The balance string's format arguments are the chip count first and then the diamond
        // count.
        tvBalance.setText(getString(R.string.account_dew_balance, chip, diamond));
    }

    @Override
    public void dewAccountResult(DewEntity entity) {
        // Clearing first means a null entity or null data leaves an empty list, and so an empty
        // adapter, rather than stale prices.
        prices.clear();
        if (entity != null && entity.getData() != null) {
            prices.addAll(entity.getData());
        }
        List<String> rows = new ArrayList<>();
        for (DewEntity.DataBean bean : prices) {
            rows.add(getString(R.string.account_dew_row, bean.getChip(), bean.getPrice()));
        }
        // A new adapter is set on each result, built from rows in prices order, so list position i
        // is always prices entry i.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void exchangeResult(DewExchangeEntity entity) {
        // The balance shown now comes from the exchange response instead of the cached account
        // values.
        showBalance(entity.getChip(), entity.getDiamond());
    }
}
