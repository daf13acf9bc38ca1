/*
 * Supplies the tab title views for a MagicIndicator common navigator, one inflated text tab per
 * string in its own copy of the title list, and no indicator. Each tab starts in the large bold
 * style at index 0 and in the small normal style elsewhere. The navigator's select and deselect
 * callbacks then switch between 20sp bold in the selected color and 14sp normal in the normal
 * color. A click passes the tab index to the optional TabTitleClickListener.
 */
package com.ixtevo.main.livelist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.main.R;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeTabTitleAdapter extends CommonNavigatorAdapter {

    private Context               mContext;
    private TabTitleClickListener mTitleClickListener;

    /**
     * This is a private copy, so later changes to the caller's list do not change the tab count.
     * It stays empty when CollectionsUtils reports the given list empty.
     */
    private List<String> mTitleList = new ArrayList<>();

    public HomeTabTitleAdapter(Context context, List<String>list, TabTitleClickListener clickListener) {
        mContext = context;
        mTitleClickListener = clickListener;
        if (!CollectionsUtils.isEmpty(list)) {
            mTitleList.clear();
            mTitleList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        // Views are built with the stored context; the context passed in is only used for the
        // padding conversion.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
        // Inflating with a null root drops the layout's root layout_ parameters, and
        // setContentView then places the view inside the title view.
        View customLayout = LayoutInflater.from(mContext).inflate(R.layout.tab_home_text, null);
        commonPagerTitleView.setContentView(customLayout);
        final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_tab_home_name);
        titleText.setText(mTitleList.get(i));
        // 最初状态
        if (i == 0) { // 默认选中
            // This sets only the starting size and weight. The text color is not set here, so it
            // comes from the layout until the first select or deselect callback.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Gives 10dp of horizontal padding on both sides of each title.
        titleText.setPadding(DensityUtil.dip2px(context, 10), 0,
                DensityUtil.dip2px(context, 10), 0);
        // The listener is checked when the click happens, and the tab index i is captured for it.
        commonPagerTitleView.setOnClickListener(view -> {
            if (mTitleClickListener != null) {
                mTitleClickListener.onTabTitleClick(i);
            }
        });
        // The text color is set only in these callbacks.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int i1) {
                titleText.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_select_color));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }

            @Override
            public void onDeselected(int i, int i1) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleText.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_normal_color));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // onEnter and onLeave do nothing, so the style switches at selection instead of
            // changing gradually during a swipe.
            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator under the tabs.
        return null;
    }

    public interface TabTitleClickListener {
        void onTabTitleClick(int position);
    }
}
