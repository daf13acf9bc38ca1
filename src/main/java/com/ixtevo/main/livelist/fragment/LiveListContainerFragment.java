package com.ixtevo.main.livelist.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.main.R;
import com.ixtevo.main.homepage.widget.HomeLabelColumnView;
import com.ixtevo.main.livelist.adapter.HomeTabTitleAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.util.ResourceUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.ixtevo.constants.IntentConstants;

/**
 * The live tab of the old home screen (MainFragment): the hot rooms, one page per label with the
 * label row above them, and the newest rooms, under a top bar whose tabs switch between the two.
 * The room lists slide the bar away as they scroll and showTitleNavigationBar brings it back;
 * agents also get the share-invite button in it.
 */
public class LiveListContainerFragment extends HomePageListBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    private final List<Fragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;
    private View mTitleBar;
    private View mShareInvite;
    private HomeLabelColumnView mLabelColumnView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list_container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.fragment_vp);
        mTitleBar = view.findViewById(R.id.live_page_top_titlebar);
        mLabelColumnView = view.findViewById(R.id.rl_label_root);
        mShareInvite = view.findViewById(R.id.iv_share_invite);
        mShareInvite.setOnClickListener(v -> SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class)
                .appIntent(this, IntentConstants.INTENT_TYPE_INVITE, null));
        HttpUtils.updateRoomFilterItem().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLabelFilterBean>() {
            @Override
            public void onSuccess(RespLabelFilterBean bean) {
                if (bean.httpRequestSuccess()) {
                    initPages(bean);
                }
            }
        });
    }

    /**
     * The hot rooms of bean's labels and the newest rooms, as the pages of the tabs.
     */
    private void initPages(RespLabelFilterBean bean) {
        mLabelColumnView.setLabelData(this, bean);
        mFragments.clear();
        mFragments.add(HotLiveContainerFragment.newInstance(HotLiveFragment.LIST_TYPE_HOT, bean));
        mFragments.add(new NewestLiveFragment());
        List<String> titles = Arrays.asList(ResourceUtils.getString(R.string.hot_live), ResourceUtils.getString(R.string.newest));
        mViewPager.setAdapter(new FragmentVpAdapter<>(fragmentManager, mFragments, titles.toArray(new String[0])));
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new HomeTabTitleAdapter(getContext(), titles, position -> mViewPager.setCurrentItem(position)));
        MagicIndicator indicator = getView().findViewById(R.id.magic_indicator);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    public void showShareInviteBtn(boolean show) {
        if (mShareInvite != null) {
            mShareInvite.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTitleNavigationBar() {
        if (mTitleBar != null) {
            mTitleBar.animate().translationY(0).setDuration(100).start();
        }
    }

    /**
     * The shown list goes back to its top and refreshes.
     */
    @Override
    public void backTopAndRefresh() {
        if (mViewPager != null && mViewPager.getCurrentItem() < mFragments.size()
                && mFragments.get(mViewPager.getCurrentItem()) instanceof HomePageListBaseFragment) {
            ((HomePageListBaseFragment) mFragments.get(mViewPager.getCurrentItem())).backTopAndRefresh();
        }
    }
}
