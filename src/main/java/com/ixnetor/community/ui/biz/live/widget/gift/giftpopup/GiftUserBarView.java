/*
 * Shows a bar with the sender's avatar and a formatted line built from the nickname, gift name and
 * count; the view starts gone and is toggled by show and hide.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;

/**
 * 大礼物动画播放时顶部的送礼人条：谁送了什么
 */
public class GiftUserBarView extends FrameLayout {
    private final YzImageView ivAvatar;
    private final TextView tvContent;

    public GiftUserBarView(Context context) {
        this(context, null);
    }

    public GiftUserBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_gift_user_bar, this);
        ivAvatar = findViewById(R.id.iv_bar_avatar);
        tvContent = findViewById(R.id.tv_bar_content);
        // Gone until show is called, so the bar takes no layout space while nothing uses it.
        setVisibility(GONE);
    }

    public void show(UserGiftBean bean) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.face), ivAvatar);
        // A bean without gift data still shows, with an empty gift name.
        String giftName = bean.giftBean == null ? "" : bean.giftBean.name;
        tvContent.setText(getContext().getString(R.string.gift_bar_send, bean.fromNickname, giftName, bean.num));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
