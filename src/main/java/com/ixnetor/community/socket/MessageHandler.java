/*
 * The last pipeline handler: it passes decoded messages and connection state changes to a
 * SocketStateCallback, but only for the newest connection. Each handler keeps the socketNo it was
 * created with and compares it with ConnectHandler.socketNo. A message arriving on an older
 * channel closes that channel. At most one of onDisconnected and hasException is reported, because
 * the listener is cleared when either fires.
 */
package com.ixnetor.community.socket;

import android.util.Log;

import com.ixtevo.utils.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class MessageHandler extends SimpleChannelInboundHandler<YzMessage> {
	private SocketStateCallback listener;
	private int socketNo;

	public void setListener(SocketStateCallback listener) {
		this.listener = listener;
	}

	MessageHandler(SocketStateCallback listener, int socketNo) {
		this.listener = listener;
		this.socketNo = socketNo;
	}

	@Override
	protected void channelRead0(ChannelHandlerContext channelHandlerContext, YzMessage yzMessage) throws Exception {
		try {
			// 只处理当前最新连接的消息，旧连接直接关闭
			if (yzMessage == null || listener == null || socketNo != ConnectHandler.socketNo) {
				LogUtils.i("丢弃消息来自socketNo，通道不合法:" + socketNo);
				channelHandlerContext.disconnect();
				channelHandlerContext.close();
				return;
			}

			listener.onReceiveMessage(yzMessage);
			LogUtils.i("channelRead0收到消息：" + channelHandlerContext.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		super.channelInactive(ctx);
		// The listener is read and then cleared, so a later exceptionCaught on the same channel
		// finds none and reports nothing.
		SocketStateCallback listener1 = listener;
		listener = null;
		if (listener1 == null || socketNo != ConnectHandler.socketNo) {
			LogUtils.i("丢弃消息来自socketNo " + "断开连接回调:" + socketNo);
		} else {
			listener1.onDisconnected();
		}
	}

	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
		super.handlerRemoved(ctx);
		LogUtils.logIm("handlerRemoved");
		try {
			// Removing this handler also closes its channel. A failure while closing is only
			// logged.
			ctx.disconnect();
			ctx.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("Yabo", "断开连接异常");
		}
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		super.exceptionCaught(ctx, cause);
		SocketStateCallback listener1 = listener;

		if (listener1 == null || socketNo != ConnectHandler.socketNo) {
			LogUtils.i("丢弃消息来自socketNo " + "断开连接回调:" + socketNo);
		} else {
			listener1.hasException(cause);
			listener = null;
			LogUtils.logIm("捕获到到连接异常：" + cause.toString());
		}
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
		SocketStateCallback listener1 = listener;

		// Unlike the other callbacks, onConnected is not filtered by socketNo and does not clear
		// the listener.
		if (listener1 != null) {
			listener1.onConnected();
		}
	}

	public interface SocketStateCallback {
		void onConnected();

		void onDisconnected();

		void onReceiveMessage(YzMessage yzMessage);

		void hasException(Throwable cause);
	}

	public interface HeartBeatCreator {
		YzMessage heartbeat();
	}
}
