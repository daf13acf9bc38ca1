/*
 * Hosts a three-tab ViewPager of live-list pages, with a MagicIndicator title strip and a
 * friend-search button. Subclasses fill mFragmentList in initFragment, which initView calls after
 * building the adapter and before attaching it to the pager. The indicator is then built from
 * TITLES and bound to the pager, so swipes and tab clicks stay in step. Each time a page is
 * selected, that page is told to show its title navigation bar. Tab index i and pager page i are
 * the same position, so the page order must match TITLES.
 */
package com.ixtevo.main.singlelive.base.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentSingleLiveBaseContainerLayoutBinding;
import com.ixtevo.main.livelist.fragment.HomePageListBaseFragment;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.ixtevo.constants.IntentConstants;

public abstract class SingleLiveContainerFragment extends YzBaseFragment<FragmentSingleLiveBaseContainerLayoutBinding, NullModel,
        NullPresenter> implements ViewPager.OnPageChangeListener{

    /**
     * Pages in tab order, filled by subclasses in initFragment and handed to the pager adapter.
     */
    protected List<HomePageListBaseFragment> mFragmentList = new ArrayList<>();
    private  FragmentVpAdapter mFragmentAdapter;
    /**
     * Resolved once, when the fragment instance is created. Index 0 is the leftmost tab, and three
     * entries mean three pages are expected.
     */
    private final String[] TITLES = {ResourceUtils.getString(R.string.hot_live)
            , ResourceUtils.getString(R.string.newest), ResourceUtils.getString(R.string.follow)};

    private ViewPager mFragmentVp;
    private MagicIndicator mMagicIndicator;
    /**
     * Request code passed with the search screen intent in searchFriend.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;
    private final String FILTER_SEX_FRAGMENT_TAG = "SexFilterDialogFragment";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_container_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        mFragmentVp = binding.fragmentVp;
        mMagicIndicator = binding.magicIndicator1;
        // Built over mFragmentList before initFragment adds pages to it.
        mFragmentAdapter = new FragmentVpAdapter<HomePageListBaseFragment>(fragmentManager,mFragmentList);
        //添加fragment
        initFragment();
        //绑定适配器
        mFragmentVp.setAdapter(mFragmentAdapter);
        //监听滑动
        mFragmentVp.addOnPageChangeListener(this);
        //初始化指示器
        initMagicIndicator();
        int currentItem = mFragmentVp.getCurrentItem();
        binding.ibHomeSearchFriend.setOnClickListener(v -> searchFriend());
        LogUtils.debug("-------SingleLiveContainerFragment-------"+"initView()"+"---");
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        List<String> titleList = Arrays.asList(TITLES);
        //绑定viewpager到指示器
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Places the selected title about 35% across the strip when the navigator scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));

                simplePagerTitleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
                simplePagerTitleView.setSelectedColor(getResColor(R.color.white));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX stops the value from
                // being scaled a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.size_normal_15sp));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int padding = DensityUtil.dip2px(getContext(),28);
                int paddingLeft = DensityUtil.dip2px(getContext(),15);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab index maps directly to pager position.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                IconIndicator iconIndicator = null;
                // If the bitmap can't be decoded, iconIndicator stays null and null is returned.
                Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                if (iconBitmap != null) {
                    iconIndicator = new IconIndicator(context,iconBitmap);
                    // Uses the icon's own height as the indicator's vertical offset.
                    iconIndicator.setmYOffset(iconBitmap.getHeight());

                }
                return iconIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator,mFragmentVp);
        // With three pages, keeping two on each side means all three stay alive from any position.
        // For example, on page 0 both pages 1 and 2 are retained.
        mFragmentVp.setOffscreenPageLimit(2);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }
    @Override
    public void onPageSelected(int i) {
        int currentItem = mFragmentVp.getCurrentItem();
        ((HomePageListBaseFragment)mFragmentAdapter.instantiateItem(mFragmentVp,currentItem)).showTitleNavigationBar();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Must add the pages to mFragmentList in TITLES order. It runs before the adapter is set on
     * the pager.
     */
    protected abstract void initFragment();

    /**
     * 搜索朋友
     */
    public void searchFriend() {
        // Looks up the IProviderApp service and asks it to open the search screen from this
        // fragment, using the search request code.
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(this, IntentConstants.INTENT_TYPE_SEARCH_WEB, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }

    /**
     * Callbacks for pages that offer a sex filter: applying a filter type, and reporting icon
     * visibility, live type and current sex type.
     */
    public interface SexFilterInter{
        void sexFilter(int type);
        boolean getFilterIconVisiable();
        int getLiveType();
        int getSexType();
    }

}
