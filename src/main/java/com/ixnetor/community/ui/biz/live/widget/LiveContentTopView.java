/*
 * Runs the top strip of a live-room screen: the anchor card, a horizontal viewer list, a
 * gift-income counter with a float-up "+N" label, a heat badge, a broadcast banner, a bitrate
 * label and an OBS guide button. Room events arrive as public calls. joinRoomSuccess fills the
 * strip from the join response, the viewer methods edit the adapter, and giftChange drives the
 * counter and its animation. Across these calls it shares the join response, the presenter, model
 * and view it inherits, and flags that throttle viewer paging and gate the follow hint. onJoinRoom
 * starts the banner and event-bus delivery, and onExitRoom and reset clear the list, timers and
 * bitrate state.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.Privilege;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.utils.AnimatorUtils;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.charrollingview.TickerView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.adapter.ViewerAdapter;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.HeatDegreeDialogFragment;
import com.ixnetor.community.ui.widget.HPLinearLayoutManager;
import com.ixnetor.community.ui.widget.RoomHomepageBroadcastView;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;

import java.util.List;

public class LiveContentTopView extends BaseCustomView implements ViewerAdapter.ItemOnClickListener, HeatDegreeDialogFragment.LiveContentTopCallBack {
    /**
     * Message code that DelayHandler posts to start the float-up animation; both increment setters
     * check whether it is still queued before scheduling another.
     */
    private static final int WHAT_INCREASE_ANIMATION = 291;// 增加动画
    public RecyclerView recycler_view_viewer;
    public RoomHomepageBroadcastView broadcast_view;//主播通告
    private AnchorFaceView anchor_view;
    private TextView tv_zhai_quan_anim;
    private TickerView tv_zhai_quan_count;
    private ViewerAdapter viewerAdapter;
    private HeatNumView heat_num_view;
    /**
     * Runs the delayed follow-hint task armed in joinRoomSuccess; reset, onExitRoom and a
     * FollowEvent for a completed follow clear its queue.
     */
    private Handler mShowFollowHintHandler;//2分钟之后显示加关注提示
    /**
     * Minimum gap in milliseconds between two viewer-page requests while the previous request has
     * not reported success; see isCanRequest.
     */
    private int DELAY_GET_VIEWER_VIDEO_BIT_TIME = 5000;//请求观众列表时,设置间隔时间
    /**
     * Lets a viewer follow the anchor from the card; taps before the join response is stored are
     * ignored, and the presenter is given the room id as a string.
     */
    private OnClickListener mCareAnchorListener = view -> {
        view.getId();
        if (respJoinRoom == null) {
            return;
        }
        present.followAnchor("" + present.getRoomId());
    };
    /**
     * Set when the two-minute timer fires and cleared once the hint is shown or on reset, so a
     * hint blocked by the keyboard or share popup can be retried from changeOnKeyboard.
     */
    private boolean mShowFollowHint = false;
    private LinearLayout bitrateContainer;
    private YzTextView tvBitrate;
    /**
     * Stays true until setRoomVideoBit first runs past its zero check; while it is true and the
     * label is hidden, zero readings are not shown. reset and onExitRoom set it true again.
     */
    private boolean isFirstTimeShowBit = true;
    /**
     * Cleared whenever a viewer-page request is issued and set by fillOnlineMember, so a page that
     * never arrives makes later requests wait out the delay.
     */
    private boolean isRequestSucceed;//上一次请求结果,true:显示,false:拉取数据失败；
    private GuirenDialogFragment mGuirenDialog;//贵人
    private HeatDegreeDialogFragment mHeatDialog;//热度
    private DelayHandler delayHandler;
    /**
     * Animator from the last float-up run; the setters check isRunning so a new run never starts
     * over a running one.
     */
    private Animator currentAnimator;
    private OBSQuestionView obs_question;//"OBS推流指南"
    private OBSLiveGuidanceDialog mOBSLiveGuidanceDialog;
    /**
     * Push address for the OBS guidance dialog; the question button does nothing while it is null.
     */
    private String mPushUrl;

    private void setAnchorGainDewAnim(double bonds) {//钻石
    }

    public void guirenChange(int chip) {
    }

    public LiveContentTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveContentTopView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        init();
    }

    public AnchorFaceView getAnchorFaceView() {
        return anchor_view;
    }

    public void setFollowed(boolean cared) {
        anchor_view.setFollowButtonVisible(!cared);
    }

    /**
     * Created in init with the no-argument constructor, so it handles messages on the looper of
     * the thread that built the view.
     */
    private class DelayHandler extends Handler {
        public void delay(long delay) {
            sendEmptyMessageDelayed(WHAT_INCREASE_ANIMATION, delay);
        }

        @Override
        public void handleMessage(Message msg) {//增加动画
            switch (msg.what) {
                case WHAT_INCREASE_ANIMATION:
                    // The rise distance is half the anchor card's height, using integer division.
                    // For example, an 81 px card gives 40, so the label moves from 0 to -40 while
                    // fading from 1 to 0 over 500 ms.
                    float h = anchor_view.getHeight() / 2;
                    currentAnimator = AnimatorUtils.playTogether(500, new AccelerateDecelerateInterpolator(),
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Hiding the label at the end means the next increment starts
                                    // hidden; the setters make it visible again before they
                                    // schedule a run.
                                    tv_zhai_quan_anim.setVisibility(View.GONE);
                                }
                            }, AnimatorUtils.createTranslateYAnimator(tv_zhai_quan_anim, 0, -h)
                            , AnimatorUtils.createAlphaAnimator(tv_zhai_quan_anim, 1, 0)
                    );
                    break;
                default:
                    break;
            }
        }
    }

    private void init() {
        // Inflates with this view as the root, which every findChildViewById call below depends
        // on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_content_top, this);

        anchor_view = findChildViewById(R.id.anchor_view);
        tv_zhai_quan_count = findChildViewById(R.id.tv_zhai_quan_count);
        tv_zhai_quan_anim = findChildViewById(R.id.tv_zhai_quan_anim);
        heat_num_view = findChildViewById(com.footseen.live.R.id.heat_num_view);

        broadcast_view = findChildViewById(R.id.broadcast_view);

        recycler_view_viewer = findChildViewById(R.id.recycler_view_viewer);
        bitrateContainer = findChildViewById(R.id.ll_bitrate_container);
        tvBitrate = findChildViewById(R.id.tv_bitrate);
        viewerAdapter = new ViewerAdapter(getContext(), recycler_view_viewer);
        //横向剧中对齐,兼容处理
        LinearLayoutManager layoutManager = new HPLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Right-to-left locales get a reversed layout, so the first viewer sits on the leading
        // side.
        if (UiTool.isRTL(getContext())) {
            layoutManager.setReverseLayout(true);
        }
        layoutManager.setStackFromEnd(false);

        recycler_view_viewer.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0);
        dividerItemDecoration.setColor(ResourceUtils.getColor(R.color.transparent));

        recycler_view_viewer.addItemDecoration(dividerItemDecoration.setItemSize(DensityUtil.dip2px(-13)));
        recycler_view_viewer.setAdapter(viewerAdapter);
        viewerAdapter.setItemOnClickListener(this);

        // Debounced tap on the anchor card. It logs a different analytics event for the anchor and
        // for a viewer, then asks the presenter for room info to show the anchor's name card.
        anchor_view.setOnClickListener(v -> {
            if (!ClickUtil.isFastDoubleClick()) {
                if (isAnchor()) {
                    TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "stream_infocard");
                } else {
                    TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "room_enter_source", String.valueOf(model.getRoomId()));
                }
                present.requestRoomInfoAndShowNameCard(getRoomId(), present.isPrivateLive(), 0);
            }
        });

        if (isAnchor()) {//主播自己不显示关注按钮
            anchor_view.setFollowButtonVisible(false);
            // The bitrate label starts hidden in both branches; only setRoomVideoBit can show it.
            bitrateContainer.setVisibility(GONE);
        } else {//观众看到的主播
            anchor_view.setFollowListener(mCareAnchorListener);
            bitrateContainer.setVisibility(GONE);
        }

        //点击增加贵人榜dialog
        tv_zhai_quan_count.setOnClickListener(v -> {
            TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "room_giftgot_rank");
            // A new dialog is made on each tap and kept in the field, so the state and dismiss
            // helpers reach the latest one. Showing it casts the host to Fragment to use its child
            // fragment manager.
            mGuirenDialog = GuirenDialogFragment.newInstance(String.valueOf(model.getRoomId()), view);
            mGuirenDialog.show(((Fragment) view.getBaseViewImplByFragment()).getChildFragmentManager(), "GuirenDialogFragment");
        });
        //增加人气榜dialog
        heat_num_view.setOnClickListener(v -> {
            // The heat dialog needs the room from the join response, so taps before joining are
            // ignored. Passing this as the callback lets the dialog push fresh heat data back
            // through updateHeatResult.
            if (respJoinRoom == null)
                return;
            TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "room_hotrank");
            mHeatDialog = HeatDegreeDialogFragment.newInstance(String.valueOf(model.getRoomId()), view, present, isAnchor(), respJoinRoom.room, this);
            mHeatDialog.show(((Fragment) view.getBaseViewImplByFragment()).getChildFragmentManager(), "HeatDegreeDialogFragment");
        });
        // In debug builds only, a long press on the heat badge plays two fixed test banner
        // messages, the second after 10 seconds on the shared application handler.
        if (CommonConfig.DEBUG_MODE) {
            heat_num_view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (CommonConfig.DEBUG_MODE) {
                        broadcast_view.startBroadCast(new SpannableString("start" + "哈哈哈哈" + "end" + "لا يمكنك استخدام"), 1);
                        BaseApplication.commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                broadcast_view.startBroadCast(new SpannableString("start\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475\u5475 end"), 1);
                            }
                        }, 10000);
                    }
                    return true;
                }
            });
        }
        // Both handlers exist only after init, so no animation or follow timer may be scheduled
        // before the view is built.
        delayHandler = new DelayHandler();
        mShowFollowHintHandler = new Handler();

        obs_question = findChildViewById(R.id.obs_question);
        // Does nothing until a push URL has arrived through setmPushUrl or showOBSGuidanceDialog.
        obs_question.setOnClickListener(v -> {
            if (mPushUrl != null) {
                //弹出对话框提示对应用户
                showOBSGuidanceDialog(mPushUrl);
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        // The base class handles the response first; everything below reads the parameter, not the
        // field.
        super.joinRoomSuccess(respJoinRoom);

        //加入直播间:主播等级,贵族等级,昵称等都显示出来了,贵族徽章需要再次检测贵族状态
        anchor_view.setLevel(respJoinRoom.room.level, respJoinRoom.room.privilege != null && respJoinRoom.room.privilege.richPower > 0);

        anchor_view.setOnlineLev(respJoinRoom.room.level);
        anchor_view.setMasterName(respJoinRoom.room.nickName, respJoinRoom.room.level);
        anchor_view.setAnchorFace(UiTool.getSrcPic(respJoinRoom.room.face));

        //设置在线人数
        anchor_view.setPeopleNumber(respJoinRoom.room.lookSum);

        //更新宅钻,宅币
        updateZhaiquanCount(respJoinRoom.room.liveBonds);

        //更新热度
        updateHeatView(respJoinRoom.room.hotResult);

        // The adapter gets the current live type before the response, in the same order used by
        // viewerComing and fillOnlineMember.
        viewerAdapter.setRoomType(model.getmLiveType());
        viewerAdapter.setRespJoinRoom(respJoinRoom);
        // The paging listener is installed only after joining, so no viewer-page request can go
        // out before the room is known.
        setOnRecyclerViewScrollListener();
        LogUtils.i("子控件：" + getChildCount());
        //是否关注主播
        if (respJoinRoom.room.isLike.intValue() != 1) {
            // Only a viewer presenter arms the hint, so the anchor never gets it. After 2*60*1000
            // = 120000 ms the flag is set first so that showFollowAnchorHint's check can pass.
            if (present instanceof ViewerContract.ViewerPresent) {
                mShowFollowHintHandler.postDelayed(() -> {
                    mShowFollowHint = true;
                    showFollowAnchorHint(respJoinRoom);
                }, 2 * 60 * 1000);
            }
        }
        //主播ID
        broadcast_view.setHostRoomId(respJoinRoom.room.roomId);
        // Movie lives hide the heat badge; every other live type shows it.
        heat_num_view.setVisibility(present.isMovieLive() ? GONE : VISIBLE);
        LogUtils.i(("TopView---->joinRoomSuccess:roomType=" + model.getmLiveType()));
    }

    /**
     * Shows the hint only when every condition holds: a viewer presenter that has not left the
     * room, the flag set, and no keyboard or share popup showing. Clearing the flag limits it to
     * one display per arming.
     */
    public void showFollowAnchorHint(RespJoinRoom respJoinRoom) {
        if (present instanceof ViewerContract.ViewerPresent && !((ViewerContract.ViewerPresent) present).hasExitedRoom() && mShowFollowHint && !view.isKeyboardShow()
                && !view.isSharePopupViewShowing()) {
            anchor_view.showFlowHintView();
            mShowFollowHint = false;
        }
    }

    public void setShowFollowHint(boolean mShowFollowHint) {
        this.mShowFollowHint = mShowFollowHint;
    }

    public void hideFollowAnchorHint() {
        if (present instanceof ViewerContract.ViewerPresent) {
            anchor_view.hideGuide();
        }
    }

    /**
     * setOnScrollListener replaces any earlier listener, so repeated joins do not stack listeners,
     * and each install starts lastRequestTime at 0.
     */
    public void setOnRecyclerViewScrollListener() {
        recycler_view_viewer.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private long lastRequestTime = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view_viewer.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滑动静止
                    // Example: with 20 items and index 19 fully visible, 19 equals 20-1, so the
                    // next page is requested with offset 20, the adapter's current count.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    View lastViewItem = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                    if ((lastViewItem == null || lastViewItem.getTop() == 0)
                            && lastVisibleItemPosition == totalItemCount - 1) {// 最后一个可见元素就是列表最后一项
                        if (isCanRequest()) {
                            present.fillViewerList(viewerAdapter.getItemCount());
                        }
                    }
                }
            }

            // Example: a request went out at t=1000 and has not succeeded. At t=4000 the gap is
            // 3000 ≤ 5000, so it is refused; at t=7000 it is allowed. After a success, requests
            // are allowed at once. Each allowed request stamps the time and clears the success
            // flag.
            public boolean isCanRequest() {
                if (!isRequestSucceed && (System.currentTimeMillis() - lastRequestTime <= DELAY_GET_VIEWER_VIDEO_BIT_TIME)) {
                    return false;
                }
                lastRequestTime = System.currentTimeMillis();
                isRequestSucceed = false;
                return true;
            }
        });
    }

    /**
     * Shows the raw count with no formatting; giftChange passes the absolute bonds total, not an
     * increment.
     */
    public void updateZhaiquanCount(long count) {
        String zhaiquanCount = String.valueOf(count);
        tv_zhai_quan_count.setText(zhaiquanCount);
    }

    public void updateHeatView(HeatRank hotResult) {
        // Requires a joined room. Storing the rank into the response keeps later heat dialogs,
        // which receive that room object, in step with the badge.
        if (hotResult != null && respJoinRoom != null && respJoinRoom.room != null) {
            respJoinRoom.room.hotResult = hotResult;
            heat_num_view.setRankNumber(hotResult);
        }
    }

    /**
     * The text is updated even if an animation is queued or running, so a run already in progress
     * shows the latest amount. Otherwise it resets position and alpha, clears stale messages and
     * starts a run after 500 ms.
     */
    private void setZhaiBiIncrement(int gold) {
        tv_zhai_quan_anim.setText("+" + gold);
        if (delayHandler.hasMessages(WHAT_INCREASE_ANIMATION) || (currentAnimator != null && currentAnimator.isRunning())) {
            return;
        }
        tv_zhai_quan_anim.setVisibility(View.VISIBLE);
        // 复位动画
        ViewCompat.setTranslationY(tv_zhai_quan_anim, 0);
        ViewCompat.setAlpha(tv_zhai_quan_anim, 1);
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.delay(500);
    }

    /**
     * Ignores changes of zero or less. Unlike the gold variant, it adds a leading space and clears
     * the label's left drawable before running.
     */
    private void setQuanIncrementAnim(PushGiftChange giftChange) {
        if (giftChange.changebonds <= 0) {
            return;
        }
        tv_zhai_quan_anim.setText(" +" + giftChange.changebonds);
        if (delayHandler.hasMessages(WHAT_INCREASE_ANIMATION) || (currentAnimator != null && currentAnimator.isRunning())) {
            return;
        }
        ViewUtils.setDrawableLeft(tv_zhai_quan_anim, null);
        tv_zhai_quan_anim.setVisibility(View.VISIBLE);
        // 复位动画
        ViewCompat.setTranslationY(tv_zhai_quan_anim, 0);
        ViewCompat.setAlpha(tv_zhai_quan_anim, 1);
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.delay(500);
    }

    /**
     * 一个用户进入房间
     */
    public void viewerComing(PushSomeoneEnterRoom comingViewer) {
        viewerAdapter.setRoomType(model.getmLiveType());
        viewerAdapter.viewerAdd(comingViewer.user);
        // The pushed total replaces the displayed count, is mirrored into the response's lookSum
        // and, if the heat dialog exists, is forwarded to it.
        anchor_view.setPeopleNumber(comingViewer.num);
        if (respJoinRoom != null && respJoinRoom.room != null) {
            respJoinRoom.room.lookSum = comingViewer.num;
        }
        if (mHeatDialog != null)
            mHeatDialog.updateAnchorCircusNum(comingViewer.num);
    }

    /**
     * A no-op before init has created the adapter.
     */
    public void setRoomId(int roomId) {
        if (viewerAdapter != null) {
            viewerAdapter.setRoomId(roomId);
        }
    }

    /**
     * 填充在线观众列表
     */
    public void fillOnlineMember(List<RoomUser> memberList) {
        viewerAdapter.setRoomType(model.getmLiveType());
        viewerAdapter.viewerAdd(memberList);
        // Marks the last page request as answered, so the next scroll to the end may request again
        // without waiting.
        isRequestSucceed = true;
    }

    public void viewViewerExit(PushSomeOneExitRoom viewerExited) {
        // Removes by real uid, then updates the count the same way viewerComing does.
        viewerAdapter.viewerOut(viewerExited.getRealUid());
        anchor_view.setPeopleNumber(viewerExited.num);
        if (respJoinRoom != null && respJoinRoom.room != null) {
            respJoinRoom.room.lookSum = viewerExited.num;
        }
        if (mHeatDialog != null)
            mHeatDialog.updateAnchorCircusNum(viewerExited.num);
    }

    public void giftChange(PushGiftChange giftChange) {
        // Nothing in a gift push is applied before the join response is stored.
        if (respJoinRoom != null && respJoinRoom.room != null) {

            //如果有人购买了月贵，需要重新设置相关信息
            if (giftChange.monGuard > 0 && respJoinRoom.room.monGuard != giftChange.monGuard) {
                respJoinRoom.room.monGuard = giftChange.monGuard;
                viewerAdapter.guardChange(giftChange.monGuard, 1);
                LogUtils.debug("guardChange, 他的月贵人发生了改变");
            }

            // Gold takes priority, so a push with gold above zero skips bonds. Example: gold 0,
            // bonds 1200, changebonds 50 floats "+50" and sets the counter to 1200.
            if (giftChange.gold > 0) {
                setZhaiBiIncrement(giftChange.gold);
            } else {
                if (giftChange.bonds > 0) {
                    setQuanIncrementAnim(giftChange);
                    updateZhaiquanCount(giftChange.bonds);
                }
            }


            if (giftChange.chip > 0) {//判断主播当前获得的钻石数目
                setAnchorGainDewAnim(giftChange.chip);
            }


        }
    }

    public void setFollowButtonVisible(boolean visible) {
        anchor_view.setFollowButtonVisible(visible);
    }

    @Override
    public void reset() {
        // Clears the viewer list, counter, heat badge, follow timer and flag, and bitrate state
        // after the base class reset.
        super.reset();
        anchor_view.reset();
        viewerAdapter.cleanAll();

        tv_zhai_quan_count.setText("");
        heat_num_view.reset();

        mShowFollowHintHandler.removeCallbacksAndMessages(null);
        mShowFollowHint = false;
        tvBitrate.setText("");
        isFirstTimeShowBit = true;
        bitrateContainer.setVisibility(View.GONE);
    }

    /**
     * 主播模式改变时需要重新设置显示内容
     */
    public void setAnchorMode(int mode) {
        // Only modes 1 and -1 change anything. Mode 1 turns anchor mode off and keeps the margin
        // view's space; mode -1 turns it on and removes that space.
        switch (mode) {
            case 1:
                anchor_view.setAnchorMode(false);
                resetViewerRecycleMarginRight(false);
                broadcast_view.setAnchorMode(mode);
                viewerAdapter.setAnchorMode(1);
                break;
            case -1:
                anchor_view.setAnchorMode(true);
                resetViewerRecycleMarginRight(true);
                broadcast_view.setAnchorMode(mode);
                viewerAdapter.setAnchorMode(-1);
                break;
            default:
                break;
        }
    }

    public void setViewerAndBroadcastDisplay(boolean isLiveing) {
        // The viewer list is made invisible but keeps its layout space. The banner is only ever
        // hidden here; this method never shows it again.
        recycler_view_viewer.setVisibility(isLiveing ? View.VISIBLE : View.INVISIBLE);
        if (!isLiveing) {
            broadcast_view.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void itemOnClick(RoomUser user, int position) {
        // Debounced; the analytics event records the tapped position and uid and differs for
        // anchor and viewer. The code below reads respJoinRoom.room, so the room must have been
        // joined.
        if (!ClickUtil.isFastDoubleClick()) {
            if (isAnchor()) {
                TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "stream_viewer_infocard", "rank : " + position + ", uid : " + user.uid);
            } else {
                TalkingDataHelper.getINSTANCE().onEvent(view.getBaseActivity(), "room_viewer_infocard", "rank : " + position + ", uid : " + user.uid);
            }
            // In rooms of type 3, only the room owner (realUid equal to the room id) or the
            // current user opens a name card; any other tap shows a toast.
            if(respJoinRoom.room.roomType == 3){
                if(user.realUid != present.getRoomId() && user.realUid != AccountInfoUtils.getIntUid()){
                    ToastUtils.show(ResourceUtils.getString(R.string.visitor_for_backplay_room));
                }else {
                    present.requestRoomInfoAndShowNameCard(user.realUid, present.isPrivateLive(), user.isHide);
                }
            }else {
                // A guardian user at position 0 opens the guardian list instead of a name card.
                if (user.isGuardianUser() && position == 0) {//该消息属于"守护功能",需要弹出dialog
                    view.showGuardianList(user.realUid);
                } else {
                    present.requestRoomInfoAndShowNameCard(user.realUid, present.isPrivateLive(), user.isHide);
                }
            }
        }

    }

    /**
     * Affects only the most recently created dialog, since each tap replaces the field.
     */
    public void setGuirenDialogState(boolean manual) {
        if (mGuirenDialog != null) {
            mGuirenDialog.manualSetDiaLogState(manual);
        }
    }

    public void dismissGuirenDialogIfExist() {
        if (mGuirenDialog != null) {
            mGuirenDialog.dismiss();
        }
    }

    public void setHeatDialogState(boolean manual) {
        if (mHeatDialog != null) {
            mHeatDialog.manualSetDiaLogState(manual);
        }
    }

    public void dismissHeatDialogIfExist() {
        if (mHeatDialog != null) {
            mHeatDialog.dismiss();
        }
    }

    @Override
    public void updateHeatResult(HeatRank hotResult) {
        // Callback from the heat dialog; routes through updateHeatView so the stored response and
        // badge change together.
        updateHeatView(hotResult);
    }

    /**
     * 当模式发成改变的时候，AnchorFaceView的marginRight需要调整(因为标识的显示和隐藏需要)
     */
    private void resetViewerRecycleMarginRight(boolean isp2p) {
        // True removes the margin view from layout; false keeps its space while hiding it.
        if (isp2p) {
            findChildViewById(R.id.anchor_margin_iew).setVisibility(View.GONE);
        } else {
            findChildViewById(R.id.anchor_margin_iew).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 当发生键盘显示的时候,需要隐藏对应的界面
     */
    public void changeOnKeyboard(boolean isShow) {
        // The whole strip is hidden while the keyboard shows.
        setVisibility(isShow ? GONE : VISIBLE);

        //隐藏之后继续判断加关注提示是否显示
        if (respJoinRoom != null) {
            // Retries a pending hint for a viewer who does not follow the anchor.
            // showFollowAnchorHint rejects it while the keyboard shows, so in practice it appears
            // when the keyboard hides.
            if (respJoinRoom.room.isLike.intValue() != 1 && mShowFollowHint) {
                showFollowAnchorHint(respJoinRoom);
            }
        }
    }

    /**
     * 加入直播间成功之前预先展示主播的个人信息
     */
    public void initLocalAnchorMsg(RoomLiveEntity userInfo) {
        // Fills the card before joining: a nickname is set only if present, faceimg is preferred
        // over face, and the count shows 0 until real numbers arrive.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                anchor_view.setMasterName(userInfo.getNickname(), userInfo.getLevel());
            }
            if (!TextUtils.isEmpty(userInfo.getFaceimg())) {
                anchor_view.setAnchorFace(UiTool.getSrcPic(userInfo.getFaceimg()));
            } else {
                anchor_view.setAnchorFace(UiTool.getSrcPic(userInfo.getFace()));
            }
            anchor_view.setPeopleNumber(0);
        }

    }

    @Override
    public void onJoinRoom() {
        broadcast_view.startReceiveRadio();
        // Registration lets onEvent receive FollowEvent; onExitRoom must unregister to end it.
        EventBus.get().register(this);
        LogUtils.i(("TopView---->onJoinRoom" + model.getmLiveType()));
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        broadcast_view.stopReceiveRadio();
        anchor_view.onExitRoom();
        // Cancels a pending follow hint so it cannot fire after leaving.
        mShowFollowHintHandler.removeCallbacksAndMessages(null);
        EventBus.get().unregister(this);
        tvBitrate.setText("");
        isFirstTimeShowBit = true;
        viewerAdapter.cleanAll();//清楚所有的观众信息
    }

    @Subscribe
    public void onEvent(FollowEvent followEvent) {
        // Once a follow completes, the pending timer is cancelled; a flag that is already set is
        // left as is.
        if (followEvent.state == FollowEvent.STATE_FOLLOWED) {
            mShowFollowHintHandler.removeCallbacksAndMessages(null);
        }
    }

    public void showFollowHint() {
        anchor_view.showFlowHintView();
    }

    /**
     * 更新观众列表
     */
    public void updateViewerList(int position, int number, long realUid, Privilege privilege) {
        if (viewerAdapter != null)
            viewerAdapter.updateViewerList(position, number, privilege, realUid);
    }

    public void updateGuardianPoints(int count, long devote, int match) {
        if (viewerAdapter != null)
            viewerAdapter.updateGuardianPoints(count, devote, match);
    }

    public void setVideoBitOnMainThread(final int bit) {
        // Posts to the label's message queue so callers on any thread can report a bitrate, and
        // the view is touched only on its own thread.
        tvBitrate.post(new Runnable() {
            @Override
            public void run() {
                setRoomVideoBit(bit);
            }
        });
    }

    /**
     * @param let :初始进入直播间拉流的码率
     *            如果第一次码率为0则不显示
     */
    private void setRoomVideoBit(int let) {
        // A zero reading while the label is hidden and no reading has been shown keeps it hidden
        // and keeps the first-time flag. Otherwise values under 500 are shown with the unit (320
        // gives "320" plus unit) and 500 or more hides the label. Once the flag is cleared, 0 is
        // shown as "0" plus unit.
        if (isShowBitIsZero(let)) {
            bitrateContainer.setVisibility(GONE);
            return;
        }
        isFirstTimeShowBit = false;
        LogUtils.debug("dev ----->setRoomVideoBit" + let);
        if (let < 500) {
            tvBitrate.setText(let + ResourceUtils.getString(R.string.bit_unit));
            bitrateContainer.setVisibility(VISIBLE);
        } else {
            bitrateContainer.setVisibility(GONE);
        }
    }

    private boolean isShowBitIsZero(int bit) {
        return isFirstTimeShowBit && bitrateContainer.getVisibility() == GONE && bit <= 0;
    }

    public void setObsQuestion(int visibility) {
        obs_question.setVisibility(visibility);
    }

    public void showOBSGuidanceDialog(String pushUrl) {
        // The dialog is created once and reused with the new URL; storing the URL lets the
        // question button reopen it.
        mPushUrl = pushUrl;
        if (mOBSLiveGuidanceDialog == null) {
            mOBSLiveGuidanceDialog = OBSLiveGuidanceDialog.getInstance(view);
        }
        mOBSLiveGuidanceDialog.setPushUrl(pushUrl);
        view.showDialog(mOBSLiveGuidanceDialog, DialogID.OBS_GUIDANCE_DIALOG);
    }

    public void setmPushUrl(String pushUrl) {
        // Setting a non-null URL makes the OBS question button open the guidance dialog.
        mPushUrl = pushUrl;
    }
}
