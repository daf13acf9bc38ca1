/*
 * Builds the live-room overlay panel. It inflates the panel layout and sets up a view pager whose
 * pages are a clear page (non-anchors only) followed by the content page. It then routes gift
 * pushes, lottery awards, PK first-blood and volume changes to the matching animation views. Gift
 * playback goes through a GiftAnimationHelper2 that is created only on the pager's first pre-draw,
 * so every gift method checks it for null and does nothing before then. reset hides the stamp and
 * gift popups, clears that helper, and cancels the pending volume-bar hide and the first-blood
 * animator.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.lottie.LottieHelper;
import com.ixtevo.resource.entity.GiftBean;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.CommonAnimationController;
import com.ixnetor.community.helper.live.DewAwardHelper;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.widget.BaseViewPagerAdapter;
import com.ixnetor.community.ui.widget.WebpAnimationView;

import java.util.Calendar;

public class LivePanelView extends BaseCustomView implements View.OnClickListener, LivePanelContentView.LivePanelViewCallBack, LiveContentCenterView.AnchorModeSwitchListener {
    //是否正在刷新礼物
    private boolean mIsRefreshingGift = false;
    /**
     * Content page of the pager, created in initViewPager and given this panel as its callback.
     */
    private LivePanelContentView livePanelContentView;
    private GiftFrescoAnimationView giftFrescoAnimationView;
    private LottieHelper lottieHelper;
    private LottieAnimationView lottie_view_dew_effect;
    /**
     * Handle from the latest showPkFirstBlood, kept so reset can cancel it and hide the first-kill
     * layout.
     */
    private Animator firstBloodAnimator;
    private View layout_pk_first_kill;

    public YzTextView getLiveTimeUi() {
        return yztv_live_time;
    }

    public MotoringFrescoAnimationView getMotoringFrescoView() {
        return motoringFrescoAnimationView;
    }

    public GiftFrescoAnimationView getGiftFrescoAnimationView() {
        return giftFrescoAnimationView;
    }

    public MotoringUserBar getBigMotoringTipsView() {
        return motoring_user_bar;
    }

    //当前的mode,不是view的index
    private int anchorMode = 1;

    public int getAnchorMode() {
        return anchorMode;
    }

    public LivePanelView(Context context) {
        super(context);
    }

    public LivePanelView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    private LottieAnimationView lottie_view;
    private DewAwardHelper dewAwardHelper;
    private MotoringFrescoAnimationView motoringFrescoAnimationView;
    private MotoringUserBar motoring_user_bar;
    public ImageView iv_close;
    private YzTextView yztv_live_time;

    @Override
    protected void initView() {
        lottieHelper = new LottieHelper();
        // Inflating attaches the layout to this view, so every findViewById below and in
        // initViewPager depends on this running first.
        View.inflate(getContext(), R.layout.view_live_panel, this);
        layout_pk_first_kill = findViewById(R.id.layout_pk_first_kill);
        motoring_user_bar = (MotoringUserBar) findViewById(R.id.motoring_user_bar);
        motoring_user_bar.setVisibility(GONE);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        yztv_live_time = (YzTextView) findViewById(R.id.yztv_live_time);
        iv_close.setOnClickListener(this);
        dewAwardHelper = new DewAwardHelper(getContext());
        initViewPager();
    }

    public View getLayout_pk_first_kill() {
        return layout_pk_first_kill;
    }

    /**
     * 用户自身触发现金抽奖
     */
    public void boomMyBigAward(UserGiftBean userGiftBean) {
        // readId is the sender's realUid as a string (see showGiftBar), so only gifts sent by the
        // current account reach the award effect.
        if (AccountInfoUtils.isMe(userGiftBean.readId)) {
            // Lottery values 51 to 499 pick the middle effect and 500 or more the big one; 50 or
            // less, or any gift effect still playing, shows nothing. For example, 500 gives
            // big_effect and 499 gives middle_effect.
            if (userGiftBean.lottery > 50 && !isGiftAnimationPlaying()) {
                String srcName;
                if (userGiftBean.lottery < 500) {
                    srcName = "awarded/middle_effect";
                } else {
                    srcName = "awarded/big_effect";
                }
                // Any award effect already running is stopped and rewound first, so the new one
                // starts from progress 0.
                cancelDewAwardEffect();
                lottieHelper.playAnimation(lottie_view_dew_effect, srcName, true, false, new DewAwardHelper.AwardLottieCallback(userGiftBean.lottery, dewAwardHelper));
            }
        }
    }

    public void cancelDewAwardEffect() {
        // Stops, rewinds to the first frame and hides the award view, leaving it ready for the
        // next playAnimation call.
        lottie_view_dew_effect.cancelAnimation();
        lottie_view_dew_effect.setProgress(0);
        lottie_view_dew_effect.setVisibility(View.GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Null until the pager's first pre-draw callback runs; every caller checks it before use.
     */
    private GiftAnimationHelper2 giftAnimationHelper2;

    private LiveWaitView live_wait_view;
    public LiveViewPager view_pager;
    public GiftUserBarView user_bar;

    private void initViewPager() {
        // Runs once from initView after the layout is inflated and wires every child view the
        // other methods rely on.
        user_bar = (GiftUserBarView) findChildViewById(R.id.user_bar);
        view_pager = (LiveViewPager) findViewById(R.id.view_pager);
        motoringFrescoAnimationView = (MotoringFrescoAnimationView) findViewById(R.id.motoring_view);
        lottie_view = (LottieAnimationView) findViewById(R.id.lottie_view);
        lottie_view_dew_effect = (LottieAnimationView) findViewById(R.id.lottie_view_dew_effect);
        // The award animation view gets a dimmed backdrop from the transparent_black_60 color
        // resource.
        lottie_view_dew_effect.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_black_60));
        lottie_view.enableMergePathsForKitKatAndAbove(true);
        giftFrescoAnimationView = (GiftFrescoAnimationView) findViewById(R.id.fresco_view);
        view_pager.setAnchor(isAnchor());
        live_wait_view = (LiveWaitView) findChildViewById(R.id.live_wait_view);
        livePanelContentView = new LivePanelContentView(getContext());
        livePanelContentView.ready(view, present, model);
        livePanelContentView.setCallBack(this);
        BaseViewPagerAdapter mAdapter = new BaseViewPagerAdapter();
        // For non-anchors the clear page is added first, so it sits at index 0 and the content
        // page at index 1; anchors get only the content page, at index 0.
        if (!present.isAnchor()) {
            mAdapter.setViews(new LivePanelClearView(getContext()));
        }
        mAdapter.setViews(livePanelContentView);
        view_pager.setAdapter(mAdapter);
        setViewPagerIndex();
        // The helper takes the content page's three gift popup views. Gift pushes that arrive
        // before this first pre-draw are dropped because the helper is still null.
        ViewUtils.whenViewPredrawCallBack(view_pager, new ViewUtils.PreDrawCallBack() {
            @Override
            public void call() {
                giftAnimationHelper2 = new GiftAnimationHelper2(user_bar, new GiftPopupView[]{view.getLivePanelContentView().getGift_popup_view1(),
                        view.getLivePanelContentView().getGift_popup_view2(), view.getLivePanelContentView().getGift_popup_view3()}, lottie_view, giftFrescoAnimationView, present, 1);
            }
        });
        tv_live_stamp = findChildViewById(R.id.tv_live_stamp);
        pb_volume_change = (ProgressBar) findChildViewById(R.id.pb_volume_change);
        // A main-looper handler makes the delayed volume-bar hide run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 为clear预留
     */
    private void setViewPagerIndex() {
        // Non-anchors open on the content page at index 1 rather than the clear page at 0; anchors
        // stay at 0, their only page.
        if (!isAnchor()) {
            view_pager.setCurrentItem(1);
        }
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.clear();
        }
    }

    public boolean isGiftAnimationPlaying() {
        // Reports false while the helper does not exist yet, which lets boomMyBigAward play its
        // award.
        if (giftAnimationHelper2 != null) {
            return giftAnimationHelper2.isEffectiveAnimPlaying();
        }
        return false;
    }

    @Override
    protected View findChildViewById(int id) {
        return super.findChildViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                view.close();
                break;
        }
    }

    public void someOneSendGift(PushSendGift pushSendGift) {
        showGiftBar(pushSendGift, pushSendGift.giftInfo);
    }

    private void showGiftBar(PushSendGift pushSendGift, GiftBean giftBean) {
        // Only gifts whose currency is 3 or 5 are animated; gifts with any other currency are
        // ignored.
        if (giftBean.getCurrency() == 3 || giftBean.getCurrency() == 5) {
            UserGiftBean userGiftBean = new UserGiftBean.GiftBeanBuilder().fromUid(pushSendGift.fromuser.uid).giftBean(giftBean).toUid(pushSendGift.touser.uid).fromNickname(pushSendGift.fromuser.nickname)
                    .isNewer(pushSendGift.fromuser.isnew == 1).toNickname(pushSendGift.touser.nickname)
                    .vipLevel(pushSendGift.fromuser.level)
                    .face(UiTool.getSrcPic(pushSendGift.fromuser.face))
                    .giftNum(pushSendGift.num)
                    .sendType(pushSendGift.sendType)
                    .fromPrivilege(pushSendGift.fromuser.privilege)
                    .toPrivilege(pushSendGift.touser.privilege).lottery(pushSendGift.lottery).larea(pushSendGift.larea)
                    .mystic(pushSendGift.mystic)
                    .fromIsHide(pushSendGift.fromuser.isHide)
                    .vipRealLevel(pushSendGift.fromuser.realLevel)
                    .readId("" + pushSendGift.fromuser.realUid)
                    .build();
            // The built gift bean is discarded if the helper has not been created yet.
            if (giftAnimationHelper2 != null) {
                giftAnimationHelper2.show(userGiftBean);
            }
        }
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom room) {
        super.joinRoomSuccess(room);
        // tv_live_stamp is held as a plain View, so the text is set only when the layout actually
        // supplies a TextView.
        if (tv_live_stamp instanceof TextView) {
            ((TextView) tv_live_stamp).setText(getTimeStampEntireString(room));
        }
    }

    /**
     * 生成时间戳内容
     */
    private String getTimeStampEntireString(RespJoinRoom room) {
        // Takes the date from the device clock, not from the room; only roomId comes from the
        // response. Output is the id string resource plus roomId, a newline, then year.MM.dd.
        Calendar cale = Calendar.getInstance();
        String strMonth;
        // Calendar.MONTH is zero-based, so one is added before padding; for example, index 2
        // becomes 3 and then "03".
        int month = cale.get(Calendar.MONTH) + 1;
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = month + "";
        }
        String strDay;
        int day = cale.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = day + "";
        }
        return getContext().getString(R.string.yabo_id_str) + room.room.roomId + "\n" + cale.get(Calendar.YEAR) + "." + strMonth + "." + strDay;
    }

    private View tv_live_stamp;
    private ProgressBar pb_volume_change;

    @Override
    public void setCloseViewVisibility(int show) {
        iv_close.setVisibility(show);
    }

    public void setTimeStampLogoVisibility(int show) {
        tv_live_stamp.setVisibility(show);
    }

    @Override
    public void reset() {
        super.reset();
        // INVISIBLE keeps the stamp's layout space while hiding it until the next room join.
        tv_live_stamp.setVisibility(INVISIBLE);
        view.getLivePanelContentView().getGift_popup_view1().setVisibility(INVISIBLE);
        view.getLivePanelContentView().getGift_popup_view2().setVisibility(INVISIBLE);
        view.getLivePanelContentView().getGift_popup_view3().setVisibility(INVISIBLE);
        mIsRefreshingGift = false;
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.clear();
        }
        // Cancels the pending hide only if one was ever posted, and hides the volume bar at once
        // so it does not linger across a reset.
        if (mVolumeRunnble != null) {
            mHandler.removeCallbacks(mVolumeRunnble);
            pb_volume_change.setVisibility(GONE);
        }
        // Cancels the first-blood animation only if one was started, then hides its layout.
        if (firstBloodAnimator != null) {
            firstBloodAnimator.cancel();
            layout_pk_first_kill.setVisibility(GONE);
        }
    }


    public void showWorldSurfaceViewAnimation(boolean toShow) {
        if (giftAnimationHelper2 != null) {
            // true resumes the gift helper's animations and false hides them; nothing happens
            // before the helper exists.
            if (toShow) {
                giftAnimationHelper2.resume();
            } else {
                giftAnimationHelper2.hide();
            }
        }
    }

    /**
     * 取消正在执行的小礼物的★特效
     */
    public void cancelSmallGiftAnimation() {
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.cancelSmallGiftAnimation();
        }
    }

    public void showPkFirstBlood(String userFace) {
        // Loads the user's face into the first-kill image and sets the light animation asset. The
        // returned animator is stored so reset can cancel it.
        View firstKill = layout_pk_first_kill;
        YzImageView imageView = (YzImageView) firstKill.findViewById(R.id.iv_first_blood);
        WebpAnimationView webpView = (WebpAnimationView) firstKill.findViewById(R.id.iv_first_blood_light);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(userFace), imageView);
        webpView.setAssetName(ResourceUtils.getString(R.string.pk_first_kill));
        firstBloodAnimator = CommonAnimationController.startPkFirstBloodAnimator(imageView, webpView, firstKill);
    }

    private Runnable mVolumeRunnble;
    private Handler mHandler;

    public void onSystemMusicVolumeChange(int volume, int maxVolume) {
        if (pb_volume_change != null) {
            pb_volume_change.setVisibility(VISIBLE);
            // setMax is called only when the maximum differs from the current one.
            if (pb_volume_change.getMax() != maxVolume) {
                pb_volume_change.setMax(maxVolume);
            }
            pb_volume_change.setProgress(volume);
            // Each change cancels the previous hide and posts a new one, so the bar disappears
            // three seconds after the last change. For example, changes at 0 s and 2 s hide it at
            // 5 s.
            if (mVolumeRunnble != null) {
                mHandler.removeCallbacks(mVolumeRunnble);
            }
            mVolumeRunnble = new TakeVolumeBarGoneRunnable();
            mHandler.postDelayed(mVolumeRunnble, 3 * 1000);
        }
    }

    /**
     * Hides the volume bar when the delayed post fires.
     */
    private class TakeVolumeBarGoneRunnable implements Runnable {
        @Override
        public void run() {
            pb_volume_change.setVisibility(GONE);
        }
    }

    public boolean isPureMode() {
        // Pure mode means a non-anchor viewing page 0, the clear page; anchors are never in pure
        // mode.
        return isAnchor() == false && view_pager.getCurrentItem() == 0;
    }

    @Override
    public void switchAnchorMode(int iMode) {

    }
}
