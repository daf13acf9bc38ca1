/*
 * Declares the operations any gift popup view must offer, so callers can drive each implementation
 * alike: position, visibility and alpha, sender details, gift image and name, and a count
 * animation whose end is reported through the listener passed to setGiftNum.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixnetor.community.entity.biz.UserGiftBean;

/**
 * 描述：礼物弹出显示View接口
 */

public interface BaseGiftPopupView {
	
	
	/**
	 * 设置左右位移
	 */
	void setTranslationX(float translationX);
	
	void setVisibility(int visible);
	
	void setVisible(boolean visible);
	
	void setAlpha(float alpha);
	
	/**
	 * 设置显示送礼者头像
	 */
	void setHeadUrl(String headUrl);
	
	/**
	 * @param fromName 送礼者名称
	 */
	void setFrom(CharSequence fromName, int fromUid, boolean isMe, String giftImage, boolean isNewer);
	
	/**
	 * 设置礼物名称
	 */
	void setGiftName(CharSequence giftName);
	
	
	/**
	 * 设置送礼数量
	 * @param listener 结束动画后回调
	 */
	void setGiftNum(UserGiftBean giftBean, int times,
		AnimatorListenerAdapter listener);
	
	/**
	 * 设置礼物图片
	 */
	void setGiftUrl(String url);
	
	void setNewer(boolean isNew);
	
	View getGiftPopupView();
	
	View getContentRootView();
}
