/*
 * Counts how many times in a row the same gift is sent during a call, keeping the last gift, its
 * time and the count in one shared instance.
 */
package com.ixnetor.community.util;

import com.ixtevo.resource.entity.GiftBean;

/**
 * 
 * 这个类是用来计算电话中连续赠送礼物时间的一个计算者
 */
public class CallSendGiftCalculateTimeUtils {

	private static CallSendGiftCalculateTimeUtils	instance;
	private GiftBean								lastGift;
	private long									lastGiftTime;
	private int										lastGiftNumber;

	private CallSendGiftCalculateTimeUtils() {
	}

	public synchronized static CallSendGiftCalculateTimeUtils instance() {
		if (instance == null) {
			synchronized (CallSendGiftCalculateTimeUtils.class) {
				if (instance == null)
					instance = new CallSendGiftCalculateTimeUtils();
			}
		}
		return instance;
	}

	public int getContinueSendNum(GiftBean bean) {
		long currentTime = System.currentTimeMillis();
		// The gap is measured from the previous send, not the first: the same gift at 0, 2000 and
		// 4500 ms counts 1, 2, 3, while a different gift or a gap of 3000 ms or more restarts the
		// count at 1.
		if (lastGift != null && lastGift.equals(bean) && currentTime - lastGiftTime < 3000) {// 礼物相同，并且小于3秒钟
			lastGiftNumber++;
		} else {
			lastGiftTime = 0;
			lastGiftNumber = 1;
		}
		lastGiftTime = currentTime;
		lastGift = bean;
		return lastGiftNumber;
	}
	
	public void reset(){
		lastGift = null;
		lastGiftNumber = 1;
		lastGiftTime = 0;
		// Also drops the singleton, so the next instance() call builds a fresh object.
		instance = null;
	}

}
