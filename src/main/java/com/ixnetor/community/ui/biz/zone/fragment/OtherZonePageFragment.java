/*
 * Shows another user's profile page and turns its bottom buttons into block, add-friend or chat,
 * follow or unfollow, and video-call actions. onCreate reads the target uid and flags from the
 * arguments and registers for bus events. initView asks the presenter for zone data, and the
 * result passes through requestDataSuccess into initData. initData fills userData, userInfo and
 * authorityBean and derives the friend, black and follow state that the click handlers read. The
 * presenter reports each action back through the callbacks below, which update local flags, the
 * fan count and the button styling, and post bus events so other screens stay in step.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.eventbus.CareAboutEvent;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.widget.pop.OtherZoneSingleLivePopupWindow;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayout2Binding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.eventbus.CallAndAddFriendSuccessEvent;
import com.ixnetor.community.entity.eventbus.CareAnchorEvent;
import com.ixnetor.community.entity.eventbus.MarkBlackOperationEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.RespAllToBlack;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;
import com.ixnetor.community.ui.biz.zone.model.OtherZoneInfoModel;
import com.ixnetor.community.ui.biz.zone.presenter.OhterZoneInfoPresenter;
import com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion2;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view through OtherZoneContract.View and as the header's listener, so
 * goToLiveRoom and goToSingleCall can be reached from the header as well as from clicks here.
 */
public class OtherZonePageFragment
        extends ZoneBaseFragment<FragmentZoneBaseNewContentLayout2Binding, OtherZoneInfoModel, OhterZoneInfoPresenter>
        implements OtherZoneContract.View, ZoneHeaderViewVersion2.UserStateListener {
    /**
     * Argument key for a boolean read in onCreate into isOtherFriend, which defaults to false when
     * absent and is later passed to go2SingleChat.
     */
    public  static final String IS_FROM_LIVE_ROOM_SINGLECHAT = "is_from_liveroom_singlechat";
    private int    DELAY_SECEND  = 200;

    private boolean isOtherFriend = false;//是否从其他房间过来的聊天 人家的好友

    //是否是好友关系 是否是好友关系 直接聊天 还是请求好友
    private boolean isFriend = false;//是否是好友
    /**
     * Set from isblack in initData, then flipped by blackSuc and cancelSuc so the more menu gets
     * the current state without a refetch.
     */
    private boolean isBlack  = false;//是否黑名单
    private boolean isFollow = false;//是否关注
    private String mFriendNickName   = "";//昵称
    //请求好友 或聊天的时候的用户信息
    private ZoneInfoEntityV1   userInfo;
    private ZoneDataEntityV1   userData;
    private PopupWindow        popupWindow         = null;
    /**
     * True only when the current account's uid equals the uid from the arguments.
     */
    private boolean            isMyZoneByJump      = false;//个人空间信息 是不是自己的个人空间 是从其他页面跳转进来的 不是主页tab的我
    private RespVideoAudioEntity.VoicesBean mVoice;

    //视频通话
    private OtherZoneSingleLivePopupWindow otherZoneSingleLivePopupWindow;
    private AnimationDrawable mAnimationDrawable;

    /**
     * Starts true, and a config failure keeps it true; only a config with showMedia equal to 1
     * leaves it enabled.
     */
    private boolean               mShowMedia       =true; //语音视频开关
    /**
     * Chat settings taken from userData in initData; while null, both video-call entry points do
     * nothing.
     */
    private ZoneDataEntityV1.ChatAccompanyVo authorityBean;

    private View contentView;

    //保存勋章的对象集合
    private List<YzImageView> ivMedalArray = new ArrayList<>();
    private ZoneVideoFragment zoneVideoFragment;

    //**************Rxbus注册************
    @Subscribe
    public void onEvent(EditInfoEvent event) {
        LogUtils.e(event.type + "OtherZonePageNewFragmentVeriosn2收到");
    }

    @Subscribe
    public void onEvent(CallAndAddFriendSuccessEvent event) {

    }


    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, and only the ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.operate_more://加入或取消黑名单
                // The follow flag is passed as a boolean, so only an isfollow of exactly 1 counts
                // as followed.
                presenter.operatedMore(this, userData.getIsfollow() == 1, isBlack, userUid, userInfo.getNickname());
                break;
            case R.id.bottom_addfriend_and_chat_btn:// 加好友 和 chat
                // Chat opens only when a local friend record exists and the local store does not
                // mark this uid as de-friended; every other case, including isFriend being true,
                // falls through to add friend.
                if (isFriend) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_chat");
                    Friend lWrapFriend = FriendManager.getInstance().getFriendByUid(userUid);
                    if (lWrapFriend != null && !FriendManager.getInstance().isYourDeFriend(userUid)) {
                        presenter.go2SingleChat(this, isOtherFriend, lWrapFriend.toChatInfo());
                    }else{
                        presenter.go2AddFriend(this, userUid);
                    }
                } else {
                    presenter.go2AddFriend(this, userUid);
                }
                break;
            case R.id.bottom_care_btn:// 关注和取消关注
                if (userData != null) {
                    // The raw follow value goes to the presenter, which picks follow or unfollow;
                    // the outcome returns through careSuc/unCareSuc or their fail callbacks.
                    presenter.switchCareAbout(userData.getIsfollow(), userInfo.getUid() + "");
                }
                break;
            //底部视频聊天按钮
            case R.id.bottom_singlelive_btn:// 单聊
                if(null!=authorityBean){
                    // A positive video price goes through the presenter's selection step, while a
                    // price of 0 skips it and calls chooseSingleLive(2) directly.
                    if(authorityBean.getVideoPrice()>0){
                        goVideoChat(true);
                    }else{
                        goVideoChat(false);
                    }
                }

                break;
            case R.id.status_await:// 去房间
                goToLiveRoom();
                break;
            case R.id.web_showing:
                goToSingleCall();
                break;
            case R.id.careabout_layout:
                goTakeCareedFragment(userUid);
                Map<String, String> map = new HashMap<>();
                map.put("other", "other");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_follow", map);
                break;
            case R.id.fans_layout:
                goFenSiFragment(userUid);
                Map<String, String> map2 = new HashMap<>();
                map2.put("other", "other");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_fans", map2);
                break;
        }
    }

    /**
     * Shared by the bottom video button and goToSingleCall, so both use the same price rule.
     */
    private void goVideoChat(boolean hasParice){
        if(hasParice){
            presenter.singleLiveChoose(this,authorityBean);
        }else{
            chooseSingleLive(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        if (getArguments() != null) {
            // The uid from the arguments drives every request and friend lookup on this page;
            // openDialog defaults to 0 when not supplied.
            userUid = getArguments().getString("user_id");
            isOtherFriend = getArguments().getBoolean(IS_FROM_LIVE_ROOM_SINGLECHAT, false);
            openDialog = getArguments().getInt("openDialog", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both page-ownership flags are set before super.initView runs. Because equals is called
        // on the current uid, a null argument uid leaves isMyZoneByJump false.
        mIsMyZone = false;
        if (AccountInfoUtils.getCurrentUid().equals(userUid)) {
            isMyZoneByJump = true;
        }
        super.initView(savedInstanceState);
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                // initData reads mShowMedia as it stands at that moment; a config result arriving
                // later does not re-run the video button check.
                if(respUserConfig.showMedia==1){
                    mShowMedia = true;
                }else{
                    mShowMedia = false;
                }
            }
            @Override
            public void onFail() {
                mShowMedia = true;
            }
        });
        binding.contentLayout.itemLiveTime.setVisibility(View.GONE);
        // The answer arrives through requestDataSuccess or requestDataFailed.
        presenter.requestZoneData(userUid);
        binding.zoneHeader.setUserStateListener(this);
        binding.webShowing.setOnClickListener(this);
        binding.statusAwait.setOnClickListener(this);
        // Debug builds only: a long press on the video button opens a single chat with this uid
        // and an empty nickname and face.
        if (CommonConfig.DEBUG_MODE) {
            binding.bottomSingleliveBtn.setOnLongClickListener(v -> {
                startFragment(SingleChatFragment.getFragmentIntent(ChatInfo.build(userUid, "", "")));
                return true;
            });
        }
    }

    @Override
    public <T extends ZoneHomeDataEntity> void requestDataSuccess(T t) {
        // Runs initData with isVideoAudioPhoto false, and only afterwards enables the photo and
        // video sections and attaches this fragment as their item listener.
        initData(t, false);
        binding.contentLayout.photoLayout.setClickable(true);
        binding.contentLayout.videoLayout.setClickable(true);
        mPhotoAdapter.setmItemClickListener(this);
        mVideoAdapter.setmItemCliclListener(this);
    }

    @Override
    public void requestDataFailed(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 respVideoAudioEntity) {
        super.requestMediaAndPhotoDataSuc(respVideoAudioEntity);
    }

    @Override
    protected void initData(ZoneHomeDataEntity t, boolean isVideoAudioPhoto) {
        //当前界面销毁之后 请求个人数据 这时候不能给当前页面赋值
        if (getActivity() == null) return;

        super.initData(t, isVideoAudioPhoto);
        userData = t.getData();
        userInfo = t.getZoneInfo();

        //根据是否是好友关系 发起加好友 和聊天功能
        if (1 == userData.getIsfriend() || 1 == userData.getIsblack()) {
            isFriend = true;
        } else {
            isFriend = false;
        }
        //是否加入了黑名单 根据isbalck 为1 标示你加入了他的黑名单
        if (1 == userData.getIsblack()) {
            isBlack = true;
        } else {
            isBlack = false;
        }

        //更多按钮 关于加入黑名单 或取消黑名单的操作
        binding.operateMore.setVisibility(View.VISIBLE);
        mFriendNickName = userInfo.getNickname();

        //不是好友 点击聊天也会判断是否是好友 是好友就进入聊天界面
        if (isFriend && !FriendManager.getInstance().isYourDeFriend(userUid)) {
            //聊天
            refreshBottomItemView(ResourceUtils.getString(R.string.private_chat),
                    R.drawable.shape_otherzone_addfriend_btn_round_rect_bg, 0,
                    binding.bottomAddfriendAndChatBtn, binding.bottomAddfriendTv);
        } else {
            //加好友
            refreshBottomItemView(ResourceUtils.getString(R.string.other_zone_bottom_add_friend),
                    R.drawable.shape_otherzone_addfriend_btn_round_rect_bg, 0,
                    binding.bottomAddfriendAndChatBtn, binding.bottomAddfriendTv);
        }

        // Uses the same colour, text and background pairs that careSuc and unCareSuc apply, so the
        // button looks the same whether the state came from the server or from an action.
        if (1 == userData.getIsfollow()) {//关注之后显示已关注
            binding.bottomCareTv.setTextColor(getResColor(R.color.otherzone_bottom_cared_btn_text_color));
            refreshBottomItemView(ResourceUtils.getString(R.string.tv_cancle_follow),
                    R.drawable.shape_otherzone_bottom_cared_btn_round_rect, 0,
                    binding.bottomCareBtn, binding.bottomCareTv);
        } else {//未关注
            binding.bottomCareTv.setTextColor(getResColor(R.color.white));
            refreshBottomItemView(ResourceUtils.getString(R.string.follow),
                    R.drawable.shape_blue_btn_round_rect_gradient, 0,
                    binding.bottomCareBtn, binding.bottomCareTv);
        }

        // The video button shows only when videoSwitch is 1 and media is enabled; with no chat
        // settings its visibility is left as it was.
        authorityBean = userData.getChatWith();
        if(null!=authorityBean){
            if(authorityBean.getVideoSwitch()==1&&mShowMedia){
                binding.bottomSingleliveBtn.setVisibility(View.VISIBLE);
            }else{
                binding.bottomSingleliveBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Every caller in this class passes 0 as the left drawable id.
     */
    private void refreshBottomItemView(String text, int background, int drawableLeftId, ViewGroup bottomLayout, TextView textView) {
        bottomLayout.setBackgroundResource(background);
        textView.setText(text);
        ViewUtils.setDrawableLeft(textView, drawableLeftId);
    }


    ///****************业务回调*********************////

    //加入到黑名单
    @Override
    public void blackSuc(RespAllToBlack respAllToBlack, Friend lWrapFriend) {
        YzToastUtils.show(getString(R.string.black_suc));
        // Only isBlack changes here; isFriend keeps the value initData gave it until the next data
        // load.
        isBlack = true;
        FriendManager.getInstance().defriend(userUid, lWrapFriend);
        EventBus.get().post(new MarkBlackOperationEvent());
    }

    @Override
    public void blackFail(String msg) {
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    //取消黑名单
    @Override
    public void cancelSuc(RespAllToBlack respAllToBlack) {
        isBlack = false;
        YzToastUtils.show(getString(R.string.cancel_black_suc));
        // The local de-friend mark is cleared using the set id from the server response, and a
        // CareAnchorEvent is posted.
        FriendManager.getInstance().cancelDefriend(userUid, respAllToBlack.setid);
        EventBus.get().post(new CareAnchorEvent());
    }

    @Override
    public void cancelFail(String msg) {
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    @Override
    public void careSuc() {
        // State is updated locally instead of refetched: the follow flag becomes 1 and the fan
        // count rises by one, for example 10 to 11.
        userData.setIsfollow(1);
        // Records once that the user has followed someone; later follows find the flag set and
        // skip the write.
        if (!SharedPrefUtils.readBoolean("key_fisrt_like")) {
            SharedPrefUtils.write("key_fisrt_like", true);
        }
        YzToastUtils.show(getString(R.string.flow_suc));
        binding.bottomCareTv.setTextColor(getResColor(R.color.otherzone_bottom_cared_btn_text_color));
        refreshBottomItemView(ResourceUtils.getString(R.string.tv_cancle_follow),
                R.drawable.shape_otherzone_bottom_cared_btn_round_rect, 0,
                binding.bottomCareBtn, binding.bottomCareTv);
        EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED, userUid));
        mZoneDataEntity.setFollowme(mZoneDataEntity.getFollowme() + 1);
        binding.contentLayout.fansCount.setText(mZoneDataEntity.getFollowme() + "");
        Map<String, String> map = new HashMap<>();
        map.put("id", userUid);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_refollow" , "" , map);
        EventBus.get().post(new CareAboutEvent());
    }

    @Override
    public void careFail(String msg) {
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    @Override
    public void unCareFail(String msg) {
        // Unfollow failures share the follow toast rule: an empty message shows the network error,
        // otherwise the message itself.
        careFail(msg);
    }

    @Override
    public void unCareSuc() {
        // Mirrors careSuc in reverse, for example 11 fans back to 10, but posts no CareAboutEvent.
        userData.setIsfollow(0);
        binding.bottomCareTv.setTextColor(getResColor(R.color.white));
        refreshBottomItemView(ResourceUtils.getString(R.string.follow) + "",
                R.drawable.shape_blue_btn_round_rect_gradient, 0,
                binding.bottomCareBtn, binding.bottomCareTv);
        EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW, userUid));
        mZoneDataEntity.setFollowme(mZoneDataEntity.getFollowme() - 1);
        binding.contentLayout.fansCount.setText(mZoneDataEntity.getFollowme() + "");
        Map<String, String> map = new HashMap<>();
        map.put("id", userUid);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_unfollow", map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hiding, an open credit dialog is closed; on showing again, the other-user data is
        // requested once more whenever the uid is not empty.
        if(hidden){
            if(creditDialog!=null&&creditDialog.isVisible()){
                creditDialog.dismiss();
            }
        }

        if(!hidden){
            if(!userUid.equals("")){
                presenter.getZoneOtherData(userUid);
            }


        }

    }

    //视频聊天 2 是视频, 1 不做处理
    @Override
    public void chooseSingleLive(int type) {
        // Type 2 starts a video call, type 1 does nothing, and any other value is only logged.
        if(null==authorityBean){
            return;
        }
        switch (type) {
            case 1:
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"userhomepage_1v1video");
                // The caller's face and nickname are stored on CallHelper only when
                // requsetCallVideo returns true for this price and chat info.
                if (CallUtils.requsetCallVideo(authorityBean.getVideoPrice(), this, ChatInfo.build(userUid, userInfo.getNickname(), userInfo.getFace()))) {
                    CallHelper.getInstance().setIcon(userInfo.getFace());
                    CallHelper.getInstance().setNickName(userInfo.getNickname());
                }
                break;
            default:
                LogUtils.debug("--------singlelive Type 超出范围  type 只能是1 or 2-----------");
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending runnable is removed from the shared application handler so it cannot fire
        // while the page is paused, and any open popup is dismissed.
        BaseApplication.commonHandler.removeCallbacks(checkVisibleRunable);
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    private Runnable checkVisibleRunable = new Runnable() {
        @Override
        public void run() {
            createCallTips();
        }
    };

    public void createCallTips() {

    }

    @Override
    public void goToSingleCall() {
        if(null!=authorityBean){
            if(authorityBean.getVideoPrice()>0){
                goVideoChat(true);
            }else{
                goVideoChat(false);
            }
        }
    }

    @Override
    public void goToLiveRoom() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_enterroom");
        // The room id is the target uid parsed as an int, with 0 as the fallback, and the nickname
        // comes from the zone info the base class holds.
        BusinessHelper.getInstance().goNormalRoom(this, new RoomLiveEntity.Builder().roomId(StringUtils.toInt(userUid, 0)).build(), mZoneInfoEntity.getNickname(), null, null, 0, false);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_streamingtime");
    }
}
