/*
 * Hosts the home screen's bottom tab bar and swaps child fragments in and out of a single
 * container. The live list sits at one index and the my-info page at another, while the start-live
 * tab launches streaming and has no page. Tab taps, new intents and event-bus messages request
 * changes through presenter.switchTab. The view's switchTab then hides and shows fragments and
 * calls changeBtnState, which updates icons, sounds, dots and the red point. Service providers
 * fetched in onCreate are null-checked wherever initView and later code use them, and the red
 * point's visibility is persisted in shared preferences under "KEY_RED_POINT".
 */
package com.ixtevo.main.homepage.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.YzLogHelper;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.eventbus.MainFragmentIntentEvent;
import com.ixtevo.entity.eventbus.MineItemRedPointEvent;
import com.ixtevo.entity.eventbus.ModifyAvatarAndNickNameEvent;
import com.ixtevo.entity.eventbus.OnMedalMessageEvent;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentMainBinding;
import com.ixtevo.main.helper.HomeRoomJumpHelper;
import com.ixtevo.main.homepage.contract.MainContract;
import com.ixtevo.main.homepage.model.MainModel;
import com.ixtevo.main.homepage.presenter.MainPresenter;
import com.ixtevo.main.homepage.widget.OpenScreenDialog;
import com.ixtevo.main.livelist.fragment.LiveListContainerFragment;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.ObservableWrapper;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.SoundPoolManager;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.provider.IProviderFriend;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.common.ui.widget.BadgeView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.lib_event_bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MainFragment extends YzBaseFragment<FragmentMainBinding, MainModel, MainPresenter> implements MainContract.View {


    /**
     * Bundle key read in onNewIntent for the tab index, used only when the fragment intent's
     * action equals ACTION_SWITCH_FRAGMENT.
     */
    public static final String EXTRA_FRAGMENT_INDEX = "extra_fragment_index";
    public static final String ACTION_SWITCH_FRAGMENT = "com.ixnetor.community.ACTION_SWITCH_FRAGMENT";

    public static final String UID = "0";

    /**
     * Keyed by tab index. Only INDEX_LIVE and, when the zone provider exists, INDEX_MY_INFO ever
     * get entries, so INDEX_START_LIVE never maps to a fragment.
     */
    private SparseArray<Fragment> mFragments;

    /**
     * Starts at -1 so the first switchTab(INDEX_LIVE) from initView is treated as a real change
     * rather than a re-selection.
     */
    private int currentIndex = -1;
    /**
     * Static, so it is shared by all instances: set true in onCreate, cleared in onDestroy and
     * exposed through isExisted.
     */
    private static boolean sExisted;
    /**
     * Time of the previous back press in milliseconds, compared against the 1500 ms window in
     * onBackPressed.
     */
    private long lastClickTime = 0;

    private IProviderApp iProviderApp;
    private IProviderFriend iProviderFriend;
    private IProviderRoom iProviderRoom;

    private IProviderZone iProviderZone;

    /**
     * 第一次开播显示tips的PopuWin
     */
    private SmartPopupWindow startLiveTipsPopupWindow;
    private AnimationDrawable animBg;

    /**
     * Assigned only when initSubFragments creates a new my-info fragment, not when one is restored
     * by tag, so onResumeInMyTask forwarding skips restored instances.
     */
    private BaseFragment mMyInfo;

    /**
     * Created lazily on the first setMyInfoUnread call and reused for every later count.
     */
    private BadgeView mMyInfoBadgeView;

    private BadgeView mZhaiXinBadgeView;

    /**
     * Stays false until the live tab has been selected once, so the automatic first selection from
     * initView plays no click sound.
     */
    private boolean isFirstClick = false;//是否是第一次点击直播（首页的直播）

    /**
     * 0 直播 1开播 2 我的
     */
    public static final int INDEX_LIVE = 0;
    public static final int INDEX_START_LIVE = 1;
    public static final int INDEX_MY_INFO = 2;

    /**
     * Pending open-screen data kept while the fragment is hidden; onHiddenChanged replays it when
     * the fragment becomes visible.
     */
    private RespOpenScreen openScreen;


    public MainFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initPresenter() {
        // Inflates with a null parent and no attach, so the root is attached later by the base
        // class through binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);
        // All tab views share one listener. Its onClick handles only live_item, btn_room and
        // mine_item; other ids leave eventId empty and only fire the analytics call.
        binding.setOnClickListener(switchTabOnClickListener);

        binding.liveItem.setOnClickListener(switchTabOnClickListener);
        binding.singleliveItem.setOnClickListener(switchTabOnClickListener);
        binding.btnRoom.setOnClickListener(switchTabOnClickListener);
        binding.messageItem.setOnClickListener(switchTabOnClickListener);
        binding.mineItem.setOnClickListener(switchTabOnClickListener);


        // The red point is initialized only for left-to-right layouts. It defaults to visible when
        // "KEY_RED_POINT" has never been written.
        if (!UiTool.isRTL(getContext())) {
            showInviteRedPoint(YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getBoolean(
                    "KEY_RED_POINT", true) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sExisted = true;
        // Registration is what lets the @Subscribe methods below receive MainFragmentIntentEvent,
        // EditInfoEvent and the other bus events.
        EventBus.get().register(this);
        // 注册Api的查找
        iProviderApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
        iProviderRoom = SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class);
        iProviderZone = SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化房间跳转数据
        HomeRoomJumpHelper.INSTANCE.getRoomJumpData();

        registerEventBus();

        // The child fragment manager must be set before initSubFragments, which looks up fragments
        // restored after recreation by their class-name tag.
        fragmentManager = getChildFragmentManager();
        initSubFragments();

        if (iProviderApp != null) {
            iProviderApp.onMainFragmentCreate(this, savedInstanceState);
        }

        doSthAfterLoginUI();


        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        if (iProviderZone != null) {
            setMyInfoUnread(iProviderZone.getFansFollowUnReadNum());
        }

        //如果没有的化就添加,否则切换
        presenter.switchTab(INDEX_LIVE);

        //判断显示应用好评提示
        if (savedInstanceState == null) {
            // A null savedInstanceState means a fresh start, so the appraise dialog is not offered
            // again after recreation.
            presenter.showAppAppraiseDialog(this);
        }
        //检查版本升级
        if (iProviderApp != null) {
            // The room-jump check runs inside the update-check callback, so it only happens once
            // the version check reports back.
            iProviderApp.checkUpdateVersion(this, getContext(), () -> {
                /*检测是否需要跳过房间*/
                if (iProviderRoom != null) {
                    HomeRoomJumpHelper.INSTANCE.checkIfNeedJump(this, HomeRoomJumpHelper.INSTANCE.getRoomList(), false, iProviderRoom.newertipsIsRegister());
                }
            });
        }

    }

    private void doSthAfterLoginUI() {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {

                UiTool.isRTL(getContext());
            }

            @Override
            public void onFail() {

            }
        });


        // Syncs the last live session. A livestate of 1 offers the again-live dialog, and the live
        // list's invite button is shown only when isagent is exactly 1; null, other values and a
        // failed sync hide it.
        if (iProviderRoom != null) {
            iProviderRoom.syncLiveStatus(manage, new IProviderRoom.SyncCommonListener() {
                @Override
                public void onSyncSuccess(SyncCommonInfoEntity entity) {
                    if (entity.livedata.livestate == 1) {
                        // 主播结束直播 没有结算
                        presenter.showAgainLiveDialog(entity);
                    }
                    if (entity.isagent != null) {
                        ((LiveListContainerFragment) (mFragments.get(INDEX_LIVE))).showShareInviteBtn(
                                entity.isagent == 1 ? true : false);
                    } else {
                        ((LiveListContainerFragment) (mFragments.get(INDEX_LIVE))).showShareInviteBtn(false);
                    }

                }

                @Override
                public void onSyncFail() {
                    ((LiveListContainerFragment) (mFragments.get(INDEX_LIVE))).showShareInviteBtn(false);
                }

                @Override
                public void showInviteShare(boolean isShow) {

                }

                @Override
                public void showThirdInviteDialong(boolean isShow) {

                }
            });
        }
    }


    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        // The my-info page does not get this callback on its own, so it is forwarded here whenever
        // mMyInfo was created by this fragment.
        if (mMyInfo != null) {
            mMyInfo.onResumeInMyTask();
        }
        //检测是否要下载礼物的资源包
        if (iProviderApp != null) {
            iProviderApp.checkNeedToDownLoadGift();
        }
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        YzLogHelper.getInstance().logNormal(getContext(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sExisted = false;
    }


    /**
     * Implements press-back-twice-to-leave. For example, a press at 10000 ms shows the toast; a
     * second press at 11200 ms is 1200 ms later, below 1500, so the task moves to the background.
     */
    @Override
    public boolean onBackPressed() {
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastClickTime) < 1500) {
            getActivity().moveTaskToBack(true);
        } else {
            ToastUtils.show(R.string.tips_double_click_back_to_desktop);
        }
        // Updated after both branches, so each press starts a new 1500 ms window, including the
        // one that moved the task back.
        lastClickTime = currentTime;
        // Always returns true, so the back press is consumed here and never finishes the activity.
        return true;
    }


    @Override
    public void onNewIntent(Bundle newIntent) {


        FragmentIntent intent = getIntent();

        if (intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_SWITCH_FRAGMENT:
                    // The action comes from getIntent() but the index from the newIntent bundle. A
                    // missing key makes getInt return 0, which selects INDEX_LIVE.
                    int index = newIntent.getInt(EXTRA_FRAGMENT_INDEX);
                    presenter.switchTab(index);
                    break;
            }

        }


        if (iProviderApp != null) {
            iProviderApp.onMainFragmentNewIntent(this, newIntent);
        }
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    private void initSubFragments() {
        mFragments = new SparseArray<>();

        // 我的
        if (iProviderZone != null) {
            // Looks up a fragment already attached under the my-info class name, so recreation
            // reuses it instead of adding a duplicate.
            Fragment myInfoFragment = fragmentManager.findFragmentByTag(iProviderZone.getMyInfoFragment
                    ().getClass().getName());
            if (myInfoFragment == null) {
                myInfoFragment = iProviderZone.getMyInfoFragment();
                mMyInfo = (BaseFragment) myInfoFragment;
            }
            mFragments.put(INDEX_MY_INFO, myInfoFragment);
        }

        // 首页
        Fragment liveListFragment = fragmentManager.findFragmentByTag(LiveListContainerFragment.class.getName());
        if (liveListFragment == null) {
            liveListFragment = new LiveListContainerFragment();
        }
        mFragments.put(INDEX_LIVE, liveListFragment);

    }

    public View.OnClickListener switchTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String eventId = "";
            int id = v.getId();
            if (id == R.id.live_item) {
                presenter.switchTab(INDEX_LIVE);
                eventId = "tab_home";
            } else if (id == R.id.btn_room) {
                // 开播
                presenter.switchTab(INDEX_START_LIVE);
                eventId = "home_startlive";
                // The start-live tab both marks its tab state and tries to begin streaming;
                // goStartLive does nothing if a live is already running.
                goStartLive();
            } else if (id == R.id.mine_item) {
                //个人中心
                presenter.switchTab(INDEX_MY_INFO);
                eventId = "tab_me";
            }
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), eventId);
        }
    };

    @Override
    public void switchTab(int index) {
        // Example: with currentIndex 0 and index 2, every other key (0) is hidden, the my-info
        // fragment is shown, icons are updated and currentIndex becomes 2. For index 1 there is no
        // fragment, so the visible page stays while icons and currentIndex change.
        if (currentIndex != index) {
            if (mFragments.get(index) != null) {
                Fragment fragmentTemp = mFragments.get(index);
                for (int i = 0; i < mFragments.size(); i++) {
                    int key = mFragments.keyAt(i);
                    if (key != index) {
                        hideFragment(mFragments.get(key));
                    }
                }
                showFragment(fragmentTemp);
            }
        } else {
            // Tapping the live tab while it is already current scrolls the list to the top and
            // refreshes, with no icon or index change.
            if (index == INDEX_LIVE) {
                ((LiveListContainerFragment) mFragments.get(INDEX_LIVE)).backTopAndRefresh();
            }
            return;
        }

        changeBtnState(index);
        currentIndex = index;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment removes the start-live tip so it cannot float over another screen.
        if (hidden) {
            hideTipsStartLive();
        } else {
            // Replays an open-screen dialog that arrived while hidden; showOpenScreenDialog clears
            // the field after showing it.
            if (openScreen != null) {
                showOpenScreenDialog(openScreen);
            }

        }
    }

    // 显示第一次开播Tip
    @Override
    public void showTipsStartLive() {
        LiveListContainerFragment liveListFragment = (LiveListContainerFragment) fragmentManager.findFragmentByTag
                (LiveListContainerFragment.class.getName());
        if (liveListFragment != null) {
            liveListFragment.showTitleNavigationBar();
        }
        View view = View.inflate(getContext(), R.layout.popu_tips_start_live, null);
        // The popup is not focusable and dismisses on an outside touch, and a tap on its content
        // also hides it, so it never blocks the tab bar.
        startLiveTipsPopupWindow = SmartPopupWindow.Builder.build(getActivity(), view).setOutsideTouchDismiss(true)
                .createPopupWindow();
        startLiveTipsPopupWindow.setFocusable(false);


        view.setOnClickListener(v -> {
            hideTipsStartLive();
        });

        // When the live list's title bar is showing, the popup is anchored to btn_room after a 600
        // ms delay instead of at once.
        if (liveListFragment != null && liveListFragment.titleNavigationBarIsShow()) {
            ObservableWrapper.just("")
                    .delay(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> startLiveTipsPopupWindow.showAtAnchorView(binding.btnRoom,
                            1, 0));
        } else {
            startLiveTipsPopupWindow.showAtAnchorView(binding.btnRoom, 1, 0);
        }
        startTipsAnim(view);
        // 3秒后隐藏
        ObservableWrapper.just("")
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> hideTipsStartLive());


    }

    @Override
    public void hideTipsStartLive() {
        // Called by the 3-second timer, a tap, and onHiddenChanged. The window reference is kept
        // after dismissal, so later calls reach it again.
        if (startLiveTipsPopupWindow != null) {
            startLiveTipsPopupWindow.dismiss();
            startLiveTipsPopupWindow.getContentView().clearAnimation();
        }


    }

    private void startTipsAnim(View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_popu_tips);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    private void showFragment(Fragment fragment) {
        // Every tab page goes into the same fl_fragment_container, so only one page is visible
        // after switchTab hides the rest.
        showFragment(fragment, R.id.fl_fragment_container);
    }

    @Override
    public void switchZhaixin() {

    }

    @Override
    public void switchZhaiyou() {

    }

   @Subscribe
   public void minItemRedPoint(MineItemRedPointEvent event){
       showInviteRedPoint(View.GONE);
       // Persisting false keeps initPresenter from showing the red point again on the next launch.
       YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write("KEY_RED_POINT", false);
   }

    /**
     * 开播
     */
    private void goStartLive() {
        // Streaming starts only when the room provider exists and reports no live in progress.
        if (iProviderRoom != null && !iProviderRoom.hasStartLive()) {
            iProviderRoom.startNormalStreaming(this);
        }
    }

    private void changeIconZone() {
        // The boolean tag on btn_room records whether the start-live tab is selected: false here
        // and in changeIconVideoLive, true in changeIconLive.
        binding.getRoot().findViewById(R.id.btn_room).setTag(false);
        binding.mineItem.setItemBitmap(presenter.zoneSelBitmap);
        binding.btnRoom.setImageBitmap(presenter.liveDefBitmap);

    }

    private void changeIconLive() {
        binding.getRoot().findViewById(R.id.btn_room).setTag(true);
        binding.btnRoom.setImageBitmap(presenter.liveSelBitmap);
        binding.mineItem.setItemBitmap(presenter.zoneDefBitmap);

    }

    private void changeIconVideoLive() {
        binding.getRoot().findViewById(R.id.btn_room).setTag(false);
    }

    /**
     * Both tab icons are reset to their normal images first, then the chosen tab is styled.
     * Fetched bitmaps from the presenter are used when all are available; otherwise the built-in
     * animations and click sounds are used.
     */
    private void changeBtnState(int index) {
        binding.mineItem.setItemRes(R.mipmap.icon_tab_my_normal);
        binding.liveItem.setItemRes(R.mipmap.icon_tab_home_normal);
        //是否播放按钮点击音效
        boolean pressSoundOn = SettingManager.getInstance().isHomePageMenuPressSound();
        selectTv(index);
        switch (index) {
            case INDEX_LIVE:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconVideoLive();
                } else {
                    // On the very first live selection isFirstClick is still false, so no sound
                    // plays; it becomes true and later live taps play sound if the setting allows.
                    if (pressSoundOn && isFirstClick) {//第一次默认选中直播，避免多加声音
                        SoundPoolManager.getInstance().play(2);
                    }
                    isFirstClick = true;
                    startScaleAnimator(binding.liveItem.getItemIcon());
                    selectLiveAnimate(true);

                    // currentIndex still holds the previous tab here because switchTab updates it
                    // only after this method, so this clears the start-live tag when leaving that
                    // tab.
                    if (currentIndex == INDEX_START_LIVE) {
                        selectRoomAnimate(false);
                    }
                }
                break;

            case INDEX_START_LIVE:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconLive();
                } else {
                    if (pressSoundOn) {
                        SoundPoolManager.getInstance().play(4);
                    }
                    selectRoomAnimate(true);
                }
                break;

            case INDEX_MY_INFO:
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconZone();
                } else {
                    if (pressSoundOn) {
                        SoundPoolManager.getInstance().play(6);
                    }
                    startScaleAnimator(binding.mineItem.getItemIcon());
                    selectMineAnimate(true);
                    if (currentIndex == INDEX_START_LIVE) {
                        selectRoomAnimate(false);
                    }
                }
                // Opening the my tab clears the red point both on screen and in preferences.
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write
                        ("KEY_RED_POINT", false);
                showInviteRedPoint(View.GONE);
                break;
        }
    }

    /**
     * Records the start-live tab's selected state as a Boolean tag on btn_room; nothing else is
     * changed.
     */
    private void selectRoomAnimate(boolean b) {
        binding.getRoot().findViewById(R.id.btn_room).setTag(b);
    }

    private void selectLiveAnimate(boolean b) {
        if (b) {
            binding.liveItem.getItemIcon().setImageResource(R.drawable.anim_live_click);
            // The cast assumes anim_live_click inflates to an AnimationDrawable. Stopping before
            // starting makes it replay from the first frame on every tap.
            animBg = ((AnimationDrawable) (binding.liveItem.getItemIcon().getDrawable()));
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            binding.liveItem.getItemIcon().setImageResource(R.mipmap.live_btn_selected_11);
        }

    }

    private void selectMineAnimate(boolean b) {
        if (b) {
            binding.mineItem.getItemIcon().setImageResource(R.drawable.anim_mine_click);
            // Same replay-from-start pattern for the my tab's click animation.
            animBg = ((AnimationDrawable) (binding.mineItem.getItemIcon().getDrawable()));
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            binding.mineItem.getItemIcon().setBackgroundResource(R.mipmap.mine_btn_11);
        }

    }

    @Subscribe
    public void onEvent(MainFragmentIntentEvent mainFragmentIntentEvent) {

        // Event 3 switches to the my tab; events 1 and 2 call switchZhaixin and switchZhaiyou, and
        // any other value is ignored.
        switch (mainFragmentIntentEvent.getEvent()) {
            case 1://跳转到择信
                switchZhaixin();
                break;
            case 2://跳转到择有
                switchZhaiyou();
                break;
            case 3://跳转到我的
                presenter.switchTab(INDEX_MY_INFO);
                break;
        }
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        // Only type 30 carries the unread count. Negative values clamp to 0, so -3 shows a zero
        // count.
        if (event.type == 30) {
            setMyInfoUnread(event.integerValue > 0 ? event.integerValue : 0);
        }
    }

    private void setMyInfoUnread(int unReadNum) {
        if (mMyInfoBadgeView == null) {
            mMyInfoBadgeView = new BadgeView(getContext());
            mMyInfoBadgeView.setTargetView(binding.mineItem);
            // The badge corner and margins are mirrored for right-to-left layouts: top-left with a
            // 50 left margin instead of top-right with a 50 right margin.
            if (UiTool.isRTL(getContext())) {
                mMyInfoBadgeView.setBadgeGravity(Gravity.LEFT | Gravity.TOP);
                mMyInfoBadgeView.setBadgeMargin(50, 15, 0, 0);
            } else {
                mMyInfoBadgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
                mMyInfoBadgeView.setBadgeMargin(0, 15, 50, 0);
            }
        }
        mMyInfoBadgeView.setBadgeCount(unReadNum);
    }

    private void showInviteRedPoint(int visibility) {
        binding.mineItem.setRedPointVisiable(visibility);
    }

    private long mLastTime = 0;
    /**
     * Set once the nickname dialog has been requested and never reset in this class, so at most
     * one dialog per fragment instance.
     */
    private boolean isShow = false;

    @Subscribe
    public void onEvent(ModifyAvatarAndNickNameEvent modifyEvent) {
        if (modifyEvent != null) {
            if (!isShow) {
                isShow = true;
                presenter.showModifyNickNameDialog(this);
            }
        }
    }

    @Subscribe
    public void onEvent(OnMedalMessageEvent medalMessageEvent) {
        if (medalMessageEvent != null) {
            if(!medalMessageEvent.isShowRedPoint){
                showInviteRedPoint(View.GONE);
            }
            // The red point for a medal message is forced on only the first time, because the
            // preference flag is written true right before showing it. This happens only in
            // left-to-right layouts.
            if (!YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getBoolean
                    ("MEDAL_MESSAGE_SHOW_AT_MY_TAB", false) && !UiTool.isRTL(getContext())) {
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write
                        ("MEDAL_MESSAGE_SHOW_AT_MY_TAB", true);
                showInviteRedPoint(View.VISIBLE);

            }

        }
    }

    /**
     * A 500 ms linear pulse: the icon shrinks to 95%, grows to 105%, shrinks again and settles at
     * full size on both axes.
     */
    private void startScaleAnimator(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.95f, 1.05f, 0.95f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.95f, 1.05f, 0.95f, 1.0f)
        ).setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public static boolean isExisted() {
        return sExisted;
    }

    private void selectTv(int index) {
        // Both dots are cleared first, so INDEX_START_LIVE or any unknown index leaves neither dot
        // visible.
        binding.liveItem.setFireFlyDotVisible(false);
        binding.mineItem.setFireFlyDotVisible(false);
        switch (index) {
            case INDEX_MY_INFO:
                binding.mineItem.setFireFlyDotVisible(true);
                break;
            case INDEX_LIVE:
                binding.liveItem.setFireFlyDotVisible(true);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent intent) {
        super.onFragmentResult(requestCode, resultCode, intent);

        // A result for request code 9001 asks the presenter whether to show the first start-live
        // tip.
        if (requestCode == 9001) {
            presenter.checkShowTipsStartLive();
        }
    }


    @Override
    public void showOpenScreenDialog(RespOpenScreen openScreen) {
        // Stored before the hidden check, so a dialog requested while hidden waits in openScreen
        // until onHiddenChanged reports visible.
        this.openScreen = openScreen;
        if (isHidden()) {
            return;
        }

        OpenScreenDialog openScreenDialog = new OpenScreenDialog(getContext(),
                openScreen.result, v -> {

            // 上报开屏点击
            model.respLogOpenScreen(openScreen.result.id).subscribeUiHttpRequest(new NetRxCallback<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    ToastUtils.debugApp("上报点击开屏成功");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_pushwindows");
                }
            });

            if (iProviderApp != null) {
                // The dialog is closed only when appIntent reports that it handled the jump type
                // and URL; otherwise it stays open.
                if (iProviderApp.appIntent(this, openScreen.result.jumptype, openScreen.result.url)) {
                    cancelDialog(DialogID.OPEN_SCREEN);
                }
            }
        }, v -> {
            cancelDialog(DialogID.OPEN_SCREEN);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_pushwindows_close");
        });

        showDialog(openScreenDialog, DialogID.OPEN_SCREEN);
        // Cleared after showing, so onHiddenChanged does not show the same dialog again on the
        // next visibility change.
        this.openScreen = null;
    }
}
