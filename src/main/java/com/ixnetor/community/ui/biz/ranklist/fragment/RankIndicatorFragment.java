/*
 * Base for rank screens with a tab strip over a ViewPager of child fragments. In initView,
 * subclasses fill TITLE through initTitle and mFragmentList through initFragment, before the pager
 * adapter and tabs are built from them, so both need the same length and order. Each page change
 * stores the position, tells the arrow adapter, and calls selectIndicator. When getRankType is
 * above 0, the tabs come from RankIndicatorAdapter, whose period choice sets isLastWeek or
 * isLastMonth and calls getRankDataForSomeTime. Otherwise, plain color-changing text tabs are
 * built.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.ixtevo.utils.DensityUtil;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.ui.biz.ranklist.adapter.RankIndicatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class RankIndicatorFragment<T extends FragmentRankSecondIndidatorBinding, M extends BaseModel, P extends BasePresenter> extends YzBaseFragment<T, M, P> implements ViewPager.OnPageChangeListener {

    /**
     * Set by initTitle; used as the pager's page titles and as the tab texts.
     */
    protected String[] TITLE;

    protected YZTitleBar mYzTitleBar;

    private ViewPager mFragmentVp;

    protected MagicIndicator mPageIndicator;

    /**
     * Filled by initFragment; index i is the page for TITLE[i].
     */
    protected List<BaseFragment> mFragmentList = new ArrayList<>();

    private FragmentVpAdapter mFragmentAdapter;

    /**
     * Index of the current page, starting at 0 and updated in onPageSelected.
     */
    protected int selectedPosition = 0;

    /**
     * Left and right padding, in dp, of each plain tab title built here, converted to pixels with
     * DensityUtil.dip2px.
     */
    protected int tabTitleDefaultPadding = 8;

    /**
     * The week and month pages show the last week or month, as chosen under the tab arrows.
     */
    protected boolean isLastWeek;
    protected boolean isLastMonth;

    /**
     * Null unless getRankType is above 0, so onPageSelected checks it.
     */
    private RankIndicatorAdapter rankIndicatorAdapter;

    /**
     * Must set TITLE; it is called before anything reads it.
     */
    public abstract void initTitle();

    /**
     * Must fill mFragmentList in the same order as TITLE.
     */
    public abstract void initFragment();

    /**
     * Called after every page change with the new position.
     */
    public abstract void selectIndicator(int position);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_second_indidator;
    }

    /**
     * 初始化布局，设置事件监听
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mYzTitleBar = binding.yzTitleBar;
        // initTitle and initFragment must run before the adapter and tabs below are built from
        // their results.
        initTitle();
        initFragment();
        mPageIndicator = binding.rankIndicator;
        // The listener removes itself on its first call, so onFinishListener fires once, after the
        // tab strip's first layout; a listener set later is not notified.
        mPageIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPageIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mOnMagicIndicatorListener != null) {
                    mOnMagicIndicatorListener.onFinishListener();
                }
            }
        });
        mFragmentVp = binding.fragmentVp;
        // fragmentManager comes from the base fragment.
        mFragmentAdapter = new FragmentVpAdapter<BaseFragment>(fragmentManager, mFragmentList, TITLE);
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        initMagicIndicator();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initMagicIndicator() {
        final List<String> titleList = Arrays.asList(TITLE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tabs keep their own widths instead of being spread evenly across the strip.
        commonNavigator.setAdjustMode(false);
        // A board with week and month pages gets the period arrows on their tabs.
        if (getRankType() > 0) {
            // A tap on a tab in the adapter switches the pager to that index; Unit.INSTANCE is
            // returned because the callback is a Kotlin function.
            rankIndicatorAdapter = new RankIndicatorAdapter(this, getRankType(), titleList, mPageIndicator, index -> {
                mFragmentVp.setCurrentItem(index);
                return Unit.INSTANCE;
            });
            // Starts the arrows in step with the current page.
            rankIndicatorAdapter.setRankMonthOrWeek(selectedPosition);
            rankIndicatorAdapter.setOnRankTimeSelect((time, index) -> {
                // Index 2 sets the week flag and any other index sets the month flag; a time of 1
                // means the previous period, so time 1 at index 2 sets isLastWeek to true before
                // the reload.
                if (index == 2) {
                    isLastWeek = time == 1;
                } else {
                    isLastMonth = time == 1;
                }
                getRankDataForSomeTime();
                return Unit.INSTANCE;
            });
            commonNavigator.setAdapter(rankIndicatorAdapter);
            mPageIndicator.setNavigator(commonNavigator);
            // Keeps the tabs in step with pager scrolling and selection; the return skips the
            // plain tab setup below.
            ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
            return;
        }
        // One title view per entry in TITLE. Its color moves from #333333 to the selected color
        // while swiping, it turns bold when selected, it uses 14sp text, and a tap switches the
        // pager to it.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.firefly_text_color));
                colorTransitionPagerTitleView.setSelectFakeBoldText(true);
                colorTransitionPagerTitleView.setNormalFakeBoldText(false);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(getContext(),tabTitleDefaultPadding), 0, DensityUtil.dip2px(getContext(),tabTitleDefaultPadding), 0);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentVp.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Null draws no indicator line under the tabs.
                return null;
            }
        });
        mPageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);

    }


    @Override
    public void onPageSelected(int position) {
        // Stored before selectIndicator so subclasses read the new page there.
        selectedPosition = position;
        if (rankIndicatorAdapter != null) {
            rankIndicatorAdapter.setRankMonthOrWeek(position);
        }
        selectIndicator(position);
    }

    /**
     * Hook for subclasses; the base does nothing, so calling super is harmless.
     */
    public void requetData() {

    }

    /**
     * The board of the page (1 fireflies, 2 gems, 3 video); 0, the default, has no period arrows.
     */
    public int getRankType() {
        return 0;
    }

    /**
     * Reloads the page after another period was chosen under a tab arrow.
     */
    public void getRankDataForSomeTime() {
    }


    /**
     * Optional; when null, the first layout notifies no one.
     */
    private OnMagicIndicatorListener mOnMagicIndicatorListener;

    public void setOnMagicIndicatorListener(OnMagicIndicatorListener mOnMagicIndicatorListener) {
        this.mOnMagicIndicatorListener = mOnMagicIndicatorListener;
    }

    /**
     * Implemented by the owner to learn that the tab strip has finished its first layout.
     */
    public interface OnMagicIndicatorListener {
        void onFinishListener();
    }
}
