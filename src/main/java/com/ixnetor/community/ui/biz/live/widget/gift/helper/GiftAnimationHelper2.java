/*
 * Schedules gift animations for a live room. show sends every gift to the side bars and, for
 * downloaded webp gifts, also to a full-screen queue. Bars live in slots: a gift from the same
 * sender with the same gift and count adds to that slot's combo; otherwise it takes a free slot or
 * waits in popupQueue until finishPopup frees one. Full-screen effects play one at a time, each
 * finish calling playNextEffect for the next, and hide and resume pause and restart that chain.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.IResource;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.BaseGiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;

import java.util.LinkedList;

/**
 * 直播间送礼动画的调度：
 * 小礼物用左侧的几条送礼条显示，同一人连送同一礼物时在同一条上累加，条都占满时排队；
 * 露水礼物（带返奖）用送礼条配对的 DewGiftPopupView。
 * 有 webp 动画资源（已下载）的礼物再排队全屏播放，播放时顶部显示送礼人条，一次一个。
 */
public class GiftAnimationHelper2 {
    // 数量动画结束后送礼条停留的时间
    private static final long POPUP_STAY = 3000;
    private static final int CURRENCY_DEW = 5;

    private final GiftUserBarView userBar;
    private final Slot[] slots;
    private final LottieAnimationView lottieView;
    private final GiftFrescoAnimationView frescoView;
    private final LinkedList<UserGiftBean> popupQueue = new LinkedList<>();
    private final LinkedList<UserGiftBean> effectQueue = new LinkedList<>();
    /**
     * Set by hide and cleared by resume; while it is set, new bars start invisible and no
     * full-screen effect starts.
     */
    private boolean hidden;

    /**
     * One bar position. showing is the view in use (plain or dew), bean is the latest gift shown,
     * times is the combo count, and hideRunnable is the pending removal; a null bean means the
     * slot is free.
     */
    private static class Slot {
        final GiftPopupView popupView;
        BaseGiftPopupView showing;
        UserGiftBean bean;
        int times;
        Runnable hideRunnable;

        Slot(GiftPopupView popupView) {
            this.popupView = popupView;
        }
    }

    public GiftAnimationHelper2(GiftUserBarView userBar,
                                GiftPopupView[] popupViews, LottieAnimationView lottieView,
                                GiftFrescoAnimationView frescoView, BaseLiveContract.BaseLivePresent present, int type) {
        this.userBar = userBar;
        this.lottieView = lottieView;
        this.frescoView = frescoView;
        slots = new Slot[popupViews.length];
        for (int i = 0; i < popupViews.length; i++) {
            slots[i] = new Slot(popupViews[i]);
            hideView(popupViews[i]);
            if (popupViews[i].getDewGiftPopupView() != null) {
                hideView(popupViews[i].getDewGiftPopupView());
            }
        }
    }

    public void show(UserGiftBean bean) {
        if (bean == null || bean.giftBean == null) {
            return;
        }
        showPopup(bean);
        GiftBean gift = bean.giftBean;
        // Only gifts whose animation file is already downloaded enter the full-screen queue; other
        // gifts get the side bar alone.
        if (gift.isWebpGift() && gift.getDownloadState() == IResource.DownloadState.OK) {
            effectQueue.add(bean);
            playNextEffect();
        }
    }

    // ---- 送礼条

    private void showPopup(UserGiftBean bean) {
        // Combos are checked across all slots before any free slot is taken, so a repeat never
        // opens a second bar.
        for (Slot slot : slots) {
            if (slot.bean != null && isCombo(slot.bean, bean)) {
                slot.times++;
                // The slot keeps the newest bean, so the slide-in end check in startPopup fails
                // after a combo and the count is not animated twice.
                slot.bean = bean;
                // Cancels the pending hide; the new count animation's end listener posts a fresh
                // one, so each combo restarts the 3-second stay.
                slot.popupView.removeCallbacks(slot.hideRunnable);
                slot.showing.setGiftNum(bean, slot.times, endListener(slot));
                return;
            }
        }
        for (Slot slot : slots) {
            if (slot.bean == null) {
                startPopup(slot, bean);
                return;
            }
        }
        popupQueue.add(bean);
    }

    private boolean isCombo(UserGiftBean a, UserGiftBean b) {
        // A combo needs the same sender, the same gift id and the same per-send count: sending 10
        // roses and then 10 again combos, while 10 and then 5 does not.
        return a.fromUid != null && a.fromUid.equals(b.fromUid) && a.giftBean.getGid() == b.giftBean.getGid()
                && a.num == b.num;
    }

    private void startPopup(Slot slot, UserGiftBean bean) {
        // Falls back to the plain bar when the slot has no dew partner.
        boolean dew = bean.giftBean.currency == CURRENCY_DEW && slot.popupView.getDewGiftPopupView() != null;
        BaseGiftPopupView popup = dew ? slot.popupView.getDewGiftPopupView() : slot.popupView;
        slot.showing = popup;
        slot.bean = bean;
        slot.times = 1;
        popup.setVisible(true);
        popup.setHeadUrl(UiTool.getSrcPic(bean.face));
        popup.setFrom(bean.fromNickname, parseUid(bean.fromUid), AccountInfoUtils.isMe(bean.fromUid), bean.giftBean.resource, bean.isNewer);
        popup.setGiftName(bean.giftBean.name);
        popup.setGiftUrl(bean.giftBean.resource);
        popup.setNewer(bean.isNewer);
        popup.setAlpha(1f);
        popup.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        View view = popup.getGiftPopupView();
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getResources().getDisplayMetrics().widthPixels / 2f, 0f);
        slideIn.setDuration(300);
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animates the count only if this bean still owns the slot; a combo or a cancel
                // during the slide has replaced or cleared it.
                if (slot.bean == bean) {
                    popup.setGiftNum(bean, slot.times, endListener(slot));
                }
            }
        });
        slideIn.start();
    }

    private AnimatorListenerAdapter endListener(Slot slot) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slot may have been cancelled while the count animated; in that case no hide
                // is scheduled.
                if (slot.bean == null) {
                    return;
                }
                slot.popupView.removeCallbacks(slot.hideRunnable);
                slot.hideRunnable = () -> finishPopup(slot);
                slot.popupView.postDelayed(slot.hideRunnable, POPUP_STAY);
            }
        };
    }

    private void finishPopup(Slot slot) {
        if (slot.showing != null) {
            slot.showing.setVisible(false);
            hideView(slot.showing);
        }
        slot.showing = null;
        slot.bean = null;
        slot.times = 0;
        // The freed slot takes the oldest waiting gift at once, keeping arrival order.
        UserGiftBean next = popupQueue.poll();
        if (next != null) {
            startPopup(slot, next);
        }
    }

    private static void hideView(BaseGiftPopupView popup) {
        popup.setVisibility(View.INVISIBLE);
    }

    private static int parseUid(String uid) {
        try {
            // A null or non-numeric id becomes 0, e.g. abc gives 0 and 1024 gives 1024.
            return uid == null ? 0 : Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- 全屏动画

    private void playNextEffect() {
        // Only one effect runs at a time; the running effect's end callback calls this again, and
        // resume restarts it after hide.
        if (frescoView.isPlaying() || hidden) {
            return;
        }
        UserGiftBean bean = effectQueue.poll();
        if (bean == null) {
            // The sender bar is hidden only when no further effect follows, so it stays up between
            // back-to-back effects.
            hideUserBar();
            return;
        }
        if (userBar != null) {
            userBar.show(bean);
        }
        frescoView.play("file://" + bean.giftBean.getDownloadPath(), this::playNextEffect);
    }

    private void hideUserBar() {
        if (userBar != null) {
            userBar.hide();
        }
    }

    public boolean isEffectiveAnimPlaying() {
        return frescoView.isPlaying() || (lottieView != null && lottieView.isAnimating());
    }

    /**
     * 世界礼物等全屏效果出现时，先把送礼动画藏起来
     */
    public void hide() {
        hidden = true;
        // cancel runs no callback, so the effect in progress is dropped rather than requeued, and
        // the chain stops until resume.
        frescoView.cancel();
        hideUserBar();
        // Bars stay in their slots and their hide timers keep running; only their visibility
        // changes.
        for (Slot slot : slots) {
            if (slot.showing != null) {
                slot.showing.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void resume() {
        hidden = false;
        for (Slot slot : slots) {
            if (slot.showing != null) {
                slot.showing.setVisibility(View.VISIBLE);
            }
        }
        playNextEffect();
    }

    /**
     * 去掉所有送礼条和排队的送礼
     */
    public void cancelSmallGiftAnimation() {
        popupQueue.clear();
        for (Slot slot : slots) {
            // Removing the pending hide stops finishPopup from later pulling queued gifts into the
            // cleared slots.
            slot.popupView.removeCallbacks(slot.hideRunnable);
            if (slot.showing != null) {
                slot.showing.setVisible(false);
                hideView(slot.showing);
            }
            slot.showing = null;
            // With bean null, any pending slide-in or count listener sees a free slot and does
            // nothing.
            slot.bean = null;
            slot.times = 0;
        }
    }

    public void clear() {
        cancelSmallGiftAnimation();
        effectQueue.clear();
        frescoView.cancel();
        hideUserBar();
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }
}
