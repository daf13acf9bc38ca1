/*
 * Builds a title bar in code from four views in a RelativeLayout: a square back button, a centred
 * single-line title, a right view and a one-pixel bottom line. The right view is a TextView when
 * rightText is set and an ImageView otherwise. Every tap goes through onClick, which first tells
 * the click listener the area. For the back button it then asks the back listener whether to keep
 * the page before finishing either the host set with setHost or the fragment found by pageOf.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;

/**
 * A page's title bar: a back button on the left (the word "Back" on the back icon), the title in the middle, and a text or an icon on
 * the right (attributes titleText, leftIcon, rightText, rightIcon). Taps are reported to the
 * OnTitlebarClickListener by area; the back button, unless the OnBackPressListener keeps it,
 * finishes the host page, or else the page that holds the bar (a second finish
 * of a page its listener finished does nothing).
 */
public class YZTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Click areas passed to OnTitlebarClickListener; the right view carries its area as its tag,
     * which onClick reads back.
     */
    public static final int CLICK_LEFT = 0;
    public static final int CLICK_TITLE = 1;
    public static final int CLICK_RIGHT_TEXT = 2;
    public static final int CLICK_RIGHT_ICON = 3;

    private final TextView leftView;
    private final TextView titleView;
    private final View rightView;
    private final View lineView;
    private BaseView host;
    private OnTitlebarClickListener onTitlebarClickListener;
    private OnBackPressListener onBackPressListener;

    public interface OnTitlebarClickListener {
        void onTitlebarClick(View view, int clickArea);
    }

    public interface OnBackPressListener {
        /**
         * @return true to keep the page open
         */
        boolean onBackClick();
    }

    public YZTitleBar(Context context) {
        this(context, null);
    }

    public YZTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YZTitleBar);
        String title = a.getString(R.styleable.YZTitleBar_titleText);
        int leftIcon = a.getResourceId(R.styleable.YZTitleBar_leftIcon, R.mipmap.icon_back_black);
        String rightText = a.getString(R.styleable.YZTitleBar_rightText);
        int rightIcon = a.getResourceId(R.styleable.YZTitleBar_rightIcon, 0);
        a.recycle();
        // 48 dp becomes the bar's minimum height and the side of the back button and the right
        // icon; onMeasure turns it into the bar's height.
        int height = DensityUtil.dip2px(context, 48f);
        setMinimumHeight(height);

        leftView = new TextView(context);
        leftView.setText(R.string.account_back);
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(12);
        leftView.setSingleLine();
        leftView.setGravity(Gravity.CENTER);
        // At 144 px high the inset is 24, so the back icon sits 12 px in from each side and 24 px
        // from the top and bottom of the button.
        int inset = height / 6;
        leftView.setBackground(new InsetDrawable(context.getDrawable(leftIcon), inset / 2, inset, inset / 2, inset));
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Margins as wide as the back button keep a long title, which ends in an ellipsis, off the
        // back button and the right icon while staying centred.
        titleParams.leftMargin = titleParams.rightMargin = height;
        addView(titleView, titleParams);

        if (!TextUtils.isEmpty(rightText)) {
            TextView text = new TextView(context);
            text.setText(rightText);
            text.setGravity(Gravity.CENTER);
            text.setPadding(height / 4, 0, height / 4, 0);
            text.setTag(CLICK_RIGHT_TEXT);
            rightView = text;
        } else {
            ImageView icon = new ImageView(context);
            if (rightIcon != 0) {
                icon.setImageResource(rightIcon);
            }
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setTag(CLICK_RIGHT_ICON);
            rightView = icon;
        }
        // A right text is as wide as its words plus padding; a right icon gets a square as wide as
        // the bar is high.
        LayoutParams rightParams = new LayoutParams(rightView instanceof TextView ? LayoutParams.WRAP_CONTENT : height, height);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        lineView = new View(context);
        // The divider is one pixel of translucent black along the bottom; setLineViewVisibility
        // hides or shows it.
        lineView.setBackgroundColor(0x1F000000);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(lineView, lineParams);

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // one bar high unless the layout fixes the height: the children lie against its bottom and centre
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The height becomes the minimum height plus padding. For example, 144 px plus 60 px
            // top padding gives 204 px, so top padding pushes the content down instead of
            // shrinking it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Only the right view has a tag, so the cast runs only for it; the back button and the
        // title are matched by identity.
        int area = v == leftView ? CLICK_LEFT : v == titleView ? CLICK_TITLE : (Integer) v.getTag();
        if (onTitlebarClickListener != null) {
            onTitlebarClickListener.onTitlebarClick(v, area);
        }
        // The click listener has already been told by now. A back listener returning true keeps
        // the page open; with no back listener the page is finished.
        if (area == CLICK_LEFT && (onBackPressListener == null || !onBackPressListener.onBackClick())) {
            // A host set with setHost wins over the fragment search.
            BaseView page = host != null ? host : pageOf(this);
            if (page != null) {
                page.finish();
            }
        }
    }

    /** The page whose view holds the bar (none in an activity's or a dialog's own layout). */
    private static BaseView pageOf(View view) {
        try {
            // findFragment throws IllegalStateException for a view that is not inside a fragment's
            // view, and the catch turns that into null. Only BaseFragment fragments count as
            // pages.
            Fragment fragment = FragmentManager.findFragment(view);
            return fragment instanceof BaseFragment ? (BaseFragment<?, ?, ?>) fragment : null;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * The page the back button finishes (without one, the page that holds the bar).
     */
    public void setHost(BaseView host) {
        this.host = host;
    }

    public void setOnTitlebarClickListener(OnTitlebarClickListener listener) {
        this.onTitlebarClickListener = listener;
    }

    public void setOnBackClickListener(OnBackPressListener listener) {
        this.onBackPressListener = listener;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public View getLeftView() {
        return leftView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getTitleBarBg() {
        return this;
    }

    public void setRightIconVisible(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setLineViewVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    /**
     * Rounds the bar's top corners (a bar at the top of a sheet).
     */
    public void setRadiusCorner(boolean radiusCorner) {
        // Replaces any existing background with a plain white one.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = radiusCorner ? DensityUtil.dip2px(getContext(), 12f) : 0;
        // The radii go in pairs clockwise from top-left, so the first four values round the top
        // corners and the bottom stays square; with false every corner is square.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        setBackground(background);
    }
}
