/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): gives a CommonNavigator its
 * tab count, each tab's view and the indicator (null for none).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
