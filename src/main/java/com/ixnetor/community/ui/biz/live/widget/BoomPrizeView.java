/*
 * Shows a rolling digit counter and passes its animation events to one AnimatorListener. Callers
 * push a count through a setTicker overload. That overload stores the count and the awarded flag
 * before changing the text, so the callbacks of the roll read the values from the latest call.
 * When an awarded amount is above zero, the end of the roll becomes an onAwarded report, and clear
 * returns the counter to 0 and the view to normal reporting.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.charrollingview.TickerView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class BoomPrizeView extends LinearLayout {

    private TickerView tickerFirst;
    /**
     * Count shown by the ticker and passed to every start and end report; it is assigned before
     * the text changes so callbacks see the new value.
     */
    private int tickerNum = 0;
    /**
     * Only the long overload of setTicker writes this, so the other overloads leave the last
     * awarded amount in place.
     */
    private long awardedNum = 0;
    private Context mContext;
    private AnimatorListener animatorListener;
    /**
     * While true, cancel and repeat callbacks are not forwarded and end reports onAwarded instead. Only setTicker sets it and
     * clear resets it.
     */
    private boolean isAwared = false;

    public interface AnimatorListener {
        void onAnimationStart(int num);

        void onAwarded(long awardedNum);

        void onAnimationEnd(int num);
    }

    public BoomPrizeView(Context context) {
        this(context, null);
    }

    public void setAnimatorListener(AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public BoomPrizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.view_boom_prize, this);
        tickerFirst = (TickerView) findViewById(R.id.ticker_boom_prize);
        // The digits are listed from high to low, and the ticker rolls through this list to reach
        // each new digit.
        tickerFirst.setCharacterLists("9876543210");
        tickerFirst.setText("0");
        tickerFirst.setmStrokeWidth(DensityUtil.dip2px(1));
        tickerFirst.setmStrokeColor(Color.parseColor("#C6FDFC"));

        tickerFirst.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                // Start is forwarded whether or not the current roll is awarded.
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(tickerNum);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.d("result", "isAwared:"+isAwared);
                // End, cancel and repeat all report onAnimationEnd with the current count. While
                // isAwared is set, end reports onAwarded instead and the others do not report.
                if (animatorListener != null && !isAwared) {
                    animatorListener.onAnimationEnd(tickerNum);
                } else if (animatorListener != null) {
                    animatorListener.onAwarded(awardedNum);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (animatorListener != null && !isAwared) {
                    animatorListener.onAnimationEnd(tickerNum);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (animatorListener != null && !isAwared) {
                    animatorListener.onAnimationEnd(tickerNum);
                }
            }
        });
    }

    public void setTicker(int num) {
        setTicker(num, false);
    }

    /**
     * Stores the amount, then counts the roll as awarded only when the amount is above zero:
     * setTicker(5, 0) later reports onAnimationEnd(5), while setTicker(5, 200) reports
     * onAwarded(200).
     */
    public void setTicker(int num, long awardedNum) {
        this.awardedNum = awardedNum;
        setTicker(num, awardedNum > 0);
    }

    public void setTicker(int num, boolean isAwared) {
        this.tickerNum = num;
        this.isAwared = isAwared;
        setText();
    }

    /**
     * The flag is reset before the text changes, so any callback from showing 0 is not reported as
     * an award.
     */
    public void clear() {
        isAwared = false;
        tickerFirst.setText("0", false);
    }

    private void setText() {
        tickerFirst.setText(tickerNum + "");
    }
}
