/*
 * Shows a back button and a two-tab pager whose pages are BackPackWebFragment instances, with a
 * MagicIndicator tab strip bound to the pager. initView fills TITLE and fragments before building
 * the indicator and adapter, because the navigator adapter reads TITLE for its count and labels
 * and the pager adapter reads fragments. Tab clicks set the pager's current item, and the
 * indicator follows pager swipes through ViewPagerHelper.
 */
package com.ixnetor.community.ui.biz.backpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentBackpackWebBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BackPackFragment extends YzBaseFragment<FragmentBackpackWebBinding, NullModel, NullPresenter> {
    
    private static final String KEY_ROOM_ID = "rankRoomId";
    /**
     * Tab labels; entry i labels fragments entry i, so both lists must be filled in the same order
     * and have the same size.
     */
    private final List<String>     TITLE             = new ArrayList<>();
    protected       ArrayList<YzBaseFragment> fragments         = new ArrayList<>();
    private         String                 roomId;
    
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_backpack_web;
    }
    
    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        roomId = fragmentIntent.getString(KEY_ROOM_ID);
    }
    
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mViewPager = binding.backpackViewPager;
        mMagicIndicator = binding.backpackMagicIndicator;
        binding.backpackBackBtn.setOnClickListener((v) -> finish());

        // Labels are added before initIndicator so getCount sees both tabs when the navigator is
        // attached.
        TITLE.add(ResourceUtils.getString(R.string.backpack_receiver));
        TITLE.add(ResourceUtils.getString(R.string.backpack_consume));
        initFragments();
        initIndicator();
        // The adapter is set after the indicator is bound; both read from the lists already
        // filled, so page i and tab i line up.
        FragmentVpAdapter vpAdapter = new FragmentVpAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(vpAdapter);
    }
    
    protected void initFragments() {
       // Type codes 21 and 22 are passed to BackPackWebFragment, which turns each into a page URL
       // through GoWebHelper; their order matches the two TITLE entries.
       fragments.add(BackPackWebFragment.getBackpackFragment(21));
       fragments.add(BackPackWebFragment.getBackpackFragment(22));
    }
    
    
    /**
     * Builds one tab per TITLE entry; index is the tab's position, used both for its label and for
     * the page it selects.
     */
    CommonNavigatorAdapter mCnaAdapter=new CommonNavigatorAdapter(){
    
        
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
            colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.footseen_pink6));
            // Padding values are raw pixels, since setPaddingRelative takes pixels.
            colorTransitionPagerTitleView.setPaddingRelative(15,0,15,0);
            colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            
            colorTransitionPagerTitleView.setText(TITLE.get(index));
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            return colorTransitionPagerTitleView;
        }
        
        @Override
        public int getCount() {
            return TITLE.size();
        }
    
        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Decodes the indicator image on each call. If decoding returns null, null is returned
            // and no IconIndicator is created; otherwise the icon's y offset equals the bitmap
            // height.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_page_tab_indicater);
            if(bitmap!=null){
                IconIndicator mIconIndicator = new IconIndicator(context, bitmap);
                mIconIndicator.setmYOffset(bitmap.getHeight());
                return mIconIndicator;
            }
            return null;
        }
    };
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep the width of their own content instead of sharing the
        // navigator's width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(mCnaAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's page and scroll changes to the indicator, keeping the
        // highlighted tab in step with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    
    }
    
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
