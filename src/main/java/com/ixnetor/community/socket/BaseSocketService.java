/*
 * Base of the socket service: it owns one shared SocketClient2 and per-recipient outgoing queues,
 * both static so they outlive any single service instance. onCreate makes the client if needed and
 * registers the service as its listener, and startConnection connects with heartbeat() supplying
 * keep-alive packets. Subclasses add packets by rid and start a SendMsgThread, which drains every
 * queue while the client is connected. stopSocketService disconnects, drops the client, stops the
 * sender and stops the service.
 */
package com.ixnetor.community.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixtevo.analytics.AnalyticsManager;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.helper.CallHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseSocketService extends Service implements SocketClient2.SocketListener {
	protected static SocketClient2 socketClient;
	/**
	 * Keyed by rid. Each queue keeps the send order for its rid, and the sender thread iterates
	 * the map while subclasses add to it.
	 */
	private static ConcurrentHashMap<String, ConcurrentLinkedQueue<SocketPacketBean>> messageQueue = new ConcurrentHashMap<>();

	@Override
	public void onCreate() {
		super.onCreate();
		if (socketClient == null) {
			socketClient = new SocketClient2();
		}
		// Each new instance takes over the listener, so events from the shared client reach the
		// latest service.
		socketClient.setSocketListener(this);
	}

	/**
	 * 停止socket 服务 服务断开连接
	 */
	public void stopSocketService() {
		// After this, socketClient is null until onCreate runs again, so startConnection and
		// sendMessageImmediately cannot be used in between; a second stop delivered before the
		// service is destroyed (a restart or logout stopping it twice) finds it gone already.
		if (socketClient != null) {
			socketClient.disconnect(BaseSocketService.this);
		}
		socketClient = null;
		// the sender ends with the service (it would send on the next session's client)
		if (sendMsgThread != null) {
			sendMsgThread.stop = true;
		}
		stopSelf();
	}

	public void startConnection(String host, int port) {
		// heartbeat is passed as a method reference, so each keep-alive packet is built fresh with
		// the current token and foreground state.
		socketClient.connectAsync(this, host, port, 10000, this::heartbeat);
	}

	/**
	 * The previous sender is told to stop before a new one starts. The old thread exits at its
	 * next check of stop.
	 */
	protected synchronized void startSendingMsgRunnable() {
		if (sendMsgThread != null) {
			sendMsgThread.stop = true;
		}
		this.sendMsgThread = new SendMsgThread();
		sendMsgThread.start();
	}

	private SendMsgThread sendMsgThread;

	private class SendMsgThread extends Thread {
		public volatile boolean stop = false;

		@Override
		public void run() {
			try {
				while (!stop) {
					//等待socket连接
					Thread.sleep(50);
					while (isConnected() && !stop) {
						Thread.sleep(50);
						for (ConcurrentLinkedQueue<SocketPacketBean> queue : messageQueue.values()) {
							// A packet leaves its queue only after sendMessage returns true. On
							// failure it stays at the head, and this loop retries it while stop is
							// false.
							while (!queue.isEmpty() && !stop) {
								SocketPacketBean socketPacketBean = queue.peek();
								if (socketPacketBean != null && socketClient.sendMessage(socketPacketBean.yzMessage)) {
									//发送成功后出队
									queue.remove(socketPacketBean);
								}
							}
						}


					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogUtils.logIm("Sending Message Runnable disable");
		}
	}

	/**
	 * Builds a packet with cid 0 carrying the device id, token, app version, the call's preid and
	 * a background flag (1 when the app is not in the foreground, 0 otherwise). It is rebuilt on
	 * each call, so the values are current.
	 */
	public YzMessage heartbeat() {
		YzMessage msg = new YzMessage.Builder().setCid(0).setUid(AccountInfoUtils.getLongUid()).setJson(new JsonUtils.JsonBuilder()
				.addKV("driverid", AnalyticsManager.getInstance().getDriverId())
				.addKV("token", AccountInfoUtils.getCurrentToken())
				.addKV("background", !SystemTool.isAppOnForeground(this) ? 1 : 0)
				.addKV("appversion", AccountInfoUtils.getAppversion())
				.addKV("videoid", CallHelper.getPreidToHeart())
				.buildJson().toString()).build();
		return msg;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;

	}

	protected void enqueue(SocketPacketBean socketPacketBean, String rid) {
		// Creates the queue for a new rid on first use. The packet joins the end and goes out
		// after earlier packets for that rid.
		if (!messageQueue.containsKey(rid)) {
			messageQueue.put(rid, new ConcurrentLinkedQueue<>());
		}
		messageQueue.get(rid).add(socketPacketBean);

	}

	/**
	 * Skips the queues and sends on the caller's thread. The result of sendMessage is ignored, so
	 * a failed send is not retried.
	 */
	public void sendMessageImmediately(YzMessage yzMessage) {
		socketClient.sendMessage(yzMessage);

	}

	public boolean isConnected() {
		return socketClient != null && socketClient.isConnected();
	}

	/**
	 * Empties the rid's queue but keeps its map entry, so later enqueue calls reuse it.
	 */
	protected void clearQueue(String rid) {
		ConcurrentLinkedQueue<SocketPacketBean> socketPacketBeen = messageQueue.get(rid);
		if (socketPacketBeen != null && !socketPacketBeen.isEmpty()) {
			socketPacketBeen.clear();
		}
	}
}
