/*
 * Stand-in for MagicIndicator's PositionData
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.model): where one tab lies in the
 * tab strip, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public PositionData(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public int width() {
        return mRight - mLeft;
    }

    public int centerX() {
        return (mLeft + mRight) / 2;
    }
}
