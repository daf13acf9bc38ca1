/*
 * A round button with a countdown ring that offers a quick gift send in a live room.
 * showGiftButton loads the gift's image and switches to the gift state. That restarts a
 * Handler-driven countdown, which lowers the ring by 0.6 every 200 ms and hides the button when
 * the ring reaches zero. A tap in the gift state restarts the countdown, syncs the room's gift
 * resources, then sends either a bag gift checked against its remaining count or a regular gift,
 * through the dialog helper handed in with the gift. Send results from the helper feed back into
 * showGiftButton, and release clears the state and hides the view; setLiveContentCenterView and
 * setEnterRoomResult must be called before taps are handled.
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

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class CDGiftButton extends FrameLayout implements View.OnClickListener {
    private CircleProgressBarViewGroup circle_progressbar;
    private RefreshCountdownProgressHandler handler;

    private static final int DEFAULT_COUNTDOWN_TIME = 20 * 1000;//20s
    private static final int DEFAULT_REFRESH_SPEED = 200;//ms

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that creates the view; it keeps the ring and the button and is stopped only through
     * removeCallbacksAndMessages or by the ring reaching zero.
     */
    private static class RefreshCountdownProgressHandler extends Handler {
        private static final int WHAT_START_COUNTDOWN = 0;
        private static final int WHAT_PROGRESSING = 1;

        private CDGiftButton likeButton;
        private CircleProgressBarViewGroup progressBar;

        private RefreshCountdownProgressHandler(CircleProgressBarViewGroup progressBar, CDGiftButton likeButton) {
            this.likeButton = likeButton;
            this.progressBar = progressBar;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Jumps the ring to arg1 and starts lowering it after one refresh interval.
                case WHAT_START_COUNTDOWN:
                    int newPro = msg.arg1;
                    progressBar.setProgress(newPro);
                    sendEmptyMessageDelayed(WHAT_PROGRESSING, DEFAULT_REFRESH_SPEED);
                    break;
                case WHAT_PROGRESSING:
                    float nowPro = progressBar.getProgress();
                    float exPro = nowPro;
                    // From 100, at 0.6 per 200 ms tick, it takes 167 ticks to reach zero or below,
                    // about 33.4 seconds.
                    nowPro = nowPro - 0.6f;
                    LogUtils.debug("yaoshi -------->cdgift nowPro:" + nowPro + "     exPro:" + exPro);
                    progressBar.setProgress(nowPro);

                    // The chain stops itself here once the ring is empty; every other stop goes
                    // through removeCallbacksAndMessages.
                    if (nowPro > 0) {
                        sendEmptyMessageDelayed(WHAT_PROGRESSING, DEFAULT_REFRESH_SPEED);
                    } else {
                        // Hiding leaves likeBtnState unchanged, so the button keeps its last state
                        // while gone.
                        likeButton.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public static final int STATE_LIKE_ENABLE = 1;//点赞
    public static final int STATE_LIKE_DISABLE = 2;//进度倒计时消散

    public static final int STATE_GIFT = 3;//送礼物
    /**
     * Full scale for the seconds passed to setState: 30 seconds maps to a full ring.
     */
    public static final int PROGRESS_TIME_SECONDS = 30;
    private int likeBtnState = STATE_LIKE_ENABLE;

    private YzImageView giftIv;

    /**
     * Forces the like state even if it is already current, so any running countdown stops and the
     * ring empties.
     */
    public void setLiveContentCenterView(LiveContentCenterView liveContentCenterView) {
        this.liveContentCenterView = liveContentCenterView;
        setState(STATE_LIKE_ENABLE, true);
    }

    /**
     * Returns true while the ring still shows progress and false once it has run down to zero or
     * below.
     */
    public boolean progressEnd() {
        return circle_progressbar.getProgress() > 0;
    }

    public void setState(int state, boolean force) {
        setState(state, force, null);
    }

    public void setState(int state, boolean force, Integer progressTimeInSeconds) {
        // A non-forced call that repeats the current state does nothing and leaves any countdown
        // running.
        if (!force && state == likeBtnState) {
            return;
        }
        int progress = 100;
        if (progressTimeInSeconds != null && state == STATE_LIKE_DISABLE) {
            // Integer math: 15 seconds gives 15*100/30 + 1 = 51, and the +1 means even 0 seconds
            // starts the ring at 1.
            progress = (progressTimeInSeconds * 100 / CDGiftButton.PROGRESS_TIME_SECONDS) + 1;
            circle_progressbar.setProgress(progress);
        }

        likeBtnState = state;
        switch (likeBtnState) {
            case STATE_LIKE_ENABLE:
                // Pending countdown messages are cleared before the ring is emptied; otherwise a
                // queued tick would redraw the old progress.
                handler.removeCallbacksAndMessages(null);
                circle_progressbar.setProgress(0);
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                break;
            case STATE_LIKE_DISABLE:
                // Restarts the countdown from the computed value, or from 100 when no seconds were
                // given.
                resetProgressCountdown(progress);
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                break;
            case STATE_GIFT:
                // The gift state always restarts from a full ring.
                resetProgressCountdown();
                circle_progressbar.setShadowColor(getContext().getResources().getColor(R.color.like_progress_shadow));
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.gift_progress_width));
                break;
            default:

                break;
        }
    }

    public CDGiftButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    ChatGiftRechargeDialogUtils mGiftDialogUtils;
    private CustomDialog customDialog;

    public CDGiftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private LiveContentCenterView liveContentCenterView;

    /**
     * The handler keeps the ring found here, so this lookup must come before the handler is built.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cd_gift_button, this);
        circle_progressbar = (CircleProgressBarViewGroup) findViewById(R.id.circle_progressbar);
        giftIv = (YzImageView) findViewById(R.id.icon_gift);
        handler = new RefreshCountdownProgressHandler(circle_progressbar, this);
        circle_progressbar.setOnClickListener(this);
    }

    private RespJoinRoom joinRoom;

    public void setEnterRoomResult(RespJoinRoom joinRoom) {
        this.joinRoom = joinRoom;
    }

    GiftBean gift;
    CustomDialog dialog;
    int mGiftNum;
    private Context context;

    /**
     * The count is stored first, even when the gift turns out to be null and the call returns.
     */
    public void showGiftButton(GiftBean gift, Integer giftNum, ChatGiftRechargeDialogUtils mGiftDialogUtils) {
        // A null count or any count of 1 or less becomes 1.
        if (giftNum != null && giftNum > 1) {
            if (giftNum >= 10000) {
            }
            mGiftNum = giftNum;
        } else {
            mGiftNum = 1;
        }
        if (gift == null) {
            return;
        }

        // A bag gift (type 3) with none left releases the button when it is the gift already shown
        // or when nothing is shown; an empty bag gift with a different id still falls through and
        // is displayed.
        if (this.gift != null && gift.gifttype == 3 && gift.getGid() == this.gift.getGid() && gift.total == 0) {
            release();
            return;
        }
        if (this.gift == null && gift.gifttype == 3 && gift.total == 0) {
            release();
            return;
        }
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        this.gift = gift;
        this.mGiftDialogUtils = mGiftDialogUtils;
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(gift.getResource()), giftIv);
        // Forced, so each call restarts the countdown from full even when the button is already in
        // the gift state.
        setState(STATE_GIFT, true);
    }

    public void resetProgressCountdown() {
        resetProgressCountdown(100);
    }

    public void resetProgressCountdown(int progress) {
        // Dropping pending messages first keeps a single countdown chain; two chains would each
        // subtract 0.6 per tick.
        handler.removeCallbacksAndMessages(null);
        Message message = handler.obtainMessage();
        message.what = RefreshCountdownProgressHandler.WHAT_START_COUNTDOWN;
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    public void release() {
        // Not forced, so an already enabled button skips the state reset; the handler is cleared
        // right after in either case.
        setState(STATE_LIKE_ENABLE, false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        gift = null;
        mGiftDialogUtils = null;
        if (customDialog != null) {
            customDialog.dismiss();
        }
        joinRoom = null;
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_progressbar:
                // Taps do nothing until the center view has an enter-room result, which also
                // requires setLiveContentCenterView to have been called.
                if (liveContentCenterView.isEnterRoomResultNull()) {
                    return;
                }
                LogUtils.i("Click likeBtnState:" + likeBtnState);
                switch (likeBtnState) {
                    case STATE_LIKE_ENABLE:
                        setVisibility(GONE);
                        return;
                    case STATE_LIKE_DISABLE:
                        showLike();
                        return;
                    case STATE_GIFT:
                        sendGift();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void sendGift() {
        // The countdown restarts at the tap, before the gift resources are synced.
        resetProgressCountdown();
        // Reads the stored join result, so setEnterRoomResult must have supplied one and release
        // must not have cleared it since.
        ExclusiveLiveGiftResourceListRequestor.INSTANCE.syncBaseAndExclusiveLiveGift(false, joinRoom.room.roomId +
                        "",
                joinRoom.giftKey,
                joinRoom.room.roomType,
                (gift, s) -> {
                    if (gift != null) {
                        if (mGiftDialogUtils != null) {
                            // Both listeners are registered again on every send, and error -201
                            // hides the button without releasing it.
                            mGiftDialogUtils.setOnSendGiftFailListener(errorCode -> {
                                if (-201 == errorCode) {
                                    setVisibility(View.GONE);
                                }
                            });
                            mGiftDialogUtils.setSendGiftStateListener(new SendGiftStateListener() {
                                @Override
                                public void sendGiftState(boolean isSucc) {
                                    if (isSucc) {
                                        // Deducts only when more remain than were sent: a total of
                                        // 10 with a count of 3 leaves 7, and otherwise the total
                                        // stays as it was; showGiftButton then refreshes the image
                                        // and restarts the countdown.
                                        if (CDGiftButton.this.gift.total > mGiftNum) {
                                            CDGiftButton.this.gift.total = CDGiftButton.this.gift.total - mGiftNum;
                                        }
                                        showGiftButton(CDGiftButton.this.gift, mGiftNum, mGiftDialogUtils);
                                    }
                                }

                                @Override
                                public void sendBagGiftNotEnough() {
                                    YzToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
                                    setVisibility(View.GONE);
                                }
                            });

                            if (this.gift.gifttype == 3) {
                                // An empty bag gift is released before any request is made.
                                if (this.gift.total == 0) {
                                    YzToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
                                    release();
                                    return null;
                                }
                                // Short stock: with a total of 2 and a count of 5, the dialog
                                // offers the 2 left, and confirming sends all 2 and then releases
                                // the button.
                                if (this.gift.total < mGiftNum) {
                                    dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(context, false, "", ResourceUtils.getString(R.string.bag_gift_not_enough) +
                                                    this.gift.total,
                                            null, ResourceUtils.getString(R.string.all_send), v2 -> {
                                                dialog.dismiss();
                                                mGiftDialogUtils.sendBagGift(Long.parseLong(AccountInfoUtils.getCurrentUid()), liveContentCenterView.getGiftTarget(gift.getExGiftMd5()).getUid(), this.gift.getGid(), this.gift.total, this.gift,
                                                        true);
                                                release();
                                            });
                                    dialog.show();
                                } else {
                                    // Enough stock: sends the chosen count, and the remaining
                                    // total is adjusted later through the state listener.
                                    mGiftDialogUtils.sendBagGift(Long.parseLong(AccountInfoUtils.getCurrentUid()),
                                            liveContentCenterView.getGiftTarget(gift.getExGiftMd5()).getUid(),
                                            this.gift.getGid(),
                                            mGiftNum,
                                            this.gift,
                                            true);
                                }
                            } else {
                                // Regular gifts send mGiftNum of the button's gift, with hashes
                                // taken from the synced resource.
                                mGiftDialogUtils.sendGift(this.gift, 1, mGiftNum, gift.getMd5(),
                                        gift.getCategoryMd5(),
                                        liveContentCenterView.getGiftTarget(gift.getExGiftMd5()),
                                        true);
                            }
                        }
                    }
                    return null;
                });
    }

    //显示点赞
    private void showLike() {
    }

    /**
     * Replaces any earlier dialog; both of its buttons only dismiss it.
     */
    public void showTipsSendGiftDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
        }

        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(),
                null,
                getResources().getString(R.string.tips_try_to_send_gift),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.go_and_try),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                }, -1, getResources().getColor(R.color.firefly_text_color), -1);
        customDialog.show();
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params.
     */
    private void setViewWrapContent(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Implemented in sendGift to react to the outcome of a send: success refreshes the remaining
     * count, and not-enough hides the button.
     */
    public interface SendGiftStateListener {
        void sendGiftState(boolean isSucc);

        void sendBagGiftNotEnough();
    }
}
