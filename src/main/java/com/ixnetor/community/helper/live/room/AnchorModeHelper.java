/*
 * Drives a horizontal swipe that switches between two anchor modes, 1 and -1, by dragging and
 * fading a view supplied by the listener. Touches that land on the viewer list are ignored unless
 * the list shows all its items or has fewer than two children. During a move, the view follows the
 * finger only in the direction allowed by the current mode. On release, a fast flick or a drag
 * past half the width plays a move-out then fade-in sequence that flips the mode and notifies the
 * listener; otherwise the view slides back. While a shared animator listener marks an animation as
 * running, touches are ignored.
 */
package com.ixnetor.community.helper.live.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.R;

/**
 * 房间切换横滑动画特效帮助类
 */
public class AnchorModeHelper {
    private AnchorModeSwitchListener listener;
    /**
     * A value of -1 means no drag is in progress; it is reset on up and cancel.
     */
    private float startX = -1;//开始位置
    /**
     * Signed pixel distance, positive to the right; it is read on release to pick the animation.
     */
    private float movedDistance = 0;//滑动距离
    /**
     * Recorded at the first move event, not at the down event.
     */
    private long downTime = 0;//按下的时间

    /**
     * Mode 1 allows only rightward drags and mode -1 only leftward ones; the sign flips after each
     * switch.
     */
    private int anchorMode = 1;//当前模式，1 或 -1

    private boolean animationRunning = false;//动画进行当中
    private final int DEFAULT_DURATION = 500;

    /**
     * Computed on each down event and checked on every move of the same gesture.
     */
    private boolean mIsTouchEffectiveArea = true;


    public AnchorModeHelper(AnchorModeSwitchListener listener) {
        this.listener = listener;
    }

    public boolean handleTouchEvent(MotionEvent event, View responseArea) {
        //动画进行当中直接不消耗事件
        if (animationRunning) {
            // Every path returns false, so the caller's own touch handling always continues.
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                View targetView = responseArea.findViewById(R.id.content_top).findViewById(R.id.recycler_view_viewer);
                mIsTouchEffectiveArea = !isInTargetViewArea(event, targetView);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchEffectiveArea) {
                    break;
                }
                float currentX = event.getRawX();
                //刚刚触碰到屏幕
                if (startX == -1) {
                    startX = currentX;
                    //记录按下时间
                    downTime = System.currentTimeMillis();
                    return false;
                }
                movedDistance = currentX - startX;
                setMoveView(movedDistance);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //手指抬起，重置
                startX = -1;
                long time = System.currentTimeMillis() - downTime;
                // Velocity is in pixels per millisecond, with a threshold of 2 inside a 500 ms
                // window. Example: 300 px in 100 ms gives 3, which switches mode 1; mode -1 needs
                // a value below -2.
                if (time < DEFAULT_DURATION && scrollVelocityX((movedDistance / time))) {
                    startChangeModeAnimation();
                } else if (Math.abs(getParentView().getTranslationX()) > getParentView().getWidth() / 2) {
                    startChangeModeAnimation();
                } else {
                    startNon_changeAnimation();
                }
                break;
        }
        return false;
    }

    private boolean scrollVelocityX(float velocity) {
        if (anchorMode == -1) {
            return velocity < -2;
        } else
            return velocity > 2;
    }

    private void startNon_changeAnimation() {
        // Without any drag there is nothing to move back, and a running animation is never
        // restarted.
        if (Math.abs(movedDistance) <= 0 || animationRunning) {
            return;
        }
        //回到原位
        Animator animator = getMoveBackAnimator();
        animator.addListener(animatorListener);
        animator.start();
    }

    private Animator getMoveBackAnimator() {
        // Duration scales with how far the view has faded: alpha 0.6 gives (1 - 0.6) * 500 = 200
        // ms, and an unfaded view snaps back in 0 ms.
        int duration = (int) ((1 - getParentView().getAlpha()) * DEFAULT_DURATION);

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(getParentView(), "translationX", getParentView().getTranslationX(), 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getParentView(), "alpha", getParentView().getAlpha(), 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(alphaAnimator, xAnimator);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    private void startChangeModeAnimation() {
        if (animationRunning) {
            return;
        }
        //切换房间模式的动画,先消失,后显示.
        AnimatorSet animatorSet = new AnimatorSet();

        Animator moveOutAnimator = getMoveOutAnimator();
        Animator displayAnimator = getNewModeDisplayAnimator();
        //组合动画
        displayAnimator.setStartDelay(50);
        animatorSet.addListener(animatorListener);
        moveOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The mode flips and the listener is told after the move-out ends, while the view
                // sits at alpha 0 during the 50 ms before the fade-in.
                anchorMode *= -1;
                listener.switchAnchorMode(anchorMode);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playSequentially(moveOutAnimator, displayAnimator);
        animatorSet.start();
    }

    private Animator getMoveOutAnimator() {
        // Duration scales with the remaining alpha: 0.6 gives 300 ms. The view exits toward +width
        // in mode 1 and toward -width in mode -1.
        int duration = (int) (getParentView().getAlpha() * DEFAULT_DURATION);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getParentView(), "alpha", getParentView().getAlpha(), 0);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(getParentView(), "translationX", getParentView().getTranslationX(), anchorMode == -1 ? -getParentView().getWidth() : getParentView().getWidth());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, xAnimator);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    private View getParentView() {
        return listener.getAnimationView();
    }

    private void setMoveView(float x) {
        //只允许朝当前模式对应的方向滑动
        if (anchorMode != -1 && x < 0) {
            return;
        } else if (anchorMode == -1 && x > 0) {
            return;
        }

        // Alpha falls linearly with drag distance: x = 270 on a width of 1080 gives (1080 - 270) /
        // 1080 = 0.75.
        float alpha = (getParentView().getWidth() - Math.abs(x)) / getParentView().getWidth();
        getParentView().setAlpha(alpha);
        getParentView().setTranslationX(x);
    }

    private Animator getNewModeDisplayAnimator() {
        //切换房间模式的动画,先消失,后显示.
        AnimatorSet animatorSet = new AnimatorSet();
        Animator alphaAnimator = ObjectAnimator.ofFloat(getParentView(), "alpha", 0, 1);
        // The start value is captured when the set is built, before the move-out runs: a view
        // dragged to 300 starts at -300 and slides back to 0.
        ObjectAnimator xAnimator1 = ObjectAnimator.ofFloat(getParentView(), "translationX", -getParentView().getTranslationX(), 0);
        animatorSet.setDuration(DEFAULT_DURATION);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Clears the leftover move-out offset when the fade-in begins.
                getParentView().setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(alphaAnimator, xAnimator1);
        return animatorSet;
    }

    /**
     * Attached to the move-back animator and to the whole switch set, so animationRunning covers
     * the full sequence, including the 50 ms delay.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            animationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            animationRunning = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * Returns true only when the raw touch point falls inside the target's on-screen rectangle and
     * the list case below does not exclude it.
     */
    private boolean isInTargetViewArea(MotionEvent event, View targetView) {
        if (targetView == null) {
            return false;
        }
        if (targetView instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) targetView).getLayoutManager();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // A list that fully shows its items, or has fewer than two children, counts as
            // outside, so a swipe starting on it can still switch modes.
            if (first == 0 && last == layoutManager.getChildCount() - 1
                    || layoutManager.getChildCount() < 2) {
                return false;
            }
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        //获取父布局矩形
        Rect rect = new Rect();
        targetView.getDrawingRect(rect);
        //父view映射到整个window中的位置
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.right + location[0];
        rect.bottom = rect.bottom + location[1];

        int startx = (int) event.getRawX();
        int starty = (int) event.getRawY();
        if (rect.contains(startx, starty)) {
            return true;
        }
        return false;
    }

    /**
     * getAnimationView is called on every use rather than cached, so the listener must return the
     * same view throughout a gesture and its animations.
     */
    public interface AnchorModeSwitchListener {
        void switchAnchorMode(int anchorMode);

        View getAnimationView();
    }
}
