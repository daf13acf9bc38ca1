/*
 * Stand-in for MagicIndicator's CommonNavigator (…buildins.commonnavigator), as the app's copy is
 * called: a strip of tabs from a CommonNavigatorAdapter with the adapter's indicator drawn over
 * them. Adjust mode shares the width among the tabs (adjust-wrap mode: each keeps its own width
 * plus an equal share of what is left); otherwise the strip scrolls, bringing the selected tab into
 * view, or to scrollPivotX of the width with pivot scroll on. With followTouch the indicator slides
 * with the pager; without, it moves on selection only.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private CommonNavigatorAdapter adapter;
    private boolean mAdjustMode;
    private boolean adjustWrapMode;
    private boolean enablePivotScroll;
    private boolean followTouch = true;
    private float scrollPivotX = 0.5f;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** The same as isAdjustMode(), for callers that read it as adjustMode. */
    public boolean getAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.mAdjustMode = adjustMode;
    }

    public boolean isAdjustWrapMode() {
        return adjustWrapMode;
    }

    public void setAdjustWrapMode(boolean adjustWrapMode) {
        this.adjustWrapMode = adjustWrapMode;
    }

    public boolean isEnablePivotScroll() {
        return enablePivotScroll;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    private void build() {
        removeAllViews();
        positions.clear();
        titleContainer = null;
        scrollView = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout frame = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjustMode) {
            addView(frame, new LayoutParams(MATCH, MATCH));
            frame.addView(titleContainer, new LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(MATCH, MATCH));
            scrollView.addView(frame, new LayoutParams(WRAP, MATCH));
            frame.addView(titleContainer, new LayoutParams(WRAP, MATCH));
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = mAdjustMode
                    ? new LinearLayout.LayoutParams(adjustWrapMode ? WRAP : 0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH);
            titleContainer.addView((View) title, params);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            // This stub stacks the indicator above the titles; MagicIndicator's CommonNavigator
            // draws it beneath them unless indicatorOnTop is set.
            frame.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        }
        titleContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> onTitlesLaidOut());
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void onTitlesLaidOut() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            positions.add(new PositionData(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageSelected(selectedIndex);
        }
        post(this::scrollToSelected);
    }

    private void scrollToSelected() {
        if (scrollView == null || selectedIndex >= positions.size()) {
            return;
        }
        PositionData tab = positions.get(selectedIndex);
        int width = scrollView.getWidth();
        int x = scrollView.getScrollX();
        if (enablePivotScroll) {
            x = (int) (tab.centerX() - width * scrollPivotX);
        } else if (tab.mLeft < x) {
            x = tab.mLeft;
        } else if (tab.mRight > x + width) {
            x = tab.mRight - width;
        }
        scrollView.smoothScrollTo(x, 0);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // With followTouch, MagicIndicator's CommonNavigator also scrolls the strip during a drag,
        // keeping the point between the two tabs at scrollPivotX; this stub scrolls only on
        // selection and layout.
        if (followTouch && indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (position >= 0 && position < count) {
            // This stub always passes true for leftToRight; MagicIndicator works the direction out
            // from the change in offset.
            title(position).onLeave(position, count, positionOffset, true);
        }
        if (position + 1 < count) {
            title(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int previous = selectedIndex;
        selectedIndex = position;
        if (titleContainer == null || position < 0 || position >= titleContainer.getChildCount()) {
            return;
        }
        int count = titleContainer.getChildCount();
        if (previous != position && previous < count) {
            title(previous).onDeselected(previous, count);
        }
        title(position).onSelected(position, count);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
