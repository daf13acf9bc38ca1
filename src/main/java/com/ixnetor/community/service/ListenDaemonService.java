package com.ixnetor.community.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.community.socket.MySocketService;

/**
 * 监听服务
 */
public class ListenDaemonService extends Service {

    private long uid;
    private String token;
    private String ip;
    private int port;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Settings are read only until ip, port, uid and token are all present. Later start commands reuse them and do
        // not start the socket again.
        if (this.ip == null || this.port == 0 || this.uid == 0 || this.token == null) {
            LogUtils.debug("ListenDaemonService ....");
            this.ip = SharedPrefUtils.readString("im_server_ip");
            this.port = SharedPrefUtils.readInt("im_server_port");
            this.uid = AccountInfoUtils.getLongUid();
            this.token = AccountInfoUtils.getCurrentToken();
            // The IM socket starts only when server ip, port, uid and token are all present.
            // Otherwise it waits for the next start command.
            if (this.ip != null && this.port != 0 && this.uid != 0 && this.token != null) {
                MySocketService.startImSocket();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
