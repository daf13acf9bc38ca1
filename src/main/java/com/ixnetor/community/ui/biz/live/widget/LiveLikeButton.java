/*
 * Drives a round button inside a circular progress ring that switches among three modes: an
 * enabled like, a like cooling down, and a gift mode showing a gift picture and price. setState
 * picks the mode and restyles the ring. A nested Handler lowers the ring by one unit every 200 ms
 * and, when it reaches 0, switches back to the enabled like mode, so both the cooldown and the
 * gift offer expire on their own. What a click does depends on the mode. An enabled like sends a
 * like request whose response code picks the next mode or a message. A cooling-down like opens a
 * dialog that suggests a gift. Gift mode passes the stored gift and count to the bottom view. The
 * bottom view must be set before any click, since onClick uses it without a null check.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespSendLike;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class LiveLikeButton extends FrameLayout implements View.OnClickListener {



    public static final int STATE_GIFT = 3;
    public static final int STATE_LIKE_ENABLE = 1;
    public static final int STATE_LIKE_DISABLE = 2;
    /**
     * Current mode. setState returns early when asked for this same mode without isManual.
     */
    private int likeBtnState = STATE_LIKE_ENABLE;

    private int mGiftNum;//赠送礼物数量
    private GiftBean gift;
    private CircleProgressBarViewGroup circle_progressbar;
    private TextView yztv_gift_price;
    private SimpleDraweeView yiv_like_btn;
    private StrokeTextView stv_gift_num;
    private CustomDialog customDialog;
    private LiveContentBottomView liveContentBottomView;
    /**
     * A full ring of 100 units stands for this many seconds; setState uses it to turn a remaining
     * time into ring units.
     */
    public static final int PROGRESS_TIME_SECONDS = 20;
    private static final int DEFAULT_REFRESH_SPEED = 200;
    /**
     * 100 ticks of 200 ms, that is 20000 ms, which matches PROGRESS_TIME_SECONDS for a full ring.
     */
    private static final int DEFAULT_COUNTDOWN_TIME = 100 * DEFAULT_REFRESH_SPEED;

    private RefreshCountdownProgressHandler handler;

    public LiveLikeButton(Context context) {
        super(context);
        initView();
    }

    public LiveLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Also forces the enabled like mode, passing isManual so the restyle runs even though
     * likeBtnState already starts as STATE_LIKE_ENABLE.
     */
    public void setLiveContentBottomView(LiveContentBottomView liveContentBottomView) {
        this.liveContentBottomView = liveContentBottomView;
        setState(STATE_LIKE_ENABLE, true);
    }

    public void setState(int state, boolean isManual) {
        setState(state, isManual, null);
    }

    /**
     * time is a remaining cooldown in seconds and is used only for STATE_LIKE_DISABLE; in every
     * other case the ring restarts from 100.
     */
    public void setState(int state, boolean isManual, Integer time) {
        if (!isManual && state == likeBtnState) {
            return;
        }
        int resetTime = 100;
        //只有时间不为空则强制不使用默认剩余时间
        if (time != null && state == STATE_LIKE_DISABLE) {
            // Turns seconds into ring units and adds one. For example, time 10 gives 10 * 100 / 20
            // + 1 = 51, which the handler counts down in 51 ticks, about 10.2 s.
            resetTime = time * 100 / PROGRESS_TIME_SECONDS + 1;
            circle_progressbar.setProgress(resetTime);
        }
        // The price is hidden here for every mode and shown again only in the gift case.
        yztv_gift_price.setVisibility(GONE);
        likeBtnState = state;
        switch (likeBtnState) {
            case STATE_GIFT:
                yztv_gift_price.setVisibility(VISIBLE);
                // Gift mode runs a full 100-unit countdown, so after 20 s the handler returns the
                // button to the enabled like mode.
                resetProgressCountdown();
                circle_progressbar.setShadowColor(getContext().getResources().getColor(R.color.like_progress_shadow));
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.gift_progress_width));
                break;
            case STATE_LIKE_ENABLE:
                showLike();
                // Drops any pending tick so a running countdown cannot flip the mode back later;
                // the ring is emptied instead.
                handler.removeCallbacksAndMessages(null);
                circle_progressbar.setProgress(0);
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                stv_gift_num.setVisibility(GONE);
                break;
            case STATE_LIKE_DISABLE:
                // Starts from resetTime, which stays 100 unless a time was passed.
                resetProgressCountdown(resetTime);
                showLike();
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                stv_gift_num.setVisibility(GONE);
                break;
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_like_button, this);
        circle_progressbar = (CircleProgressBarViewGroup) findViewById(R.id.circle_progressbar);
        yztv_gift_price = (TextView) findViewById(R.id.yztv_gift_price);
        yiv_like_btn = (SimpleDraweeView) findViewById(R.id.yiv_like_btn);
        handler = new RefreshCountdownProgressHandler(circle_progressbar, this);
        circle_progressbar.setOnClickListener(this);
        stv_gift_num = (StrokeTextView) findViewById(R.id.stv_gift_num);
        stv_gift_num.setGradientColor(new int[]{ResourceUtils.getColor(R.color.room_damn_light_green),
                ResourceUtils.getColor(R.color.room_gradient_blue)});
    }

    /**
     * A giftNum that is null or at most 1 counts as a single gift.
     */
    public void showGiftButton(GiftBean gift, Integer giftNum) {
        if (giftNum != null && giftNum > 1) {
            // Longer counts get smaller text: 9999 gets size 10, 25000 gets 9, and 100000 or more
            // gets 8.
            if (giftNum < 10000) {
                stv_gift_num.setTextSize(10);
            } else if (giftNum < 100000) {
                stv_gift_num.setTextSize(9);
            } else {
                stv_gift_num.setTextSize(8);
            }
            stv_gift_num.setVisibility(VISIBLE);
            stv_gift_num.setText("X" + giftNum);
            mGiftNum = giftNum;
        } else {
            stv_gift_num.setVisibility(GONE);
            mGiftNum = 1;
        }
        // Only a gift whose currency is 3 switches the button. Otherwise only the count badge and
        // mGiftNum change, and the mode stays as it was.
        if (gift != null && gift.getCurrency() == 3) {
            this.gift = gift;
            // Pins the image to its current measured size so the gift picture keeps the same
            // on-screen box. This is skipped before the first layout, while the size is still 0,
            // and showLike undoes it through setViewWrapContent.
            if (yiv_like_btn.getWidth() != 0 && yiv_like_btn.getHeight() != 0) {
                ViewGroup.LayoutParams layoutParams = yiv_like_btn.getLayoutParams();
                layoutParams.width = yiv_like_btn.getWidth();
                layoutParams.height = yiv_like_btn.getHeight();
                yiv_like_btn.setLayoutParams(layoutParams);
            }
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(UiTool.getSrcPic(gift.getResource())).setAutoPlayAnimations(true).build();
            yiv_like_btn.setController(draweeController);
            // isManual forces the restyle and a fresh 100-unit countdown even when the button is
            // already in gift mode, so each new gift restarts the 20 s.
            setState(STATE_GIFT, true);
            // Set after setState, which first hides the price and then shows it again for gift
            // mode.
            yztv_gift_price.setText(UnitUtils.formatFloat(gift.getPrice()));
        }
    }

    private void showLike() {
        setViewWrapContent(yiv_like_btn);
        yiv_like_btn.setImageResource(R.mipmap.icon_like1);
    }

    public void resetProgressCountdown() {
        resetProgressCountdown(100);
    }

    /**
     * Clearing the queue first keeps a single countdown chain; without it, two chains would each
     * subtract a unit per tick. The start value reaches the handler as arg1 of a start message.
     */
    public void resetProgressCountdown(int progress) {
        handler.removeCallbacksAndMessages(null);
        Message message = handler.obtainMessage();
        message.what = 0;
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    public void release() {
        // Not manual, so the restyle is skipped when the button is already in the enabled mode;
        // the queue is cleared below in every case.
        setState(STATE_LIKE_ENABLE, false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        gift = null;
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_progressbar:
                // Ignores clicks until the room join result is present, since the like request
                // needs its room id.
                if (liveContentBottomView.isEnterRoomResultNull()) return;
                LogUtils.i("Click likeBtnState:" + likeBtnState);
                switch (likeBtnState) {
                    case STATE_LIKE_DISABLE:
                        showTipsSendGiftDialog();
                        break;
                    case STATE_GIFT:
                        // Sends the stored gift with the quantity set in showGiftButton, which is
                        // 1 unless more than one was given.
                        liveContentBottomView.sendGift(gift, true, mGiftNum);
                        break;
                    case STATE_LIKE_ENABLE:
                        if (!liveContentBottomView.isEnterRoomResultNull()) {
                            // Sends a like for the joined room; the code in the reply decides what
                            // happens next.
                            HttpUtils.sendLike(liveContentBottomView.getJoinRoomResult().room.roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendLike>() {
                                @Override
                                public void onSuccess(RespSendLike respSendLike) {
                                    switch (respSendLike.code) {
                                        case 1:
                                            // A successful like starts the cooldown with no time,
                                            // so the ring counts a full 100 units, 20 s, before
                                            // likes are enabled again.
                                            LiveLikeButton.this.setState(STATE_LIKE_DISABLE, false);
                                            break;
                                        case -20062:
                                            LiveLikeButton.this.showTipsSendGiftDialog();
                                            break;
                                        case -101:
                                            liveContentBottomView.showZhaibiNotEnough();
                                            break;
                                        default:
                                            // Any other code shows the reply's own message through
                                            // toastDetail.
                                            respSendLike.toastDetail(LiveLikeButton.this.getContext());
                                            break;
                                    }
                                }

                                @Override
                                public void onFailed(Throwable e) {
                                    super.onFailed(e);
                                    // A failed request leaves the mode unchanged and only shows
                                    // the network error toast.
                                    YzToastUtils.showNetWorkError();
                                }
                            });
                        }
                        break;
                }
                break;
        }
    }

    public void showTipsSendGiftDialog() {
        // Dismisses a dialog that is still open, so customDialog refers to at most one shown
        // dialog.
        if (customDialog != null) {
            customDialog.dismiss();
        }
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), null, getResources().getString(R.string.tips_try_to_send_gift),
                getResources().getString(R.string.cancel), getResources().getString(R.string.go_and_try),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button opens the gift panel through the bottom view and then
                        // closes the dialog.
                        liveContentBottomView.showGift(0);
                        customDialog.dismiss();
                    }
                }, -1, getResources().getColor(R.color.firefly_text_color), -1);
        customDialog.show();
    }

    /**
     * Restores wrap-content sizing, undoing the size pinned in showGiftButton.
     */
    private void setViewWrapContent(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Static nested handler that holds the ring and the button directly. Its no-argument Handler
     * constructor binds it to the Looper of the thread that built the view.
     */
    private static class RefreshCountdownProgressHandler extends Handler {

        private CircleProgressBarViewGroup progressBar;

        private LiveLikeButton likeButton;

        private static final int WHAT_START_COUNTDOWN = 0;
        private static final int WHAT_PROGRESSING = 1;

        private RefreshCountdownProgressHandler(CircleProgressBarViewGroup progressBarViewGroup, LiveLikeButton likeButton) {
            this.likeButton = likeButton;
            this.progressBar = progressBarViewGroup;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_COUNTDOWN:
                    //RefreshCountdown Progress
                    int refreshTime = msg.arg1;
                    // Sets the ring to the start value and schedules the first tick 200 ms later.
                    progressBar.setProgress(refreshTime);
                    sendEmptyMessageDelayed(WHAT_PROGRESSING, DEFAULT_REFRESH_SPEED);
                    break;
                case WHAT_PROGRESSING:
                    // Takes one unit per tick, so from 100 the ring reaches 0 after 100 ticks, 20
                    // s.
                    float progress = progressBar.getProgress();
                    progress = progress - 1;
                    progressBar.setProgress(progress);
                    // Rescheduling stops at 0, so the chain ends by itself; only
                    // removeCallbacksAndMessages can cut it short.
                    if (progress > 0) {
                        sendEmptyMessageDelayed(WHAT_PROGRESSING, DEFAULT_REFRESH_SPEED);
                    }
                    // At 0 the button switches back to the enabled like mode, which also clears
                    // the queue and empties the ring.
                    if (progress == 0) {
                        likeButton.setState(STATE_LIKE_ENABLE, true);
                        LogUtils.i("WHAT_PROGRESSING likeBtnState:" + likeButton.likeBtnState);
                    }
                    break;
            }
        }
    }

}
