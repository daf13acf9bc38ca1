/*
 * Replays a list of broadcast entries cached as JSON in shared preferences under
 * "loopChipGiftBroadCast", posting each one to the event bus in order and waiting that entry's
 * inter seconds before the next. Another thread stops it early with setRunning(false), and the
 * volatile flag makes that change visible to the loop.
 */
package com.ixnetor.community.service;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.List;

public class LoopChipGiftBroadcastRunnable implements Runnable {
    public volatile boolean isRunning;

    @Override
    public void run() {
        // 依次发送缓存的循环广播，直到 isRunning 被置为 false
        isRunning = true;
        try {
            String json = SharedPrefUtils.readString("loopChipGiftBroadCast");
            if (StringUtils.isEmpty(json)) {
                return;
            }
            List<LoopBroadcastBean.RadioEntity> radios = new Gson().fromJson(json, new TypeToken<List<LoopBroadcastBean.RadioEntity>>() {
            }.getType());
            if (radios == null || radios.size() == 0) {
                return;
            }
            for (LoopBroadcastBean.RadioEntity radio : radios) {
                if (!isRunning) {
                    break;
                } else {
                    EventBus.get().post(radio);
                    LogUtils.i("发送循环广播");
                    // inter is in seconds, so an entry with inter 3 holds this thread for 3000 ms.
                    // A stop request is seen only when the sleep ends, and an interrupt ends the
                    // pass through the catch below.
                    Thread.sleep(radio.inter * 1000);
                }
            }
            LogUtils.i("循环标识" + isRunning);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
