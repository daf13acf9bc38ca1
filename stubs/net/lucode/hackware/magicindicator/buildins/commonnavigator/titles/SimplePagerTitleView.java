/*
 * Stand-in for MagicIndicator's SimplePagerTitleView (…commonnavigator.titles), as the app's copy
 * is called: a one-line text tab in normalColor, or selectedColor while selected; it can also
 * fake-bold the text while selected or not, and switch to a bold face while selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike MagicIndicator's SimplePagerTitleView, it gives indicators no content bounds to measure;
 * its enter and leave callbacks do nothing, as in MagicIndicator.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;
    private boolean selectFakeBold;
    private boolean normalFakeBold;
    private boolean selectedBold;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setSelectFakeBoldText(boolean selectFakeBold) {
        this.selectFakeBold = selectFakeBold;
    }

    public void setNormalFakeBoldText(boolean normalFakeBold) {
        this.normalFakeBold = normalFakeBold;
    }

    public void setSelectedBold(boolean selectedBold) {
        this.selectedBold = selectedBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        show(selectFakeBold, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        show(normalFakeBold, Typeface.NORMAL);
    }

    private void show(boolean fakeBold, int style) {
        getPaint().setFakeBoldText(fakeBold);
        if (selectedBold) {
            setTypeface(Typeface.defaultFromStyle(style));
        }
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
