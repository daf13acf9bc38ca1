/*
 * Inflates a layered overlay of background image, pause icon, loading spinner and tip text, then
 * switches which layers show. setViewWaitType maps the viewer-side wait types to a layer
 * combination through show, shrinking icon and text for PK. setAnchorWaitState drives the same
 * layers for the anchor with a caller-given background and text. The setLoadBitmap overloads and
 * setBgGone touch only the background, independently of the wait type.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevo.image.FrescoImageLoader;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;

/**
 * 直播画面上的等待层：主播头像模糊图做背景，中间显示连接中、主播暂时离开或网络不稳定。
 * 类型：1 连接中，2 主播暂停，3 网络不稳定（重连中），其它值只留背景。PK 画面里用小图标小字。
 */
public class LiveWaitView extends BaseCustomView {
    private final ImageView ivBg;
    private final ImageView ivPause;
    private final ProgressBar pbLoading;
    private final TextView tvTips;

    public LiveWaitView(Context context) {
        this(context, null);
    }

    public LiveWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are looked up right after inflating into this view, so the final fields are set
        // before any method runs. The one-argument constructor also comes through here.
        inflate(context, R.layout.view_live_wait, this);
        ivBg = findViewById(R.id.iv_wait_bg);
        ivPause = findViewById(R.id.iv_wait_pause);
        pbLoading = findViewById(R.id.pb_wait_loading);
        tvTips = findViewById(R.id.tv_wait_tips);
    }

    @Override
    protected void initView() {
    }

    public void setViewWaitType(int type) {
        setViewWaitType(type, false);
    }

    public void setViewWaitType(int type, boolean isPk) {
        // Icon and text size are set before the switch, so a later non-PK call restores the full
        // sizes even if the default branch hides those views.
        ivPause.setImageResource(isPk ? R.mipmap.icon_live_pause_small : R.mipmap.icon_live_pause);
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPk ? 11 : 14);
        switch (type) {
            case 1:
                show(false, true, R.string.av_connecting);
                break;
            case 2:
                show(true, false, R.string.tips_anchor_pause_and_come_back_soon);
                break;
            case 3:
                show(false, true, R.string.live_network_unstable);
                break;
            // Any other type hides the three foreground layers but leaves the background as it
            // was.
            default:
                ivPause.setVisibility(GONE);
                pbLoading.setVisibility(GONE);
                tvTips.setVisibility(GONE);
                break;
        }
    }

    /**
     * The anchor's own wait screen (OBS live): the background image bgRes, and under it the
     * text when there is one (poor network); state 3 waits for the stream, 4 reports a weak one.
     */
    public void setAnchorWaitState(int state, int bgRes, String tips) {
        ivBg.setVisibility(VISIBLE);
        ivBg.setImageResource(bgRes);
        ivPause.setVisibility(GONE);
        // Only state 3 shows the spinner. Every other state, 4 included, hides it.
        pbLoading.setVisibility(state == 3 ? VISIBLE : GONE);
        // Null or empty tips hide the text line rather than showing a blank one.
        if (tips == null || tips.isEmpty()) {
            tvTips.setVisibility(GONE);
        } else {
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(tips);
        }
    }

    private void show(boolean pause, boolean loading, int tips) {
        ivPause.setVisibility(pause ? VISIBLE : GONE);
        pbLoading.setVisibility(loading ? VISIBLE : GONE);
        tvTips.setVisibility(VISIBLE);
        tvTips.setText(tips);
    }

    /**
     * @param blurred 图片已经是模糊过的
     */
    public void setLoadBitmap(Bitmap bitmap, boolean blurred) {
        ivBg.setVisibility(VISIBLE);
        // A null bitmap is passed through as is, which clears the image. A bitmap not yet blurred
        // first goes through ImageUtil.getBlurBitmap with 10.
        ivBg.setImageBitmap(bitmap == null || blurred ? bitmap : ImageUtil.getBlurBitmap(bitmap, 10));
    }

    /**
     * 主播头像地址，取图后模糊做背景
     */
    public void setLoadBitmap(String url) {
        ivBg.setVisibility(VISIBLE);
        // The bitmap arrives in a callback. A null result leaves the previous background in place.
        FrescoImageLoader.INSTANCE.getFrescoCacheBitmap(url, getContext(), true, false, bitmap -> {
            if (bitmap != null) {
                ivBg.setImageBitmap(bitmap);
            }
            return null;
        });
    }

    public void setBgGone() {
        ivBg.setVisibility(View.GONE);
    }
}
