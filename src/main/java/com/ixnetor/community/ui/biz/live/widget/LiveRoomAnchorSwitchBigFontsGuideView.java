package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.community.R;

/**
 * 主播首次进入，引导说明恩点设置大字模式
 */

public class LiveRoomAnchorSwitchBigFontsGuideView extends FrameLayout implements View.OnClickListener {

    private TextView tvIKnow;

    private ViewGroup rootView;

    public LiveRoomAnchorSwitchBigFontsGuideView(Context context) {
        this(context, null);
    }

    public LiveRoomAnchorSwitchBigFontsGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_anchor_switch_big_fonts_guide, this);
        tvIKnow = (TextView) findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(this);
    }

    public void show(ViewGroup rootView) {
        this.rootView = rootView;
        // A missing key reads as true, so the guide appears until onClick has stored false.
        boolean firstLive = SharedPrefUtils.readBoolean(INSTALL_APP_FIRST_LIVE_KEY, true);
        if (!firstLive)
            return;
        // Removing first lets a repeated show on the same root re-add the view instead of
        // attaching it twice.
        rootView.removeView(this);
        rootView.addView(this);
    }

    public void hide() {
        rootView.removeView(this);
    }

    /**
     * Preference key that show reads and onClick writes.
     */
    public static final String INSTALL_APP_FIRST_LIVE_KEY = "installAppFirstLive";

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_i_know) {
            SharedPrefUtils.write(INSTALL_APP_FIRST_LIVE_KEY, false);
            hide();
        }
    }
}
