/*
 * Fetches the chip-gift broadcast list from the server, caches it as JSON in shared preferences
 * under "loopChipGiftBroadCast", and starts a background thread running
 * LoopChipGiftBroadcastRunnable. The isGettingData flag stops overlapping requests until the
 * subscriber completes. Any earlier runnable is told to stop before a new fetch or a new thread
 * begins.
 */
package com.ixnetor.community.helper;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.LoopChipGiftBroadcastRunnable;

import java.util.List;

public class LoopChipGiftBroadcastHelper {

	private LoopChipGiftBroadcastRunnable loopBroadcastRunnable;
	private static LoopChipGiftBroadcastHelper loopBroadcastHelper;
	private boolean isGettingData;
	/**
	 * Time in milliseconds of the last fetch that returned data, also stored under
	 * "lastgetChipGiftBroadcastTime".
	 */
	private long lastTime;

	public static synchronized LoopChipGiftBroadcastHelper getInstance() {
		if (loopBroadcastHelper == null) {
			loopBroadcastHelper = new LoopChipGiftBroadcastHelper();
		}
		return loopBroadcastHelper;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	/**
	 * 启动一个线程循环播放
	 */
	public void startLoopBroadcastThread() {
		// The old runnable is only told to stop through setRunning(false); its thread is not
		// joined.
		if (loopBroadcastRunnable != null) {
			loopBroadcastRunnable.setRunning(false);
			loopBroadcastRunnable = null;
		}
		loopBroadcastRunnable = new LoopChipGiftBroadcastRunnable();
		Thread thread = new Thread(loopBroadcastRunnable);
		thread.start();
	}


	/**
	 * 获取芯片礼物的广播信息
	 */
	public void getLoopChipGiftBroadcast() {
		if(isGettingData){
			return;
		}
		// The cache is cleared before the request, so a response with no list leaves nothing
		// cached.
		SharedPrefUtils.remove("loopChipGiftBroadCast");
		if(loopBroadcastRunnable != null && loopBroadcastRunnable.isRunning()) {
			loopBroadcastRunnable.setRunning(false);
		}
		// Set before the request so that calls made while it is in flight return at once.
		isGettingData=true;
		HttpUtils.requestGiftRadio().subscribeUiHttpRequest(new loopBroadcastSubscriber());
	}

	private class loopBroadcastSubscriber extends RxCallbackSubscriber<LoopBroadcastBean> {
		@Override
		public void onSuccess(LoopBroadcastBean loopBroadcastBean) {
			if (loopBroadcastBean.httpRequestHasData()) {
				SharedPrefUtils.write("lastgetChipGiftBroadcastTime", System.currentTimeMillis());
				setLastTime(System.currentTimeMillis());
				List<LoopBroadcastBean.RadioEntity> loopChipGiftBroadcastlist = loopBroadcastBean.radio;
				// A null or empty list writes no cache and starts no thread.
				if (loopChipGiftBroadcastlist != null && loopChipGiftBroadcastlist.size() != 0) {
					SharedPrefUtils.write("loopChipGiftBroadCast", JsonUtils.formatToJson(loopChipGiftBroadcastlist));
					startLoopBroadcastThread();
				}

			}
		}
		@Override
		public void onComplete() {
			isGettingData=false;
		}
	}

}
