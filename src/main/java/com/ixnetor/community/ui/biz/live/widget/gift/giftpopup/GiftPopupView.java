/*
 * Inflates one gift bar and fills it through the BaseGiftPopupView calls: sender avatar and name,
 * gift name, gift image, and a count that pops from 1.8x scale back to normal. It can hold a
 * paired DewGiftPopupView, which GiftAnimationHelper2 shows in its place for dew gifts. The caller
 * sets visibility; setVisible only resets the count text.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;

/**
 * 直播间左侧的送礼条：送礼人头像、昵称、礼物名、礼物图和数量。露水礼物（带返奖）用与它配对的
 * DewGiftPopupView 显示。
 */
public class GiftPopupView extends FrameLayout implements BaseGiftPopupView {
    private YzImageView ivAvatar;
    private TextView tvName;
    private TextView tvGiftName;
    private FrescoImageView ivGift;
    private TextView tvNum;
    private ImageView ivContentBg;
    private DewGiftPopupView dewGiftPopupView;
    /**
     * Last gift URL loaded into ivGift, kept so the same image is not reloaded when the bar is
     * reused.
     */
    private String lastGiftUrl;

    public GiftPopupView(Context context) {
        this(context, null);
    }

    public GiftPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_gift_popup, this);
        ivAvatar = findViewById(R.id.iv_gift_user_avatar);
        tvName = findViewById(R.id.tv_gift_user_name);
        tvGiftName = findViewById(R.id.tv_gift_name);
        ivGift = findViewById(R.id.iv_gift_img);
        tvNum = findViewById(R.id.tv_gift_num);
        ivContentBg = findViewById(R.id.iv_gift_content_bg);
    }

    public void setDewGiftPopupView(DewGiftPopupView dewGiftPopupView) {
        this.dewGiftPopupView = dewGiftPopupView;
    }

    public DewGiftPopupView getDewGiftPopupView() {
        return dewGiftPopupView;
    }

    @Override
    public void setVisible(boolean visible) {
        // Clearing the count means a reused bar slides in with an empty count label until
        // setGiftNum runs.
        if (!visible) {
            tvNum.setText(null);
        }
    }

    @Override
    public void setHeadUrl(String headUrl) {
        ImageLoaderHelper.getInstance().showSmallImage(headUrl, ivAvatar);
    }

    @Override
    public void setFrom(CharSequence fromName, int fromUid, boolean isMe, String giftImage, boolean isNewer) {
        tvName.setText(fromName);
        // isMe is shown through the name's selected state; this bar does not use the other
        // arguments.
        tvName.setSelected(isMe);
    }

    @Override
    public void setGiftName(CharSequence giftName) {
        tvGiftName.setText(giftName);
    }

    /**
     * 数量弹一下，结束后回调
     */
    @Override
    public void setGiftNum(UserGiftBean giftBean, int times, AnimatorListenerAdapter listener) {
        // The number shown is the per-send count times the combo count: num 10 sent 3 times shows
        // x30, and times 0 is treated as 1.
        tvNum.setText("x" + giftBean.getNum() * Math.max(1, times));
        AnimatorSet set = new AnimatorSet();
        // Both axes shrink from 1.8x to 1x over 300 ms, and the listener receives the end of this
        // pop, which the caller uses to time hiding.
        set.playTogether(ObjectAnimator.ofFloat(tvNum, View.SCALE_X, 1.8f, 1f),
                ObjectAnimator.ofFloat(tvNum, View.SCALE_Y, 1.8f, 1f));
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    @Override
    public void setGiftUrl(String url) {
        // Skips null and any URL equal to the last one, ignoring case, so combos do not reload the
        // image.
        if (url == null || url.equalsIgnoreCase(lastGiftUrl)) {
            return;
        }
        lastGiftUrl = url;
        // This marker value selects the bundled mystery-gift icon instead of a network load.
        if (url.equals("mysterious_git")) {
            ivGift.setImageResource(R.mipmap.icon_room_mysterious_gift);
        } else {
            ImageLoaderHelper.getInstance().loadGifImage(ivGift, ResourceUrlGetter.getSrcPic(url), R.mipmap.icon_gift_placehold, null);
        }
    }

    @Override
    public void setNewer(boolean isNew) {
    }

    @Override
    public View getGiftPopupView() {
        return this;
    }

    @Override
    public View getContentRootView() {
        return ivContentBg;
    }
}
