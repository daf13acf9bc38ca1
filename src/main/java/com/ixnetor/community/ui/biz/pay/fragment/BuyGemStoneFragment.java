/*
 * Shows the gem store. initView builds the price list, shows the current diamond count and asks
 * the presenter for the Google Pay prices, which come back through requestPriceSuccess into the
 * adapter. A tapped row goes to the presenter as a bare position, with the adapter handed out
 * through getAdapter. The diamond count is read from the current account and refreshed when the
 * fragment is shown again or when an EditInfoEvent of type 15 arrives. The event-bus registration
 * is made in initView and undone in onDestroy.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentBuyGemstoneBinding;
import com.ixnetor.community.helper.pay.PayHelper;
import com.ixnetor.community.ui.biz.pay.contract.BuyGemStoneContract;
import com.ixnetor.community.ui.biz.pay.presenter.BuyGemStonePresenter;

import java.util.List;

/**
 * The gem store: the user's diamonds and the recharge options; a tapped option is bought through
 * Google Pay. The link below the list exchanges firefly bonds for gems instead.
 */
public class BuyGemStoneFragment extends YzBaseFragment<FragmentBuyGemstoneBinding, NullModel, BuyGemStonePresenter>
        implements BuyGemStoneContract.View {

    /**
     * Created in initView; the presenter gets it through getAdapter to match a tapped position to
     * its row.
     */
    private PriceAdapter adapter;

    public static void start(BaseView view) {
        view.startFragment(BuyGemStoneFragment.class);
    }

    public static void start(BaseView view, int launchFlag) {
        // launchFlag travels in the FragmentIntent to the fragment stack.
        view.startFragment(new FragmentIntent(BuyGemStoneFragment.class, launchFlag));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_gemstone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregisterEventBus in onDestroy, so onEvent only receives events between the
        // two.
        registerEventBus();
        binding.yzTitleBar.setTitleText(getString(R.string.account_buy_gem));
        adapter = new PriceAdapter(this);
        // Only the position goes to the presenter, not the row itself.
        adapter.setOnItemClickListener((view, position) -> presenter.requestPay(position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.llExchange.setOnClickListener(v -> startFragment(ExchangeGemStoneFragment.class));
        showDiamond();
        // The price list is requested for the Google Pay type only.
        presenter.requestPriceList(YzPayType.GOOGLEPAY);
    }

    private void showDiamond() {
        // Shows the diamond field of the current user as AccountInfoUtils returns it; nothing is
        // requested from the server here.
        binding.tvMyDiamondCount.setText(String.valueOf(AccountInfoUtils.getCurrentUser().diamond));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment keeps its views, so coming back to it re-reads the count in case it
        // changed meanwhile.
        if (!hidden) {
            showDiamond();
        }
    }

    /**
     * Diamonds changed elsewhere (type 15), e.g. after a recharge.
     */
    @Subscribe
    public void onEvent(EditInfoEvent event) {
        // Any other event type is ignored.
        if (event.type == 15) {
            showDiamond();
        }
    }

    @Override
    public void requestPriceSuccess(List<RechargeHotData.DataEntity> data) {
        // The whole list is replaced and then redrawn.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerAdapter<RechargeHotData.DataEntity> getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in initView.
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * One row per recharge option: the diamonds, any extra given, and the price in the user's
     * country.
     */
    static class PriceAdapter extends BaseRecyclerAdapter<RechargeHotData.DataEntity> {

        /**
         * Only the context is taken from the fragment; the adapter keeps no field pointing to the
         * fragment.
         */
        PriceAdapter(BuyGemStoneFragment fragment) {
            super(fragment.getContext());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, RechargeHotData.DataEntity item, int position) {
            ((TextView) holder.get(R.id.tv_gem_count)).setText(String.valueOf(item.diamond));
            TextView more = (TextView) holder.get(R.id.tv_gem_more);
            // Set to an empty string rather than left alone, because a recycled holder would
            // otherwise keep the previous row's text. For example, addnum 50 fills the give-more
            // text with 50, while addnum 0 clears it.
            more.setText(item.addnum > 0 ? getContext().getString(R.string.account_gem_give_more, item.addnum) : "");
            ((TextView) holder.get(R.id.tv_gem_price)).setText(PayHelper.getPriceEntityByCurrentCountry(item.price).price);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, whose id doubles as the view type.
            return R.layout.item_buy_gemstone_account;
        }
    }
}
