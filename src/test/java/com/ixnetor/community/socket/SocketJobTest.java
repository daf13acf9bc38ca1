/*
 * Tests the socket client and its frame codec in two ways. The first connects SocketClient2 to the
 * socket server StandIns starts and sends an auth message on connect. Answers are read from a
 * queue the listener fills; the test then waits for the heartbeat answer and disconnects. The
 * second runs YZCodec in Netty EmbeddedChannels with no network. It encodes one message, feeds the
 * frame back in two pieces, then feeds a header with a bad length.
 */
package com.ixnetor.community.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.StandIns;
import com.ixtevo.center.data.AccountInfoUtils;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

/** The app's TCP socket (SocketClient2, YZCodec, heartbeat) against the socket stand-in. */
public class SocketJobTest extends JobTestBase {

    @Test
    public void authenticatesWithTheLoginTokenAndKeepsAHeartbeat() throws Exception {
        StandIns servers = StandIns.start();
        int uid = signIn("13800000002", "sock", 0);

        // Polling this queue with a timeout turns a missing answer into null instead of blocking
        // forever.
        BlockingQueue<YzMessage> received = new LinkedBlockingQueue<>();
        SocketClient2 client = new SocketClient2();
        client.setSocketListener(new SocketClient2.SocketListener() {
            @Override
            public void onConnected() {
                // as MySocketService.sendAuthMessage
                client.sendMessage(new YzMessage.Builder().setCid(1000).setUid(AccountInfoUtils.getIntUid()).build());
            }

            @Override
            public void receiveMessage(YzMessage msg) {
                received.add(msg);
            }
        });
        // The supplier builds the heartbeat message with cid 0, which is what the second answer is
        // checked against.
        client.connectAsync(RuntimeEnvironment.getApplication(), "127.0.0.1", servers.socket.getPort(), 300,
                () -> new YzMessage.Builder().setCid(0).build());
        try {
            YzMessage auth = received.poll(10, TimeUnit.SECONDS);
            assertNotNull("no answer to the auth", auth);
            assertEquals(1000, auth.getCid());
            assertTrue(auth.getJson(), auth.getJson().contains("\"code\":1"));
            assertTrue(servers.socket.isOnline(uid));
            // After the auth answer, the next message must be the heartbeat answer, within 5
            // seconds.
            YzMessage beat = received.poll(5, TimeUnit.SECONDS);
            assertNotNull("no heartbeat answered", beat);
            assertEquals(0, beat.getCid());
        } finally {
            client.disconnect(RuntimeEnvironment.getApplication());
        }
        assertFalse(client.isConnected());
    }

    @Test
    public void codecWaitsForAWholeFrameAndRefusesABadLength() {
        EmbeddedChannel out = new EmbeddedChannel(new YZCodec());
        out.writeOutbound(new YzMessage(5555, 100001L, "{\"msg\":\"\u4f60\u597d\"}", 42));
        ByteBuf frame = out.readOutbound();

        EmbeddedChannel in = new EmbeddedChannel(new YZCodec());
        // readRetainedSlice moves the frame's reader index past these 10 bytes, so the decoder
        // must hold them and emit nothing, and writing frame next delivers only the rest.
        in.writeInbound(frame.readRetainedSlice(10));
        assertNull(in.readInbound());
        in.writeInbound(frame);
        YzMessage msg = in.readInbound();
        assertEquals(5555, msg.getCid());
        assertEquals(100001L, msg.getUid());
        assertEquals(42, msg.getExtend1());
        assertEquals("{\"msg\":\"\u4f60\u597d\"}", msg.getJson());

        // Per the failure message below, this length field claims a frame shorter than its header,
        // which the decoder must reject with DecoderException.
        ByteBuf bad = in.alloc().buffer().writeInt(3).writeInt(0);
        try {
            in.writeInbound(bad);
            throw new AssertionError("a frame shorter than its header was read");
        } catch (DecoderException expected) {
        }
    }
}
