/*
 * Header view for the anchor: initView inflates the layout and finds the children, the setters
 * fill them, and reset clears them back to the placeholder avatar and empty texts. The follow
 * button's visibility is decided by two flags together in updateFollow, and the hint bubble can
 * only be shown while that button is visible.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;

/**
 * 直播间左上角的主播信息：头像、昵称、等级、在线人数和关注按钮，关注提示气泡
 */
public class AnchorFaceView extends BaseCustomView {
    private YzImageView ivFace;
    private TextView tvName;
    private TextView tvLevel;
    private TextView tvPeople;
    private ImageView ivFollow;
    private TextView tvFollowHint;
    /**
     * Follow button shows only when this is true and anchorMode is false; both setters go through
     * updateFollow.
     */
    private boolean followVisible = true;
    private boolean anchorMode;

    public AnchorFaceView(Context context) {
        super(context);
    }

    public AnchorFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        // Inflates into this view itself; the child fields stay null until this has run.
        inflate(getContext(), R.layout.view_anchor_face, this);
        ivFace = findViewById(R.id.iv_anchor_face);
        tvName = findViewById(R.id.tv_anchor_name);
        tvLevel = findViewById(R.id.tv_anchor_level);
        tvPeople = findViewById(R.id.tv_anchor_people);
        ivFollow = findViewById(R.id.iv_anchor_follow);
        tvFollowHint = findViewById(R.id.tv_anchor_follow_hint);
    }

    public void setAnchorFace(String url) {
        ImageLoaderHelper.getInstance().showSmallImage(url, ivFace, R.mipmap.avatar_circle_holder);
    }

    public void setMasterName(String name, int level) {
        tvName.setText(name);
    }

    /**
     * @param hasRichPower 有贵族特权时等级用高亮色
     */
    public void setLevel(int level, boolean hasRichPower) {
        // Example: level 12 gives "Lv.12"; the selected state carries the highlight.
        tvLevel.setText("Lv." + level);
        tvLevel.setSelected(hasRichPower);
    }

    public void setOnlineLev(int level) {
        // 0 or a negative level hides the label; the text from setLevel is kept.
        tvLevel.setVisibility(level > 0 ? VISIBLE : GONE);
    }

    public void setPeopleNumber(int number) {
        // Negative counts show as "0".
        tvPeople.setText(String.valueOf(Math.max(number, 0)));
    }

    public void setFollowButtonVisible(boolean visible) {
        followVisible = visible;
        updateFollow();
        // Hiding the button also hides the bubble; showing it again does not bring the bubble
        // back.
        if (!visible) {
            hideGuide();
        }
    }

    public void setFollowListener(View.OnClickListener listener) {
        ivFollow.setOnClickListener(listener);
        // The same listener is on the button and the bubble, so tapping the hint follows too.
        tvFollowHint.setOnClickListener(listener);
    }

    /**
     * 无人直播、暂停时不显示关注按钮
     */
    public void setAnchorMode(boolean anchorMode) {
        this.anchorMode = anchorMode;
        updateFollow();
    }

    private void updateFollow() {
        ivFollow.setVisibility(followVisible && !anchorMode ? VISIBLE : GONE);
    }

    public void showFlowHintView() {
        // Checks the button's current visibility, so call it after the flags are set; otherwise
        // nothing happens.
        if (ivFollow.getVisibility() == VISIBLE) {
            tvFollowHint.setVisibility(VISIBLE);
        }
    }

    public void hideGuide() {
        tvFollowHint.setVisibility(GONE);
    }

    @Override
    public void reset() {
        // Texts, avatar and bubble are reset; the follow flags and button visibility are left as
        // they were.
        super.reset();
        tvName.setText(null);
        tvPeople.setText(null);
        tvLevel.setText(null);
        ivFace.setImageResource(R.mipmap.avatar_circle_holder);
        hideGuide();
    }
}
