/*
 * Inflates a bottom-bar item with an icon, a dot and a red point view, and sets the icon image and
 * dot visibility from XML attributes or from the setters. The one-argument constructor passes null
 * attributes, so the defaults apply: no icon set and a hidden dot.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;

public class HomePageBottomItemView extends RelativeLayout {
    private YzImageView mItemIcon;
    private YzImageView mDotIv;
    private View redPoint;

    public HomePageBottomItemView(Context context) {
        this(context, null);
    }

    public HomePageBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first because parseAttr writes to the views it finds.
        initView(context);
        parseAttr(context, attrs);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_homepage_bottom_item, this, true);
        mItemIcon = view.findViewById(R.id.item_icon);
        mDotIv = view.findViewById(R.id.firefly_dot);
        redPoint = view.findViewById(R.id.red_point);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePageBottomItemView);
        // A missing icon attribute reads as 0 and leaves the layout's own image.
        int itemBackground = typedArray.getResourceId(R.styleable.HomePageBottomItemView_bottom_item_icon, 0);
        if (itemBackground != 0) {
            mItemIcon.setImageResource(itemBackground);
        }
        // The dot is hidden with INVISIBLE, so it still takes its space in the layout;
        // setFireFlyDotVisible follows the same rule.
        boolean firefly = typedArray.getBoolean(R.styleable.HomePageBottomItemView_bottom_dot_visible, false);
        if (firefly) {
            mDotIv.setVisibility(VISIBLE);
        } else {
            mDotIv.setVisibility(INVISIBLE);
        }
        typedArray.recycle();
    }

    public void setItemBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current image stays.
        if (bitmap != null) {
            mItemIcon.setImageBitmap(bitmap);
        }
    }

    public void setRedPointVisiable(int visibility) {
    }

    public YzImageView getItemIcon() {
        return mItemIcon;
    }

    public void setItemRes(int res) {
        mItemIcon.setImageResource(res);
    }

    public void setFireFlyDotVisible(boolean isVisible) {
        if (isVisible) {
            mDotIv.setVisibility(VISIBLE);
        } else {
            mDotIv.setVisibility(INVISIBLE);
        }
    }
}
