/*
 * Inflates a bar holding an avatar and a text line. show fills both from the entering user and the
 * given content.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.RoomUser;

/**
 * 坐骑进场时飘过的用户条：头像和进场文字，位移动画由 MotoringEffectHelper 驱动
 */
public class MotoringUserBar extends FrameLayout {
    private final YzImageView ivAvatar;
    private final TextView tvContent;

    public MotoringUserBar(Context context) {
        this(context, null);
    }

    public MotoringUserBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_motoring_user_bar, this);
        ivAvatar = findViewById(R.id.iv_motoring_avatar);
        tvContent = findViewById(R.id.tv_motoring_content);
    }

    /**
     * @param lang 文字的语言，阿拉伯语等从右向左排
     */
    public void show(RoomUser user, String content, int lang) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(user.face), ivAvatar);
        tvContent.setText(content);
        // Direction is chosen from UiTool.isRTL on the view's context; lang is not read in this
        // method.
        tvContent.setTextDirection(UiTool.isRTL(getContext()) ? TEXT_DIRECTION_RTL : TEXT_DIRECTION_LTR);
    }
}
