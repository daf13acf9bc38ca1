package com.ixnetor.common.ui.widget.timedowncount;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.ixnetor.common.ui.widget.YzTextView;

/**
 * A text that counts down to zero, telling its listener the time left each second (in
 * TimeUtil's countdown form) and when it is over.
 */
public class StrategyCountDownTextView extends YzTextView {
    private CountDownEventListener listener;
    private long endAt;
    private final Runnable tick = this::tick;

    public interface CountDownEventListener {
        void onTikTok(String time);

        void onCountEnd();
    }

    public StrategyCountDownTextView(Context context) {
        super(context);
    }

    public StrategyCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownEventListener(CountDownEventListener listener) {
        this.listener = listener;
    }

    /**
     * Counts down millis from now.
     */
    public void setTimes(long millis) {
        stopCount();
        endAt = SystemClock.elapsedRealtime() + millis;
        post(tick);
    }

    /**
     * Counts down millis from startTime (a wall-clock time, in seconds or milliseconds).
     */
    public void setTimes(long millis, long startTime) {
        long startMillis = startTime < 100000000000L ? startTime * 1000 : startTime;
        long elapsed = startTime > 0 ? System.currentTimeMillis() - startMillis : 0;
        setTimes(millis - Math.max(elapsed, 0));
    }

    public void stopCount() {
        removeCallbacks(tick);
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            if (listener != null) {
                listener.onCountEnd();
            }
            return;
        }
        if (listener != null) {
            listener.onTikTok(TimeUtil.getActivityCountDownStrategyTime(left));
        }
        postDelayed(tick, Math.min(1000, left));
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCount();
        super.onDetachedFromWindow();
    }
}
