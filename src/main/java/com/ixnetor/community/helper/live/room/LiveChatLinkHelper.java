/*
 * initData resets the state, stamps the start time and appends the phrases that LiveTextLinkHelper
 * returns. getMsg then hands them out from the front, one per call. isTimeOut turns true once
 * stopGetMsg is called or TIME_OUT has passed since initData.
 */
package com.ixnetor.community.helper.live.room;

import com.ixtevo.entity.hotdata.entity.LiveChatHotData;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户进直播间后，公屏上按间隔推出的可点击聊天短语（热数据 LIVE_CHAT_DATA）。
 * 每条只推一次，进房超过一定时间或用户自己发言后不再推。
 */
public class LiveChatLinkHelper {
    // 两条之间的间隔
    private static final long INTERVAL = 10 * 1000L;
    // 进房后推送的时长
    private static final long TIME_OUT = 3 * 60 * 1000L;

    private static LiveChatLinkHelper instance;

    private final List<LiveChatHotData.DataEntity> data = new ArrayList<>();
    private long startTime;
    private boolean stopped;

    public static synchronized LiveChatLinkHelper instance() {
        if (instance == null) {
            instance = new LiveChatLinkHelper();
        }
        return instance;
    }

    private LiveChatLinkHelper() {
    }

    public void initData() {
        reset();
        startTime = System.currentTimeMillis();
        LiveTextLinkHelper.INSTANCE.getData(result -> {
            // A null result or null data adds nothing. Until this callback has run, getMsg returns
            // null.
            if (result != null && result.data != null) {
                data.addAll(result.data);
            }
            return null;
        });
    }

    public List<LiveChatHotData.DataEntity> getData() {
        return data;
    }

    /**
     * 取出下一条，取出后不再推送
     */
    public LiveChatHotData.DataEntity getMsg() {
        return data.isEmpty() ? null : data.remove(0);
    }

    public long getInterval() {
        return INTERVAL;
    }

    public boolean isTimeOut() {
        // After reset, startTime is 0, so the elapsed time equals the whole clock value. This
        // reads as timed out until initData runs again.
        return stopped || System.currentTimeMillis() - startTime > TIME_OUT;
    }

    /**
     * 用户自己发言后不再推送
     */
    public void stopGetMsg() {
        stopped = true;
    }

    public void reset() {
        data.clear();
        stopped = false;
        startTime = 0;
    }
}
