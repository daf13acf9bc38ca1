/*
 * Full-screen new-user overlay that points at an anchor view and its follow button.
 * setAnchorTarget records the target's on-screen position, adds this view to the activity's
 * live_root and starts two looping arrow bounce animations. onLayout then places a guide icon at
 * the target's lower-right corner and lays a copy of the follow text over the target's tv_follow
 * child, so setAnchorTarget must run before the first layout. A touch-down anywhere removes the
 * overlay; a touch-down on the follow copy first runs the supplied listener. The animators are
 * cancelled on detach.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

/**
 * 直播间新人引导关注
 */
public class LiveRoomNewUserCareGuide extends RelativeLayout {
    private ImageView mImageView;
    private TextView tv_follow_copy;
    private Activity activity;
    private ViewGroup rootView;
    private int[] targetPosition;
    private View targetView;
    private ImageView iv_room_slide_hint;
    private ImageView mArrowUp;
    private ImageView mArrowDown;
    private ObjectAnimator upObjectAnim;
    private ObjectAnimator downObjectAnim;

    public LiveRoomNewUserCareGuide(Context context) {
        this(context, null);
    }

    public LiveRoomNewUserCareGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        initView(context);
    }

    private void initView(Context context) {
        View liveRoomNewUserCareGuide = LayoutInflater.from(context).inflate(R.layout.liveroom_newuser_care_guide_view, this, true);
        mImageView = liveRoomNewUserCareGuide.findViewById(R.id.icon_care_guide_iv);
        tv_follow_copy = liveRoomNewUserCareGuide.findViewById(R.id.tv_follow_copy);
        iv_room_slide_hint = liveRoomNewUserCareGuide.findViewById(R.id.iv_room_slide_point);
        mArrowUp = liveRoomNewUserCareGuide.findViewById(R.id.arrow_up);
        mArrowDown = liveRoomNewUserCareGuide.findViewById(R.id.arrow_down);
    }

    public void setFollowClick(OnClickListener listener) {
        // Fires on ACTION_DOWN, not on a full click, and returns false so the event still
        // continues to other handlers.
        tv_follow_copy.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onClick(v);
                rootView.removeView(LiveRoomNewUserCareGuide.this);
            }
            return false;
        });
    }


    public void setAnchorTarget(View targetView) {
        this.targetView = targetView;
        targetPosition = new int[2];
        targetView.getLocationOnScreen(targetPosition);
        // getLocationOnScreen includes the status bar, so its height is subtracted before the
        // value is used as a layout position in onLayout.
        targetPosition[1] -= ScreenUtils.getStatusHeight(activity);
        initViewBackGround();
    }

    private void initViewBackGround() {
        // Removing and then adding makes the overlay the last child of live_root, drawn above its
        // siblings, without attaching it twice.
        rootView = activity.findViewById(android.R.id.content).findViewById(R.id.live_root);
        rootView.removeView(this);
        rootView.addView(this);
        initArrowAnimation();
    }

    /**
     * 初始化箭头动画
     */
    private void initArrowAnimation() {
        // Cancels any earlier pair first, so repeated setAnchorTarget calls do not leave old
        // infinite animators running.
        cancelArrowAnimation();
        // Bounces 30 px up and back three times per 4000 ms cycle, about 667 ms per leg at linear
        // speed, repeating forever; the down arrow mirrors it with +30.
        upObjectAnim = ObjectAnimator.ofFloat(mArrowUp, "translationY", 0f, -30f, 0f, -30f, 0f, -30f, 0f);
        upObjectAnim.setInterpolator(new LinearInterpolator());
        upObjectAnim.setRepeatCount(ObjectAnimator.INFINITE);
        upObjectAnim.setDuration(4000).start();

        downObjectAnim = ObjectAnimator.ofFloat(mArrowDown, "translationY", 0f, 30f, 0f, 30f, 0f, 30f, 0f);
        downObjectAnim.setInterpolator(new LinearInterpolator());
        downObjectAnim.setRepeatCount(ObjectAnimator.INFINITE);
        downObjectAnim.setDuration(4000).start();
    }

    private void cancelArrowAnimation() {
        if (upObjectAnim != null) {
            upObjectAnim.cancel();
        }
        if (downObjectAnim != null) {
            downObjectAnim.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animators repeat forever, so they are cancelled here once the overlay is removed.
        cancelArrowAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rootView.removeView(LiveRoomNewUserCareGuide.this);
        }
        // Consuming every touch blocks the room beneath while the overlay is shown.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child 0 is the inflated layout root; its children are moved after super.onLayout,
        // overriding their XML positions.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            switch (view.getId()) {
                case R.id.icon_care_guide_iv:
                    // The icon's top-left corner overlaps the target's bottom-right by 20 dp
                    // across and 15 dp down. For example, a 300×80 target at (100, 200) with a
                    // density of 2 puts the icon's top-left at (360, 250).
                    int leftMargin = DensityUtil.dip2px(activity, 15);
                    int rightMargin = DensityUtil.dip2px(activity, 20);
                    view.layout(targetPosition[0] + targetView.getMeasuredWidth() - rightMargin,
                            targetPosition[1] + targetView.getMeasuredHeight() - leftMargin,
                            targetPosition[0] + targetView.getWidth() + mImageView.getMeasuredWidth() - rightMargin,
                            targetPosition[1] + targetView.getMeasuredHeight() + mImageView.getMeasuredHeight() - leftMargin);
                    break;
                case R.id.tv_follow_copy:
                    // The copy is laid out at tv_follow's on-screen position, shifted up by the
                    // status bar height, with the same measured size, so it covers the real
                    // button.
                    View followView = targetView.findViewById(R.id.tv_follow);
                    int[] followLeft = new int[2];
                    followView.getLocationOnScreen(followLeft);
                    followLeft[1] -= ScreenUtils.getStatusHeight(activity);
                    view.layout(followLeft[0], followLeft[1], followLeft[0] + followView.getMeasuredWidth(), followLeft[1] + followView.getMeasuredHeight());
                    break;
            }
        }
    }

    public void setRoomSlideVisible(boolean visible) {
        // The slide hint and both arrows are shown or hidden together.
        iv_room_slide_hint.setVisibility(visible ? VISIBLE : GONE);
        mArrowDown.setVisibility(visible ? VISIBLE : GONE);
        mArrowUp.setVisibility(visible ? VISIBLE : GONE);
    }

    public void reset() {
        // Does nothing when setAnchorTarget has never run, because rootView is still null.
        if (rootView != null) {
            rootView.removeView(LiveRoomNewUserCareGuide.this);
        }
    }
}
