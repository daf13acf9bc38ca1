package com.ixnetor.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.RoomCommandID;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.socket.SocketClient2;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.ui.biz.zuojiawarehouse.model.ZuojiaWarehouseModel;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.resource.entity.RespMotoringList;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Job 19: room pushes relayed by the socket stand-in into HandlerRoomBusiness, as MySocketService hands them on. */
public class RoomPushJobTest extends JobTestBase {
    private final List<SocketClient2> clients = new ArrayList<>();
    /** What the room's observer was told: the argument of each call. */
    private final List<Object> told = new ArrayList<>();

    @After
    public void leave() {
        for (SocketClient2 client : clients) {
            client.disconnect(RuntimeEnvironment.getApplication());
        }
    }

    /** Job 19: a user entering on the vehicle in use is shown to the room with it, found in the app's vehicle list. */
    @Test
    public void vehicleInUseShowsOnEntering() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedVehicle(31, "red car");
        int anchor = signIn("13800001901", "anchor", 0);
        goLive(anchor);
        BlockingQueue<YzMessage> room = registerInRoom(anchor);

        int rider = signIn("13800001902", "rider", 0);
        servers.api.giveVehicle(rider, 31, 7);
        assertEquals(1, new ZuojiaWarehouseModel().equipZuojia(31).observable().blockingFirst().code);
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);

        switchTo(String.valueOf(anchor));
        PushZuojiaEnter enter = (PushZuojiaEnter) push(room, 10044, anchor);
        assertEquals(rider, enter.user.uid);
        // the app's vehicle list, in which BaseLivePresentImpl.zuojiaEnter looks the vehicle up before
        // MotoringEffectHelper shows it (fetched afresh: an earlier test may have cached it before the seed)
        RespMotoringList[] vehicles = new RespMotoringList[1];
        MotoringResourceListRequestor.INSTANCE.forceRequestFromNet((list, msg) -> {
            vehicles[0] = list;
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && vehicles[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(vehicles[0].findMotoringByMid(enter.vehicle.getMid() + ""));
    }

    /** The signed-in user's socket, registered in the room as MySocketService registers it; what it receives. */
    private BlockingQueue<YzMessage> registerInRoom(int roomId) throws InterruptedException {
        BlockingQueue<YzMessage> received = new LinkedBlockingQueue<>();
        YzMessage auth = new YzMessage.Builder().setCid(1000).setUid(AccountInfoUtils.getIntUid())
                .addKV("token", AccountInfoUtils.getCurrentToken()).build();
        YzMessage register = new YzMessage.Builder().setCid(5555).setUid(AccountInfoUtils.getIntUid()).setExtend1(roomId)
                .addKV("roomId", roomId).build();
        SocketClient2 client = new SocketClient2();
        clients.add(client);
        client.setSocketListener(new SocketClient2.SocketListener() {
            @Override
            public void onConnected() {
                // the auth goes once the client holds its channel (below): here it may not yet
            }

            @Override
            public void receiveMessage(YzMessage msg) {
                if (msg.getCid() == 1000) {
                    client.sendMessage(register);
                }
                received.add(msg);
            }
        });
        client.connectAsync(RuntimeEnvironment.getApplication(), "127.0.0.1", StandIns.start().socket.getPort(), 300,
                () -> new YzMessage.Builder().setCid(0).build());
        for (int i = 0; i < 200 && !client.isConnected(); i++) {
            Thread.sleep(50);
        }
        client.sendMessage(auth);
        YzMessage registered = next(received, 5555);
        assertEquals(registered.getJson(), roomId, registered.getExtend1());
        return received;
    }

    /** The next push of cid handed to HandlerRoomBusiness as MySocketService does; what the room's observer got. */
    private Object push(BlockingQueue<YzMessage> received, int cid, int roomId) throws InterruptedException {
        HandlerRoomBusiness.registerObserver(roomId, (HandlerRoomBusiness.RoomImObserver) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{HandlerRoomBusiness.RoomImObserver.class},
                (proxy, method, args) -> told.add(args[args.length - 1])));
        YzMessage msg = next(received, cid);
        if (cid == 9999) {
            HandlerRoomBusiness.pushMsg(msg);
        } else if (cid == RoomCommandID.LIKED) {
            HandlerRoomBusiness.like(msg);
        } else {
            HandlerRoomBusiness.pushZuojiaEnterMsg(msg);
        }
        HandlerRoomBusiness.unregisterObserver(roomId);
        assertEquals(1, told.size());
        return told.remove(0);
    }

    private static YzMessage next(BlockingQueue<YzMessage> received, int cid) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        String seen = "";
        for (YzMessage msg; (msg = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (msg.getCid() == cid) {
                return msg;
            }
            seen += msg.getCid() == 0 ? "" : " " + msg;
        }
        throw new AssertionError("no push " + cid + ";" + seen);
    }
}
