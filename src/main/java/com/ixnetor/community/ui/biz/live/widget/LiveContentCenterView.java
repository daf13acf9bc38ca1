/*
 * Builds the middle area of a live room panel: the chat list, the activity views, the first-charge
 * badge, the gem box, the countdown gift button and a game entrance icon. `init()` inflates the
 * layout and wires every child to the shared `view`, `model` and `present` objects, and
 * `joinRoomSuccess` then passes the joined room to the children. Several delayed runnables run on
 * the shared `commonHandler`: the first-charge reveal and the repeating chat-link text. `reset`
 * and `onExitRoom` remove these runnables so none of them carries over to the next room.
 * `setAnchorMode`, `changeOnKeyboard` and `pkViewChange` switch the children between layouts.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.gembox.widget.LiveGemBoxView;
import com.ixtevo.gift.dialog.widget.CdGiftView;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.CancleSendLiveChatLinkTextListener;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SendGiftListener;
import com.ixnetor.community.helper.live.room.FirstChargeAnimaPlayHelper;
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.biz.live.widget.live.RealtimeLiveActWebView;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;
import com.ixnetor.community.ui.widget.dialog.FirstChargeDialog;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 功能：房间中间区域
 */

public class LiveContentCenterView extends BaseCustomView implements OnClickListener,FirstRechargeVisibleStateListener, SendGiftListener, CancleSendLiveChatLinkTextListener {
    public final static int                            OPEN_FOLLOW_VIEW                          = 1;
    public final static int                            OPEN_SEND_MESSAGE_VIEW                    = 2;
    public final static int                            OPEN_GIFT_PANEL_VIEW                      = 3;
    public final static int                            OPEN_GIFT_PANEL_VIEW_SELECT_GIFT          = 4;
    public final static int                            OPEN_WEB_VIEW                             = 5;
    public final static int                            FIRST_CHARGE                              = 1;
    private static final int                           COUNT_DOWN_10S                            = 10000;
    private static final int                           COUNT_DOWN_30S                            = 30;
    private              RealtimeLiveActWebView        realtime_act_view;                        //实时活动位置
    private              RoomActiveView                room_active_view;                         // 房间活动view
    private              YzTextView                    tv_room_new_message;                      //显示最新消息
    private              WebpAnimationView             first_charge;                             // 首充view
    private              ZuojiaEnterView               view_zuojia_enter;                        //坐骑入场
    public YzLiveChatRecyclerView  live_chat_recyclerview;
    public  CdGiftView    cdGiftView;
    private LiveGemBoxView live_box_view;                  // 宝箱礼物倒计时
    private LiveCountdownView     live_countdown_view;
    private boolean               isShowFirstCharge = false;
    private LiveChatRecyclerAdapter chatAdapter;
    private AnchorModeSwitchListener anchorModeSwitchListener;
    private RxManage                 mRxManage;
    private InterceptViewGroup       intercept_group;
    boolean messageAtEnd = true;
    private FirstChargeAnimaPlayHelper mFirstChargeAnimPlayHelper;
    private RespGameEntrance           mRespGameEntrance;
    private YzImageView                ivPanelCenterGame2Enter;  // 游戏入口
    public LiveContentCenterView(Context context) {
        super(context);
    }

    public LiveContentCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empties every message held by the chat adapter, and the visible chat list with it.
     */
    public void clearChatRecorder() {
        chatAdapter.reset();
    }

    /**
     * PK mode is on only while the host has a PK view. The realtime activity view rebuilds its
     * layout from that flag, and the chat list also receives `show`.
     */
    public void pkViewChange(int show) {
        realtime_act_view.setPkModel(view.getPkView() != null);
        realtime_act_view.refreshModelView();
        live_chat_recyclerview.setPkMode(view.getPkView() != null, show);
    }

    /**
     * Runs 30 seconds after the first-charge listener reports true, and reveals the badge image
     * that was started invisible. `reset`, `onExitRoom` and `setVisibleState(GONE)` remove it from
     * the handler.
     */
    private Runnable firstRechargeRunnable     = () -> mFirstChargeAnimPlayHelper.imageVisible();//显示首充动画
    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * Passes each touch to the PK view so it can turn the touch into its own click, then falls
     * back to the normal handling. That normal handling is what triggers the like click on this
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (view.getPkView() != null) {
            view.getPkView().touchToClick(event);
        }
        LogUtils.i("LiveContentCneter - onTouchEvent:" + event.getAction());
        return super.onTouchEvent(event);
    }

    /**
     * Children are looked up before they are used. The first-charge badge lives inside
     * `room_active_view`, so that view has to be found before `first_charge` is read.
     */
    private void init() {
        inflate(getContext(), R.layout.view_live_panel_center, this);
        view_zuojia_enter = findChildViewById(R.id.view_zuojia_enter);
        realtime_act_view = findChildViewById(R.id.realtime_act_view);
        realtime_act_view.setBaseView(view);
        // Picks how to open an activity link. A zero jump height or width opens a full web page
        // with the current room id as "roomid". Otherwise a half-screen dialog opens, sized by
        // jump height divided by jump width.
        realtime_act_view.setOnClickCallback(liveActivityMsg -> {
            if (liveActivityMsg.getJumpHeight() == 0 || liveActivityMsg.getJumpWidth() == 0) {

                HashMap<String, String> params = new HashMap<>();
                params.put("roomid", model.getRoomId() + "");    //当前房间号
                GoWebHelper.getInstance().goWeb(view, liveActivityMsg.getJumpUrl(), 8, true, true, params);
            } else {
                double height = liveActivityMsg.getJumpHeight() / liveActivityMsg.getJumpWidth();
                view.showHalfScreenWebDialog(view.getContext(), liveActivityMsg.getJumpUrl(), height);
            }
            return null;
        });
        room_active_view = findChildViewById(R.id.room_active_view);
        live_chat_recyclerview = findChildViewById(R.id.live_chat_recyclerview);
        tv_room_new_message = findChildViewById(R.id.tv_room_new_message);
        tv_room_new_message.setOnClickListener(this);
        ivPanelCenterGame2Enter = findChildViewById(R.id.iv_panelcenter_game2_enter);
        ivPanelCenterGame2Enter.setOnClickListener(this);
        cdGiftView = findChildViewById(R.id.cdGiftView);
        initLiveChatRecycleView();
        view_zuojia_enter.setBaseLiveView(view);
        live_countdown_view = findChildViewById(R.id.live_countdown_view);

        // Makes the whole center area clickable so `onClick` can treat a tap on empty space as a
        // like.
        setClickable(true);
        setOnClickListener(this);
        if (present.isPrivateLive())
            room_active_view.setVisibility(GONE);
        // This `RxManage` holds the first-charge requests made from the badge click. `reset`
        // unsubscribes it and replaces it.
        mRxManage = new RxManage();
        intercept_group = findChildViewById(R.id.intercept_group);
        intercept_group.setIntercept(false);
        first_charge = (WebpAnimationView) room_active_view.findChildViewById(R.id.first_charge);
        mFirstChargeAnimPlayHelper = new FirstChargeAnimaPlayHelper(first_charge).intervalTime(0);
        // Each badge click asks for first-charge data, and the dialog opens only when the answer
        // still says the user is eligible.
        first_charge.setOnClickListener(v -> {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_firstpurchase_click");
            FirstChargeHelper.newInstance().showFirstChargeDialog(mRxManage, firstChargeBean -> {
                if (firstChargeBean.isFirstCharge())// 显示首充弹窗
                    showFirstChargeDialog(firstChargeBean);
            });
        });
        // On eligibility the animation starts with its image hidden and the reveal is posted 30
        // seconds later. On loss of eligibility the animation is released and the image hidden; a
        // reveal already posted is not removed here.
        room_active_view.setFirstChargeListener(isFirstCharge -> {
            model.setFirstCharge(isFirstCharge);
            if (isFirstCharge) {
                isShowFirstCharge = true;
                mFirstChargeAnimPlayHelper.playAnim("first_charge/", getContext().getString(R.string.anima_name_first_charage)).imageInvisible();
                BaseApplication.commonHandler.postDelayed(firstRechargeRunnable, 30 * 1000);
            } else {
                mFirstChargeAnimPlayHelper.release().imageInvisible();
            }
        });

        live_box_view = findChildViewById(R.id.live_box_view);
        live_box_view.setBaseView(view);
        live_box_view.setConditionCallBack(liveGemBoxCallBack);

        // Chat-link data is loaded only for a non-anchor user whose `isnew` is 1 while the
        // config's `livechatswitch` is 1. `joinRoomSuccess` applies the same test before it starts
        // sending the texts.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                if (!isAnchor() && AccountInfoUtils.getCurrentUser().isnew == 1 && respUserConfig.livechatswitch == 1) {
                    LiveChatLinkHelper.instance().initData();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }



    /**
     * Handles gem box conditions by `type`: 1 prompts a follow, 2 opens the keyboard with
     * `content`, 3 and 4 open the gift dialog, and 5 opens the web page in `value`. Types 1 to 4
     * first show a hint toast in pure or big-text anchor mode. They return without acting. Every
     * type returns null, as the Kotlin `Unit` signature expects.
     */
    private Function3 liveGemBoxCallBack = (Function3<Integer, String, String, Unit>) (type, value, content) -> {
        if (type == 1) {
            if (view.isPureMode() || view.isAnchorBigTextMode()) {
                ToastUtils.show(ResourceUtils.getString(R.string.pure_mode_jump_hint));
                return null;
            }
            view.dismissAllDialogsIfExist();
            view.showFollowAnchorHint(getJoinRoomResult(), true);
        } else if (type == 2) {
            if (view.isPureMode() || view.isAnchorBigTextMode()) {
                ToastUtils.show(ResourceUtils.getString(R.string.pure_mode_jump_hint));
                return null;
            }
            view.dismissAllDialogsIfExist();
            view.showKeyBoardFromGemBox(content);
        } else if (type == 3 || type == 4) {
            if (view.isPureMode() || view.isAnchorBigTextMode()) {
                ToastUtils.show(ResourceUtils.getString(R.string.pure_mode_jump_hint));
                return null;
            }
            // An empty value means 0. "520" becomes 520. A non-numeric value would throw
            // `NumberFormatException` from `parseInt`, which is not caught here.
            int frindLove = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
            view.dismissAllDialogsIfExist();
            view.showGiftDialog(frindLove, 0);
        } else if (type == 5) {
            // With no URL there is nothing to open, so type 5 returns without acting.
            if (TextUtils.isEmpty(value)) return null;
            GoWebHelper.getInstance().goWebDefault(view, value, true);
        }
        return null;
    };
    private void initLiveChatRecycleView() {
        // The adapter calls this after adding a message. If the reader is at the bottom, the list
        // simply follows. Otherwise the check waits 500 ms for layout, then compares the last
        // visible row with the last index. Example: 50 items with row 45 last visible shows the
        // new-message button. Row 49 hides the button and scrolls to the end.
        chatAdapter = new LiveChatRecyclerAdapter(present, live_chat_recyclerview,() -> {
            if(messageAtEnd) {
                live_chat_recyclerview.scrollToEnd(false);
            }else{
                YzApplication.commonHandler.postDelayed(() -> {
                    LinearLayoutManager llm = (LinearLayoutManager) live_chat_recyclerview.getLayoutManager();
                    int lastVisibleItem = llm.findLastVisibleItemPosition();
                    LogUtils.i("onScrollStateChanged----->" + llm.getItemCount() + "--lastVisibleItem=" + lastVisibleItem);
                    if (lastVisibleItem < (llm.getItemCount() - 1)) {
                        tv_room_new_message.setVisibility(VISIBLE);

                    } else {
                        tv_room_new_message.setVisibility(GONE);
                        live_chat_recyclerview.scrollToEnd(false);
                    }
                },500);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end fills a short chat list from the bottom, so the newest line sits
        // at the bottom edge.
        linearLayoutManager.setStackFromEnd(true);
        // With no item animator, frequent inserts and `notifyItemChanged` calls redraw without
        // change animations.
        live_chat_recyclerview.setItemAnimator(null);
        live_chat_recyclerview.setLayoutManager(linearLayoutManager);
        live_chat_recyclerview.setAdapter(chatAdapter);
        live_chat_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // `messageAtEnd` is updated only once scrolling stops. A list that can no longer
                // scroll down counts as at the bottom, which also hides the new-message button.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!live_chat_recyclerview.canScrollVertically(1)) {//到底部
                        messageAtEnd = true;
                        tv_room_new_message.setVisibility(GONE);
                    } else {
                        messageAtEnd = false;
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });


    }

    /**
     * 设置实时活动view
     *
     * @param msg
     */
    public void setLiveActivityView(LiveActivityMsg msg) {
        realtime_act_view.refreshData(msg);
    }

    /**
     * Gives the joined room to the adapter, the activity view and the gem box. It then restarts
     * the chat-link timer: any pending send is removed first so joins never stack two chains. A
     * new send is posted 10 seconds later when the user-config test passes.
     */
    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        chatAdapter.setmEnterRoomResult(respJoinRoom.room);
        realtime_act_view.setRoomId(model.getRoomId() + "");
        live_box_view.setRoomId(getRoomId());

        BaseApplication.commonHandler.removeCallbacks(sendLiveChatLinkTextRunable);
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                if (!isAnchor() && AccountInfoUtils.getCurrentUser().isnew == 1 && respUserConfig.livechatswitch == 1) {
                    BaseApplication.commonHandler.postDelayed(sendLiveChatLinkTextRunable,10*1000);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Adds one chat-link message and reposts itself after the helper's interval. The chain stops
     * by itself once the data is empty or the helper reports a timeout. Otherwise it runs until a
     * `removeCallbacks` call.
     */
    private Runnable sendLiveChatLinkTextRunable = new Runnable() {
        @Override
        public void run() {
            if(LiveChatLinkHelper.instance().getData().size()>0&&!LiveChatLinkHelper.instance().isTimeOut()){
                chatAdapter.addLiveChatMsg(LiveChatLinkHelper.instance().getMsg(),true);
                BaseApplication.commonHandler.postDelayed(sendLiveChatLinkTextRunable,LiveChatLinkHelper.instance().getInterval());
            }
        }
    };
    @Override
    public void stopSendLiveChatLinkText() {
        BaseApplication.commonHandler.removeCallbacks(sendLiveChatLinkTextRunable);
    }
    /**
     * -1 switches the children to their anchor layout, sets view mode 3 and hides the first-charge
     * badge and game entrance. 1 shows them and shows the countdown gift button if its progress is
     * 0. Any other value, such as 0, only sets the child flags: the activity view gets true, the
     * rest get false. The listener hears every value.
     */
    public void setAnchorMode(int anchorMode) {
        realtime_act_view.setAnchorModel(anchorMode != 1);
        realtime_act_view.refreshModelView();
        live_chat_recyclerview.setAnchorMode(anchorMode == -1);
        room_active_view.setAnchorMode(anchorMode == -1);
        cdGiftView.setAnchorMode(anchorMode == -1);
        live_box_view.setAnchorMode(anchorMode == -1);
        switch (anchorMode) {
            case -1://无人直播和直播暂停界面
                view.setViewMode(3);
                setVisibleState(GONE);
                ivPanelCenterGame2Enter.setVisibility(GONE);
                break;
            case 1://开始直播界面
                setVisibleState(VISIBLE);
                showCDGiftBtnState();
                ivPanelCenterGame2Enter.setVisibility(VISIBLE);
                break;
        }
        if (anchorModeSwitchListener != null) {
            anchorModeSwitchListener.switchAnchorMode(anchorMode);
        }
    }
    /**
     * The countdown gift button is shown only when its progress is 0. Any other progress keeps it
     * hidden.
     */
    private void showCDGiftBtnState() {
        if (cdGiftView.getProgress() == 0) {
            cdGiftView.setVisibility(VISIBLE);
        } else {
            cdGiftView.setVisibility(GONE);
        }
    }



    public ZuojiaEnterView getZuojiaView() {
        return view_zuojia_enter;
    }

    /**
     * Passes the message to the adapter. `scrollToEnd` is handed on so the adapter decides whether
     * the list follows the new line.
     */
    public void receiveChatMessage(TextRoomMessage textRoomMessage, boolean scrollToEnd) {
        chatAdapter.addChatMsg(textRoomMessage, scrollToEnd);
    }

    /**
     * 观众进入主播房间通知
     *
     * @param obj
     */
    public void addViewerComingNotice(PushSomeoneEnterRoom obj) {

        // A viewer whose `isdisplay` is 1 gets no enter notice, and a null push is ignored.
        if (obj != null && obj.user.isdisplay != 1)
            chatAdapter.addViewComingNotice(obj);
    }

    /**
     * Returns the view to a fresh room state. It hides the badge and drops the delayed reveal and
     * chat-link sends, and clears the chat and enter animations. The old subscriptions are
     * unsubscribed and a new `RxManage` replaces them. The bottom-follow state is restored and the
     * children are reset.
     */
    @Override
    public void reset() {
        super.reset();
        first_charge.setVisibility(GONE);
        BaseApplication.commonHandler.removeCallbacks(firstRechargeRunnable);
        view_zuojia_enter.clean();
        chatAdapter.reset();
        isShowFirstCharge = false;
        if (mRxManage != null)
            mRxManage.unsubscribe();
        mRxManage = new RxManage();
        room_active_view.reset();
        cdGiftView.cancel();
        BaseApplication.commonHandler.removeCallbacks(sendLiveChatLinkTextRunable);
        messageAtEnd = true;
        tv_room_new_message.setVisibility(GONE);
        live_box_view.reset();
        realtime_act_view.reset();
    }

    @Override
    public void onJoinRoom() {
        super.onJoinRoom();
        room_active_view.onJoinRoom();
    }

    /**
     * 坐骑进场
     *
     * @param pushZuojiaEnter
     * @param show
     */
    public void showZuojiaEnter(PushZuojiaEnter pushZuojiaEnter, boolean show) {
        // Uses the join result held in `model`, so it should follow a successful join.
        view_zuojia_enter.showZuojiaEnter(pushZuojiaEnter, model.getJoinRoomResult(), show);
    }

    public LiveCountdownView getLiveCountdownView() {
        return live_countdown_view;
    }

    public void delayShowZuojiaEnter() {
        view_zuojia_enter.delayShowZuojiaEnter(model.getJoinRoomResult());
    }

    /**
     * 添加房间提示信息
     **/
    public void receiveTipsMsg(TipsMsg tipsMsg, boolean imAnchor) {
        chatAdapter.addTipsNotice(tipsMsg, imAnchor);
    }

    /**
     * Share-success tips go through their own adapter method rather than `addTipsNotice`.
     */
    public void receiveSuccessShareMsg(TipsMsg tipsMsg, boolean imAnchor) {
        chatAdapter.addShareSuccessMsg(tipsMsg, imAnchor);
    }

    public void receiveSystemChatAreaMessage(SystemChatAreaMessage systemAreaMessage, boolean imAnchor) {
        chatAdapter.addSystemChatAreaMessage(systemAreaMessage, imAnchor);


    }


    @Override
    public void onClick(View view) {
        if (view == this) {
            if (!present.isAnchor() && respJoinRoom != null && respJoinRoom.room != null && respJoinRoom.room.roomType != 3) {//主播不可以点赞, 音频房间不可以点赞
                present.like();
            }
        } else if (view.getId() == R.id.iv_panelcenter_game2_enter) {
            // Nothing opens until `updateGameEntrance` has stored a response that has a second
            // entrance.
            if (mRespGameEntrance != null && mRespGameEntrance.entranceMsg2 != null) {
                double high = 0;
                if (mRespGameEntrance.entranceMsg2.height != 0 && mRespGameEntrance.entranceMsg2.width != 0) {
                    // The ratio is computed in floating point, so height 600 and width 750 give
                    // 0.8. A zero side leaves 0.
                    high = (double) mRespGameEntrance.entranceMsg2.height / mRespGameEntrance.entranceMsg2.width;
                }
                this.view.showHalfScreenWebDialog(getContext(), mRespGameEntrance.entranceMsg2.url, high);
            }
        } else if (view.getId() == R.id.tv_room_new_message) {
           scrollEndAndDismissButton();
        }
    }
    /**
     * Refreshes the last row before the scroll so it redraws at its final size. It then scrolls to
     * the end, hides the button and marks the reader as at the bottom.
     */
    public void scrollEndAndDismissButton(){
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        live_chat_recyclerview.scrollToEnd(true);
        tv_room_new_message.setVisibility(GONE);
        messageAtEnd=true;
    }

    public interface AnchorModeSwitchListener {
        void switchAnchorMode(int anchorMode);
    }

    public void setAnchorModeSwitchListener(AnchorModeSwitchListener listener) {
        this.anchorModeSwitchListener = listener;
    }
    /**
     * Only the gift's resource URL is used. The countdown restarts with 30 * 1000 as its length;
     * price and dialog utils are ignored.
     */
    @Override
    public void setGiftData(GiftBean giftBean, int totalPrice, ChatGiftRechargeDialogUtils chatGiftRechargeDialogUtils) {
        cdGiftView.refresh(30 * 1000, ResourceUrlGetter.getResourceUrl(giftBean.getResource()));
    }

    /**
     * Keeps the response for the click handler. The icon is shown at 65 dp square only when
     * `entrance2` is 1. Otherwise it stays hidden.
     */
    public void updateGameEntrance(RespGameEntrance respGameEntrance) {
        mRespGameEntrance = respGameEntrance;
        if (mRespGameEntrance.entrance2 == 1) {
            ivPanelCenterGame2Enter.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(respGameEntrance.entranceMsg2.photo), ivPanelCenterGame2Enter, DensityUtil.dip2px(65), DensityUtil.dip2px(65), R.mipmap.avatar_circle_holder);
        } else {
            ivPanelCenterGame2Enter.setVisibility(View.GONE);
        }
    }

    /**
     * The activity view rebuilds its layout for the keyboard. The room activity view hides while
     * typing only when it has content and no PK view is present, so PK layouts keep their own
     * visibility.
     */
    public void changeOnKeyboard(boolean isOnKeyBoard) {

        realtime_act_view.setKeyboardShow(isOnKeyBoard);
        realtime_act_view.refreshModelView();
        if(room_active_view.isRoomActiveExist()&&view.getPkView() ==null) {
            room_active_view.setVisibility(isOnKeyBoard ? GONE : VISIBLE);
        }
    }

    /**
     * Stops first-charge and chat-link timers and releases the animation on exit. Unlike `reset`,
     * it keeps the chat contents and the `RxManage`.
     */
    @Override
    public void onExitRoom() {
        super.onExitRoom();
        room_active_view.onExitRoom();
        BaseApplication.commonHandler.removeCallbacks(firstRechargeRunnable);
        mFirstChargeAnimPlayHelper.release();
        isShowFirstCharge = false;
        cdGiftView.cancel();
        BaseApplication.commonHandler.removeCallbacks(sendLiveChatLinkTextRunable);
        LogUtils.e("onExitRoom---->");
        live_box_view.reset();
    }

    /**
     * Asks the gem box to fetch its list again.
     */
    public void refreshReceiveGemBoxList() {
        live_box_view.getNetData();
    }

    private void showFirstChargeDialog(FirstChargeBean firstChargeBean) {
        FirstChargeDialog.newInstance(view).showDialog(firstChargeBean, model.getRoomId()+"", view, null);
    }

    /**
     * Only acts while the badge has been shown for an eligible user. Hiding it also removes the
     * pending reveal, so it cannot reappear 30 seconds later in a hidden layout.
     */
    @Override
    public void setVisibleState(int visibility) {
        if (isShowFirstCharge && model.getFirstCharge())
            if (first_charge != null) {
                first_charge.setVisibility(visibility);
                if(visibility==GONE) {
                    BaseApplication.commonHandler.removeCallbacks(firstRechargeRunnable);
                }
            }
    }

    /**
     * True before a join succeeds, or when the join result holds no room.
     */
    public boolean isEnterRoomResultNull() {
        return respJoinRoom == null || respJoinRoom.room == null;
    }
    /**
     * Builds the gift target from the current join result, casting the room id to int. It needs a
     * successful join, since it reads `room`, `guardian` and `giftKey` from that result.
     */
    public ChatGiftRechargeBaseDialog.GiftTarget getGiftTarget(String photoUrl) {
        return new ChatGiftRechargeBaseDialog.GiftTarget((int) getJoinRoomResult().room.roomId,
                null, getJoinRoomResult().room.nickName, 1, getJoinRoomResult().guardian,getJoinRoomResult().giftKey,photoUrl);
    }
}
