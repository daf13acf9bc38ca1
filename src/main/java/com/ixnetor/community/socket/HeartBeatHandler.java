/*
 * An idle-state handler that keeps the connection alive and detects a silent peer. When nothing
 * has been written for the writer-idle time, it writes a fresh heartbeat from the creator. When
 * nothing has been read for the reader-idle time, it closes the channel. A time of 0 turns that
 * check off, as in Netty.
 */
package com.ixnetor.community.socket;

import com.ixtevo.utils.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class HeartBeatHandler extends IdleStateHandler {
	private MessageHandler.HeartBeatCreator heartBeatCreator;

	public HeartBeatHandler(MessageHandler.HeartBeatCreator heartBeatCreator, long readerIdleTime, long writerIdleTime, long allIdleTime, TimeUnit unit) {
		super(readerIdleTime, writerIdleTime, allIdleTime, unit);
		this.heartBeatCreator = heartBeatCreator;
	}

	/**
	 * Sends a heartbeat when the channel is write-idle and closes it when it is read-idle.
	 *
	 * @param ctx   channel handler
	 * @param event idle status
	 */
	@Override
	protected void channelIdle(ChannelHandlerContext ctx, IdleStateEvent event) throws Exception {
		// The superclass call passes the idle event on down the pipeline before it is handled
		// here.
		super.channelIdle(ctx, event);
		if (ctx == null){
			return;
		}
		if (event.state() == IdleState.WRITER_IDLE) {
			LogUtils.logIm("写入一个心跳:"+heartBeatCreator.heartbeat());
			ctx.writeAndFlush(heartBeatCreator.heartbeat());
		} else if (event.state() == IdleState.READER_IDLE) {
			LogUtils.logIm( "联网超时");
			ctx.disconnect();
			ctx.close();
		}
	}
}
