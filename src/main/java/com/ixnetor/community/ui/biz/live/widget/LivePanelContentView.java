/*
 * Runs the live-room panel. It inflates the panel layout and feeds barrage messages through a
 * danmaku processor into the danmaku view. It finds the top, center and bottom content views and
 * the gift popups, and starts a Bezier flight view whose start point is read from a bottom-bar
 * button once that button has been laid out. On each down touch it dismisses the send-gift hint
 * and may hide the keyboard; for an anchor, the anchor-mode helper decides interception. Mode
 * switches from that helper go to the three content views and the registered callback, while join,
 * exit and reset start, stop or clear the flight view and release the processor.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixtevo.danmaku.widget.DanmakuView;
import com.ixtevo.danmuku.core.DanmakuProcessor;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.helper.live.room.AnchorModeHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout;
import com.ixnetor.community.ui.biz.live.presenter.AnchorOBSPresentImpl;
import com.ixnetor.community.ui.biz.live.widget.bezierview.BezierView;
import com.ixnetor.community.ui.biz.live.widget.danmaku.DanmakuItemViewFactory;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.DewGiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 直播界面Content
 */
public class LivePanelContentView extends BaseCustomView implements AnchorModeHelper.AnchorModeSwitchListener {
    /**
     * Created in init around the danmaku view, fed in newBarrageText, and released both on reset
     * and on room exit.
     */
    private DanmakuProcessor danmakuProcessor;
    private AnchorModeHelper anchorModeHelper;
    /**
     * Cached once in init; onInterceptTouchEvent reads this copy instead of calling isAnchor() on
     * every gesture.
     */
    private boolean mIsAnchor;
    /**
     * Last value given to switchAnchorMode; it stays 0 until the first switch, and -1 is the value
     * isAnchorMode treats as anchor mode.
     */
    public int mAnchorMode;
    private RelativeLayout.LayoutParams keyboardShowingParams;
    private RelativeLayout.LayoutParams keyboardHiddenParams;
    private LiveContentTopView content_top;
    private LiveContentCenterView content_center;
    private LiveContentBottomView content_bottom;
    private OpenGuardianAnimationView openGuardianAnimationView;

    public LivePanelContentView(Context context) {
        super(context);
    }

    public LivePanelContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implemented by the host so the panel can show or hide the host's close view when the anchor
     * mode switches.
     */
    public interface LivePanelViewCallBack {
        void setCloseViewVisibility(int visibility);
    }

    /**
     * Must be set before switchAnchorMode receives 1 or -1, because those cases call it without a
     * null check and would throw a NullPointerException.
     */
    private LivePanelViewCallBack mCallBack;

    public void setCallBack(LivePanelViewCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        anchorModeHelper = new AnchorModeHelper(this);
        mIsAnchor = isAnchor();
        // Inflation has to come first, since every child lookup below depends on the inflated
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_panel_content, this);
        DanmakuView danmakuView = (DanmakuView) findChildViewById(R.id.danmaku_view);
        danmakuView.setRTL(UiTool.isRTL(getContext()));
        DanmakuItemViewFactory factory = new DanmakuItemViewFactory(this.view, isAnchor());
        // A tap on a barrage item opens the room named in that message; the Java implementation
        // returns null where Kotlin expects Unit.
        factory.setDanmuGoCallback(new Function1<TextRoomMessage, Unit>() {
            @Override
            public Unit invoke(TextRoomMessage msg) {
                present.goNormalRoomWithDialog(msg.toNickName, msg.toUid, 1, msg.keyId, msg.keySort);
                return null;
            }
        });
        danmakuView.setDanmakuItemViewFactory(factory);
        danmakuProcessor = new DanmakuProcessor(danmakuView);
        content_top = (LiveContentTopView) findChildViewById(R.id.content_top);
        content_bottom = (LiveContentBottomView) findChildViewById(R.id.content_bottom);
        content_center = (LiveContentCenterView) findChildViewById(R.id.content_center);
        openGuardianAnimationView = (OpenGuardianAnimationView) findChildViewById(R.id.open_guardian_animation);
        mCustomRootLayout = (CustomRootLayout) findChildViewById(R.id.content_custom_root);
        // initPop reads a button from content_bottom, so content_bottom must already be assigned
        // when this runs.
        initPop();
        mAnchorModeBottomMargin = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5f);
        mNormalModeBottomMargin = DensityUtil.dip2px(getContext(), 200);
        container_send_gift_hint = (ViewGroup) findChildViewById(R.id.container_send_gift_hint);
        initGiftPop();

    }

    /**
     * Pairs each gift popup with the dew popup of the same index, after first giving each dew
     * popup the base live view.
     */
    private void initGiftPop() {
        gift_popup_view1 = (GiftPopupView) findChildViewById(R.id.gift_popup_view1);
        gift_popup_view2 = (GiftPopupView) findChildViewById(R.id.gift_popup_view2);
        gift_popup_view3 = (GiftPopupView) findChildViewById(R.id.gift_popup_view3);

        dew_gift_popup_view1 = (DewGiftPopupView) findViewById(R.id.dew_gift_popup_view1);
        dew_gift_popup_view2 = (DewGiftPopupView) findViewById(R.id.dew_gift_popup_view2);
        dew_gift_popup_view3 = (DewGiftPopupView) findViewById(R.id.dew_gift_popup_view3);

        dew_gift_popup_view1.setBaseLiveView(view);
        dew_gift_popup_view2.setBaseLiveView(view);
        dew_gift_popup_view3.setBaseLiveView(view);

        gift_popup_view1.setDewGiftPopupView(dew_gift_popup_view1);
        gift_popup_view2.setDewGiftPopupView(dew_gift_popup_view2);
        gift_popup_view3.setDewGiftPopupView(dew_gift_popup_view3);
    }

    public GiftPopupView getGift_popup_view1() {
        return gift_popup_view1;
    }

    public GiftPopupView getGift_popup_view2() {
        return gift_popup_view2;
    }

    public GiftPopupView getGift_popup_view3() {
        return gift_popup_view3;
    }

    private BezierView bezier_view;

    private CustomRootLayout mCustomRootLayout;
    private int mNormalModeBottomMargin;
    private int mAnchorModeBottomMargin;
    private DewGiftPopupView dew_gift_popup_view1;
    private GiftPopupView gift_popup_view1;
    private DewGiftPopupView dew_gift_popup_view2;
    private GiftPopupView gift_popup_view2;
    private DewGiftPopupView dew_gift_popup_view3;
    private GiftPopupView gift_popup_view3;

    private void initPop() {
        bezier_view = (BezierView) findChildViewById(R.id.bezier_view);

        final View menuView = content_bottom.findViewById(R.id.img_gift_or_camera_menu);
        // The listener removes itself on the first pre-draw, when the menu button already has its
        // size and screen position, so the flight start point is computed once from real values;
        // returning true lets that frame draw.
        menuView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                menuView.getViewTreeObserver().removeOnPreDrawListener(this);
                updateBezierViewLocation();
                return true;
            }
        });
    }

    /**
     * Chooses the start button by presenter type: the OBS anchor presenter uses img_gift, and any
     * other presenter uses the gift-or-camera menu button. If content_bottom lacks that view,
     * nothing changes. The button's screen position is then converted into bezier_view's own
     * coordinates.
     */
    public void updateBezierViewLocation() {
        View view = null;
        // 首次更新图片位置 更新为送礼物的位置
        if (!(present instanceof AnchorOBSPresentImpl)) {
            view = content_bottom.findViewById(R.id.img_gift_or_camera_menu);
        } else {
            view = content_bottom.findViewById(R.id.img_gift);
        }
        if (view == null) return;
        int[] giftPos = new int[2];
        view.getLocationOnScreen(giftPos);
        int[] loc = new int[2];
        bezier_view.getLocationOnScreen(loc);
        // 从礼物按钮位置开始
        int startX = giftPos[0] + (view.getWidth() / 2) - loc[0];
        int startY = giftPos[1] - loc[1] - (view.getHeight() / 2);
        // giftPos is reused to carry the converted start point instead of allocating another
        // array.
        giftPos[0] = startX;
        giftPos[1] = startY;
        bezier_view.setStartPos(giftPos);
        // Starting only when idle keeps repeated position updates from restarting a running flight
        // view.
        if (!bezier_view.isRunning()) bezier_view.start();
    }


    @Override
    public void reset() {
        super.reset();
        bezier_view.clear();
        danmakuProcessor.release();
    }

    @Override
    public void onJoinRoom() {
        // Each join registers content_center as the bottom bar's first-charge, send-gift and
        // stop-live-chat-link listener.
        bezier_view.start();
        content_bottom.setFirstChargeListener(content_center);
        content_bottom.setSendGiftListener(content_center);
        content_bottom.setStopSendLiveChatLinkListener(content_center);
    }

    @Override
    public void onExitRoom() {
        // Besides stopping flights and releasing the danmaku processor, exit clears any send-gift
        // hint still on screen.
        bezier_view.stop();
        danmakuProcessor.release();
        dismissSendGiftHintView();
    }

    /**
     * 显示送礼物飞行路线的View
     */
    public void showPop(int randomPosition) {
        bezier_view.addBezierView(randomPosition);
    }

    // 提示的View显示的位置
    private ViewGroup container_send_gift_hint;

    /**
     * Each call adds a new hint view, so earlier hints remain until dismissSendGiftHintView
     * removes them all.
     */
    public void showSendGiftHintView(View targertView) {
        YzTextView hintview = new YzTextView(getContext());
        hintview.setText(R.string.room_send_gift_hint);
        hintview.setBackgroundResource(R.drawable.icon_send_gift_pop_hint);
        hintview.setGravity(Gravity.CENTER);

        int[] location = new int[2];
        targertView.getLocationInWindow(location);
        LogUtils.debug("tester, showSendGiftHintView -> (" + location[0] + "," + location[1] + ")");

        int targetViewWidth = targertView.getMeasuredWidth();
        LogUtils.debug("tester, showSendGiftHintView -> targetViewWidth : " + targetViewWidth);
        // measure(0, 0) passes UNSPECIFIED specs, so the hint reports its natural width before it
        // is attached.
        hintview.measure(0, 0);

        int showViewWidth = hintview.getMeasuredWidth();
        // Example: a target at window x 600 that is 120 px wide and a hint 200 px wide give 600 +
        // 60 - 100 = 560. The window x becomes a left margin inside the container, so the hint is
        // centred only when the container starts at the window's left edge.
        int expectLeft = location[0] + targetViewWidth / 2 - showViewWidth / 2;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = expectLeft;
        hintview.setLayoutParams(params);
        container_send_gift_hint.addView(hintview);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.i("dispatchTouchEvent:" + event.getAction());
        // This runs on the down event before children see it, and super is always called
        // afterwards, so the tap still reaches them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 隐藏 送礼物提示控件
            dismissSendGiftHintView();
            // 隐藏 输入键盘
            if (view.isKeyboardShow()) {
                if (isShouldHideInput(content_bottom, event)) {
                    view.hideKeyboard();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 隐藏 送礼物提示控件
     */
    public void dismissSendGiftHintView() {
        if (container_send_gift_hint.getChildCount() != 0) {
            container_send_gift_hint.removeAllViews();
        }
    }

    /**
     * Returns false for a null view, so the keyboard then stays up.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int top = leftTop[1];
            // event.getRawY() and top are both in screen coordinates. The
            // keyboard hides only for taps more than 50dp above that top. For example, with top
            // 1500px at density 3 the threshold is 1500 - 150 = 1350.
            return event.getRawY() < top - DensityUtil.dip2px(getContext(), 50);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // For the anchor, the helper's result decides whether the panel takes over the gesture;
        // everyone else gets the default interception.
        if (mIsAnchor) {
            return anchorModeHelper.handleTouchEvent(ev, this);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void switchAnchorMode(int animationMode) {
        // The mode goes to all three content views. Only 1 and -1 touch the close view (1 shows
        // it, -1 hides it); any other value leaves it as it was.
        mAnchorMode = animationMode;
        content_center.setAnchorMode(animationMode);
        content_top.setAnchorMode(animationMode);
        content_bottom.setAnchorMode(animationMode);
        switch (animationMode) {
            case 1:
                mCallBack.setCloseViewVisibility(View.VISIBLE);
                break;
            case -1:
                mCallBack.setCloseViewVisibility(View.GONE);
                break;
        }

    }

    /**
     * True only after switchAnchorMode(-1), the same case that hides the close view.
     */
    public boolean isAnchorMode() {
        return mAnchorMode == -1;
    }

    public void newBarrageText(TextRoomMessage messageTextRoomMessage) {
        danmakuProcessor.sendDanmakuMessage(messageTextRoomMessage);
        LogUtils.debug("newBarrageText = " + messageTextRoomMessage);
    }

    /**
     * Each layout-param set is built at most once, on the first call for its state, and kept in
     * its field for later calls.
     */
    public void barrageInKeyboardChange(boolean barrageInIsShowing) {
        if (barrageInIsShowing) {
            if (keyboardShowingParams == null) {
                keyboardShowingParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(LivePanelContentView.this.getContext(), 260));
                keyboardShowingParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        } else {
            if (keyboardHiddenParams == null) {
                keyboardHiddenParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(LivePanelContentView.this.getContext(), 260));
                keyboardHiddenParams.bottomMargin = DensityUtil.dip2px(getContext(), 200);
                keyboardHiddenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
    }

    public LiveContentCenterView getCenterView() {
        return content_center;
    }

    public OpenGuardianAnimationView getOpenGuardianView() {
        return openGuardianAnimationView;
    }

    @Override
    public View getAnimationView() {
        // Returns the panel itself as the view to animate.
        return this;
    }

}
