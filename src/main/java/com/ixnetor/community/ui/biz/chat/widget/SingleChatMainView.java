/*
 * Builds and drives the one-to-one chat screen as a FrameLayout that is also its own data-binding
 * view model: the layout reads the public observable fields and calls the public handlers, while a
 * SingleChatViewPresenter does loading, sending, calls and blacklist work and reports back through
 * the SingleChatViewHelperListener callbacks implemented here. Messages sit in a
 * SingleChatMessageAdapter wrapped by a HeaderAndFooterWrapper and shown in a reversed vertical
 * list, so index 0 is the newest message and new items go in at the front. The bottom area
 * switches between keyboard, emoji panel, extra menu, gift panel and voice recording, and most
 * handlers close the other modes before opening their own. Whether input is allowed is decided by
 * isAllowToUseIM from intimacy limits in chatInfo. The view registers on the event bus in init and
 * is released by destroy, which a live-room instance calls on its own when detached.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.FragmentIntentManager;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.WebViewBeanTransferGoldenFirefly;
import com.ixtevo.entity.eventbus.CancelBlackEvent;
import com.ixtevo.entity.eventbus.WebViewCallbackEvent;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.lib.ui.dialog.DialogTheme;
import com.ixtevo.lib.ui.dialog.SingleButtonDialog;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.PopupWindowHelper;
import com.ixtevo.zone.dialog.ZoneVoiceOrVideoChatDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.MyChronometer;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.community.ui.biz.chat.fragment.ChatEmojExpressionFragment;
import com.ixnetor.common.ui.widget.ExpressionFragmentAdapter;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ViewSingleChatMainLayoutBinding;
import com.ixnetor.community.db.manager.BlacklistManager;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentManger;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.eventbus.DewReturnEvent;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.entity.im.FirstChatBean;
import com.ixnetor.community.entity.net.RespAddSendChatBean;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.helper.VoiceMessageHelper;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.chat.BeizerAnimationHelper;
import com.ixnetor.community.ui.biz.chat.ChatHelper.SingleChatViewHelperListener;
import com.ixnetor.community.ui.biz.chat.ChatHelper.SingleChatViewPresenter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.fragment.ChatExpressionFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.HallfChargeDewDialog;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotosActivity;
import com.ixnetor.community.ui.widget.ChatVideoView;
import com.ixnetor.community.util.AudioPermissionCheckUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExpressionUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.ixtevo.widget.HeaderAndFooterWrapper;
import com.ixnetor.common.util.ViewUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.constants.IntentConstants;

/**
 * Implements the recorder animation listener, the list touch hook and the presenter callback
 * interface, so this one instance is handed to the recorder view
 * (setRecordAudioAnimationListener), to the message adapter's constructor and to the presenter in
 * init.
 */
public class    SingleChatMainView extends FrameLayout implements EaseVoiceRecorderView.RecordAudioAnimationListener, ChatRecyclerTouchListener, SingleChatViewHelperListener {
    /**
     * The same numbers, 1 for voice and 2 for video, are what startCall passes to checkUserWallet.
     */
    public static final int CATEGORY_VIDEO = 2;
    public static final int CATEGORY_VOICE = 1;
    /**
     * Keys put into the FragmentIntent built by addFriend: the peer uid and whether the chat is
     * shown inside a live room.
     */
    public static final String EXTRA_UID = "uid";
    public static final String ROOM_STRANGE = "stranger_room";
    /**
     * Shared-preference keys under which the uid lists of sender-side and receiver-side first-chat
     * tips are stored as JSON; read by isFirstChat and rewritten by showBottomTips.
     */
    public static final String IS_FIRST_CHAT = "user_first_chat";
    public static final String IS_REC_FIRST_CHAT = "receiver_first_chat";
    private ViewSingleChatMainLayoutBinding binding;
    /**
     * Recording limit in seconds, compared against the chronometer's elapsed seconds in record
     * state 3; at 60 the recorder is told to stop.
     */
    private final int MAX_RECORCER_SECONDS = 60;
    private final int DELAY_KEYBOARD_SECONDS = 10;
    private BaseView baseView;
    private ChatInfo chatInfo;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    public YZTitleBar yzTitleBar;
    private PromptViewHelper promptViewHelper;
    private SingleChatMessageAdapter mAdapter;
    /**
     * Parsed sender-side and receiver-side first-chat lists; stay null when nothing is stored,
     * which makes showBottomTips write a fresh list instead of appending.
     */
    private FirstChatBean mfirstChatBean;
    private FirstChatBean rfirstChatBean;
    private View emptyHeadLayout;
    /**
     * Placeholder voice message created when recording starts (state 3); it is either removed
     * again (too short, cancelled, failed) or handed to presenter.sendVoiceMsg after the send
     * animation.
     */
    private SingleVoiceMessage message_voice;
    private RespAddSendChatBean respAddSendChatBean;
    protected ModudleTypeClickListener extendMenuItemClickListener;
    /**
     * True whenever the input text is non-empty; afterTextChanged sets it on every edit.
     */
    public ObservableBoolean obBtnInputEnable = new ObservableBoolean();
    public ObservableField<HeaderAndFooterWrapper> ofAdapter = new ObservableField<>();
    public ObservableField<LinearLayoutManager> ofLayoutManager = new ObservableField<>();
    public CustomObservableField<String> ofEtInputText = new CustomObservableField<>();
    /**
     * Set to 0 by OnMessageRecycleViewPreDrawListener before each draw so the bound list scrolls
     * to the newest message.
     */
    public CustomObservableInt ofScrollPosition = new CustomObservableInt();
    public ObservableField<OnMessageRecycleViewPreDrawListener> ofOnMessageRecycleViewPreDrawListener = new ObservableField<>();
    public ObservableField<String> ofTitle = new ObservableField<>("");
    /**
     * Visibility of the emoji/expression panel; shown with a 200 ms delay by pannelVisible and
     * hidden at once.
     */
    public CustomObservableInt ofPanelVisible = new CustomObservableInt(View.GONE);
    /**
     * Setting this to true asks the binding to hide the soft keyboard; many mode switches set it
     * before opening a panel.
     */
    public CustomObservableBoolean ofHideSoftInput = new CustomObservableBoolean(false);
    public CustomObservableBoolean showSoftInput = new CustomObservableBoolean(false);
    public CustomObservableBoolean obCancelSelected = new CustomObservableBoolean(false);
    public CustomObservableInt ofSendVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofOtherBtVisible = new CustomObservableInt(View.VISIBLE);
    //设置语音录制按钮状态
    public CustomObservableInt ofRecordIconVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofModeMoreVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofModeMoreNullVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofAudioModelVisible = new CustomObservableInt(View.GONE);
    public CustomObservableField<String> ofAudioModelText = new CustomObservableField<>("");
    public CustomObservableInt ofRecallAudioVisible = new CustomObservableInt(View.GONE);
    //录音详情view，包括取消按钮，文字提示等
    public CustomObservableInt ofRecallAudioDetialVisible = new CustomObservableInt(View.INVISIBLE);
    //取消按钮状态
    public CustomObservableInt ofRecallCancleVisible = new CustomObservableInt(View.INVISIBLE);
    public CustomObservableInt ofRecallIconVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofRecallTXTVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt chatAddFriendTips = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofKeyboardVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallVisible = new CustomObservableInt(View.GONE);
    public CustomObservableBoolean ofComeFromLiveRoomVisible = new CustomObservableBoolean(false);
    public CustomObservableInt ofNewGiftPanelView = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofNewBtnMenuVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofGiftVisible = new CustomObservableInt(View.GONE);
    /**
     * Call-type flags set by makesureCallVideo and read by startCall; onHiddenChanged and the
     * notSetup callbacks clear them.
     */
    public boolean isVideoCall = false;
    public boolean isVoiceCall = false;
    /**
     * Reset to false on every sendTheGift call and reported to the presenter through getGiftCall.
     */
    public boolean isGiftCall = false;
    private int sex = -1;
    /**
     * Tracks keyboard state from the input focus listener and from KeyboardEvent; used to decide
     * whether opening a panel must first hide the keyboard and wait.
     */
    private boolean isKeyboardShowing = false;
    /**
     * Mirrors whether the emoji panel is open, so showPanel can toggle it.
     */
    private boolean showPanel = false;
    /**
     * True while the voice record button replaces the input row; toggled only by setRecallBtn.
     */
    private boolean isRecordVoice = false;
    private boolean isVoiceClick = false;
    /**
     * Set when the 60-second limit stops a recording; recordBtnUp_event then shows the limit text
     * for one second, after which delayOneSecondRunnable clears it.
     */
    private boolean isTooLongRecord = false;
    private List<Fragment> list_fragmet = new ArrayList<>();
    private SingleChatViewPresenter presenter;
    private boolean isOnPause = false;
    /**
     * Time of the last accepted press on the record button, for the 500 ms repeat-press filter.
     */
    private long mLastTime = 0;
    private boolean isHeadView = false;
    private boolean isLiveRoom = false;
    /**
     * Cached by getIntimacy; updateIntimacy reuses fullIntimacy, so both stay 0 until the first
     * getIntimacy call.
     */
    private int nowIntimacy = 0;
    private int fullIntimacy = 0;
    private boolean isYourFriend;
    private boolean isYourDefriend;
    /**
     * Cleared by isFirstChat when the uid is already in the stored list, and by showBottomTips
     * once the tip has been shown.
     */
    private boolean isFirstToChat = true;  //默认是发送方首次聊天
    private boolean isReceiverFirstChat = true;
    /**
     * Becomes true only after a successful user-info sync; bottom tips need it, and
     * isAllowToUseIM's first branch depends on it.
     */
    private boolean netIsInit = false;
    private PopupWindowHelper singlechatMorePopHelper;
    private TextView blackBtm;
    private int inBlackList;
    private int intimacy;
    private ChatUserInfoEntity chatUserInfoEntity;
    private RespSingleLiveSettingBean respSingleLiveSettingBean;
    private int enterAction;//进入聊天页面的动作，1：直接呼起键盘，2：打开礼物面板

    /**
     * Full-page chat: isLiveRoom stays false and the fields are set before init because init reads
     * all of them. enterAction 1 opens the keyboard, 2 opens the gift panel.
     */
    public SingleChatMainView(Context context, BaseView baseView, ChatInfo chatInfo, int enterAction) {
        super(context);
        this.baseView = baseView;
        this.chatInfo = chatInfo;
        this.enterAction = enterAction;
        init();
    }

    /**
     * Live-room chat: enterAction stays 0, so init neither opens the keyboard nor the gift panel;
     * the fragment manager must be set before init.
     */
    public SingleChatMainView(Context context, BaseView baseView, ChatInfo chatInfo, boolean is_live_room, FragmentIntentManager fragmentIntentManger) {
        super(context);
        this.baseView = baseView;
        this.chatInfo = chatInfo;
        this.isLiveRoom = is_live_room;
        this.fragmentIntentManger = fragmentIntentManger;
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes this FrameLayout's child.
     * setViewModel(this) lets layout expressions read the observable fields, and
     * executePendingBindings applies them at once so later code sees bound views.
     */
    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_single_chat_main_layout, this, true);
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    /**
     * recyclerview 滑动到底部
     *
     * @param recyclerView
     * @return
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // True when the visible extent plus the scroll offset reaches the total range; e.g. range
        // 2000, extent 800, offset 1200 gives 2000 >= 2000, so true. A null view counts as not at
        // the end.
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Order matters: first-chat flags and the presenter exist before any view code; initBlackMask
     * runs before initSetPopView because the popup label reads inBlackList; initBinding must
     * precede initView, which uses binding views.
     */
    private void init() {
        //判断是否是首次与该用户聊天
        isFirstChat();
        // Registers for the @Subscribe handlers below (dew return, keyboard, web callback, friend,
        // unblock); destroy unregisters.
        EventBus.get().register(this);
        ofComeFromLiveRoomVisible.set(isLiveRoom);
        //初始化聊天业务逻辑类
        presenter = new SingleChatViewPresenter(chatInfo);
        //初始化业务逻辑类和view之间的接口
        presenter.setListenerAndBaseView(this, baseView, chatInfo.getUid());
        initBlackMask();
        initBinding();

        initView();

        setData();

        // 配置更多操作弹窗
        initSetPopView();

        // Opens the more-actions popup under the settings icon; for Arabic locales the popup is
        // shifted 50 dp the other way instead of 7 dp, since the icon sits on the opposite side.
        binding.headLayout.singlechatSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getResources().getConfiguration().locale.getLanguage().endsWith("ar")) {
                    singlechatMorePopHelper.showAsDropDown(binding.headLayout.singlechatSetting, DensityUtil.dip2px(-50), DensityUtil.dip2px(7));
                }else{
                    singlechatMorePopHelper.showAsDropDown(binding.headLayout.singlechatSetting, DensityUtil.dip2px(7),  DensityUtil.dip2px(7));
                }
            }
        });

        // Tapping the intimacy panel toggles it between VISIBLE and GONE; an INVISIBLE panel is
        // left as it is.
        binding.mainLayout.layoutIntimacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.mainLayout.layoutIntimacy.getVisibility() == VISIBLE) {
                    binding.mainLayout.layoutIntimacy.setVisibility(GONE);
                } else if (binding.mainLayout.layoutIntimacy.getVisibility() == GONE) {
                    binding.mainLayout.layoutIntimacy.setVisibility(VISIBLE);
                }
            }
        });

        // Config arrives asynchronously; only showMedia == 1 reveals the video and voice buttons,
        // any other value hides them, and a failed sync leaves them as inflated and shows a
        // network-error toast.
        UserConfigHelper.getInstance().startSyncConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {
                if (config.showMedia == 1) {
                    binding.bottomLayout.layoutInput.takeVideo.setVisibility(VISIBLE);
                    binding.bottomLayout.layoutInput.takeVoice.setVisibility(VISIBLE);
                } else {
                    binding.bottomLayout.layoutInput.takeVideo.setVisibility(GONE);
                    binding.bottomLayout.layoutInput.takeVoice.setVisibility(GONE);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.show(ResourceUtils.getString(R.string.net_error));
            }
        });

        // The keyboard is posted with a 10 ms delay so it is requested after the view has been
        // attached and laid out.
        if (enterAction == 1) {
            BaseApplication.commonHandler.postDelayed(DelayKeyBoardShowRunnable, 10);
        } else if (enterAction == 2) {
            sendTheGift();
        }
    }

    /**
     * A new listener instance is set each time because ObservableField notifies only when the
     * stored reference changes; reusing the same object would not trigger a scroll to the newest
     * message.
     */
    @Override
    public void returnBottom() {
        ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
    }

    private void updateIntimacyProgress(int nowIntimacy, int fullIntimacy) {
        //亲密度进度条颜色,依据完成度判定。0－25完成度粉色，25－50完成度蓝色，50－75完成度紫色，75－100完成度金色
        if (nowIntimacy < 0.25 * fullIntimacy) {
            binding.mainLayout.intimacyProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_intimacy_progress_pink));
        } else if (nowIntimacy >= 0.25 * fullIntimacy && nowIntimacy < 0.5 * fullIntimacy) {
            binding.mainLayout.intimacyProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_intimacy_progress_blue));
        } else if (nowIntimacy >= 0.5 * fullIntimacy && nowIntimacy < 0.75 * fullIntimacy) {
            binding.mainLayout.intimacyProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_intimacy_progress_purple));
        } else if (nowIntimacy >= 0.75 * fullIntimacy) {
            binding.mainLayout.intimacyProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_intimacy_progress_yellow));
        }

        //要求进度条最小显示到总进度的1/10
        binding.mainLayout.intimacyProgress.setMax(fullIntimacy);
        // Example with fullIntimacy 100: 5 shows as 10 (the 1/10 floor), 0 stays 0, 150 is clamped
        // to 100, 40 shows 40. The number label always shows the raw value.
        if (nowIntimacy < 0.1 * fullIntimacy && nowIntimacy != 0) {
            binding.mainLayout.intimacyProgress.setProgress(fullIntimacy / 10);
        } else if (nowIntimacy > fullIntimacy) {
            binding.mainLayout.intimacyProgress.setProgress(fullIntimacy);
        } else {
            binding.mainLayout.intimacyProgress.setProgress(nowIntimacy);
        }

        LogUtils.debug("单聊线程" + isMainThread());
        binding.mainLayout.intimacyNum.setText(nowIntimacy + "");
        binding.mainLayout.intimacyNumTotal.setText("/" + fullIntimacy);
    }

    private Boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 接收方收到金币推送，播放加金币动画
     *
     * @param msg
     */

    @Override
    public void showReciverDewAnim(final BaseSingleMessage msg) {
        //根据消息找到其在列表中的位置
        int indexOf = mAdapter.getmMessages().indexOf(msg);
        // Finds the message's row; if the row is not on screen findViewByPosition returns null and
        // no animation runs. The message is cast to BaseSingleContentMessage to read gainWorth.
        try {
            //找到 需要更新的列表项
            final View view = getMessageLayoutManager().findViewByPosition(indexOf);
            if (view != null) {
                // Posted to the row so it runs after pending layout; the gain text fades from
                // opaque to clear while moving from +5 dp to -5 dp over 800 ms.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        //找到 列表项中加金币的显示的位置
                        final YzTextView dewReceiverView = view.findViewById(R.id.get_dew_num);
                        if (dewReceiverView != null) {
                            //显示金币
                            dewReceiverView.setText("+" + ((BaseSingleContentMessage) msg).gainWorth);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(dewReceiverView, "alpha", 1.0f, 0.0f);
                            ObjectAnimator animator1 = ObjectAnimator.ofFloat(dewReceiverView, "translationY",
                                    com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(getContext(), 5.0f),
                                    com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(getContext(), -5.0f));
                            AnimatorSet set = new AnimatorSet();
                            set.play(animator1).with(animator);
                            set.setDuration(800);
                            set.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    dewReceiverView.setVisibility(VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Hidden again at the end so the gain label does not stay on
                                    // the row.
                                    dewReceiverView.setVisibility(GONE);
                                    dewReceiverView.clearAnimation();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            set.start();
                        }

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 金币退还后更新对应消息的显示
     */
    public void onChangeUiDewReturn(List<String> msgID, final int type) {

        LogUtils.debug("是否为主线程33" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        // For each returned id, every loaded message is scanned and matched by serviceId parsed
        // from the string; the work grows with ids × messages. deductWay "3" marks the charge as
        // returned.
        for (int i = 0; i < msgID.size(); i++) {

            for (BaseSingleMessage base : mAdapter.getmMessages()) {
                if (base.serviceId == StringUtils.toLong(msgID.get(i))) {
                    // 设置状态为已退还
                    ((BaseSingleContentMessage) base).deductWay = "3";
                    // Type 1 rewrites the sender-side deductTotal text, type 2 the receiver-side
                    // gainWorth text; other types only change deductWay.
                    if (1 == type) {
                        ((BaseSingleContentMessage) base).deductTotal = ResourceUtils.getString(R.string.dew_have_return);
                    } else if (2 == type) {
                        ((BaseSingleContentMessage) base).gainWorth = ResourceUtils.getString(R.string.dew_have_return);
                    }
                }
            }
        }
        // Both the inner adapter and the wrapper are notified because the list is bound to the
        // wrapper; requestLayout forces the list to re-measure after the text changes.
        mAdapter.notifyDataSetChanged2();
        headerAndFooterWrapper.notifyDataSetChanged();
        binding.mainLayout.lvMessageRecord.requestLayout();
    }

    @Override
    public void refreshMsgRecord() {
        mAdapter.notifyDataSetChanged2();
        headerAndFooterWrapper.notifyDataSetChanged();
        binding.mainLayout.lvMessageRecord.requestLayout();
    }

    @Override
    public void refreshRecord(final BaseSingleMessage msg) {
        // Posts to the main looper so callers on any thread can use it; the loop and notifications
        // then run on the UI thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("是否为主线程22" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
                for (BaseSingleMessage base : mAdapter.getmMessages()) {
                    // Marks every loaded message with the same serviceId so its row shows the dew
                    // cost.
                    if (base.serviceId == msg.serviceId) {
                        /** 显示收取的DEW数量 **/
                        base.showDEWCost = true;
                    }
                }
                mAdapter.notifyDataSetChanged2();
                headerAndFooterWrapper.notifyDataSetChanged();
                binding.mainLayout.lvMessageRecord.requestLayout();
            }
        });
    }

    @Override
    public void getIntimacy(int nowIntimacy, int fullIntimacy) {
        // Draws first, then caches both values; updateIntimacy later reuses the cached
        // fullIntimacy.
        updateIntimacyProgress(nowIntimacy, fullIntimacy);
        this.nowIntimacy = nowIntimacy;
        this.fullIntimacy = fullIntimacy;
    }

    //更新亲密度显示
    @Override
    public void updateIntimacy(final int nowIntimacy) {
        // Posted to the view so the progress bar and hint are touched on the UI thread; exceptions
        // inside are caught and only printed.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.debug("单聊线程2 +" + String.valueOf(isMainThread()));
                    updateIntimacyProgress(nowIntimacy, fullIntimacy);
                    chatInfo.setIntimacy(nowIntimacy);
                    SingleChatMainView.this.nowIntimacy = nowIntimacy;
                    binding.mainLayout.intimacyNum.setTextColor(ResourceUtils.getColor(R.color.footseen_pink6));
                    // Once intimacy reaches the chat threshold the input hint is recomputed, e.g.
                    // stint 10 and intimacy rising to 10 swaps the limit hint for the toll hint.
                    if (SingleChatMainView.this.nowIntimacy >= chatInfo.getImChatStint()) {
                        initInputHint();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // Restores the unsent draft saved by handlerDraft during destroy; with no recent-chat
        // entry the input stays empty.
        RecentChat recent = RecentManger.INSTANCE.getSingleChatRecent(chatInfo.getUid());
        if (recent != null) {
            //设置输入框内容
            ofEtInputText.set(recent.draft);
        }
    }

    /**
     * Set only by the live-room constructor; the full-page constructor leaves it null.
     */
    private FragmentIntentManager fragmentIntentManger;

    private void initView() {
        // The adapter gets this view as its listener; the wrapper adds the empty-chat layout as a
        // footer around it.
        mAdapter = new SingleChatMessageAdapter(baseView, chatInfo.getName(), chatInfo.getUid(), binding.mainLayout.lvMessageRecord, this);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        emptyHeadLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_single_chat_empty, null, false);
        headerAndFooterWrapper.addFootView(emptyHeadLayout);
        if (isLiveRoom) {
            binding.headLayout.singlechatSetting.setVisibility(View.GONE);
        }
        // 1：纵向，倒序布局
        mLayoutManager = new MyLinearLayoutManager(baseView.getContext(), 1, true);
        // The wrapper, not mAdapter, is the bound adapter, so every list notification in this
        // class goes through headerAndFooterWrapper.
        ofAdapter.set(headerAndFooterWrapper);
        mLayoutManager.setScrollEnabled(true);
        ofLayoutManager.set(mLayoutManager);
        binding.setViewModel(this);
        binding.executePendingBindings();
        // One frame animation shared by the record button image (setRecordingState) and the
        // recording state callbacks that start and stop it.
        frameAnim_recall = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_bottom);
        extendMenuItemClickListener = new ModudleTypeClickListener();
        binding.extendMenu.registerMenuItem(ResourceUtils.getString(R.string.choose_photo_from_album), android.R.drawable.ic_menu_gallery, 12, extendMenuItemClickListener);
        binding.extendMenu.registerMenuItem(ResourceUtils.getString(R.string.take_photo), android.R.drawable.ic_menu_camera, 11, extendMenuItemClickListener);
        binding.extendMenu.registerMenuItem(ResourceUtils.getString(R.string.chat_more_video_call), android.R.drawable.ic_menu_call, 15, extendMenuItemClickListener);
        //初始化拓展菜单
        binding.extendMenu.init();
        initRecordBtn();
        initPanelViewpager();
        yzTitleBar = binding.headLayout.yzTitleBar;
        // A null item animator disables RecyclerView change animations, so frequent
        // notifyDataSetChanged calls redraw without fades.
        binding.mainLayout.lvMessageRecord.setItemAnimator(null);
        controlKeyboardState();
        setTitle(chatInfo.getName());
        // 防止事件穿透 让聊天列表不被点击
        yzTitleBar.getTitleBarBg().setOnClickListener(view -> LogUtils.debug("空"));
        // Mirrors the send arrow horizontally for right-to-left layouts.
        if (UiTool.isRTL(getContext())) {
            binding.bottomLayout.layoutInput.btnSend.setRotationY(180);
        }
        binding.bottomLayout.giftPannelView.setBaseView(baseView);
        // The gift panel needs the base view for navigation and the peer uid as its send target.
        binding.bottomLayout.giftPannelView.setData(chatInfo.getUid() );
        binding.bottomLayout.layoutInput.etInput.setEmojiconSize(20);
        binding.bottomLayout.layoutInputLiveroom.etInput.setEmojiconSize(20);
    }

    //限制聊天欄提示文字
    private void setEdittextHintText() {

        // Builds the limit hint from the chat threshold, e.g. a stint of 10 is formatted into the
        // ban_use_im_tips text.
        String hint = String.format(ResourceUtils.getString(R.string.ban_use_im_tips), chatInfo.getImChatStint());
        if (!isLiveRoom) {
            try {
                // Only the full-page input gets this touch listener; it logs an analytics event on
                // touch-down and returns false so focus and typing still work.
                binding.bottomLayout.layoutInput.etInput.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_textinputbox");
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //亲密度不满要求，提示
        if (!isAllowToUseIM()) {
            // The hint is cut to fit 60% of the screen width, e.g. 1080 px wide gives 648 px,
            // measured with the live-room input's paint for both inputs.
            hint = StringUtils.getLimitStringPx((int) ((ScreenUtils.getScreenWidth(getContext())) * 0.6), hint,
                    binding.bottomLayout.layoutInputLiveroom.etInput.getPaint(), getContext());
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.etInput.setHint(hint);
            } else {
                binding.bottomLayout.layoutInput.etInput.setHint(hint);
            }
        } else {
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.etInput.setHint("");
            } else {
                binding.bottomLayout.layoutInput.etInput.setHint("");
            }
        }
    }

    //設置不同情況下的input提示
    public void initInputHint() {

        // When another, non-zero user is the chat's leader, both hints are blanked; otherwise a
        // paying chat shows the per-message price.
        if (chatInfo.getLeader() != AccountInfoUtils.getIntUid() && chatInfo.getLeader() != 0) {
            binding.bottomLayout.layoutInput.etInput.setHint("");
            binding.bottomLayout.layoutInputLiveroom.etInput.setHint("");
        } else {
            //收费时提示每条消息的价格
            if (chatInfo.getToll() != 0 && chatInfo.getFollowIntimacy() != 1 && chatInfo.getIntimacy() >= chatInfo.getImChatStint()) {
                // Example: toll 5 produces a hint of "5" followed by the dew_per string, written
                // to both inputs.
                binding.bottomLayout.layoutInput.etInput.setHint(chatInfo.getToll() + ResourceUtils.getString(R.string.dew_per));
                binding.bottomLayout.layoutInputLiveroom.etInput.setHint(chatInfo.getToll() + ResourceUtils.getString(R.string.dew_per));
            }
        }

        // Reaching the task intimacy clears the hint in every case, overriding the price hint set
        // above.
        if (chatInfo.getIntimacy() >= chatInfo.getTaskIntimacy()) {
            binding.bottomLayout.layoutInput.etInput.setHint("");
            binding.bottomLayout.layoutInputLiveroom.etInput.setHint("");
        }
    }

    private void controlKeyboardState() {
        // Wires focus and click on whichever input the mode uses; both listeners first enforce
        // isAllowToUseIM, dropping focus and showing the limit dialog so a blocked user cannot
        // type.
        if (isLiveRoom) {
            // The limit check runs before tips and before keyboard handling, so a blocked user
            // never reaches keyboardShowing.
            binding.bottomLayout.layoutInputLiveroom.etInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (!isAllowToUseIM()) {
                    binding.bottomLayout.layoutInputLiveroom.etInput.clearFocus();
                    binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(false);
                    showLimitIMDialog();
                    return;
                }
                showBottomTips(chatInfo.getLeader(), isFirstToChat);

                if (hasFocus) {
                    LogUtils.debug("yaoshi -------> 获取 焦点");

                    binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(true);
                    isKeyboardShowing = true;
                    keyboardShowing();
                    ofNewBtnMenuVisible.set(View.GONE);
                } else {
                    LogUtils.debug("yaoshi -------> 失去 焦点");
                }
            });
            //用于监听EdittextView的点击事件
            binding.bottomLayout.layoutInputLiveroom.etInput.setOnClickListener(v -> {
                if (!isAllowToUseIM()) {
                    binding.bottomLayout.layoutInputLiveroom.etInput.clearFocus();
                    binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(false);
                    showLimitIMDialog();
                    return;
                }
                showBottomTips(chatInfo.getLeader(), isFirstToChat);

                // The click handler acts only when the keyboard is not already up, so a tap after
                // the focus change has opened it does not repeat the layout switch.
                if (!isKeyboardShowing) {
                    LogUtils.debug("yaoshi -------> 点击");

                    keyboardShowing();
                    ofNewBtnMenuVisible.set(View.GONE);
                }
            });
        } else {
            // Same focus handling for the full-page input.
            binding.bottomLayout.layoutInput.etInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (!isAllowToUseIM()) {
                    binding.bottomLayout.layoutInput.etInput.clearFocus();
                    binding.bottomLayout.layoutInput.etInput.setCursorVisible(false);
                    showLimitIMDialog();
                    return;
                }
                showBottomTips(chatInfo.getLeader(), isFirstToChat);

                if (hasFocus) {
                    LogUtils.debug("yaoshi -------> 获取 焦点");

                    binding.bottomLayout.layoutInput.etInput.setCursorVisible(true);
                    isKeyboardShowing = true;
                    keyboardShowing();
                    ofNewBtnMenuVisible.set(View.GONE);
                } else {
                    LogUtils.debug("yaoshi -------> 失去 焦点");
                }
            });
            //用于监听EdittextView的点击事件
            binding.bottomLayout.layoutInput.etInput.setOnClickListener(v -> {
                if (!isAllowToUseIM()) {
                    binding.bottomLayout.layoutInput.etInput.clearFocus();
                    binding.bottomLayout.layoutInput.etInput.setCursorVisible(false);
                    showLimitIMDialog();
                    return;
                }

                showBottomTips(chatInfo.getLeader(), isFirstToChat);

                // Same click guard for the full-page input.
                if (!isKeyboardShowing) {
                    LogUtils.debug("yaoshi -------> 点击");

                    keyboardShowing();
                    ofNewBtnMenuVisible.set(View.GONE);
                }
            });
        }
    }

    @Override
    public void openEdit() {
        // Uses the same 10 ms delayed runnable as init.
        BaseApplication.commonHandler.postDelayed(DelayKeyBoardShowRunnable, 10);
    }


    //当软键盘出现
    private void keyboardShowing() {
        // Opens the keyboard and closes every other bottom mode (more menu, gift panel, emoji
        // panel, recording) so only one occupies the space, then scrolls to the newest message.
        LogUtils.debug("yaoshi ------> 开始");

        showKeyBoardState();
        focusNewMeesage(true);
        moreModelVisible(View.GONE);
        ofNewGiftPanelView.set(View.GONE);
        setGiftSelected(false);
        pannelVisible(View.GONE);
        setRecallBtn(false);
        ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
        cancelSelected();

        LogUtils.debug("yaoshi ------> 结束");
    }

    //当选择了礼物按钮
    private void setGiftSelected(boolean b) {
        if (b) {
            binding.bottomLayout.layoutInput.takeGift.setSelected(true);
            binding.bottomLayout.layoutInputLiveroom.takeGift.setSelected(true);
        } else {
            binding.bottomLayout.layoutInput.takeGift.setSelected(false);
            binding.bottomLayout.layoutInputLiveroom.takeGift.setSelected(false);
        }
    }

    /**
     * Runs one second after a recording was stopped at the limit: hides the 60-second text by
     * making it transparent and clears isTooLongRecord.
     */
    private Runnable delayOneSecondRunnable = new Runnable() {
        @Override
        public void run() {
            binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.transparent));
            isTooLongRecord = false;
        }
    };

    /**
     * 初始化录音
     */
    private void initRecordBtn() {
        // Re-run by setRecordingState and onHiddenChanged, so each call re-initialises the
        // recorder for this uid and replaces the touch listener with a fresh one.
        binding.EaseVoiceRecorderView.initEaseREcorder(chatInfo.getUid());
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        binding.iconRecallAudio.setOnTouchListener(new OnTouchListener() {
            // Decided on ACTION_DOWN and kept in the listener object, so the MOVE and UP events of
            // the same press reuse that answer.
            boolean hasGetAudioPermission;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A blocked chat shows the limit dialog on every event of the press and never
                // starts recording.
                if (!isAllowToUseIM()) {
                    showLimitIMDialog();
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Presses closer than 500 ms are ignored and still move the timer, e.g. downs
                    // at 1000 ms and 1300 ms: the second is dropped and mLastTime becomes 1300.
                    if (System.currentTimeMillis() - mLastTime < 500) {
                        LogUtils.debug("yaoshi ------> 快速点击，无效");
                        mLastTime = System.currentTimeMillis();
                        return false;
                    }
                    LogUtils.debug("yaoshi ------> 点击，有效");
                    mLastTime = System.currentTimeMillis();

                    // While the user is hosting (state 2) or watching (state 1) a live room, voice
                    // messages are refused with a matching toast.
                    if (BaseLivePresentImpl.getLiveState() == 2) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.isliving_refuse_send_voice));
                        return false;
                    } else if (BaseLivePresentImpl.getLiveState() == 1) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.iswatching_refuse_send_voice));
                        return false;
                    }

                    // With the call service in state 1 the permission check is skipped; in any
                    // other state the audio permission is checked on each press.
                    if (CallService.getServiceState() == 1) {
                        hasGetAudioPermission = true;
                    } else {
                        hasGetAudioPermission = AudioPermissionCheckUtils.checkAudioPermission(getContext());
                    }

                    if (!hasGetAudioPermission) YzToastUtils.show(R.string.audio_permission_deny);
                }

                if (hasGetAudioPermission) {
                    // Recording starts only with the call service in state 0; otherwise a toast
                    // explains that recording is blocked during a video or voice call. Playing
                    // voice is stopped first.
                    if (CallService.getServiceState() == 0) {
                        VoiceMediaPlayer.getInstance().stopVoice();
                        // The usable height is the screen height minus 50 px.
                        startRecording(v, event, dm.widthPixels, dm.heightPixels - 50, frameAnim_recall, ofRecallAudioDetialVisible);

                    } else {

                        //通话中不能发送录音
                        if (CallService.getCallType().equals("video")) {
                            YzToastUtils.show(ResourceUtils.getString(R.string.calling_ban_record));

                        } else if (CallService.getCallType().equals("voice")) {
                            YzToastUtils.show(ResourceUtils.getString(R.string.calling_ban_record));

                        }
                    }
                }
                // Always returns false, so the touch is not consumed here.
                return false;
            }
        });
    }

    /**
     * 开始录音动画
     *
     * @param v
     * @param event
     * @param imgWidth
     * @param imgHeight
     * @param anim
     * @param visible_detial
     */
    public void startRecording(View v, MotionEvent event, int imgWidth, int imgHeight, AnimationDrawable anim,
                               final CustomObservableInt visible_detial) {

        /**
         * 录音开始，强制滑动到底部，列表为倒序布局，因此传0,0
         */
        mLayoutManager.scrollToPositionWithOffset(0,0);

        // The completion callback skips the send animation while the page is hidden; the animation
        // flies from the timer to the third child of the list's first row.
        binding.EaseVoiceRecorderView.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
            LogUtils.debug("voice onVoiceRecordComplete -> " + isOnPause);
            logVoice("録音完成");
            if (!isOnPause) {
                recordAnimation(binding.bottomLayout.recallTime, ((ViewGroup) binding.mainLayout.lvMessageRecord.getLayoutManager().getChildAt(0)).getChildAt(2), voiceFilePath, voiceTimeLength);
            }
        }, imgWidth, imgHeight, binding.rlRecallTvTips);
    }

    private void logVoice(String msg) {
        LogUtils.i("LogVoice：" + msg);
    }


    /**
     * 开始录音动画的方法，动画结束后发送语音消息
     */
    public void recordAnimation(View v, View talker, final String voiceFilePath, final int voiceTimeLength) {
        // Runs a Bezier fly animation; only when it ends is the recorded file sent, together with
        // the placeholder so the presenter can replace it.
        logVoice("播放錄音動畫");
        getContext().getResources().getDisplayMetrics();
        //设置录音完毕，发送录音动画
        BeizerAnimationHelper mBatch;
        mBatch = new BeizerAnimationHelper(v, talker, baseView.getBaseActivity(), new BeizerAnimationHelper.OnSendMsgAnimationListener() {
            @Override
            public void animationEnd() {
                //处理录音文件生成语音消息，并发送
                logVoice("錄音動畫播放完成");
                presenter.sendVoiceMsg(voiceFilePath, voiceTimeLength, chatInfo.getUid(), message_voice);
                talker.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 200 ms after sending, the newest item (index 0) is refreshed and
                        // the recorder is told the animation has ended.
                        binding.mainLayout.lvMessageRecord.getAdapter().notifyItemChanged(0);
                        binding.EaseVoiceRecorderView.setAnimationEnd(true);
                    }
                }, 200);
            }
        });
        mBatch.startAnimation();
    }

    /**
     * 监听消息列表的触摸事件
     *
     * @param view
     * @param event
     */
    @Override
    public void onChatRecyclerTouchListener(View view, MotionEvent event) {

        // Any touch-down on the list first closes an open prompt popup and stops there; otherwise
        // it hides the keyboard and every bottom panel, recording row and tips box.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                //提示弹窗显示时，只关闭弹窗
                if (promptViewHelper != null && promptViewHelper.isShowing()) {
                    promptViewHelper.dismissPopupWindow();
                    return;
                }

                ofHideSoftInput.set(true);

                pannelVisible(View.GONE);

                moreModelVisible(View.GONE);

                ofNewGiftPanelView.set(View.GONE);

                setGiftSelected(false);

                setRecallBtn(false);

                if (isLiveRoom) {
                    binding.bottomLayout.layoutInputLiveroom.singlechatBottomTips.setVisibility(View.GONE);
                } else {
                    binding.bottomLayout.layoutInput.singlechatBottomTips.setVisibility(View.GONE);
                }

                cancelSelected();

                LogUtils.i("手势被hook捕获");
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("onChatRecyclerTouchListener ACTION_UP");
                break;
        }
    }

    /**
     * Always returns false, so touches are never intercepted by this hook.
     */
    public boolean onHookTouch(MotionEvent event) {
        return false;
    }

    /**
     * 录音状态变化
     *
     * @param recordState
     */
    @Override
    public void onVoiceRecordState(int recordState) {

        // Recording states come from the recorder view; each case below adjusts the record-button
        // icons, tips and the placeholder message.
        switch (recordState) {
            case 0:
                //开始录音了
                ofRecallAudioDetialVisible.set(View.VISIBLE);
                ofRecallIconVisible.set(View.VISIBLE);
                ofRecallTXTVisible.set(View.GONE);
                ofRecallCancleVisible.set(View.GONE);
                frameAnim_recall.start();
                binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
                binding.recallTvTips.setTextTips(getResources().getString(R.string.cancle_Send_tips));
                break;
            case 1:
                // Switches from the idle icon to the active recording row.
                ofRecallIconVisible.set(View.GONE);
                ofRecallAudioVisible.set(View.VISIBLE);
                break;
            case 2:
                // Release of the record button resets the recording UI.
                recordBtnUp_event();
                break;
            case 3:
                //开始录音,就开始计时并生成语音图片占位
                setChronometerTime(binding.bottomLayout.recallTime);
                message_voice = SingleMessageBuildHelper.buildVoiceMessage(chatInfo.getUid(), "", System.currentTimeMillis(), 0, "");
                addVoiceMessage(message_voice);
                binding.bottomLayout.recallTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Seconds since the chronometer base, e.g. started at 10 000 ms elapsed
                        // and ticking at 70 400 ms gives 60, which reaches the limit and stops the
                        // recording.
                        long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                        if (time >= MAX_RECORCER_SECONDS) {
                            isTooLongRecord = true;
                            binding.EaseVoiceRecorderView.tooLongStopRecord();
                            ofRecallCancleVisible.set(View.GONE);
                        }
                    }
                });
                break;
            case 4:
                //准备取消
                ofRecallCancleVisible.set(View.VISIBLE);
                binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_red);
                binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
                break;
            case 5:
                // Finger back inside the record area: the cancel hint stays visible but the icon
                // returns to the normal recording selector.
                ofRecallCancleVisible.set(View.VISIBLE);
                binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
                binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
                break;
            case 6:
                //录音时间过短
                BaseApplication.commonHandler.postDelayed(() -> delectVoiceMessage(message_voice), 200);
                ofRecallCancleVisible.set(View.VISIBLE);
                binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.recallTvTips.setTextTips(ResourceUtils.getString(R.string.record_too_short));
                BaseApplication.commonHandler.removeCallbacks(TipsOfRecordTooShortRunnable);
                BaseApplication.commonHandler.removeCallbacks(delayNotifyMessageRunnable);
                BaseApplication.commonHandler.postDelayed(TipsOfRecordTooShortRunnable, 1500);
                BaseApplication.commonHandler.postDelayed(delayNotifyMessageRunnable, 500);
                break;
            case 8:
                // Drops the placeholder after 200 ms without changing the tips.
                BaseApplication.commonHandler.postDelayed(() -> delectVoiceMessage(message_voice), 200);
                break;
            case 9:
                // A failed recording removes the placeholder at once, resets the timer and returns
                // to the idle record icon.
                delectVoiceMessage(message_voice);
                YzToastUtils.show(ResourceUtils.getString(R.string.record_fail));
                resetChronometerTime(binding.bottomLayout.recallTime);
                ofRecallAudioVisible.set(View.GONE);
                ofRecallIconVisible.set(View.VISIBLE);
                break;
            case 10:
                // Hides the cancel hint and restores the normal recording icon and tip styling.
                ofRecallCancleVisible.set(View.GONE);
                binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
                binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
                break;
            case 11:
                // Removes the placeholder with no UI change.
                delectVoiceMessage(message_voice);
                break;
            default:
                break;
        }

    }

    public void recordBtnUp_event() {
        // Resets the recording row after release: stops the frame animation, restores icons and
        // text, and zeroes the timer.
        ofRecallCancleVisible.set(View.GONE);
        binding.recallTvTips.setTextColor(getResources().getColor(R.color.white));
        binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
        binding.mainLayout.lvMessageRecord.setVisibility(View.VISIBLE);
        frameAnim_recall.stop();
        binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
        ofRecallIconVisible.set(View.VISIBLE);
        ofRecallTXTVisible.set(View.VISIBLE);
        // When the limit stopped the recording, the 60-second text is shown in black and cleared
        // one second later by delayOneSecondRunnable.
        if (isTooLongRecord) {
            binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.black));
            ofRecallAudioDetialVisible.set(View.GONE);
            BaseApplication.commonHandler.postDelayed(delayOneSecondRunnable, 1000);
        }

        ofRecallAudioDetialVisible.set(View.INVISIBLE);
        //初始化chronometerTime
        resetChronometerTime(binding.bottomLayout.recallTime);
    }


    public void resetChronometerTime(final MyChronometer chronometerTime) {
        // Stop and reset are subscribed on the main thread, since the chronometer is a view.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {

                chronometerTime.stop();
                chronometerTime.setBase(SystemClock.elapsedRealtime());
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 根据录音时间设置recallTime计时
     *
     * @param chronometerTime
     */
    public void setChronometerTime(final MyChronometer chronometerTime) {
        // The elapsed time is captured when this method is called, not when the value is
        // delivered, so the scheduler hop does not shift the timer's start; start runs on the main
        // thread.
        ObservableWrapper.just(SystemClock.elapsedRealtime()).compose(RxSchedulers.io_main()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        chronometerTime.setBase(aLong);
                        chronometerTime.start();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMsg) {
                    }
                });

    }

    /**
     * 语音图片占位
     */
    public void addVoiceMessage(SingleVoiceMessage message) {
        logVoice("創造一個錄音占位圖");
        // Only placeholders (isReal false) are inserted; a null or real message is ignored.
        if (message != null) {
            if (!message.isReal) {
                addMessageToAdapter(message);
            }
        }
    }

    public void addMessageToAdapter(BaseSingleMessage message) {

        logVoice("添加一條消息");
        // Posted to the shared handler so insertion and notifications happen on its thread in call
        // order.
        BaseApplication.commonHandler.post(() -> {

            //如果此时不是在最后，不要强制置底
            focusNewMeesage(false);

            //列表首条是预显示的语音占位时，新消息插到其后
            int insertIndex = 0;
            // If the newest item is a pre-display voice placeholder (msgType 6), the new message
            // goes to index 1 so the placeholder stays first; e.g. a received text during
            // recording lands just after it.
            if (mAdapter.getItemCount() != 0 && mAdapter.getMessage(0).msgType == 6 && ((SingleVoiceMessage) mAdapter.getMessage(0)).isPreDisplayMessage())
                insertIndex = 1;

            boolean isAdd = mAdapter.addMessage(message, insertIndex);

            logVoice("添加一條消息：" + message.msgid);

            //只有列表静止（0）时才刷新条目，拖动时刷新会重置正在播放的动画
            if (binding.mainLayout.lvMessageRecord.getScrollState() == 0) {

                // At the end of the scroll range the whole list is refreshed; otherwise only the
                // inserted position is announced, and only when addMessage reports that it added
                // the item.
                if (isSlideToBottom(binding.mainLayout.lvMessageRecord)) {
                    headerAndFooterWrapper.notifyDataSetChanged();
                } else {
                    if (isAdd) {
                        headerAndFooterWrapper.notifyItemInserted(insertIndex);
                    }
                }
            }
        });
    }


    /**
     * 将列表滚到 某一项
     *
     * @param pos
     */
    private void scrollMessageToPosition(int pos) {
        binding.mainLayout.lvMessageRecord.scrollToPosition(pos);
    }

    /**
     * 立即或在接近最新消息时滚动到最新消息
     *
     * @param isImmediately
     */
    private void focusNewMeesage(boolean isImmediately) {
        // Scrolls when forced or when the first visible position is within the newest three items,
        // e.g. first visible 2 scrolls, 3 does not.
        if (isImmediately || firstItemVisible() < 3) {
            scrollMessageToPosition(0);
        }
    }


    /**
     * 删除语音占位消息
     *
     * @param message_voice
     */
    public void delectVoiceMessage(SingleVoiceMessage message_voice) {
        if (message_voice != null) {
            if (!message_voice.isReal) {
                // The index is read before removal, since afterwards indexOf would return -1 and
                // the wrapper could not be told which row went away.
                final int messageIndex = mAdapter.getmMessages().indexOf(message_voice);
                mAdapter.removeMessage(message_voice);
                if (messageIndex >= 0) {

                    logVoice("刪除掉一個錄音佔位圖：" + messageIndex);
                    headerAndFooterWrapper.notifyItemRemoved(messageIndex);

                } else {
                    // When the placeholder is not in the list, every message is logged and the
                    // whole list is refreshed.
                    for (BaseSingleMessage msg :
                            mAdapter.getmMessages()) {
                        logVoice("遍历：" + msg.toString());
                    }
                    headerAndFooterWrapper.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Opening selects the face button, jumps to the emoji page and shows the panel after 200 ms,
     * giving the keyboard time to close; closing hides it at once.
     */
    public void pannelVisible(int visible) {

        if (visible == View.VISIBLE) {
            showPanel = true;
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.ivFaceNormal.setSelected(true);
            } else {
                binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(true);
            }
            //显示
            binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
            binding.tvEmoj.setSelected(true);
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.etInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ofPanelVisible.set(View.VISIBLE);
                    }
                }, 200);
            } else {
                binding.bottomLayout.layoutInput.etInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ofPanelVisible.set(View.VISIBLE);
                    }
                }, 200);
            }

        } else if (visible == View.GONE) {
            showPanel = false;
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.ivFaceNormal.setSelected(false);
            } else {
                binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
            }
            binding.tvEmoj.setSelected(false);
            ofPanelVisible.set(View.GONE);
        }
    }

    /**
     * Only the full-page more button changes its selected state; the visibility field covers both
     * layouts.
     */
    public void moreModelVisible(int modelMoreVisible) {

        if (modelMoreVisible == View.VISIBLE) {
            binding.bottomLayout.layoutInput.btnMore.setSelected(true);
            ofModeMoreVisible.set(View.VISIBLE);
        } else if (modelMoreVisible == View.GONE) {
            binding.bottomLayout.layoutInput.btnMore.setSelected(false);
            ofModeMoreVisible.set(View.GONE);
        }
    }


    /**
     * 开启录音
     *
     * @param b 是否录音状态
     */
    public void setRecallBtn(boolean b) {
        // Switches the input row between the voice button (with keyboard icon) and the normal
        // menu; isRecordVoice follows the argument.
        if (b) {

            ofKeyboardVisible.set(View.VISIBLE); //键盘图标
            ofRecallAudioVisible.set(View.VISIBLE);  //录音按钮

            ofNewBtnMenuVisible.set(View.GONE);

            isRecordVoice = true;
        } else {

            ofKeyboardVisible.set(View.GONE);
            ofRecallAudioVisible.set(View.GONE);

            ofNewBtnMenuVisible.set(View.VISIBLE);

            isRecordVoice = false;
        }
    }

    protected void cancelSelected() {
        obCancelSelected.set(true);
    }

    //标题栏的点击事件回调方法
    public void onTitlebarClick(int position) {
        // Position 0 is the back button, 2 the avatar; with the panel open, back also resets the
        // bottom area before finishing.
        switch (position) {
            case 0://点击返回按钮
                //表情面板显示时先收起
                if (ofPanelVisible.get() == View.VISIBLE) {
                    ofHideSoftInput.set(true);
                    ofPanelVisible.set(View.GONE);
                    binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
                    ofNewBtnMenuVisible.set(View.VISIBLE);
                    cancelSelected();
                    baseView.finish();
                } else {
                    //finish 当前页
                    baseView.finish();
                }
                break;
            case 1:
                break;
            case 2:
                // In a live room the avatar tap does nothing.
                if (isLiveRoom) {
                } else {
                    //点击用户头像跳转到zone
                    goToZoom(chatInfo.getUid());
                }

                break;
        }
    }

    public void readyRecording() {

        // Recording follows the same chat limit as typing.
        if (!isAllowToUseIM()) {
            showLimitIMDialog();
            return;
        }

        showBottomTips(chatInfo.getLeader(), isFirstToChat);

        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_audio");
        // The permission request is asynchronous; the rest of the method runs without waiting, and
        // a denial here only shows a toast.
        PermissionMananger.getInstances().requestRecordAudio(new PermissionMananger.PermissionGrantedListener() {
            @Override
            public void granted(boolean granted) {
                if (!granted) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }
        }, baseView.getBaseActivity());
        // Acts as a toggle: the first call attaches this view as the recorder listener and shows
        // the record button; the next detaches it and restores the input row.
        if (!isRecordVoice) {
            binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(this);
            if (isKeyboardShowing) {
                hideKeyBoardState();
                // When the keyboard is open it is hidden first and the record state is applied 200
                // ms later so both do not resize the layout at once.
                binding.bottomLayout.layoutInput.btnSetModeVoice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRecordingState();
                    }
                }, 200);
            } else {
                setRecordingState();
            }
        } else {
            binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
            setRecallBtn(false);
        }
    }

    private void setRecordingState() {
        // Closes the emoji panel, more menu and gift panel before showing the record button and
        // its animation.
        pannelVisible(View.GONE);
        moreModelVisible(View.GONE);
        ofNewGiftPanelView.set(View.GONE);
        setGiftSelected(false);
        initRecordBtn();
        setRecallBtn(true);
        binding.bottomLayout.recallAnimationBottom.setImageDrawable(frameAnim_recall);
        ofRecallIconVisible.set(View.VISIBLE);
        ofRecallTXTVisible.set(View.VISIBLE);
    }

    public void showkeyboard() {
        // Leaves recording mode, then opens the full-page keyboard after 10 ms.
        binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
        setRecallBtn(false);
        BaseApplication.commonHandler.postDelayed(DelayKeyBoardShowRunnable, 10);
    }

    private AnimationDrawable frameAnim_recall;

    public void beforeTextChange(EditText view, CharSequence s, int start, int count, int after) {
        // Deleting a closing ']' removes a whole expression token, e.g. text "hi[abc]" with start
        // 6 and count 1: '[' is at 2, key "[abc]"; if it is a known expression the text becomes
        // "hi" with the cursor at 2.
        if (s.length() > 0 && count == 1 && s.charAt(start) == ']') {//文本长度大于0 并且删除的个数为1，删除的一个字符是']'
            String input = s.toString();
            int index = input.lastIndexOf('[', start);
            if (index >= 0) {
                int end = start + 1;
                String key = input.substring(index, end);
                if (ExpressionUtils.findExpression(key) != null) {//匹配到表情字符
                    input = input.substring(0, index) + input.substring(end, s.length());
                    view.setText(input);
                    view.setSelection(index);
                }
            }
        }
    }

    /**
     * 文本内容改变
     *
     * @param s
     * @param start  改变的起始位置
     * @param before 被替换的长度
     * @param count  新增的长度
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any inserted text swaps the other buttons for the send button; deletions leave them to
        // afterTextChanged.
        if (count > 0) {
            ofSendVisible.set(View.VISIBLE);
            ofOtherBtVisible.set(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
        //超出长度时截断
        if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_friend_chat)) {
            // Text longer than the length_friend_chat limit is cut to that limit and the cursor
            // moved to its end; setText re-enters this callback with the shorter text.
            String string = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_friend_chat));
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.etInput.setText(string);
                binding.bottomLayout.layoutInputLiveroom.etInput.setSelection(string.length());
            } else {
                binding.bottomLayout.layoutInput.etInput.setText(string);
                binding.bottomLayout.layoutInput.etInput.setSelection(string.length());
            }
        }

        // Empty text hides send, restores the other buttons and disables the send binding.
        if (s.toString().equals("")) {
            ofSendVisible.set(View.GONE);
            ofOtherBtVisible.set(View.VISIBLE);
            obBtnInputEnable.set(false);
            return;
        }
        obBtnInputEnable.set(true);
    }


    @Override
    public void openGift() {
        sendTheGift();
    }

    public void showPanel() {

        // The panel is blocked by the chat limit like typing.
        if (!isAllowToUseIM()) {
            showLimitIMDialog();
            return;
        }

        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_emoji");
        showBottomTips(chatInfo.getLeader(), isFirstToChat);
        // An open more menu or gift panel, or the record button, is closed first so only the emoji
        // panel can remain.
        if (ofModeMoreVisible.get() == View.VISIBLE) {
            moreModelVisible(View.GONE);
            sendGiftVisible(View.GONE);
            ofNewBtnMenuVisible.set(View.GONE);
            showPanel = false;
        }

        if (ofNewGiftPanelView.get() == View.VISIBLE) {
            ofNewGiftPanelView.set(View.GONE);
            setGiftSelected(false);
        }

        if (isRecordVoice) {
            setRecallBtn(false);
        }

        // Closes the panel when it is already open and the keyboard is down; in every other case
        // (including keyboard up) it hides the keyboard and opens the panel on the emoji page.
        if (showPanel && !KeyboardUtil.INSTANCE.isKeybordShowing()) {
            //隐藏表情+面板
            binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
            pannelVisible(View.GONE);
            ofNewBtnMenuVisible.set(View.VISIBLE);
            ofHideSoftInput.set(false);
        } else {
            //显示表情+面板
            ofHideSoftInput.set(true);
            pannelVisible(View.VISIBLE);
            ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
            binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
            binding.btnExpression.setSelected(false);
            binding.tvEmoj.setSelected(true);
            ofNewBtnMenuVisible.set(View.GONE);
        }
    }

    public void turnOnModeSelect() {

        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more");
        // Re-initialises the extension menu if it has no items yet.
        if (binding.extendMenu.getItemSize() == 0) {
            binding.extendMenu.init();
        }

        ofNewGiftPanelView.set(View.GONE);
        setGiftSelected(false);
        pannelVisible(View.GONE);
        sendGiftVisible(View.GONE);

        if (isRecordVoice) {
            setRecallBtn(false);

        }

        // Toggles the more menu; when opening with the keyboard up, the keyboard is hidden first
        // and the menu appears 200 ms later.
        if (ofModeMoreVisible.get() == View.VISIBLE) {
            moreModelVisible(View.GONE);
        } else {
            if (isKeyboardShowing) {
                hideKeyBoardState();
                if (isLiveRoom) {
                    binding.bottomLayout.layoutInputLiveroom.btnMore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMoreBtnState();
                        }
                    }, 200);
                } else {
                    binding.bottomLayout.layoutInput.btnMore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMoreBtnState();
                        }
                    }, 200);
                }

            } else {
                setMoreBtnState();
            }
        }
    }

    public void showNewMore() {
        // Restores the menu buttons only while the keyboard is showing.
        if (isKeyboardShowing) {
            ofNewBtnMenuVisible.set(View.VISIBLE);
        }
    }

    private void setMoreBtnState() {
        // Opens the more menu and scrolls the list to the newest message.
        moreModelVisible(View.VISIBLE);

        ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
    }

    public void sendTextMessage() {
        // The text is handed to the presenter first, then the input is cleared.
        presenter.sendTextMessage(ofEtInputText.get());
        ofEtInputText.set("");
    }

    public void onInputPanelSelected(View view, boolean hasFocus) {

        // The keyboard is hidden whatever the focus state; focus on btn_expression shows page 1,
        // focus on tv_emoj page 0, anything else hides the panel.
        ofHideSoftInput.set(true);

        if (hasFocus) {
            boolean b = true;
            int id = view.getId();
            if (id == R.id.btn_expression) {
                binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(1);
            } else if (id == R.id.tv_emoj) {
                binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
            } else {
                b = false;
            }
            if (b) {
                ofPanelVisible.set(View.VISIBLE);
                ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
            } else {
                ofPanelVisible.set(View.GONE);
            }

        } else {
            pannelVisible(View.GONE);
        }
    }


    public void onMessageRecyclerViewScrollStateChanged(int newState) {

        // 0：列表静止
        if (newState == 0) {
            loadMoreMessageWhenScrollToTop();
        } else {
            if (isKeyboardShowing)
                KeyboardUtil.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
        }

    }

    public void onMessageRecylerViewScroll(int dx, int dy) {
    }

    private MyLinearLayoutManager mLayoutManager;

    private void loadMoreMessageWhenScrollToTop() {
        binding.mainLayout.lvMessageRecord.getLayoutManager();
        // Loads more when the last visible position is within five of the end, e.g. 40 items and
        // last visible 36 requests messages starting at offset 40; -1 (nothing laid out) never
        // loads.
        if (lastItemVisible() != -1 && lastItemVisible() >= (mAdapter.getItemCount() - 5)) {
            //加载更多消息
            presenter.loadMessages(mAdapter.getItemCount());
        }
    }

    private int lastItemVisible() {
        return getMessageLayoutManager().findLastVisibleItemPosition();
    }

    private LinearLayoutManager getMessageLayoutManager() {
        return (LinearLayoutManager) binding.mainLayout.lvMessageRecord.getLayoutManager();
    }

    private int firstItemVisible() {
        // Returns -1 when the manager is not a LinearLayoutManager.
        RecyclerView.LayoutManager manager = binding.mainLayout.lvMessageRecord.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return -1;
    }


    public void callVideo() {
        startCallVideo();
    }

    public void startCallVideo() {

        // An ongoing call blocks a new one; otherwise the presenter shows the price window.
        if (MessageRecevieUtil.getInstance().isCalling()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
            return;
        }

        presenter.showVideoPriceWindow();
    }

    /**
     * @param isVideoCall true:视频        false:语音
     */
    public void makesureCallVideo(boolean isVideoCall) {
        // During a call with this same peer the call screen is brought back; with another peer a
        // toast is shown. Exceptions are caught and only logged.
        try {
            //如果当前已经在通话了
            if (MessageRecevieUtil.getInstance().isCalling()) {
                //如果当前通话id是这个人那么就恢复显示
                if (chatInfo.getUid().equals(CallService.getmUseID())) {
                    SingleChatFloatViewUtils.getInstance().notWindowReBackCallFragment();
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
                }
                return;
            }
            // Exactly one of the two call flags is set; startCall then picks the wallet check from
            // them.
            if (isVideoCall) {
                this.isVideoCall = true;
                this.isVoiceCall = false;
            } else {
                this.isVideoCall = false;
                this.isVoiceCall = true;
            }
            baseView.showLoading(ResourceUtils.getString(R.string.waiting_video));
            startCall();
        } catch (Exception e) {
            LogUtils.i("makesureCallVideo-->Exception" + e.getMessage());
        }
    }

    /**
     * 按语音或视频检查通话权限
     */
    public void startCall() {
        // Voice checks wallet type 1, video type 2; with neither flag set nothing happens.
        if (isVoiceCall) {
            checkUserWallet(CATEGORY_VOICE);
        } else if (isVideoCall) {
            checkUserWallet(CATEGORY_VIDEO);
        }
    }

    @Override
    public void onSyncUserInfoResult(boolean success, ChatUserInfoEntity userInfoEntity) {
        // On success the title, limit hint and input hint are refreshed and netIsInit is set; on
        // failure only the chat limit is taken from the user config.
        if (success) {
            setTitle(showLoginState(userInfoEntity));
            chatInfo.setSynced(userInfoEntity.toll, userInfoEntity.msgExpiredTime, userInfoEntity.followIntimacy);
            setEdittextHintText();
            initInputHint();
            netIsInit = true;
        } else {
            chatInfo.setImChatStint(UserConfigHelper.getInstance().getConfig().imChatStint);
            LogUtils.e("同步好友信息失败");
        }
    }

    /**
     * 返回标题显示的名字
     *
     * @param chatUserInfoEntity
     */
    public String showLoginState(ChatUserInfoEntity chatUserInfoEntity) {
        return chatUserInfoEntity.getDisplayName();
    }

    private void setTitle(String titleText) {

        ofTitle.set(titleText);
    }

    @Override
    public void onLoadMessagesResult(boolean success, List<BaseSingleMessage> messages) {
        if (success) {
            mAdapter.addMessages(messages);
            headerAndFooterWrapper.notifyDataSetChanged();
        } else {
            LogUtils.debug("加载消息失败");
        }
    }

    @Subscribe
    public void onEvent(DewReturnEvent dewReturnEvent) {
        if (dewReturnEvent != null) {
            onChangeUiDewReturn(dewReturnEvent.service, dewReturnEvent.type);
        }
    }


    @Override
    public void videoSendStateChange(BaseSingleMessage msg) {
        LogUtils.i("videoSendStateChange - videoSendStateChange->" + msg.toString());

        // The message must be in the list and inside the item count before its row is looked up.
        int indexOfRefresh = mAdapter.getmMessages().indexOf(msg);
        if (indexOfRefresh < 0 || indexOfRefresh >= mAdapter.getItemCount()) return;
        try {
            //找到 需要更新的列表项
            final View view = getMessageLayoutManager().findViewByPosition(indexOfRefresh);
            if (view != null) {
                // Posted to the row so the video view is updated after pending layout; the message
                // is cast to SingleVideoMessage.
                view.post(() -> {
                    ChatVideoView videoView = view.findViewById(R.id.chat_video_view);
                    if (videoView != null) {
                        LogUtils.i("videoSendStateChange - videoView.setMessage->" + msg.toString());
                        videoView.setMessage((SingleVideoMessage) msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isItemOnView(int position) {
        return position <= lastItemVisible() && position >= firstItemVisible();
    }

    @Override
    public void onLoadNotice(BaseSingleMessage notice) {
        mAdapter.addMessage(notice);
        headerAndFooterWrapper.notifyItemInserted(0);
    }

    @Override
    public void onSendMessageResult(boolean success, BaseSingleMessage message, String errorMsg) {

        if (success) {
            addMessageToAdapter(message);
            // The recent chat is updated when the list is empty or the sent message is the newest
            // (index 0) or not found (-1).
            if (mAdapter.getmMessages().size() == 0 || isNewestOrAbsent(message)) {
                //发送消息完毕，保存最近一条对话内容
                message.chatInfo = chatInfo;
                RecentManger.INSTANCE.recentByMessageBean(true, false, message, false);
            }

        } else {
            if (StringUtils.isNotEmpty(errorMsg)) {
                YzToastUtils.show(errorMsg);
            }
            //更新当前消息
            mAdapter.notifyDataSetChanged2();
            LogUtils.debug(errorMsg);
        }
    }

    public boolean isNewestOrAbsent(BaseSingleMessage message) {
        // Example: message at index 0 or absent (-1) returns true; at index 3 returns false; an
        // empty list returns false.
        if (mAdapter.getmMessages().size() > 0) {
            LogUtils.i("messageIndex：" + mAdapter.getmMessages().indexOf(message));
            if (mAdapter.getmMessages().indexOf(message) <= 0) {
                return true;
            }
        }
        return false;
    }


    //删除消息回调方法
    @Override
    public void onRemoveMessageResult(boolean success, BaseSingleMessage message, String errorMsg) {
        // Read before removal so the wrapper can be told which row disappeared; after removal more
        // history may load to fill the gap.
        int indexOfDelete = mAdapter.getmMessages().indexOf(message);
        if (success) {
            mAdapter.removeMessage(message);
            headerAndFooterWrapper.notifyItemRemoved(indexOfDelete);
            loadMoreMessageWhenScrollToTop();
            binding.mainLayout.lvMessageRecord.requestLayout();
        } else {
            YzToastUtils.show(errorMsg);
            LogUtils.debug(errorMsg);
        }
    }


    @Override
    public void onReceiveMessage(BaseSingleMessage base) {
        addMessageToAdapter(base);
    }


    @Override
    public void onPreSendMessage(int messageType) {
        // Type 1 clears the input; types 2 and 18 close the emoji panel.
        switch (messageType) {
            case 1:
                ofEtInputText.set("");
                break;
            case 2:
            case 18:
                pannelVisible(View.GONE);
                cancelSelected();
                break;
        }
    }

    @Override
    public boolean getGiftCall() {
        return isGiftCall;
    }

    @Override
    public void MessageTobeRead() {
        ///把之前没读的消息设设置为已读
        mAdapter.modifyMessageToRead();
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void getSingleLiveSettingData(RespSingleLiveSettingBean respSingleLiveSettingBean) {

        // A response is cached only when it has a result; a later null response reuses the cached
        // prices.
        if (respSingleLiveSettingBean != null) {
            if (respSingleLiveSettingBean.getResult() != null) {
                /*
                 *缓存返回数据
                 */
                this.respSingleLiveSettingBean = respSingleLiveSettingBean;
            }
        }

        if (this.respSingleLiveSettingBean != null && this.respSingleLiveSettingBean.getResult() != null) {
            // The dialog shows the cached voice and video prices; each choice starts the call and
            // closes the dialog by its id, and the gift panel is closed.
            final ZoneVoiceOrVideoChatDialog dialog = new ZoneVoiceOrVideoChatDialog(getContext(), this.respSingleLiveSettingBean.getResult().getAudioPrice(), this.respSingleLiveSettingBean.getResult().getVideoPrice());
            dialog.setOnVideoCallingClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    makesureCallVideo(true);
                    baseView.cancelDialog(DialogID.ZONE_CALLING_SELECT_DIALOG);
                    return null;
                }
            });
            dialog.setOnVocalCallingClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    makesureCallVideo(false);
                    baseView.cancelDialog(DialogID.ZONE_CALLING_SELECT_DIALOG);
                    return null;
                }
            });
            baseView.showDialog(dialog, DialogID.ZONE_CALLING_SELECT_DIALOG);
            ofNewGiftPanelView.set(View.GONE);
            setGiftSelected(false);
        } else {
            // Without any cached result only a connection-error toast is shown.
            ToastUtils.show(ResourceUtils.getString(R.string.connect_error));
        }
    }

    public View getHeadView() {
        // An empty ImageView with a 70 dp top margin, usable as a spacer header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(getContext());
        params.topMargin = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(baseView.getBaseActivity(), 70.0f);
        imageView.setLayoutParams(params);
        return imageView;
    }


    @Override
    public void getSetDataFail(String msg) {
        // Shows the error and hides the call button.
        YzToastUtils.show(msg);
        ofCallVisible.set(View.GONE);
    }

    @Override
    public void getWalletEnoughToVoice(int msg) {
        // The loading dialog from makesureCallVideo is closed before the presenter starts the
        // call.
        baseView.cancelDialog(DialogID.LOADING);
        presenter.callVoice(msg);
    }

    @Override
    public void getWalletEnoughToVideo(int msg, int callCount) {
        baseView.cancelDialog(DialogID.LOADING);
        presenter.callVideo(msg, callCount);
    }

    @Override
    public void getWalletNotEnough() {
        baseView.cancelDialog(DialogID.LOADING);
        showOrangeDiamondNotEnoughDialog();
    }

    /**
     * 余额不足时提示并跳转充值
     */
    public void showOrangeDiamondNotEnoughDialog() {
        // Logs a top-up analytics event, asks the app provider to navigate with code 16, then
        // shows the not-enough-balance toast.
        FALogEvenHelper.logTopuppageEvent(getContext(), "privatemessage", AccountInfoUtils.getCurrentUid());
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, IntentConstants.INTENT_TYPE_RECHARGE, null);
        ToastUtils.show(ResourceUtils.getString(R.string.not_enouch_gem_to_start_call));
    }


    @Override
    public void notSetupVideo() {
        // The peer has not set up calls: shows a dialog, sends command 10 (9 for voice) to the
        // peer and clears the call flag.
        baseView.cancelDialog(DialogID.LOADING);
        showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_call));
        CallUtils.sendCmdMessage(10, chatInfo.getUid());
        isVideoCall = false;
    }

    public void showCallNotOpenDialog(String string) {
        // Single-button dialog whose button text is the ok_call string.
        SingleButtonDialog singleBtnDialog = new SingleButtonDialog(DialogTheme.SingleButtonDialogTheme.NORMAL, getContext(), null, string, dialog -> {
            return ResourceUtils.getString(R.string.ok_call);
        });
        baseView.showDialog(singleBtnDialog, DialogID.CALL_NOT_OPEN_DIALOG);
    }

    @Override
    public void notSetupVoice() {
        baseView.cancelDialog(DialogID.LOADING);
        showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_call));
        CallUtils.sendCmdMessage(9, chatInfo.getUid());
        isVoiceCall = false;
    }

    @Override
    public void dismissDialog() {
        baseView.cancelDialog(DialogID.LOADING);
    }

    @Override
    public void readyCallVideo() {
        makesureCallVideo(true);
    }


    public boolean isVoiceClick() {
        return isVoiceClick;
    }

    public void closeChatAddFriendTips() {
        chatAddFriendTips.set(View.GONE);
    }

    private void showBottomTips(int bottomTipsType, boolean isFirst) {

        //发送方首次聊天的提示
        if (isFirst && chatInfo.getFollowIntimacy() != 1
                && netIsInit && (bottomTipsType == AccountInfoUtils.getIntUid() || bottomTipsType == 0)) {
            List<String> uidList = new ArrayList<>();
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.bottomTipsOne.setText(String.format(ResourceUtils.getString(R.string.sender_btm_tips_one), chatInfo.getToll()));
                binding.bottomLayout.layoutInputLiveroom.bottomTipsTwo.setText(String.format(ResourceUtils.getString(R.string.sender_btm_tips_two), chatInfo.getMsgExpiredTime()));
                binding.bottomLayout.layoutInputLiveroom.singlechatBottomTips.setVisibility(VISIBLE);
                YzApplication.commonHandler.postDelayed(() -> binding.bottomLayout.layoutInputLiveroom.singlechatBottomTips.setVisibility(GONE), 5 * 1000);
            } else {
                binding.bottomLayout.layoutInput.bottomTipsOne.setText(String.format(ResourceUtils.getString(R.string.sender_btm_tips_one), chatInfo.getToll()));
                binding.bottomLayout.layoutInput.bottomTipsTwo.setText(String.format(ResourceUtils.getString(R.string.sender_btm_tips_two), chatInfo.getMsgExpiredTime()));
                binding.bottomLayout.layoutInput.singlechatBottomTips.setVisibility(VISIBLE);
                YzApplication.commonHandler.postDelayed(() -> binding.bottomLayout.layoutInput.singlechatBottomTips.setVisibility(GONE), 5 * 1000);
            }
            // The uid is recorded in the stored list (a fresh list when none exists) and the flag
            // cleared, so each peer gets the tip once.
            if (mfirstChatBean ==null){
                FirstChatBean bean = new FirstChatBean();
                uidList.add(chatInfo.getUid());
                bean.uidList = uidList;
                String firstChat = JsonUtils.formatToJson(bean);
                // The key is removed and rewritten with the whole list as JSON.
                YzSharedPreferenceHelper.buildFistToChat(getContext()).remove(IS_FIRST_CHAT);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).write(IS_FIRST_CHAT, firstChat);
                this.isFirstToChat = false;
            }else {
                mfirstChatBean.uidList.add(chatInfo.getUid());
                String firstChat = JsonUtils.formatToJson(mfirstChatBean);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).remove(IS_FIRST_CHAT);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).write(IS_FIRST_CHAT, firstChat);
                this.isFirstToChat = false;
            }



        }
        //接收方首次聊天的提示
        if (isReceiverFirstChat && chatInfo.getFollowIntimacy() != 1
                && netIsInit && bottomTipsType != AccountInfoUtils.getIntUid()
                && bottomTipsType != 0) {
            List<String> uidList = new ArrayList<>();
            if (isLiveRoom) {
                binding.bottomLayout.layoutInputLiveroom.bottomTipsOne.setText(String.format(ResourceUtils.getString(R.string.receiver_btm_tips_one),chatInfo.getMsgExpiredTime()));
                binding.bottomLayout.layoutInputLiveroom.bottomTipsTwo.setText(String.format(ResourceUtils.getString(R.string.receiver_btm_tips_two), chatInfo.getTaskIntimacy()));
                binding.bottomLayout.layoutInputLiveroom.singlechatBottomTips.setVisibility(VISIBLE);
                YzApplication.commonHandler.postDelayed(() -> binding.bottomLayout.layoutInputLiveroom.singlechatBottomTips.setVisibility(GONE), 5 * 1000);
            } else {
                binding.bottomLayout.layoutInput.bottomTipsOne.setText(String.format(ResourceUtils.getString(R.string.receiver_btm_tips_one), chatInfo.getMsgExpiredTime()));
                binding.bottomLayout.layoutInput.bottomTipsTwo.setText(String.format(ResourceUtils.getString(R.string.receiver_btm_tips_two), chatInfo.getTaskIntimacy()));
                binding.bottomLayout.layoutInput.singlechatBottomTips.setVisibility(VISIBLE);
                YzApplication.commonHandler.postDelayed(() -> binding.bottomLayout.layoutInput.singlechatBottomTips.setVisibility(GONE), 5 * 1000);
            }
            if (rfirstChatBean ==null){
                FirstChatBean bean = new FirstChatBean();
                uidList.add(chatInfo.getUid());
                bean.uidList = uidList;
                String receiver_chat = JsonUtils.formatToJson(bean);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).remove(IS_REC_FIRST_CHAT);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).write(IS_REC_FIRST_CHAT, receiver_chat);
                this.isReceiverFirstChat = false;
            }else {
                rfirstChatBean.uidList.add(chatInfo.getUid());
                String receiver_chat = JsonUtils.formatToJson(rfirstChatBean);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).remove(IS_REC_FIRST_CHAT);
                YzSharedPreferenceHelper.buildFistToChat(getContext()).write(IS_REC_FIRST_CHAT, receiver_chat);
                this.isReceiverFirstChat = false;
            }

        }
    }


    public void keyBoardEvent(boolean isShowing) {


        // Any keyboard change closes an open prompt popup; hiding restores the menu buttons.
        if (promptViewHelper != null && promptViewHelper.isShowing()) {

            promptViewHelper.dismissPopupWindow();
        }

        // true 为键盘显示，false 为隐藏
        if (!isShowing) {
            ofNewBtnMenuVisible.set(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(KeyboardEvent event) {
        // The bus event is the source of truth for isKeyboardShowing.
        isKeyboardShowing = event.keyboardShowing;
        keyBoardEvent(isKeyboardShowing);
    }


    @Subscribe
    public void onEvent(WebViewCallbackEvent event) {

        WebViewBeanTransferGoldenFirefly bean = (WebViewBeanTransferGoldenFirefly) event.object;

        // Repeated callbacks with the same reqCode as the last one are ignored, e.g. two events
        // with reqCode 7 trigger one transfer.
        if (last != null) {
            if (bean != null) {
                if (bean.reqCode == last.reqCode) {
                    return;
                }
            }
        }

        last = bean;
        // Only a transfer addressed to this chat's uid reaches the presenter, with the amount
        // parsed as an int.
        if (bean != null && TextUtils.equals(bean.getData().getUserid(), chatInfo.getUid())) {
            presenter.transferGoldFirfly(StringUtils.toInt(bean.getData().getNum()));
        }
    }

    private WebViewBeanTransferGoldenFirefly last = null;


    @Subscribe
    public void onEvent(FriendEvent event) {
        // Events for other uids are ignored; type 0 makes both inputs focusable by touch and
        // removes their touch listeners, type 2 only clears isYourFriend.
        if (event.uid.equals(chatInfo.getUid())) {
            if (event.type == 0) {//0 成为好友
                isYourFriend = true;
                binding.bottomLayout.layoutInput.etInput.setFocusableInTouchMode(true);
                binding.bottomLayout.layoutInputLiveroom.etInput.setFocusableInTouchMode(true);
                binding.bottomLayout.layoutInput.etInput.setOnTouchListener(null);
                binding.bottomLayout.layoutInputLiveroom.etInput.setOnTouchListener(null);

            } else if (event.type == 2) {//解除好友
                isYourFriend = false;
            }
        }
    }


    public void selectPicFromLocal() {

        // Blocked by the chat limit; the picker is opened with 6 as the count, also formatted into
        // its prompt text.
        if (!isAllowToUseIM()) {
            showLimitIMDialog();
            return;
        }
        AlbumSelectActivity.startFragment(baseView, 6, String.format(ResourceUtils.getString(R.string.image_choose_num), 6), 0, 10, 90, SingleChatFragment.REQUEST_CODE_CHOOSE_PHOTO);
    }

    public void selectedPhotoByCamera() {

        if (!isAllowToUseIM()) {
            showLimitIMDialog();
            return;
        }

        // Taking a photo is refused during a call.
        if (MessageRecevieUtil.getInstance().isCalling()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.calling_ban_shoot));
            return;
        }
        TakePhotosActivity.startForResult(baseView.getFragment(), SingleChatFragment.REQUEST_CODE_TAKE_PHOTO, false, ScreenUtils.getScreenWidth(getContext()));
    }


    public void sendGiftVisible(int sendGiftVisible) {

        // Only the full-page gift icon changes its selected state.
        if (sendGiftVisible == View.VISIBLE) {

            binding.bottomLayout.layoutInput.ivGift.setSelected(true);
            ofGiftVisible.set(View.VISIBLE);

        } else if (sendGiftVisible == View.GONE) {
            binding.bottomLayout.layoutInput.ivGift.setSelected(false);
            ofGiftVisible.set(View.GONE);
        }
    }

    /**
     * 送金币
     */

    private void transferGoldFirfly() {

    }

    /**
     * 制名片
     */

    public void makeTheCard() {

    }

    public void sendTheGift() {
        // With keyboard down and gift panel closed it closes the other panels and opens gifts,
        // registering the send callback; an open gift panel is closed. Then recording mode is
        // left, or an open keyboard is hidden and the gift panel shown.
        isGiftCall = false;
        if (!isKeyboardShowing && ofNewGiftPanelView.get() == View.GONE) {
            //隐藏更多+表情，显示礼物面板
            moreModelVisible(View.GONE);
            pannelVisible(View.GONE);
            ofNewGiftPanelView.set(View.VISIBLE);
            setGiftSelected(true);
            // Each successful gift send tells the presenter to send the gift message.
            binding.bottomLayout.giftPannelView.setOnSendGiftSuccessCallback((respUsingGift, giftBean, show) -> {
                presenter.sendGiftMessage(show);
                return null;
            });

        } else if (ofNewGiftPanelView.get() == View.VISIBLE) {
            ofNewGiftPanelView.set(View.GONE);
            setGiftSelected(false);
        }
        if (isRecordVoice) {
            setRecallBtn(false);
        } else if (isKeyboardShowing && ofNewGiftPanelView.get() == View.GONE) {
            hideKeyBoardState();
            ofNewGiftPanelView.set(View.VISIBLE);
            setGiftSelected(true);
            binding.bottomLayout.giftPannelView.setOnSendGiftSuccessCallback((respUsingGift, giftBean, show) -> {
                presenter.sendGiftMessage(show);
                return null;
            });
        }

    }


    /**
     * Opens the keyboard on the input of the current mode and hides the menu buttons;
     * hideKeyBoardState does the reverse.
     */
    private void showKeyBoardState() {
        if (isLiveRoom) {
            UiTool.showKeyboard(binding.bottomLayout.layoutInputLiveroom.etInput);
            ofNewBtnMenuVisible.set(View.GONE);

        } else {
            UiTool.showKeyboard(binding.bottomLayout.layoutInput.etInput);
            ofNewBtnMenuVisible.set(View.GONE);

        }
    }

    private void hideKeyBoardState() {
        if (isLiveRoom) {
            UiTool.hideKeyboard(binding.bottomLayout.layoutInputLiveroom.etInput);
            ofNewBtnMenuVisible.set(View.VISIBLE);
        } else {
            UiTool.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
            ofNewBtnMenuVisible.set(View.VISIBLE);
        }
    }


    public void addFriend() {
        // Opens the friend-request page with the peer uid and the live-room flag, then hides the
        // add-friend tips.
        FragmentIntent intent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        intent.putString(EXTRA_UID, chatInfo.getUid());
        intent.putBoolean(ROOM_STRANGE, isLiveRoom);
        baseView.startFragment(intent);
        closeChatAddFriendTips();
    }

    //  在子界面中 当存在fragment覆盖当前fragment的时候，会主动调用onHiddenChanged方法
    public void onHiddenChanged(boolean isOpen) {
        // Marks the page paused so a recording that completes is not sent, then re-initialises,
        // discards and resets the recorder and clears both call flags.
        this.isOnPause = isOpen;
        //终止录音并去除录音的条目
        initRecordBtn();
        binding.EaseVoiceRecorderView.discardRecording();
        recordBtnUp_event();

        //  重置呼叫视频还是音频标识
        isVideoCall = false;
        isVoiceCall = false;

    }


    /**
     * 页面恢复显示时清除输入框焦点
     */
    public void onResume() {
        // Only the full-page input loses focus; the live-room input is left as it is.
        if (isLiveRoom) {
        } else {
            binding.bottomLayout.layoutInput.etInput.clearFocus();
        }

    }

    /**
     * 发送名片
     */
    public void sendCardMessage(Friend friend) {
        presenter.sendCardMessage(friend);
    }

    public void setPromptViewHelper(PromptViewHelper promptViewHelper) {
        this.promptViewHelper = promptViewHelper;
    }


    public void goToZoomFromChat(String uid) {
        BusinessHelper.getInstance().goOtherZonebyCard(baseView, uid);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }



    public String FriendFace() {
        return chatInfo.getFace();
    }

    private void initPanelViewpager() {
        // Page 0 is the emoji fragment and page 1 the expression fragment, in the order
        // initFragmentList adds them; the selected tab follows the page.
        initFragmentList();
        binding.bottomLayout.layoutPanel.viewPager.setAdapter(new ExpressionFragmentAdapter(baseView.getFragment().getChildFragmentManager(), list_fragmet));
        binding.bottomLayout.layoutPanel.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    binding.btnExpression.setSelected(false);
                    binding.tvEmoj.setSelected(true);
                } else if (i == 1) {
                    binding.btnExpression.setSelected(true);
                    binding.tvEmoj.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initFragmentList() {

        ChatEmojExpressionFragment fragment = new ChatEmojExpressionFragment();
        ChatExpressionFragment fragment2 = new ChatExpressionFragment();
        list_fragmet.add(fragment);
        list_fragmet.add(fragment2);
        // Both fragments append their token plus a space to the input text instead of sending, and
        // both respect the chat limit.
        fragment2.setOnSendExpressionListener(expressionBean -> {
            if (!isAllowToUseIM()) {
                showLimitIMDialog();
                return;
            }
            ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + ResourceUtils.getString(expressionBean.getName()) + " ");
        });
        fragment.setOnSendExpressionListener(emojiBean -> {
            if (!isAllowToUseIM()) {
                showLimitIMDialog();
                return;
            }
            ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + emojiBean.getEmojiString() + " ");
        });
    }

    /**
     * Returns true so drawing continues; each pre-draw sets the scroll position to 0.
     */
    public class OnMessageRecycleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            ofScrollPosition.set(0);
            return true;
        }
    }

    /**
     * 修改声音消息并且更新
     */
    public void modifyVoiceMessageToAdapter(final BaseSingleMessage msg, final int pos) {
        // The row is refreshed on the main thread, while the service record and the message are
        // saved without adding it to the adapter again.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                headerAndFooterWrapper.notifyItemChanged(pos);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

        //更新当前的service
        ChatMessageManager.getInstance().updateServiceDao(chatInfo.getUid());
        //存储当前 message 但不添加到适配器
        presenter.saveMessage_not_add_apater(msg, chatInfo.getUid());


    }


    //重发消息

    public void reSendMessage(BaseSingleMessage current) {
        presenter.resendMessage(current);
    }


    public void goToZoom(String uid) {
        BusinessHelper.getInstance().goZonePage(baseView, uid);
    }

    public void goToLiveRoom(int roomId, String nickName) {
        RoomEntity roomEntity = new RoomEntity();
        roomEntity.setNickname(nickName);
        roomEntity.setRoomId(roomId);
        // The room list is copied when present so navigation gets its own list; otherwise null is
        // passed.
        ArrayList roomList = RoomSlideHelper.getInstance().getRoomList() != null ? new ArrayList<>(RoomSlideHelper.getInstance().getRoomList()) : null;
        BusinessHelper.getInstance().goNormalRoom(baseView, roomEntity, nickName, null, roomList, 0, false);
    }

    public void voiceClcik(boolean isClick) {
        isVoiceClick = isClick;
    }

    public List<BaseSingleMessage> getAdaperData() {
        return mAdapter.getmMessages();
    }

    //删除消息中的单独一条消息
    public void removeMessage(BaseSingleMessage message) {
        presenter.removeMessage(message, chatInfo.getUid());
    }


    public SingleChatMessageAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Posted 500 ms after a too-short recording to redraw the list once the placeholder is gone.
     */
    private Runnable delayNotifyMessageRunnable = new Runnable() {
        @Override
        public void run() {
            headerAndFooterWrapper.notifyDataSetChanged();
            LogUtils.debug("yaoshi -------> delayNotifyMessageRunnable");
        }
    };

    /**
     * Hides the cancel hint and tells the recorder its tip was dismissed.
     */
    private Runnable TipsOfRecordTooShortRunnable = new Runnable() {
        @Override
        public void run() {
            ofRecallCancleVisible.set(View.GONE);
            binding.EaseVoiceRecorderView.setTipsDismiss(true);
        }
    };
    /**
     * Always targets the full-page input, whatever the mode.
     */
    private Runnable DelayKeyBoardShowRunnable = new Runnable() {
        @Override
        public void run() {
            KeyboardUtil.showKeyboard(binding.bottomLayout.layoutInput.etInput);
        }
    };

    public void setAudioSpeakOff() {
        // Shows the speaker-mode text and hides it two seconds later through audioModelRunnable.
        ofAudioModelVisible.set(View.VISIBLE);
        ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_off));
        BaseApplication.commonHandler.postDelayed(audioModelRunnable, 2 * 1000);
    }

    public void setAudioSpeakOn() {
        ofAudioModelVisible.set(View.VISIBLE);
        ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_on));
        BaseApplication.commonHandler.postDelayed(audioModelRunnable, 2 * 1000);
    }

    private Runnable audioModelRunnable = () -> ofAudioModelVisible.set(View.GONE);

    /**
     * Handles the extension menu; ids 15 (video call) and 17 (gift) skip the chat limit, every
     * other id shows the limit dialog when blocked.
     */
    public class ModudleTypeClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        /**
         * @param itemId 拓展菜单项的ID
         * @param view
         */
        @Override
        public void onClick(int itemId, View view) {
            // 视频通话（15）和礼物（17）不受聊天限制
            if (!isAllowToUseIM() && itemId != 15 && itemId != 17) {
                showLimitIMDialog();
                return;
            }
            // 18, 16 and 13 call empty methods; 12 opens the album and 11 the camera.
            switch (itemId) {
                case 15:
                    //视频通话
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_vchat");
                    startCallVideo();
                    break;
                case 18:
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_transfer");
                    transferGoldFirfly();
                    break;
                case 16:
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_contactcard");
                    makeTheCard();
                    break;
                case 13:
                    setMineLocation();
                    break;
                case 12:
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_camera");
                    selectPicFromLocal();
                    break;
                case 11:
                    selectedPhotoByCamera();
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_album");
                    break;
                case 17:
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_gift");
                    sendTheGift();
                    break;
                default:
                    break;
            }
        }
    }

    public void setMineLocation() {

    }

    public void checkUserWallet(int type) {
        // A blacklisted peer cannot be called: the loading dialog is closed and a toast asks to
        // unblock first.
        if (BlacklistManager.INSTANCE.isBlackUser(chatInfo.getUid())) {
            YzToastUtils.show(R.string.cancel_black_before_call);
            baseView.cancelDialog(DialogID.LOADING);
            return;
        }
        dismissDialog();
        // The peer uid is parsed to long and sent with the call type for the permission check.
        presenter.checkCallPermission(StringUtils.toLong(chatInfo.getUid()), type);
    }

    public boolean getIsLiveRoom() {
        return isLiveRoom;
    }

    public void destroy() {
        // Hides the keyboard, saves the draft, releases voice playback and the presenter, marks
        // calls read, updates the recent chat and finally unregisters from the bus.
        hideKeyBoardState();
        handlerDraft();
        VoiceMessageHelper.getInstance(binding.mainLayout.lvMessageRecord).destroy();
        presenter.destroy();
        //将未读的视频或语音通话标为已读
        setCallVideoOrVoiceReaded();
        //用最新一条消息更新最近会话
        if (mAdapter.getmMessages().size() > 0) {
            // Message 0 is the newest; the recent entry is updated only when one already exists,
            // with the first flag false for msgType 3.
            mAdapter.getMessage(0).chatInfo = chatInfo;
            if (RecentManger.INSTANCE.getRecent(0, chatInfo.getUid()) != null) {
                boolean flag = !(mAdapter.getMessage(0).msgType == 3);
                RecentManger.INSTANCE.recentByMessageBean(flag, false, mAdapter.getMessage(0), false);
            }
        }
        EventBus.get().unregister(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A live-room instance destroys itself on detach; a full-page instance relies on its host
        // to call destroy.
        presenter.dismissPopWindow();
        if (isLiveRoom) destroy();
    }

    public void setCallVideoOrVoiceReaded() {
        for (BaseSingleMessage temp : mAdapter.getmMessages()) {
            // Only incoming call (7) and voice (6) messages are considered.
            if (temp.msgType == 7 || temp.msgType == 6) {
                if (!temp.isFromMe()) {
                    setMessageReaded(temp);
                }
            }
        }
    }

    public void setMessageReaded(BaseSingleMessage temp) {
        // A call with isClick 0 becomes 1 and a voice with isHearing 1 becomes 0, each saved;
        // already-read messages are not rewritten.
        if (temp.msgType == 7) {
            SingleCallVideoMessage singleTemp = (SingleCallVideoMessage) temp;
            if (singleTemp.isClick == 0) {
                singleTemp.isClick = 1;
                ChatMessageManager.getInstance().addOrUpdateMessage(chatInfo.getUid(), temp);
            }
        }
        if (temp.msgType == 6) {
            SingleVoiceMessage singleTemp = (SingleVoiceMessage) temp;
            if (singleTemp.isHearing == 1) {
                singleTemp.isHearing = 0;
                ChatMessageManager.getInstance().addOrUpdateMessage(chatInfo.getUid(), temp);
            }
        }
    }


    private void handlerDraft() {
        // Stores the current input text as the draft that setData restores.
        RecentManger.INSTANCE.handleDraft(chatInfo.getUid(), ofEtInputText.get());
    }

    private boolean isAllowToUseIM() {

        // After a successful sync with another, non-zero leader, input is always allowed.
        if (netIsInit && chatInfo.getLeader() != AccountInfoUtils.getIntUid() && chatInfo.getLeader() != 0) {
            if (chatInfo.getLeader() != AccountInfoUtils.getIntUid() && chatInfo.getLeader() != 0) {
                return true;
            }
            if (chatInfo.getImChatStint() == -1) {
                return true;
            } else if (chatInfo.getIntimacy() >= chatInfo.getImChatStint()) {
                return true;
            }
            return false;
        }
        // Otherwise a positive limit needs intimacy at or above it, e.g. limit 10 with intimacy 7
        // blocks and 10 allows; a limit of 0 or below allows.
        if (chatInfo.getImChatStint() > 0) {
            if (chatInfo.getIntimacy() >= chatInfo.getImChatStint()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    private void showLimitIMDialog() {
        // Closes the gift panel and offers cancel or send-gift; the second button opens the gift
        // panel.
        ofNewGiftPanelView.set(View.GONE);
        baseView.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseView.getBaseActivity(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseView.cancelDialog(DialogID.IM_LIMIT_DIALOG);
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseView.cancelDialog(DialogID.IM_LIMIT_DIALOG);
                sendTheGift();
            }
        }, String.format(ResourceUtils.getString(R.string.ban_use_im_tips_dialog), chatInfo.getImChatStint()), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.send_gift)), DialogID.IM_LIMIT_DIALOG);

    }

    public void showVchatSelectDialog() {
        // Call-service state 1 blocks the request; otherwise the presenter fetches the call
        // settings.
        if (CallService.getServiceState() == 1) {
            YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
            return;
        }
        presenter.getSingleLiveSettingData(false);
    }


    @Subscribe
    public void onEvent(CancelBlackEvent cancelBlackEvent) {
        // Applies only when the popup exists and the uid matches; blackMask 1 means unblocked and
        // shows the mark-black label.
        if (cancelBlackEvent != null && blackBtm != null && cancelBlackEvent.uid.equals(chatInfo.getUid())) {
            if (cancelBlackEvent.blackMask == 1) {
                this.inBlackList = 0;
                blackBtm.setText(ResourceUtils.getString(R.string.black_mark));
                blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list), null, null, null);
            } else {
                this.inBlackList = 1;
                blackBtm.setText(ResourceUtils.getString(R.string.cancel_black));
                blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list_cancel), null, null, null);
            }
        }
    }

    private void initSetPopView() {
        // Builds the more-actions popup: clear history, report and blacklist, with the label
        // chosen from inBlackList.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_singlechat_more_pop, null);
        blackBtm = (TextView) v.findViewById(R.id.sc_mark_black);
        if (inBlackList == 0) {
            blackBtm.setText(ResourceUtils.getString(R.string.black_mark));
            blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list), null, null, null);
        } else {
            blackBtm.setText(ResourceUtils.getString(R.string.cancel_black));
            blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list_cancel), null, null, null);
        }
        v.findViewById(R.id.v1_clear_record).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                singlechatMorePopHelper.dismiss();
                // After confirmation the stored records and recent content are deleted, then the
                // loaded list is emptied and redrawn.
                baseView.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(getContext(), false, null, ResourceUtils.getString(R.string.confirm_to_clear_record), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), (View view) -> {
                    LogUtils.debug("单聊1" + String.valueOf(mAdapter));
                    baseView.cancelDialog(DialogID.CLEAR_RECORD_DIALOG);
                    ChatMessageManager.getInstance().deleteChatRecorder(chatInfo.getUid());
                    RecentManger.INSTANCE.clearChatRecentContent(chatInfo.getUid(), false);
                    mAdapter.getmMessages().clear();
                    refreshMsgRecord();
                    LogUtils.debug("单聊2" + String.valueOf(mAdapter));
                }), DialogID.CLEAR_RECORD_DIALOG);
            }
        });
        v.findViewById(R.id.v2_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).startReportFragment(baseView, ResourceUtils.getString(R.string.report) + chatInfo.getName(), chatInfo.getUid(), 1);
                singlechatMorePopHelper.dismiss();
            }
        });
        v.findViewById(R.id.v3_mark_black).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unblocking runs at once; blocking first asks for confirmation.
                if (BlacklistManager.INSTANCE.isBlackUser(chatInfo.getUid())) {
                    //取消標記黑名單
                    presenter.doBlackMark(false);
                } else {
                    //標記黑名單
                    baseView.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(getContext(), true, ResourceUtils.getString(R.string.black_mark) + " " + chatInfo.getName(), ResourceUtils.getString(R.string.black_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), (View view) -> {
                        baseView.cancelDialog(DialogID.BLACK_FRIEND);
                        presenter.doBlackMark(true);
                    }), DialogID.BLACK_FRIEND);
                }
                singlechatMorePopHelper.dismiss();
            }
        });
        singlechatMorePopHelper = new PopupWindowHelper(getContext(), v);
        singlechatMorePopHelper.initPopupWindow();
        // After first layout the three rows get the widest label's width plus 60 dp, e.g. widths
        // 120, 90 and 150 px give 150 + dp2px(60); the listener removes itself and returns false
        // to skip that frame.
        v.findViewById(R.id.sc_mark_black).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                v.findViewById(R.id.sc_mark_black).getViewTreeObserver().removeOnPreDrawListener(this);
                int clearWidth = v.findViewById(R.id.sc_clear_record).getWidth();
                int reportWidth = v.findViewById(R.id.sc_report).getWidth();
                int markBlackWidth = v.findViewById(R.id.sc_mark_black).getWidth();
                int maxWidth = Math.max(Math.max(clearWidth, reportWidth), markBlackWidth);
                setPopWith(v, maxWidth + com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(getContext(), 60), R.id.v2_report, R.id.v1_clear_record, R.id.v3_mark_black);
                return false;
            }
        });
    }

    @Override
    public void changeBlackMask(int ordinal) {
        // Ordinal 1 means blocked and shows the cancel-black label; the state is stored even when
        // the popup is missing.
        if (blackBtm != null) {
            if (ordinal == 1) {
                blackBtm.setText(ResourceUtils.getString(R.string.cancel_black));
                blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list_cancel), null, null, null);
            } else {
                blackBtm.setText(ResourceUtils.getString(R.string.black_mark));
                blackBtm.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_black_list), null, null, null);

            }
        }
        this.inBlackList = ordinal;
    }

    public void initBlackMask() {
        // Reads the blacklist so initSetPopView can pick its label.
        if (BlacklistManager.INSTANCE.isBlackUser(chatInfo.getUid())) {
            this.inBlackList = 1;
        } else {
            this.inBlackList = 0;
        }
    }


    private void setPopWith(View v, int measureWidth, int... ids) {
        // Sets the same width on every listed row, then requests layout on the container.
        for (int id : ids) {
            v.findViewById(id).getLayoutParams().width = measureWidth;
        }
        v.requestLayout();
    }

    private void isFirstChat() {
        // Loads both stored uid lists; finding this chat's uid in one clears the matching
        // first-chat flag, and an empty store leaves both flags true.
        String first_chat = YzSharedPreferenceHelper.buildFistToChat(getContext()).getString(IS_FIRST_CHAT);
        String second_chat = YzSharedPreferenceHelper.buildFistToChat(getContext()).getString(IS_REC_FIRST_CHAT);
        if (StringUtils.isNotEmpty(first_chat)) {
            mfirstChatBean = JsonUtils.getBean(FirstChatBean.class, first_chat);
        }
        if (mfirstChatBean != null && mfirstChatBean.uidList != null) {
            for (int i = 0; i < mfirstChatBean.uidList.size(); i++) {
                if (mfirstChatBean.uidList.get(i).equals(chatInfo.getUid())) {
                    this.isFirstToChat = false;
                }
            }
        }
        if (StringUtils.isNotEmpty(second_chat)) {
            rfirstChatBean = JsonUtils.getBean(FirstChatBean.class, second_chat);
        }
        if (rfirstChatBean != null && rfirstChatBean.uidList != null) {
            for (int i = 0; i < rfirstChatBean.uidList.size(); i++) {
                if (rfirstChatBean.uidList.get(i).equals(chatInfo.getUid())) {
                    this.isReceiverFirstChat = false;
                }
            }
        }
    }

    //失去焦点，关闭所有的页面
    @Override
    public void hideAllMode() {
        // Closes the emoji and gift panels and restores the menu buttons.
        ofPanelVisible.set(View.GONE);
        ofNewGiftPanelView.set(View.GONE);
        setGiftSelected(false);
        ofNewBtnMenuVisible.set(View.VISIBLE);
    }


    /**
     * Created on first charge request and kept until onCloseDewDialog finishes it and clears the
     * field.
     */
    public HallfChargeDewDialog halfWebView;

    public void onCloseDewDialog() {
        if (halfWebView != null) {
            halfWebView.finishPage();
            halfWebView = null;
        }
    }

    //余额不足时以原生容器展示充值网页
    @Override
    public void showDewChargeDiaglog() {
        // Loads the charge page into a dialog with 0.8 passed as its ratio argument, added to the
        // root layout and stretched to fill it.
        String url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/dewMask.html");
        ViewGroup viewGroup = binding.chatRootLayout;
        if (halfWebView == null)
            halfWebView = new HallfChargeDewDialog(getContext(), baseView, url, 0.8);
        viewGroup.addView(halfWebView);
        ViewGroup.LayoutParams l = halfWebView.getLayoutParams();
        l.width = ViewGroup.LayoutParams.MATCH_PARENT;
        l.height = ViewGroup.LayoutParams.MATCH_PARENT;
        halfWebView.setLayoutParams(l);
    }

}
