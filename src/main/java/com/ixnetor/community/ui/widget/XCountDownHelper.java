/*
 * Count-down for a verification code button. startTimer disables the TextView, applies the
 * counting color if one is set, and runs a CountDownTimer that ticks each second and shows format
 * with #Number# replaced by the seconds left. onFinish re-enables the view, shows endText, applies
 * the end color and marks the count as done. cancel stops the timer and runs the same finish steps
 * at once. One timer instance is reused across starts.
 */
package com.ixnetor.community.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：倒计时中按钮不可点，显示剩余秒数（format 里的 #Number# 换成秒数），
 * 结束后显示 endText 并恢复可点
 */
public class XCountDownHelper {
    private final TextView textView;
    private final String format;
    private final String endText;
    private final CountDownTimer timer;
    private int countingColor;
    private int endColor;
    private boolean hasColor;
    /**
     * Starts true, so isCountDowned reports ready before the first start.
     */
    private boolean countDowned = true;

    public XCountDownHelper(long millis, TextView textView, String format, String endText) {
        this.textView = textView;
        this.format = format;
        this.endText = endText;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,990 ms left shows (59990+999)/1000 = 60, and 1 ms shows 1. replace
                // swaps every #Number# in format.
                textView.setText(format.replace("#Number#", String.valueOf((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                countDowned = true;
                textView.setEnabled(true);
                textView.setText(endText);
                if (hasColor) {
                    textView.setTextColor(endColor);
                }
            }
        };
    }

    /**
     * Call before startTimer so the counting color applies when counting starts; the end color is
     * used at finish.
     */
    public void setStartEndColor(int countingColor, int endColor) {
        this.countingColor = countingColor;
        this.endColor = endColor;
        this.hasColor = true;
    }

    public void startTimer() {
        countDowned = false;
        textView.setEnabled(false);
        if (hasColor) {
            textView.setTextColor(countingColor);
        }
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        // onFinish is called directly on the caller's thread. It re-enables the view and shows
        // endText even if the timer never started.
        timer.onFinish();
    }

    /**
     * 倒计时已经结束（或没有开始）
     */
    public boolean isCountDowned() {
        return countDowned;
    }
}
