/*
 * Shows a paged grid of countries and opens the room list of the country that a user taps.
 * initView builds a three-column grid whose adapter draws each country's name and optional hot
 * icon from mList. It also connects pull-to-refresh and load-more to the presenter, then requests
 * the first page behind a loading indicator. onRefreshSuccess replaces mList and
 * onLoadMoreSunccess appends to it; since the adapter reads the same list, each change ends with
 * notifyDataSetChanged. A tap starts CountryAnchorListFragment with the country's code and name
 * and logs an analytics event.
 */
package com.ixtevo.main.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.main.RespCountryListBean;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentCountryFilterBinding;
import com.ixtevo.main.homepage.contract.HomeCountryFilterContract;
import com.ixtevo.main.homepage.model.HomeCountryFilterModel;
import com.ixtevo.main.homepage.presenter.HomeCountryFilterPresenter;
import com.ixtevo.utils.CollectionsUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.UiTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选国家
 */
public class CountryFilterFragment extends YzBaseFragment<FragmentCountryFilterBinding, HomeCountryFilterModel, HomeCountryFilterPresenter> implements HomeCountryFilterContract.View {

    private TwinklingRefreshLayout mTwinkRefresh;
    private BaseRecycleQuickAdapter<RespCountryListBean.HomeCountryBean> mAdapter;
    private RecyclerView mRecycle;
    /**
     * Shared with the adapter created in initView, so it must be changed in place and never
     * reassigned.
     */
    private List<RespCountryListBean.HomeCountryBean> mList = new ArrayList<RespCountryListBean.HomeCountryBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_filter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mTwinkRefresh = binding.refresh;
        mTwinkRefresh.setEnableLoadmore(true);
        mTwinkRefresh.setAutoLoadMore(true);
        mTwinkRefresh.setHeaderView(new YzHeaderView(getContext()));
        mTwinkRefresh.setBottomView(new YzFooterView(getContext()));

        mRecycle = binding.recycler;
        // Three countries per row.
        mRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecycle.setAdapter(mAdapter = new BaseRecycleQuickAdapter<RespCountryListBean.HomeCountryBean>(R.layout.item_recycler_son_country_filter, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RespCountryListBean.HomeCountryBean item) {
                TextView country_name = helper.getView(R.id.tv_country_name);
                country_name.setText(item.countryName);
                // A country without an icon URL hides the hot badge. The visibility is set in both
                // branches because a recycled holder keeps whatever visibility it had for its
                // previous item.
                if (TextUtils.isEmpty(item.icon)) {
                    helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                    // The icon URL is passed through UiTool.fixCommonUrl before loading.
                    ImageLoaderHelper.getInstance().showFixImage(UiTool.fixCommonUrl(item.icon),
                            (YzImageView) helper.getView(R.id.iv_hot), -1, -1, R.mipmap.icon_country_hot);
                }


            }
        });
        // position indexes mList, the list the adapter shows, so the code and name read here
        // belong to the tapped cell.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FragmentIntent intent = new FragmentIntent(CountryAnchorListFragment.class);
            // These are the keys that CountryAnchorListFragment reads in its initView, and it
            // shows the name in its title bar.
            intent.putString(CountryAnchorListFragment.COUNTRY_CODE, mList.get(position).countryCode);
            intent.putString(CountryAnchorListFragment.COUNTRY_Name, mList.get(position).countryName);
            startFragment(intent);

            // The event records the chosen country's code under countryid, after the new fragment
            // has been started.
            Map<String, String> attributes = new HashMap<>();
            attributes.put("countryid", mList.get(position).countryCode);
            TalkingDataHelper.getINSTANCE().onEvent(presenter.getContext(), "home_countryfilter_countrylist_selectcountry", attributes);

        });
        mTwinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMoreData();
            }
        });

        // The first page is requested at once. onRefreshSuccess hides the loading indicator shown
        // next, whether or not the request succeeded.
        presenter.refreshData();
        showLoading();
    }


    @Override
    public void onRefreshSuccess(RespCountryListBean respCountryListBean) {
        hideLoading();
        // A failed request keeps the current list, and only the header is stopped below.
        if (respCountryListBean.httpRequestSuccess()) {
            mList.clear();
            if (CollectionsUtils.isEmpty(respCountryListBean.list)) {
                mTwinkRefresh.setLoadingMore(true);
                binding.tvEmptyData.setVisibility(View.VISIBLE);
            } else {
                // A page shorter than the presenter's pageSize sets the loading-more flag to true,
                // as an empty page does. A page of pageSize - 1 items gives true, while exactly
                // pageSize gives false.
                if (respCountryListBean.list.size() < HomeCountryFilterPresenter.pageSize) {
                    mTwinkRefresh.setLoadingMore(true);
                } else {
                    mTwinkRefresh.setLoadingMore(false);
                }
                binding.tvEmptyData.setVisibility(View.GONE);
                mList.addAll(respCountryListBean.list);
            }
            // Runs after both branches of a successful refresh, so an empty result also clears the
            // grid on screen.
            mAdapter.notifyDataSetChanged();
        }

        // Stops the pull header on success and failure alike.
        mTwinkRefresh.finishRefreshing(true);
    }

    @Override
    public void onLoadMoreSunccess(RespCountryListBean entity) {
        if (entity.httpRequestSuccess()) {
            // An empty page finishes the footer with no more data and leaves mList untouched. A
            // failed request finishes it with the fail flag below.
            if (CollectionsUtils.isEmpty(entity.list)) {
                mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            } else {
                // New countries are appended after the ones already shown, so existing positions
                // keep their items.
                mList.addAll(entity.list);
                mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mTwinkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
    }
}
