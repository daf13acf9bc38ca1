/*
 * Shows room-entry banners one at a time. Each public call queues an avatar-and-text entry, and
 * showNext slides the view in from the screen edge, holds it, slides it out, then pulls the next
 * entry when the animation ends. The canShow flag gates the queue: entries that arrive before it
 * is set just wait. delayShowZuojiaEnter sets the flag from the join response and drains the queue
 * after a second. clean empties the queue and stops any banner on screen.
 */
package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

import java.util.LinkedList;

/**
 * 用户进场条：从右侧滑入，停留后滑出，一条一条排队。进房成功之前到达的进场消息先排队，
 * 进房成功后（delayShowZuojiaEnter）再依次显示。
 */
public class ZuojiaEnterView extends FrameLayout {
    /**
     * Milliseconds between the end of the slide-in and the start of the slide-out.
     */
    private static final long STAY = 2000;
    private static final long DELAY_AFTER_JOIN = 1000;

    private final YzImageView ivAvatar;
    private final TextView tvContent;
    /**
     * Pending entries in arrival order, polled from the head.
     */
    private final LinkedList<Entry> queue = new LinkedList<>();
    private BaseLiveContract.BaseLiveView baseLiveView;
    private AnimatorSet animatorSet;
    /**
     * Once true, it stays true until delayShowZuojiaEnter gets a null response or clean is called.
     */
    private boolean canShow;
    /**
     * Kept as one field so removeCallbacks finds the same Runnable that postDelayed queued; a
     * fresh method reference would not match.
     */
    private final Runnable showNext = this::showNext;

    private static class Entry {
        final RoomUser user;
        final String content;

        Entry(RoomUser user, String content) {
            this.user = user;
            this.content = content;
        }
    }

    public ZuojiaEnterView(Context context) {
        this(context, null);
    }

    public ZuojiaEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_zuojia_enter, this);
        ivAvatar = findViewById(R.id.iv_enter_avatar);
        tvContent = findViewById(R.id.tv_enter_content);
        setVisibility(INVISIBLE);
    }

    public void setBaseLiveView(BaseLiveContract.BaseLiveView baseLiveView) {
        this.baseLiveView = baseLiveView;
    }

    /**
     * @param show 已进房可以显示；否则先排队
     */
    public void showZuojiaEnter(PushZuojiaEnter enter, RespJoinRoom joinRoom, boolean show) {
        queue.add(new Entry(enter.user, enterContent(enter)));
        // This only ever sets the flag. With show false or joinRoom null, the entry stays queued
        // until canShow is set elsewhere.
        if (show && joinRoom != null) {
            canShow = true;
        }
        if (canShow) {
            showNext();
        }
    }

    /**
     * 进房成功后稍等再显示排队的进场消息
     */
    public void delayShowZuojiaEnter(RespJoinRoom joinRoom) {
        // A null response turns showing off, so the posted showNext returns at once and the queue
        // keeps waiting.
        canShow = joinRoom != null;
        // Removing first keeps repeated calls from stacking delayed drains; only the latest
        // one-second delay counts.
        removeCallbacks(showNext);
        postDelayed(showNext, DELAY_AFTER_JOIN);
    }

    /**
     * 坐骑资源还没有下载好时，用普通进场条
     */
    public void showZuojiaEnterNormalEffect(PushZuojiaEnter enter) {
        queue.add(new Entry(enter.user, enterContent(enter)));
        // This path forces showing on regardless of the join state.
        canShow = true;
        showNext();
    }

    public void showEnterEffectWithoutMotoring(PushEmptyEffectEnter enter) {
        queue.add(new Entry(enter.getUser(), enter.getContent()));
        // Like the normal-effect path, this forces showing on and uses the push's own text instead
        // of building one.
        canShow = true;
        showNext();
    }

    private String enterContent(PushZuojiaEnter enter) {
        // Server tips text wins. Otherwise the nickname is formatted into the default string, with
        // an empty name when the user is missing.
        if (enter.tips != null && !TextUtils.isEmpty(enter.tips.content)) {
            return enter.tips.content;
        }
        String name = enter.user == null ? "" : enter.user.nickname;
        return getContext().getString(R.string.someone_enter_room, name);
    }

    private void showNext() {
        // A running animation means a banner is on screen. Its end listener calls showNext again,
        // so returning here just leaves the entry queued.
        if (!canShow || (animatorSet != null && animatorSet.isRunning())) {
            return;
        }
        Entry entry = queue.poll();
        if (entry == null) {
            return;
        }
        // Without a user, the avatar keeps whatever image the previous entry loaded.
        if (entry.user != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entry.user.face), ivAvatar);
        }
        tvContent.setText(entry.content);
        setVisibility(VISIBLE);
        float width = getResources().getDisplayMetrics().widthPixels;
        // In right-to-left layouts the sign flips. With a width of 1080 in left-to-right, the
        // banner moves from +1080 to 0, then from 0 to -1080.
        float direction = UiTool.isRTL(getContext()) ? -1 : 1;
        ObjectAnimator in = ObjectAnimator.ofFloat(this, TRANSLATION_X, width * direction, 0f);
        in.setDuration(400);
        ObjectAnimator out = ObjectAnimator.ofFloat(this, TRANSLATION_X, 0f, -width * direction);
        out.setStartDelay(STAY);
        out.setDuration(400);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing animatorSet before calling showNext lets the running check pass, so the
                // next entry starts immediately.
                setVisibility(INVISIBLE);
                animatorSet = null;
                showNext();
            }
        });
        animatorSet.start();
    }

    /**
     * 清空队列并停止正在显示的进场条
     */
    public void clean() {
        queue.clear();
        removeCallbacks(showNext);
        canShow = false;
        if (animatorSet != null) {
            // Listeners come off first because cancel also delivers onAnimationEnd, which would
            // otherwise re-enter showNext.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        setVisibility(INVISIBLE);
    }
}
