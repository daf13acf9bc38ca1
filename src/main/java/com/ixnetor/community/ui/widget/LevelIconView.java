package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtevo.hot.data.LevelHotDataUiUpdateUtils;
import com.ixtevo.image.YzImageView;

/**
 * Shows the icon of a user level (from the level hot data, else the built-in one); hidden for
 * level 0.
 */
public class LevelIconView extends YzImageView {

    public LevelIconView(Context context) {
        super(context);
    }

    public LevelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setlevelIcon(int level) {
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, this);
    }
}
