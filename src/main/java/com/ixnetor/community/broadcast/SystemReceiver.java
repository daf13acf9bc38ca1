/*
 * Handles system broadcasts. A locale change finishes the app's activities through BaseApplication
 * and exits the process, and any other broadcast is treated as a connectivity change. For those,
 * it classifies the network, posts a NetworkEvent only when the type differs from the last one
 * seen, and restarts the IM socket at most once per ten minutes while a network is available.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtevo.entity.eventbus.NetworkEvent;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.socket.MySocketService;

/**
 * 监听系统某些事件
 */
public class SystemReceiver extends BroadcastReceiver {

    private static Integer lastNetworkType = -1;//先初始化为-1，首次收到广播时必定发送网络变化事件
    /**
     * Zero means the first broadcast that finds a network always restarts the socket, because the
     * elapsed time then equals the current epoch time.
     */
    private static long lastAliveTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringUtils.equals(Intent.ACTION_LOCALE_CHANGED, intent.getAction())){
            BaseApplication.finishAllActivity();
            System.exit(0);
        } else {
            boolean isNetAvailable = SystemTool.isNetAvailable(context);
            // 1: WiFi, 2: 移动网络, 3: 无网络
            int type;
            if (isNetAvailable){
                if (SystemTool.isWiFi(context)) {
                    type = 1;
                } else {
                    type = 2;
                }
            } else {
                type = 3;
            }

            if (lastNetworkType.intValue() != type){
                lastNetworkType = type;
                EventBus.get().post(new NetworkEvent(type));
            }

            long now = System.currentTimeMillis();
            long when = now - lastAliveTime;
            if (isNetAvailable && when > 10 * 60 * 1000){//10min
                lastAliveTime = now;
                MySocketService.startImSocket();
            }
        }

    }

}
