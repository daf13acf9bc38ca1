package com.ixnetor.community.socket;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;
import io.netty.handler.codec.CorruptedFrameException;

/**
 * Frames YzMessages on the socket. A frame is a 4-byte length of the rest, then cid (int), uid
 * (long), extend1 (int) and the JSON body in UTF-8. Numbers are big-endian.
 */
public class YZCodec extends ByteToMessageCodec<YzMessage> {
	private static final int HEAD = 4 + 8 + 4;
	private static final int MAX_FRAME = 4 * 1024 * 1024;

	@Override
	protected void encode(ChannelHandlerContext ctx, YzMessage msg, ByteBuf out) {
		byte[] body = msg.getJson() == null ? new byte[0] : msg.getJson().getBytes(StandardCharsets.UTF_8);
		out.writeInt(HEAD + body.length);
		out.writeInt(msg.getCid());
		out.writeLong(msg.getUid());
		out.writeInt(msg.getExtend1());
		out.writeBytes(body);
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
		while (in.readableBytes() >= 4) {
			in.markReaderIndex();
			int length = in.readInt();
			if (length < HEAD || length > MAX_FRAME) {
				throw new CorruptedFrameException("bad frame length " + length);
			}
			if (in.readableBytes() < length) {
				in.resetReaderIndex();
				return;
			}
			int cid = in.readInt();
			long uid = in.readLong();
			int extend1 = in.readInt();
			String json = in.readCharSequence(length - HEAD, StandardCharsets.UTF_8).toString();
			out.add(new YzMessage(cid, uid, json, extend1));
		}
	}
}
