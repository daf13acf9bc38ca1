/*
 * Part of the MagicIndicator stand-in (…commonnavigator.indicators): what the built-in indicators
 * share, the tab positions and the pager's place between two tabs.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

abstract class PositionIndicator extends View implements IPagerIndicator {
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    PositionIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    /** Left and right edge of the marked tab, moved along with the pager; null before tabs are laid out. */
    float[] currentSpan() {
        if (positions.isEmpty()) {
            return null;
        }
        PositionData from = at(position);
        PositionData to = at(position + 1);
        return new float[]{from.mLeft + (to.mLeft - from.mLeft) * offset,
                from.mRight + (to.mRight - from.mRight) * offset};
    }

    private PositionData at(int index) {
        return positions.get(Math.max(0, Math.min(index, positions.size() - 1)));
    }
}
