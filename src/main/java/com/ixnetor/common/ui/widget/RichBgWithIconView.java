package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixtevo.image.YzImageView;

/**
 * A user's wealth level mark: the level's icon from the hot data.
 */
public class RichBgWithIconView extends FrameLayout {
    private final YzImageView levelIcon;

    public RichBgWithIconView(Context context) {
        this(context, null);
    }

    public RichBgWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        levelIcon = new YzImageView(context);
        addView(levelIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the given picture as the mark (a rank's corner mark). */
    public void setIconRes(int resId) {
        levelIcon.setImageResource(resId);
    }

    public void setLevelIconByLevel(int level) {
        IProviderHotData hotData = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class);
        if (hotData != null) {
            hotData.updateLevelUiIcon(level, levelIcon);
        }
    }
}
