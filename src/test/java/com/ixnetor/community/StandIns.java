package com.ixnetor.community;

import android.content.Context;

import com.ixnetor.standin.server.ApiServer;
import com.ixnetor.standin.server.OssServer;
import com.ixnetor.standin.server.SocketServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app's HTTP API server and TCP socket server, as stand-ins on 127.0.0.1 (free ports), one
 * pair shared by the tests of a run.
 */
public final class StandIns {
    private static StandIns running;

    public final ApiServer api;
    public final SocketServer socket;
    /** The object storage the app uploads to (credentials from the API stand-in). */
    public final OssServer oss;

    private StandIns(ApiServer api, SocketServer socket, OssServer oss) {
        this.api = api;
        this.socket = socket;
        this.oss = oss;
    }

    /** The running pair, started on first use. */
    public static synchronized StandIns start() {
        if (running == null) {
            try {
                ApiServer api = ApiServer.start(0);
                running = new StandIns(api, SocketServer.start(api, 0), OssServer.start(api, 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /**
     * Points the app's host cache (SharedPreferences host_cache, the setting the app itself keeps)
     * at the running pair, before the app starts, so no request goes to a host the code names.
     */
    public static void pointHostCache(Context base) {
        base.getSharedPreferences("host_cache", Context.MODE_PRIVATE).edit()
                .putString("host_list", start().api.hostListJson())
                .putInt("host_index", 0)
                .putString("oss_endpoint", start().oss.getEndpoint())
                .commit();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.socket.stop();
            running.oss.stop();
            running.api.stop();
            running = null;
        }
    }
}
