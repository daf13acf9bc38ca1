/*
 * A Netty channel initializer that builds the pipeline for each new connection: codec, 600-second
 * read and write timeouts, a heartbeat handler and a MessageHandler. It is made only through
 * ConnectHandlerBuilder, which copies the listener, heartbeat creator and write-idle interval into
 * it. The static socketNo numbers connections, and MessageHandler compares its own number with it
 * to ignore events from older channels.
 */
package com.ixnetor.community.socket;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.WriteTimeoutHandler;

import java.util.concurrent.TimeUnit;

public class ConnectHandler extends ChannelInitializer<SocketChannel> {

	private MessageHandler.SocketStateCallback listener;
	private MessageHandler.HeartBeatCreator heartBeatCreator;
	private int heartBeat;
	public static int socketNo = 1;
	private MessageHandler handler;

	private ConnectHandler() {

	}

	@Override
	protected void initChannel(SocketChannel socketChannel) throws Exception {
		// socketNo is static and shared by all instances, so a new initializer does not reset it.
		// For example, after two channels it is 3, and only the MessageHandler created with 3
		// passes events on.
		socketNo ++;
		ChannelPipeline pipeline = socketChannel.pipeline();
		handler = new MessageHandler(listener, socketNo);
		// YZCodec comes first, so the later handlers see decoded YzMessage objects and their
		// writes get encoded. HeartBeatHandler uses a 20000 ms reader idle time, heartBeat ms for
		// writer idle, and 0 to turn off the all-idle check.
		pipeline.addLast(new YZCodec(), new ReadTimeoutHandler(600), new WriteTimeoutHandler(600), new HeartBeatHandler(heartBeatCreator, 20000, heartBeat, 0, TimeUnit
				.MILLISECONDS), handler);

	}

	/**
	 * Detaches the callback only from the handler of the latest channel this initializer built.
	 * That channel still closes on its next incoming message, because its listener is now null.
	 */
	public void removeConnectListener() {
		if (handler != null) {
			handler.setListener(null);
		}
	}

	public static class ConnectHandlerBuilder {
		private MessageHandler.SocketStateCallback listener;
		private MessageHandler.HeartBeatCreator heartBeatCreator;
		private int heartBeat;

		public ConnectHandlerBuilder socketStateCallback(MessageHandler.SocketStateCallback listener) {
			this.listener = listener;
			return this;
		}

		public ConnectHandlerBuilder heartBeatDataCreator(MessageHandler.HeartBeatCreator heartBeatDataCreator) {
			this.heartBeatCreator = heartBeatDataCreator;
			return this;
		}

		public ConnectHandlerBuilder heartBeat(int heartBeat) {
			this.heartBeat = heartBeat;
			return this;
		}

		public ConnectHandler build() {
			ConnectHandler handler = new ConnectHandler();
			handler.listener = listener;
			handler.heartBeatCreator = heartBeatCreator;
			handler.heartBeat = heartBeat;
			return handler;
		}
	}
}
