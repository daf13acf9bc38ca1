/*
 * Stand-in for MagicIndicator's IPagerTitleView
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): one tab of a CommonNavigator,
 * told when it is selected or not and how far the pager has moved onto or off it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
