/*
 * Fetches the looping broadcasts, caches their JSON under KEY_BROADCAST, and plays them on a
 * background thread. A LoopRunnable reads the cache once, then posts each RadioEntity to the event
 * bus and sleeps its inter seconds before the next. The list is played through once per thread.
 * Starting a new thread or a new fetch clears the previous runnable's running flag, which it
 * checks only before each post, so an old thread may still finish its current sleep. lastTime
 * records the last fetch that returned data, both in memory and in preferences.
 */
package com.ixnetor.community.helper;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.List;

/**
 * The app-wide looping broadcasts (the twin of LoopChipGiftBroadcastHelper for the chip gift
 * ones): fetched from the server at most every half hour (MainActivity decides), cached under
 * "loopBroadCast" and posted one by one on the event bus, each after its own interval.
 */
public class LoopBroadcastHelper {
    private static final String KEY_BROADCAST = "loopBroadCast";
    /**
     * Created lazily; getInstance is synchronized so only one instance is made.
     */
    private static LoopBroadcastHelper loopBroadcastHelper;
    private LoopRunnable loopRunnable;
    /**
     * Set while a fetch is in flight and cleared in onComplete; getLoopBroadcast returns at once
     * while it is set.
     */
    private boolean isGettingData;
    private long lastTime;

    public static synchronized LoopBroadcastHelper getInstance() {
        if (loopBroadcastHelper == null) {
            loopBroadcastHelper = new LoopBroadcastHelper();
        }
        return loopBroadcastHelper;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * 启动一个线程循环播放
     */
    public void startLoopBroadcastThread() {
        if (loopRunnable != null) {
            // The old thread stops at its next check, so for up to one interval two threads may be
            // alive.
            loopRunnable.running = false;
        }
        loopRunnable = new LoopRunnable();
        new Thread(loopRunnable).start();
    }

    /**
     * 获取广播信息
     */
    public void getLoopBroadcast() {
        if (isGettingData) {
            return;
        }
        // The cache is cleared before fetching, so a runnable started meanwhile finds nothing and
        // exits, and a fetch that brings no broadcasts leaves none cached.
        SharedPrefUtils.remove(KEY_BROADCAST);
        if (loopRunnable != null) {
            loopRunnable.running = false;
        }
        isGettingData = true;
        YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_SYNC_LOOP_BROADCAST), LoopBroadcastBean.class)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<LoopBroadcastBean>() {
                    @Override
                    public void onSuccess(LoopBroadcastBean bean) {
                        if (bean.httpRequestHasData()) {
                            // lastTime moves on any reply with data, even when the radio list is
                            // empty and nothing will play.
                            lastTime = System.currentTimeMillis();
                            SharedPrefUtils.write("lastgetBroadcastTime", lastTime);
                            if (bean.radio != null && !bean.radio.isEmpty()) {
                                SharedPrefUtils.write(KEY_BROADCAST, JsonUtils.formatToJson(bean.radio));
                                // The new thread reads the list back from preferences, so the
                                // write must happen first.
                                startLoopBroadcastThread();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        isGettingData = false;
                    }
                });
    }

    /** Posts the cached broadcasts in order, each after waiting its interval, until stopped. */
    private static class LoopRunnable implements Runnable {
        /**
         * volatile so a flag cleared on another thread is seen by the loop.
         */
        volatile boolean running = true;

        @Override
        public void run() {
            // The list is read once at start; later cache writes do not change a running thread.
            String json = SharedPrefUtils.readString(KEY_BROADCAST);
            if (StringUtils.isEmpty(json)) {
                return;
            }
            List<LoopBroadcastBean.RadioEntity> radios = new Gson().fromJson(json,
                    new TypeToken<List<LoopBroadcastBean.RadioEntity>>() {
                    }.getType());
            try {
                for (LoopBroadcastBean.RadioEntity radio : radios) {
                    if (!running) {
                        break;
                    }
                    EventBus.get().post(radio);
                    LogUtils.i("发送循环广播");
                    // Each entry is posted first, then its wait follows. inter is in seconds and a
                    // negative value means no wait; inter 5 gives a 5000 ms sleep.
                    Thread.sleep(Math.max(0, radio.inter) * 1000L);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the loop and restores the thread's interrupt flag.
                Thread.currentThread().interrupt();
            }
        }
    }
}
