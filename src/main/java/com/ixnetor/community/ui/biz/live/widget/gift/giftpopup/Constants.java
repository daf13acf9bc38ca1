/*
 * Holds gift popup timings in milliseconds; the effect delay is the 400 ms number gap plus 550,
 * giving 950 ms.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

/**
 * 描述：礼物弹框中的一些常量
 */

public class Constants {
	
	public static final int DELAY = 2000; //礼物view显示后的停留时间
	
	/**
	 * 单个礼物数量弹出动画之间的间隔时间
	 */
	public static final int GIFT_POP_SET_NUMBER_GAP = 400;
	
	/**
	 * 顶部礼物弹出至一定程度后播放效果
	 */
	public static final int GIFT_EFFECT_DELAY = GIFT_POP_SET_NUMBER_GAP+550;
}
