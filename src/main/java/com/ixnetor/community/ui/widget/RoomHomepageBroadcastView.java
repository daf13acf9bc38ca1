/*
 * Shows one broadcast message at a time in a scrolling bar. Once startReceiveRadio registers the
 * view, messages arrive through EventBus subscribers and are filtered by visibility flags,
 * broadcast type, room and priority. Accepted messages go to startBroadCast, which sets the text,
 * starts an AnimatorSet and plays the shine drawable. The priority of the message on screen is
 * kept in the priority field: an incoming message with a numerically larger priority is dropped,
 * and the field returns to -1 when the set ends, is cancelled or the bar is dismissed. Attributes
 * read in the two-argument constructor choose the broadcast type, background, margins and text
 * shadow.
 */
package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.span.Html2;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.DismissSmallBroadCastEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.lib_event_bus.EventBus;

public class RoomHomepageBroadcastView extends FrameLayout implements Animator.AnimatorListener, View.OnClickListener {
    private YzImageView ivbg;
    private RelativeLayout ll_background;
    private LinearLayout ll_move_container, ll_content_container;
    private HorizontalScrollView hscv_container;
    private TextView tv_content, tv_name;
    private YzImageView yz_imageview;
    private Integer roomId;
    /**
     * Room this view belongs to. A BroadcastBean whose priority is 3 is shown only when its roomid
     * equals this value. It stays 0 until setHostRoomId is called.
     */
    private int hostRoomId;

    /**
     * Values for boardcastType, read from the boardcastType attribute with 1 as the default. The
     * tagged subscriber also compares 3 against a BroadcastBean's priority.
     */
    public static final int BOARDCAST_ALL_ROOM = 1;
    public static final int BOARDCAST_GIFT_BAG = 2;
    public static final int BOARDCAST_CURRENT_ROOM = 3;
    /**
     * 优先级
     */
    private int priority = -1;
    /**
     * -1 hides the view and makes the tagged BroadcastBean subscriber ignore every message. Any
     * other value lets messages through.
     */
    private int anchorMode = 1;
    private View shineBg;

    /**
     * Scroll speed in pixels per second, used to derive the scroll duration in startAnimation.
     */
    public static final int scrollSpeed = 160;
    /**
     * The four shadow values are -1 when the attribute is absent. -1 counts as unset and stops
     * setContextTextShadow from applying a shadow.
     */
    private int shadowColor;
    private int shadowDx;
    private int shadowDy;
    private int shadowRadius;
    private int backgroud;

    private boolean needContainerMargin;
    private int boardcastType;
    private boolean mNeedShow = true;
    /**
     * Only DismissSmallBroadCastEvent changes this. The value 2 hides the bar and blocks
     * BroadcastBean messages.
     */
    private int showState = 1;
    /**
     * Turning this off hides the view at once and makes startBroadCast keep it INVISIBLE. Turning
     * it back on shows nothing until the next message arrives.
     */
    public void setmNeedShow(boolean mNeedShow) {
        this.mNeedShow = mNeedShow;
        if(!this.mNeedShow){
            setVisibility(View.GONE);
        }
    }

    public void setAnchorMode(int anchorMode) {
        this.anchorMode = anchorMode;
        if (anchorMode == -1){
            setVisibility(View.GONE);
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.i("onLayout----->" +getClass().getSimpleName());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's own onTouchEvent, so the scroll
        // container and the text never receive touches.
        return true;
    }

    /**
     * 监听推送的广播消息
     *
     * @param broadcastBean
     */
    @Subscribe(tags = {@Tag("RoomHomepageBroadcastView")})
    public void onEventMainThread(BroadcastBean broadcastBean) {
        LogUtils.i("RoomHomepageBroadcastView---->");
        if (showState == 2) {
            return;
        }
        LogUtils.i("test---->" + (broadcastBean != null) + (anchorMode != -1) + (boardcastType != BOARDCAST_GIFT_BAG));
        if (broadcastBean == null || anchorMode == -1 || boardcastType == BOARDCAST_GIFT_BAG) {
            return;
        }
        // Lower numbers win. With priority 1 on screen, a message of priority 3 is dropped, while
        // another message of priority 1 restarts the bar with the new text.
        if (priority != -1 && priority < broadcastBean.priority) {
            return;
        }
        if (broadcastBean.priority == BOARDCAST_CURRENT_ROOM && broadcastBean.roomid != hostRoomId) {
            return;
        }
        if (broadcastBean.getContent().equals("")) {
            return;
        }
        startBroadCast(Html2.fromHtml(tv_content, broadcastBean.getContent(), null), broadcastBean.priority);
    }

    @Subscribe
    public void onEventMainThread(LoopBroadcastBean.RadioEntity radioEntity) {
        if (radioEntity == null || radioEntity.rtype != boardcastType) {
            return;
        }
        if (priority != -1 && priority < radioEntity.priority) {
            return;
        }
        try {
            CharSequence message = radioEntity.getColorfulString();
            startBroadCast(message, radioEntity.priority);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onEventMainThread(DismissSmallBroadCastEvent radioEntity) {
        if (radioEntity != null) {
            showState = radioEntity.showState;
        }
        if (showState == 2) {
            setVisibility(View.GONE);
            priority = -1;
        }
    }


    /**
     * Reads no attributes. boardcastType and the shadow fields therefore stay 0, and
     * setContainerBg's background and margins are not applied.
     */
    public RoomHomepageBroadcastView(Context context) {
        super(context);
        init();
    }

    public RoomHomepageBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first, because parserAttrs applies the shadow and background to views that
        // init looks up.
        init();
        parserAttrs(context, attrs);
    }

    private void init() {
        // Children are inflated directly into this FrameLayout, and every later method relies on
        // the views found here.
        LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_broadcast_view, this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_content_container = (LinearLayout) findViewById(R.id.ll_content_container);
        ll_background = (RelativeLayout) findViewById(R.id.ll_background);
        ll_move_container = (LinearLayout) findViewById(R.id.ll_move_container);
        ll_content_container.setVisibility(INVISIBLE);
        // Nothing shows (no bar) until a message comes; INVISIBLE keeps the view measured for the scroll.
        setVisibility(INVISIBLE);
        hscv_container = findViewById(R.id.hscv_container);
        ivbg = findViewById(R.id.iv_content_bg);
        shineBg = findViewById(R.id.shine_bg);
        // The text direction follows the app's layout direction, so the text lines up with the
        // sign-flipped translation used in startAnimation for RTL.
        if (UiTool.isRTL(getContext())) {
            tv_content.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            tv_content.setTextDirection(TEXT_DIRECTION_RTL);
        }else{
            tv_content.setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    private void parserAttrs(Context context, AttributeSet mAttrs) {
        TypedArray array = context.obtainStyledAttributes(mAttrs, R.styleable.RoomHomepageBroadcastView);
        shadowColor = array.getColor(R.styleable.RoomHomepageBroadcastView_shadowColor, -1);
        shadowDx = array.getInt(R.styleable.RoomHomepageBroadcastView_shadowDx, -1);
        shadowDy = array.getInt(R.styleable.RoomHomepageBroadcastView_shadowDy, -1);
        shadowRadius = array.getInt(R.styleable.RoomHomepageBroadcastView_shadowRadius, -1);
        // containerBg falls back to shape_broadcast_bg when it is not set.
        backgroud = array.getResourceId(R.styleable.RoomHomepageBroadcastView_containerBg, R.drawable.shape_broadcast_bg);
        needContainerMargin = array.getBoolean(R.styleable.RoomHomepageBroadcastView_needContainerMargin, true);
        boardcastType = array.getInt(R.styleable.RoomHomepageBroadcastView_boardcastType, BOARDCAST_ALL_ROOM);
        // Recycling here is fine because the values were already copied into fields before
        // setContextTextShadow and setContainerBg use them.
        array.recycle();
        setContextTextShadow();
        setContainerBg();
    }

    /**
     * 设置背景
     */
    private void setContainerBg() {
        // The shine layer stays hidden until showShineBg runs for the first message.
        shineBg.setVisibility(View.GONE);
        ll_background.setBackgroundResource(backgroud);
        if (needContainerMargin) {
            // The 2 dp margins are written into the inflated layout params during construction,
            // before the first layout pass.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) ll_background.getLayoutParams();
            params.leftMargin = DensityUtil.dip2px(2);
            params.rightMargin = DensityUtil.dip2px(2);
        }
        if(boardcastType == BOARDCAST_GIFT_BAG){
            ivbg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示 闪光效果
     */
    private void showShineBg() {
        // The shine_bg background must be an AnimationDrawable, or this cast throws. Calling start
        // on a drawable that is already running has no effect, so its frames do not restart.
        AnimationDrawable animationDrawable = (AnimationDrawable) shineBg.getBackground();
        shineBg.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }

    public int getHostRoomId() {
        return hostRoomId;
    }

    public void setHostRoomId(int hostRoomId) {
        this.hostRoomId = hostRoomId;
    }

    /**
     * Although synchronized, this method changes views, so it must still run on the main thread.
     * message must not be null because it is logged through toString. The priority passed in
     * becomes the bar's current priority inside startAnimation.
     */
    public synchronized void startBroadCast(CharSequence message, int priority) {
        if (!mNeedShow) {
            setVisibility(INVISIBLE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        LogUtils.e("startBroadCast--->" + message.toString());
        ll_content_container.setVisibility(VISIBLE);
        tv_content.setText(message);
        startAnimation(priority);
        showShineBg();
    }

    /**
     * Sets a black shadow directly, independent of the shadow taken from attributes.
     */
    public void setBroadcastTextShadow(float radus, float dx, float dy) {
        tv_content.setShadowLayer(radus, dx, dy, Color.BLACK);
    }

    /**
     * The set now playing, or null when idle. Each startAnimation replaces it, and onAnimationEnd
     * and cleanEvent clear it.
     */
    AnimatorSet animatorSet;

    private void startAnimation(int priority) {
        // Cancelling a started set also calls this listener's onAnimationEnd, which hides the view
        // and resets priority. That is why the new priority is stored only after the cancel.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Resets the scroll so a new message starts from the beginning, even if the previous one
        // stopped mid-scroll.
        ll_move_container.setTranslationX(0);
        this.priority = priority;
        animatorSet = new AnimatorSet();
        // Width of the plain text measured with the TextView's paint, used both for the scroll
        // distance and for the duration.
        int width = (int) tv_content.getPaint().measureText(tv_content.getText().toString(), 0, tv_content.getText().length());
        int needTranslate = 0;
        // Scrolls only when the text is wider than the scroll container, and the distance is measured
        // against it. Example: 800 px of text in a 600 px container gives -200, moving
        // the text 200 px toward the start.
        if (width > hscv_container.getMeasuredWidth()) {
            needTranslate = hscv_container.getMeasuredWidth() - width;
        }
        if (UiTool.isRTL(getContext())) {
            // In RTL the sign flips, so -200 becomes 200 and the text moves to the right instead
            // of the left.
            needTranslate = -needTranslate;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_move_container, "translationX", 0, needTranslate);
        // The duration grows with the full text width rather than the scroll distance. 800 px at
        // 160 px/s gives 5000 ms, and a 300 px text gives 1875 ms even though it does not move.
        int duration = (int) Math.ceil(1.0f * width / scrollSpeed * 1000);
        animator1.setDuration(duration);
        animator1.setStartDelay(3000);
        // The text stays still for 3 s before scrolling, and a null interpolator makes the scroll
        // linear.
        animator1.setInterpolator(null);

        final ObjectAnimator visiable1 = ObjectAnimator.ofFloat(ll_content_container, "alpha", 1f, 0f);
        final ObjectAnimator visiable2 = ObjectAnimator.ofFloat(ll_content_container, "alpha", 0f, 1f);
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(ll_content_container, "alpha", 1f, 1f); //用于布局写死时停留显示

        visiable2.setDuration(100);
        visiable1.setDuration(500);
        // Scrolling text is held for 2.5 s at its end. Text that fits needs no extra hold, because
        // the 3 s delay already keeps it on screen.
        if (Math.abs(needTranslate) > 0) {
            holdAnimator.setDuration(2500);
        } else {
            holdAnimator.setDuration(0);
        }
        // The set plays in this order: fade in for 100 ms, wait 3000 ms and scroll, hold, then
        // fade out for 500 ms. For the 800 px example that is 100 + 3000 + 5000 + 2500 + 500 =
        // 11100 ms before onAnimationEnd hides the bar.
        animatorSet.playSequentially(visiable2, animator1, holdAnimator, visiable1);
        animatorSet.addListener(this);
        animatorSet.start();


    }

    private void setContextTextShadow() {
        // The shadow is applied only when all four attributes were given. If any one is missing,
        // the text has no shadow.
        if (shadowColor != -1 && shadowDx != -1 && shadowDy != -1 && shadowRadius != -1) {
            tv_content.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Makes the view visible when the set starts, including after a cancelled set's
        // onAnimationEnd has hidden it.
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hides the bar and clears priority, so the next message of any priority is accepted. The
        // listener is removed from the finished set so it cannot call back again.
        setVisibility(INVISIBLE);
        animation.removeListener(this);
        animatorSet = null;
        priority = -1;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    private void cleanEvent() {
        // Unregisters first, so no new message can arrive while the running set is being
        // cancelled.
        unregisterEventBus();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        priority = -1;
    }

    public void registerEventBus() {
        // The subscriber methods receive events only between registerEventBus and
        // unregisterEventBus.
        EventBus.get().register(this);
    }

    public void unregisterEventBus() {
        EventBus.get().unregister(this);
    }

    public void startReceiveRadio() {
        // startReceiveRadio and stopReceiveRadio form the paired entry points, and
        // stopReceiveRadio also stops any running animation and clears priority.
        registerEventBus();
    }

    public void stopReceiveRadio() {
        cleanEvent();
    }
}
