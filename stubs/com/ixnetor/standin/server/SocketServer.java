package com.ixnetor.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own TCP socket server (the ip/port the API's /sync/scoket.html hands
 * out), run on 127.0.0.1. It speaks the app's framing (a 4-byte length of the rest, then cid int,
 * uid long, extend1 int and the JSON body in UTF-8, big-endian), authenticates cid 1000 with the
 * token the API stand-in handed out (reply code 1; any other token gets -25), answers heartbeats
 * (cid 0), registers a user in a room (cid 5555, extend1 = room id), relays likes (cid 11003) to
 * the room, and delivers what the API's actions push: room chat, gifts, entries and exits to
 * everyone registered in the room (extend1 = room id), friend requests, message notices and call
 * updates to the user they are for, a big gift's broadcast to the other rooms. A newer login of
 * the same account puts the older session offline (cid 1001).
 */
public class SocketServer {
    static final int HEARTBEAT = 0, AUTH = 1000, FORCE_OFFLINE = 1001, REGISTER_ROOM = 5555, LIKED = 11003;
    private static final int HEAD = 4 + 8 + 4, MAX_FRAME = 4 * 1024 * 1024;

    private final ApiServer api;
    private final ServerSocket server;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();

    /** One client connection: whose it is once authenticated, and the room it registered in. */
    private class Session {
        final Socket socket;
        final DataOutputStream out;
        volatile long uid;
        volatile String token;
        volatile boolean authed;
        volatile int roomId = -1;
        volatile long since;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        synchronized void send(int cid, long uid, int extend1, String json) {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            try {
                out.writeInt(HEAD + body.length);
                out.writeInt(cid);
                out.writeLong(uid);
                out.writeInt(extend1);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            if (sessions.remove(this) && since > 0) {
                api.wasOnline(uid, System.currentTimeMillis() - since);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private SocketServer(ApiServer api, int port) throws IOException {
        this.api = api;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts on 127.0.0.1:port (0 picks a free one) and lets the API stand-in hand it out. */
    public static SocketServer start(ApiServer api, int port) throws IOException {
        SocketServer socketServer = new SocketServer(api, port);
        api.socket = socketServer;
        Thread accept = new Thread(socketServer::acceptLoop, "socket-standin");
        accept.setDaemon(true);
        accept.start();
        return socketServer;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    /** The users with an authenticated session (for tests). */
    public boolean isOnline(long uid) {
        for (Session s : sessions) {
            if (s.authed && s.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /** Whether an authenticated session of the user is registered in the room (for tests). */
    public boolean inRoom(long uid, int roomId) {
        for (Session s : sessions) {
            if (s.authed && s.uid == uid && s.roomId == roomId) {
                return true;
            }
        }
        return false;
    }

    /** How long the user's open sessions have been online (ms). */
    long openMs(long uid) {
        long ms = 0;
        for (Session s : sessions) {
            ms += s.uid == uid && s.since > 0 ? System.currentTimeMillis() - s.since : 0;
        }
        return ms;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Session session = new Session(server.accept());
                sessions.add(session);
                Thread reader = new Thread(() -> readLoop(session), "socket-standin-session");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Session s) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(s.socket.getInputStream()))) {
            while (true) {
                int length = in.readInt();
                if (length < HEAD || length > MAX_FRAME) {
                    break;
                }
                int cid = in.readInt();
                long uid = in.readLong();
                int extend1 = in.readInt();
                byte[] body = new byte[length - HEAD];
                in.readFully(body);
                receive(s, cid, uid, extend1, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            s.close();
        }
    }

    private void receive(Session s, int cid, long uid, int extend1, String json) {
        if (cid == HEARTBEAT) {
            s.send(HEARTBEAT, s.uid, 0, "{}");
        } else if (cid == AUTH) {
            String token = field(json, "token");
            if (api.tokenValid(uid, token)) {
                s.uid = uid;
                s.token = token;
                s.authed = true;
                s.since = System.currentTimeMillis();
                s.send(AUTH, uid, 0, "{\"code\":1,\"msg\":\"\"}");
            } else {
                s.send(AUTH, uid, 0, "{\"code\":" + ApiServer.AUTH_FAIL + ",\"msg\":\"authentication failed\"}");
            }
        } else if (!s.authed) {
            return;
        } else if (cid == REGISTER_ROOM) {
            boolean live = LiveRoutes.canRegister(api, extend1, s.uid);
            if (live) {
                s.roomId = extend1;
            }
            s.send(REGISTER_ROOM, s.uid, extend1, "{\"code\":" + (live ? 1 : ApiServer.LIVE_END) + ",\"msg\":\"\"}");
        } else if (cid == LIKED && s.roomId > 0 && s.roomId == extend1) {
            // counted for the room; the push carries this like alone (PushLike.num: the hearts it pops)
            LiveRoutes.like(api, s.roomId);
            pushRoom(s.roomId, LIKED, "{\"code\":1,\"num\":1}");
        }
        // after-login notices (1002) and receipts (1003) need no answer
    }

    private static String field(String json, String name) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** To every authenticated session of the user. */
    void push(long uid, int cid, int extend1, String json) {
        for (Session s : sessions) {
            if (s.authed && s.uid == uid) {
                s.send(cid, uid, extend1, json);
            }
        }
    }

    /** To everyone registered in the room; extend1 carries the room id. */
    void pushRoom(int roomId, int cid, String json) {
        for (Session s : sessions) {
            if (s.authed && s.roomId == roomId) {
                s.send(cid, s.uid, roomId, json);
            }
        }
    }

    /** To everyone registered in a live room other than this one (an app-wide broadcast). */
    void pushOtherRooms(int roomId, int cid, String json) {
        for (Session s : sessions) {
            if (s.authed && s.roomId > 0 && s.roomId != roomId) {
                s.send(cid, s.uid, 0, json);
            }
        }
    }

    void leaveRoom(long uid) {
        for (Session s : sessions) {
            if (s.uid == uid) {
                s.roomId = -1;
            }
        }
    }

    /** Sessions of the user that hold another token than the newest are put offline. */
    void forceOffline(long uid, String newToken) {
        for (Session s : sessions) {
            if (s.authed && s.uid == uid && !newToken.equals(s.token)) {
                s.send(FORCE_OFFLINE, uid, 0, "{\"code\":1,\"msg\":\"logged in elsewhere\"}");
                s.authed = false;
            }
        }
    }
}
