/*
 * Supplies tab titles and an underline indicator to a MagicIndicator CommonNavigator, one title
 * view per string in titles, in list order. Each title blends from a translucent white to white as
 * it becomes selected and is drawn fake bold when selected. A tap on a title reports its index to
 * the listener.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * The tabs of the rank list page (fireflies, gems): white titles on the header, the chosen one
 * bold and underlined. A tap on a title goes to the listener with its index.
 */
public class RankListMainNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<String> titles;
    private final OnTitleClickListener onTitleClickListener;

    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    public RankListMainNavigatorAdapter(Context context, List<String> titles, OnTitleClickListener onTitleClickListener) {
        this.titles = titles;
        this.onTitleClickListener = onTitleClickListener;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colors as the pager
        // scrolls from tab to tab.
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // The color is in ARGB form: white with alpha CC, so unselected titles stay partly
        // transparent.
        titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColor(R.color.white));
        titleView.setSelectFakeBoldText(true);
        titleView.setText(titles.get(index));
        // Text size is in sp, so it follows the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Adds 12dp of side padding, converted to pixels for the screen density, and none above or
        // below.
        titleView.setPadding(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), 0);
        titleView.setOnClickListener(v -> {
            // Each view captures its own index. With a null listener, taps do nothing.
            if (onTitleClickListener != null) onTitleClickListener.onTitleClick(index);
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator is built with no settings, so the library's line defaults apply.
        return new LinePagerIndicator(context);
    }
}
