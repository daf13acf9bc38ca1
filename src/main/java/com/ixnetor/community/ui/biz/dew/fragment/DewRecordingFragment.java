/*
 * Builds a pager of record web pages with one tab per record type, and a title strip that stays in
 * step with the pager. initView asks getRecordTypes for the pages and getTitles for the labels,
 * and subclasses override both to show other records. The two arrays must match in length and
 * order, because the strip counts titles while the pager counts pages, and tapping title i moves
 * the pager to page i.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRecordingLayoutBinding;
import com.ixnetor.community.ui.biz.backpack.BackPackWebFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The dew records: spending and recharge, each a record web page in its own tab.
 */
public class DewRecordingFragment extends YzBaseFragment<FragmentRecordingLayoutBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recording_layout;
    }

    /**
     * The record types (IProviderWebView.RecordType) of the tabs, in order.
     */
    protected int[] getRecordTypes() {
        // Each entry becomes one BackPackWebFragment page, and the order here is the tab order.
        return new int[]{IProviderWebView.RecordType.DEW_EXPENSES, IProviderWebView.RecordType.DEW_RECHARGE};
    }

    /**
     * String resources for the tab labels, matched index for index with getRecordTypes.
     */
    protected int[] getTitles() {
        return new int[]{R.string.account_dew_expenses, R.string.account_dew_recharge};
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.backBtn.setOnClickListener(v -> finish());
        int[] types = getRecordTypes();
        final int[] titles = getTitles();
        ArrayList<YzBaseFragment> fragments = new ArrayList<>();
        // One page per record type, so the default two types give two pages.
        for (int type : types) {
            fragments.add(BackPackWebFragment.getBackpackFragment(type));
        }
        binding.viewPager.setAdapter(new FragmentVpAdapter(fragmentManager, fragments));
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, not pages, which is why getTitles and getRecordTypes must have
                // the same length.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
                titleView.setSelectedColor(getResColor(R.color.footseen_pink6));
                titleView.setText(getString(titles[index]));
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles, so only the colour change marks the
                // current tab.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Binding makes the strip follow page swipes, while the title click listeners handle the
        // opposite direction.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
