/*
 * Base for the zone (profile) page, shared by subclasses for the user's own zone and for another
 * user's zone. initView builds the horizontal photo and video lists and chooses the title-bar and
 * bottom-bar look from mIsMyZone. initData then fills the profile views from a ZoneHomeDataEntity,
 * and requestMediaAndPhotoDataSuc later refills the photo and video lists in place. Scrolling
 * fades in the title bar and swaps icons; taps open album, video, medal, rank, rating and vehicle
 * pages and log analytics events. Upload results pass through UploadImageAndVideoHelper, which
 * reports back through videoUpLoadSuc, videoUpLoadFail and uploadSuccess.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.provider.IProviderMedal;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayout2Binding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.widget.ZoneAnchorCreditDialog;
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog;
import com.ixnetor.community.ui.biz.myinfo.fragment.FriendFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoAdapter;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneVideoAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.view.MyScrollView;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.NewZuojiaFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binding type is bounded to the shared layout binding so every subclass has the same
 * contentLayout, titleBar and bottom views that this class reaches directly.
 */
public abstract class ZoneBaseFragment<T extends FragmentZoneBaseNewContentLayout2Binding, M extends BaseModel, P extends
        ZoneBaseNewContract.Presenter>
        extends YzBaseFragment<T, M, P> implements ZoneBaseNewContract.View,
        View.OnClickListener, MyScrollView.OnScrollListener,
        UpVideoHelp.IUpVideoCallBack, UploadImageAndVideoHelper.UploadCallback,
        ZonePhotoAdapter.AdapterItemClickListener, ZoneVideoAdapter.VideoItemCliclListener {
    /**
     * Key for the zone owner's uid, both in the result handed back on exit and in the intent that
     * opens the fans list.
     */
    public static final String USER_ID_KEY = "user_id";
    /**
     * Uid of the zone owner; empty until a subclass sets it. It goes to the exit result, the medal
     * wall, the video page and the rating dialog.
     */
    protected String userUid = "";
    /**
     * Defaults to true. initView reads it to pick icons and adapter mode before initData
     * overwrites it, so a subclass must set it before initView runs for the other-user look to
     * appear.
     */
    protected boolean mIsMyZone = true;
    private UploadImageAndVideoHelper uploadImageAndVideoHelper;
    /**
     * Set only by startLiveAnim and cleared by stopLiveAnim, so a stop does nothing unless a start
     * found a drawable.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * The three avatar views of the top income list, filled by index from the data's charm users
     * in initData.
     */
    private List<YzImageView> mFireFlyIncomeHeaders = new ArrayList<>();
    protected ZoneDataEntityV1 mZoneDataEntity;
    protected ZoneInfoEntityV1 mZoneInfoEntity;
    protected ZonePhotoAdapter mPhotoAdapter;
    /**
     * The same list instance is held by mPhotoAdapter and passed to the album page, so it is
     * cleared and refilled in place rather than replaced.
     */
    protected List<String> mPhotoUrlList = new ArrayList<>();
    /**
     * Result code set on every exit path, carrying the owner uid under USER_ID_KEY.
     */
    public static final int GO_BACK_LIVEROOM = 17;
    private static final int NEW_ZUOJIA = 1;
    private static final int OLD_ZUOJIA = 0;
    /**
     * Each analytics event map uses the same string as both key and value to mark whether the page
     * is the own or the other zone.
     */
    public static final String SELF = "self", OTHER = "other";
    /**
     * When 1 at the time initData runs, the guardian dialog opens once and the flag is reset to 0.
     */
    protected int openDialog;
    private RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1;
    protected ZoneVideoAdapter mVideoAdapter;
    /**
     * Holds every video from the response; the adapter receives only the filtered subset.
     */
    protected List<RespZonePersonalInfoEntityV1.VideosBean> mVideoList = new ArrayList<>();
    /**
     * Reused on every scroll to blend the title-bar colour.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * A new dialog is created and stored on each tap of the rating view.
     */
    protected ZoneAnchorCreditDialog creditDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        registerEventBus();

        uploadImageAndVideoHelper = new UploadImageAndVideoHelper();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // One decoration with 10dp spacing is shared by the photo and video lists.
        ZonePhotoAdapter.SpacesItemDecoration decoration = new ZonePhotoAdapter.SpacesItemDecoration(DensityUtil.dip2px(10));
        binding.contentLayout.photoRecyclerView.setLayoutManager(linearLayoutManager);
        binding.contentLayout.photoRecyclerView.addItemDecoration(decoration);
        // The adapter gets the list reference and the mIsMyZone value current at this moment;
        // requestMediaAndPhotoDataSuc passes the mode again on refresh.
        mPhotoAdapter = new ZonePhotoAdapter(mPhotoUrlList, getContext(), mIsMyZone);
        binding.contentLayout.photoRecyclerView.setAdapter(mPhotoAdapter);
        binding.contentLayout.viewSingleLiveCredit.setOnClickListener(this);

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.contentLayout.videoRecyclerView.setLayoutManager(videoLayoutManager);
        binding.contentLayout.videoRecyclerView.addItemDecoration(decoration);
        mVideoAdapter = new ZoneVideoAdapter(mVideoList, mIsMyZone);
        // Both section headers start unclickable; the click listeners that initData attaches make
        // them clickable again, so taps only work once data is shown.
        binding.contentLayout.photoLayout.setClickable(false);
        binding.contentLayout.videoLayout.setClickable(false);
        binding.contentLayout.videoRecyclerView.setAdapter(mVideoAdapter);
        // The own zone shows an edit icon and label, hides the bottom bar and drops the scroll
        // padding it would need. Another user's zone shows the bottom bar and wires its buttons
        // and the guardian icon.
        if (mIsMyZone) {
            binding.operateMore.setImageResource(R.mipmap.zone_info_edit_icon);
            ((TextView) binding.titleBar.findViewById(R.id.operate_more_word)).setText(R.string.zone_edit);
            binding.bottomOperateLayout.setVisibility(View.GONE);
            binding.scrollview.setPadding(0, 0, 0, 0);
        } else {
            binding.operateMore.setImageResource(R.mipmap.other_zone_operate_more_icon);
            binding.bottomOperateLayout.setVisibility(View.VISIBLE);
            binding.bottomCareBtn.setOnClickListener(this);
            binding.bottomAddfriendAndChatBtn.setOnClickListener(this);
            binding.bottomSingleliveBtn.setOnClickListener(this);
            binding.contentLayout.ivBeGuardian.setOnClickListener(this);
        }
        // The back button takes the same path as the hardware back key: set the result, then
        // close.
        binding.backBtn.setOnClickListener(v -> {
            initResult();
            finish();
        });
        binding.scrollview.setOnScrollListener(this);
        // Both status indicators start hidden; scrollY shows one of them for another user's zone
        // once the page is scrolled far enough.
        binding.statusAwait.setVisibility(View.GONE);
        binding.webShowing.setVisibility(View.GONE);
    }

    /**
     * Hands the owner uid back to the caller under result code 17, addressed to BaseLiveFragment.
     */
    private void initResult() {
        FragmentIntent intent = new FragmentIntent(BaseLiveFragment.class);
        intent.putString(USER_ID_KEY, userUid);
        setResult(GO_BACK_LIVEROOM, intent);
    }

    /**
     * Back key events are consumed here; other keys go to the default handling. Only a back
     * key-down sets the result and closes the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event acts, so one press finishes the page once even though the up event
        // is also consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            initResult();
            finish();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last title fade fraction from 0 to 1, kept so onHiddenChanged can restore the nickname
     * alpha.
     */
    private float mTitleName;

    /**
     * The fade distance is the header height minus 60dp, and the scroll offset is clamped into
     * 0..distance. Example: a 600px header with 60dp = 180px gives 420; y = 210 gives 0.5, so the
     * bar is halfway between transparent white and white and the nickname is half visible; y = 500
     * clamps to 1. The 300 threshold for icon swaps compares raw pixels.
     */
    @Override
    public void scrollY(float y) {
        // Skipped until initData has stored data, since the other-zone branch reads live, video
        // and chat state from it.
        if (mZoneDataEntity == null) {
            return;
        }
        mTitleName = 0;
        float showDistance = binding.zoneHeader.getHeight() - DensityUtil.dip2px(60);
        int headImageHeight = binding.zoneHeader.getHeight();
        int headerHeight = DensityUtil.dip2px(22);
        float offset = y;
        if (offset > showDistance) offset = showDistance;
        if (offset < 0) offset = 0;
        mTitleName = offset / showDistance;
        int color = (int) argbEvaluator.evaluate(mTitleName, ResourceUtils.getColor(R.color.all_tran_white), ResourceUtils.getColor(R.color.white));
        binding.titleBar.setBackgroundColor(color);
        if (!mIsMyZone) {
            // Past 300px another user's zone shows the live or media status in place of the more
            // button, with a dark icon; below that the more button comes back and both status
            // views hide.
            if (y >= 300) {
                setViewPositionAndShowUserStatus(mZoneDataEntity.getLiveState(), mZoneDataEntity.getVideoState(), mZoneDataEntity.getChatWith().getVideoSwitch());
                binding.operateMore.setImageResource(R.mipmap.other_zone_more_icon_black);
            } else {
                binding.operateMore.setImageResource(R.mipmap.other_zone_operate_more_icon);
                binding.operateMore.setVisibility(View.VISIBLE);
                binding.statusAwait.setVisibility(View.GONE);
                binding.webShowing.setVisibility(View.GONE);
            }
        }
        if (mIsMyZone) {
            if (y >= 300) {
                binding.operateMore.setImageResource(R.mipmap.zone_info_edit_icon_black);
            } else {
                binding.operateMore.setImageResource(R.mipmap.zone_info_edit_icon);
            }
        }

        if (y >= 300) {
            binding.backBtn.setImageResource(R.mipmap.icon_back_black);
        } else {
            binding.backBtn.setImageResource(R.mipmap.icon_back_white);
        }

        // The nickname in the title bar fades in with the same fraction as the bar colour.
        binding.nicknameLevelView.setAlpha(mTitleName);
    }

    private List<YzImageView> ivMedalArray = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the nickname view is shown again; its alpha is restored only when
        // the fraction is above 0, so at 0 it keeps whatever alpha it last had.
        if (!hidden) {
            binding.nicknameLevelView.setVisibility(View.VISIBLE);
            if (mTitleName > 0) {
                binding.nicknameLevelView.setAlpha(mTitleName);
            }
        }
    }

    /**
     * UserStateHelper turns the three raw states into one UI state. 0 shows the animated status in
     * place of the more button; 1 waits for user config; every other value shows the more button
     * and stops the animation.
     */
    private void setViewPositionAndShowUserStatus(int liveState, int videoState, int videoSwitch) {
        int uiState = UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch);
        switch (uiState) {
            case 0:
                binding.operateMore.setVisibility(View.GONE);
                binding.statusAwait.setVisibility(View.VISIBLE);
                binding.webShowing.setVisibility(View.GONE);
                startLiveAnim();
                break;
            case 1:
                // The answer arrives through a callback. showMedia 0 restores the more button, and
                // any other value shows the web-showing badge instead. Both paths stop the
                // animation.
                UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                    @Override
                    public void onSuccess(RespUserConfig config) {
                        if (config.showMedia == 0) {
                            binding.operateMore.setVisibility(View.VISIBLE);
                            binding.statusAwait.setVisibility(View.GONE);
                            binding.webShowing.setVisibility(View.GONE);
                            stopLiveAnim();
                        } else {
                            binding.webShowing.setVisibility(View.VISIBLE);
                            binding.statusAwait.setVisibility(View.GONE);
                            binding.operateMore.setVisibility(View.GONE);
                            stopLiveAnim();
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure the badge is shown and the await view hidden, but the more
                        // button and the animation are left as they were.
                        binding.webShowing.setVisibility(View.VISIBLE);
                        binding.statusAwait.setVisibility(View.GONE);
                    }
                });

                break;
            case 2:
            case 3:
            default:
                binding.operateMore.setVisibility(View.VISIBLE);
                binding.statusAwait.setVisibility(View.GONE);
                binding.webShowing.setVisibility(View.GONE);
                stopLiveAnim();
                break;
        }
    }

    public void startLiveAnim() {
        // Reads the drawable of the status view each time; if it is null nothing starts and the
        // field stays null.
        mAnimationDrawable = (AnimationDrawable) binding.statusAwait.getDrawable();
        if (mAnimationDrawable != null)
            mAnimationDrawable.start();
    }

    public void stopLiveAnim() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // Clearing the reference makes repeated stops harmless until the next start.
            mAnimationDrawable = null;
        }
    }

    @Override
    public void requestMediaDataFail(String MSG) {
        YzToastUtils.show(R.string.get_media_data_fail);
    }

    /**
     * Sets mIsMyZone first, so the mode changes even when the entity or its data is null and the
     * method returns early.
     */
    protected void initData(ZoneHomeDataEntity entity, boolean isMyZone) {
        this.mIsMyZone = isMyZone;
        if (entity == null || entity.getData() == null)
            return;
        binding.nicknameLevelView.setVisibility(View.VISIBLE);
        mZoneDataEntity = entity.getData();
        mZoneInfoEntity = entity.getZoneInfo();
        binding.zoneHeader.initUI(entity, this);
        ImageLoaderHelper helper = ImageLoaderHelper.getInstance();
        // The level label is built as "Lv" plus the number, e.g. level 12 shows "Lv12".
        binding.contentLayout.levelTv.setText("Lv" + mZoneInfoEntity.getLev());
        binding.contentLayout.sexAgeView.setSex(mZoneInfoEntity.getSex(), mZoneInfoEntity.getAge());
        binding.contentLayout.careaboutCount.setText(mZoneDataEntity.getMyfollow() + "");
        binding.contentLayout.fansCount.setText(mZoneDataEntity.getFollowme() + "");
        binding.contentLayout.friendsCount.setText(mZoneDataEntity.getMyfriends() + "");
        String face = entity.getZoneInfo().getFace();
        // Avatar drawn at a fixed 80dp square with the circle placeholder while loading.
        helper.showFixImage(UiTool.getSrcPic(face), binding.contentLayout.zoneBaseSmallHead, DensityUtil.dip2px(80), DensityUtil.dip2px(80), R.mipmap.avatar_circle_holder);
        // The constellation label is hidden when the value is empty.
        if (StringUtils.isNotEmpty(mZoneInfoEntity.getConstellation())) {
            binding.contentLayout.constellationTv.setText(mZoneInfoEntity.getConstellation());
            binding.contentLayout.constellationTv.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.constellationTv.setVisibility(View.GONE);
        }

        binding.contentLayout.cityview.setAddress(mZoneInfoEntity.getAddr());
        binding.contentLayout.cityview.setOnClickListener(this);

        binding.contentLayout.tvFires.setText(mZoneDataEntity.getCharm() + "");
        binding.contentLayout.tvGems.setText(mZoneDataEntity.getRich() + "");

        // In right-to-left layouts the id value and the "firefly id" label trade places, so the
        // label still reads on the matching side.
        if (UiTool.isRTL(getContext())) {
            // RTL 布局下交换标题与左侧内容
            binding.contentLayout.itemFireflyid.setTitleText(mZoneInfoEntity.getUid() + "");
            binding.contentLayout.itemFireflyid.setLeftContent(ResourceUtils.getString(R.string.firefly_id));

        } else {
            binding.contentLayout.itemFireflyid.setLeftContent(mZoneInfoEntity.getUid() + "");
            binding.contentLayout.itemFireflyid.setTitleText(ResourceUtils.getString(R.string.firefly_id));
        }
        binding.contentLayout.footseenId.setText(ResourceUtils.getString(R.string.firefly_id) + " " + mZoneInfoEntity.getUid());

        // A pretty id (flag 1) shows its special background and hides the plain id row; any other
        // value does the reverse.
        if (mZoneInfoEntity.getIsPrettyId() == 1) {
            binding.contentLayout.prettyBg.setVisibility(View.VISIBLE);
            binding.contentLayout.itemFireflyid.setVisibility(View.GONE);
        } else {
            binding.contentLayout.prettyBg.setVisibility(View.GONE);
            binding.contentLayout.itemFireflyid.setVisibility(View.VISIBLE);
        }

        binding.contentLayout.expandTextView.setText(mZoneInfoEntity.getSign());

        binding.contentLayout.itemLiveTime.setOnClickListener(this);

        binding.nicknameLevelView.initData(mZoneInfoEntity.getNickname(), mZoneInfoEntity.getLevel(), 0);
        binding.contentLayout.nicknameLevelView.initData(mZoneInfoEntity.getNickname(), mZoneInfoEntity.getLevel(), 0);
        // The level icon is always updated on the own zone; on another zone only when that user's
        // richPower privilege is 1.
        if (mIsMyZone) {
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateLevelUiIcon(mZoneInfoEntity.getLevel(), binding.contentLayout.levelIcon);
        } else {
            if (mZoneInfoEntity.getPrivilege().richPower == 1) {
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateLevelUiIcon(mZoneInfoEntity.getLevel(), binding.contentLayout.levelIcon);
            }
        }
        binding.fireflyNumber.setText(mZoneInfoEntity.getUid() + "");

        binding.contentLayout.careaboutLayout.setOnClickListener(this);
        binding.contentLayout.fansLayout.setOnClickListener(this);
        binding.contentLayout.friendLayout.setOnClickListener(this);
        binding.contentLayout.firstThreeFireflyIncomeHeaderLayout.setOnClickListener(this);
        binding.contentLayout.itemLiveTime.setOnClickListener(this);

        binding.operateMore.setOnClickListener(this);
        binding.contentLayout.linearMedal.setOnClickListener(this);
        binding.contentLayout.photoLayout.setOnClickListener(this);
        binding.contentLayout.videoLayout.setOnClickListener(this);

        binding.statusAwait.setOnClickListener(this);
        binding.webShowing.setOnClickListener(this);
        // On another zone the photo section is hidden while the list is empty. At first load it
        // usually is empty, and requestMediaAndPhotoDataSuc shows the section once photos arrive.
        if (!mIsMyZone) {
            if (mPhotoUrlList.size() == 0) {
                binding.contentLayout.photoLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
        }

        if (openDialog == 1) {
            BeGuardianInfoDialog beGuardianInfoDialog = new BeGuardianInfoDialog(this, mZoneInfoEntity.getUid() + "");
            showDialog(beGuardianInfoDialog, DialogID.BE_GUARDIAN_DIALOG);
            openDialog = 0;
        }

        YzImageView ivZhuohao = binding.contentLayout.ivZuojia1;
        // A vehicle mid of 0 means no current vehicle, so the empty placeholder replaces the 50dp
        // vehicle image.
        if (mZoneDataEntity.getMotoring().getMid() != 0) {
            helper.showFixImage(UiTool.getSrcPic(mZoneDataEntity.getMotoring().getResource()), ivZhuohao, DensityUtil.dip2px(50), DensityUtil.dip2px(50));
            binding.contentLayout.emptyZuojia.setVisibility(View.GONE);
            binding.contentLayout.ivZuojia1.setVisibility(View.VISIBLE);
        }else {
            binding.contentLayout.emptyZuojia.setVisibility(View.VISIBLE);
            binding.contentLayout.ivZuojia1.setVisibility(View.GONE);
        }
        // Only the own zone can open the vehicle pages.
        if (mIsMyZone) {
            binding.contentLayout.zoneZuojia.setOnClickListener(this);
        }
        YzTextView tvZhuohao = binding.contentLayout.zuojiaCount;
        // The "(n)" count is hidden at 0, but its text is still set, e.g. "(0)".
        if (mZoneDataEntity.getMotoringTotal() == 0) {
            tvZhuohao.setVisibility(View.GONE);
        } else {
            tvZhuohao.setVisibility(View.VISIBLE);
        }
        tvZhuohao.setText("(" + mZoneDataEntity.getMotoringTotal() + ")");

        ivMedalArray.clear();
        RelativeLayout layout = binding.contentLayout.linearMedal;
        YzTextView tvMedal = layout.findViewById(R.id.tv_medal_arrow);
        // The medal count shows an empty string rather than 0.
        tvMedal.setText(mZoneDataEntity.getMedalTotal() != 0 ? mZoneDataEntity.getMedalTotal() + "" : "");
        if (mZoneDataEntity.getMedals() != null && !mZoneDataEntity.getMedals().isEmpty()) {
            ivMedalArray.add(layout.findViewById(com.footseen.live.R.id.iv_medal1));
            ivMedalArray.add(layout.findViewById(com.footseen.live.R.id.iv_medal2));
            ivMedalArray.add(layout.findViewById(com.footseen.live.R.id.iv_medal3));
            // The medal list is cut to its first three entries on the entity itself, so the loop
            // never indexes past the three image views. Five medals show three; two medals make
            // only the first two views visible.
            if (mZoneDataEntity.getMedals().size() > 3) {
                mZoneDataEntity.setMedals(mZoneDataEntity.getMedals().subList(0, 3));
            }
            for (int i = 0; i < mZoneDataEntity.getMedals().size(); i++) {
                ivMedalArray.get(i).setVisibility(View.VISIBLE);
                helper.showFixImage(UiTool.getSrcPic(mZoneDataEntity.getMedals().get(i)), ivMedalArray.get(i), DensityUtil.dip2px(25), DensityUtil.dip2px(25), R.mipmap.avatar_circle_holder);
            }
        } else {
            // With no medals, only the empty-medal view is made visible.
            binding.contentLayout.emptyMedal.setVisibility(View.VISIBLE);
        }

        binding.contentLayout.firstLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_first);
        binding.contentLayout.secondLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_sencond);
        binding.contentLayout.thirdLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_third);

        mFireFlyIncomeHeaders.add(binding.contentLayout.fireflyIncomeFirst);
        mFireFlyIncomeHeaders.add(binding.contentLayout.fireflyIncomeSecond);
        mFireFlyIncomeHeaders.add(binding.contentLayout.fireflyIncomeThird);

        // index is the smaller of the charm user count and 3, e.g. 5 users give 3 and 2 users give
        // 2, so only that many avatars load.
        int index = 3;
        if (mZoneDataEntity.getCharmUsers().size() <= 3) {
            index = mZoneDataEntity.getCharmUsers().size();
        }

        for (int i = 0; i < index; i++) {
            ZoneDataEntityV1.ZoneUserVo user = mZoneDataEntity.getCharmUsers().get(i);
            helper.showMiddleImage(UiTool.getSrcPic(user.getFace()), mFireFlyIncomeHeaders.get(i));
        }

    }

    /**
     * A null response is ignored. Photos and videos are each replaced only when their list is
     * present, so a null list keeps the previous content.
     */
    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1) {
        if (respZonePersonalInfoEntityV1 != null) {
            this.respZonePersonalInfoEntityV1 = respZonePersonalInfoEntityV1;
            binding.zoneHeader.initHeadView(respZonePersonalInfoEntityV1);
            if (null != mZoneInfoEntity)
                binding.zoneHeader.setFace(mZoneInfoEntity.getFace());

            if (respZonePersonalInfoEntityV1.getPhotos() != null) {
                mPhotoUrlList.clear();
                mPhotoUrlList.addAll(respZonePersonalInfoEntityV1.getPhotos());
                mPhotoAdapter.refreshData(mPhotoUrlList, mIsMyZone);
                // This path only ever shows the photo section; hiding an empty section for another
                // user is left to initData.
                if (mPhotoUrlList.size() > 0) {
                    binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
                }
            }
            if( respZonePersonalInfoEntityV1.getVideos() != null ){
                mVideoList.clear();
                mVideoList.addAll(respZonePersonalInfoEntityV1.getVideos());
                // The adapter shows the filtered list, while mVideoList keeps everything. On
                // another zone, visibility follows the filtered size: if 4 videos filter to 0, the
                // section hides. The own zone always shows it.
                List<RespZonePersonalInfoEntityV1.VideosBean> zoneVideoList = mVideoAdapter.filterVideo(mVideoList);
                mVideoAdapter.refreshData(zoneVideoList);
                if( !mIsMyZone ){
                    if( zoneVideoList.size() == 0 ){
                        binding.contentLayout.videoLayout.setVisibility(View.GONE);
                    }else{
                        binding.contentLayout.videoLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.contentLayout.videoLayout.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void photoItemClick(int position, String url) {
        // An empty url marks the add slot: the album opens with the flag pair (false, true) at
        // index 0. A real photo opens with (true, false) at its tapped position.
        if( StringUtils.isEmpty( url )){
            //添加动态空位
            ZonePhotoFragment.getZonePhotoAlbum(this, mPhotoUrlList, mIsMyZone, false, true, 0);
        }else{
            ZonePhotoFragment.getZonePhotoAlbum(this, mPhotoUrlList, mIsMyZone, true, false, position);
        }

    }

    @Override
    public void videoItemOnClick(int position, RespZonePersonalInfoEntityV1.VideosBean videosBean) {
        // A null bean marks the publish slot, mirroring photoItemClick: flags (false, true) for
        // it, or (true, false) and the tapped position for a real video.
        if( videosBean == null ){
            //发布视频
            ZoneVideoFragment.go2VideoFragment(this, mIsMyZone, userUid, false, true, position);
        }else{
            ZoneVideoFragment.go2VideoFragment(this, mIsMyZone, userUid, true, false, position);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here get no action from this method, even though initData registers them.
        // Analytics events fire only when the concrete page is MyZonePageFragment or
        // OtherZonePageFragment; any other subclass sends none.
        switch (v.getId()) {
            case R.id.cityview:
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> mapSelf = new HashMap<>();
                    mapSelf.put(SELF, SELF);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_location", mapSelf);
                }
                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> mapOther = new HashMap<>();
                    mapOther.put(OTHER, OTHER);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_location", mapOther);
                }
                break;

            case R.id.first_three_firefly_income_header_layout://前三名萤火榜跳转
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(this, mZoneInfoEntity.getUid() + "");
                break;

            case R.id.iv_be_guardian://成为守护
                BeGuardianInfoDialog beGuardianInfoDialog = new BeGuardianInfoDialog(this, mZoneInfoEntity.getUid() + "");
                showDialog(beGuardianInfoDialog, DialogID.BE_GUARDIAN_DIALOG);
                break;

            case R.id.linear_medal:
                // The medal wall is opened in other-user mode whenever the zone uid differs from
                // the signed-in account's uid.
                String tempUid = AccountInfoUtils.getCurrentAccount().getUid();
                boolean isOtherUser = !userUid.equals(tempUid);
                SingletonServiceHelper.getInstance().getSingleton(IProviderMedal.class).toMedalWallFragment(this, userUid, isOtherUser, mZoneInfoEntity.getFace(), "");
                break;

            case R.id.photo_layout:
                ZonePhotoFragment.getZonePhotoAlbum(this, mPhotoUrlList, mIsMyZone, false, false, 0);
                if(this instanceof MyZonePageFragment) {
                    Map<String, String> mapSelf = new HashMap<>();
                    mapSelf.put(SELF, SELF);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_pic", mapSelf);
                }
                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> mapOther = new HashMap<>();
                    mapOther.put(OTHER, OTHER);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_pic", mapOther);
                }
                break;

            case R.id.video_layout:
                ZoneVideoFragment.go2VideoFragment(this, mIsMyZone, userUid, false, false, 0);
                if(this instanceof MyZonePageFragment) {
                    Map<String, String> mapSelf = new HashMap<>();
                    mapSelf.put(SELF, SELF);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_video", mapSelf);
                }
                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> mapOther = new HashMap<>();
                    mapOther.put(OTHER, OTHER);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_video", mapOther);
                }
                break;

            // 评价
            case R.id.view_single_live_credit:
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> mapSelf = new HashMap<>();
                    mapSelf.put(SELF, SELF);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_rate", mapSelf);
                }
                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> mapOther = new HashMap<>();
                    mapOther.put(OTHER, OTHER);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_rate", mapOther);
                }
                creditDialog = ZoneAnchorCreditDialog.newInstance(userUid);
                creditDialog.show(getChildFragmentManager(), "ZoneAnchorCreditDialog");
                break;

            case R.id.zone_zuojia:
                //新版座驾
                if (mZoneDataEntity.getVehicleMall() == 1) {
                    startFragment(NewZuojiaFragment.class);
                    //旧版座驾
                } else if (mZoneDataEntity.getVehicleMall() == 0) {
                    startFragment(ZuojiaWarehouseFragment.class);
                }
                break;

        }
    }

    protected void goTakeCareedFragment(String uid) {
        // The followed-users page receives the uid under its own USER_ID key, not USER_ID_KEY.
        FragmentIntent fragmentIntentCon = new FragmentIntent(TakeCareContainerFragment.class);
        fragmentIntentCon.putString(TakeCareContainerFragment.USER_ID, uid);
        startFragment(fragmentIntentCon);
    }

    protected void goFenSiFragment(String uid) {
        FragmentIntent fragmentIntent = new FragmentIntent(ZoneFenSiListFragment.class);
        fragmentIntent.putString(USER_ID_KEY, uid);
        startFragment(fragmentIntent);
    }

    /**
     * Opens the friend list without passing any uid.
     */
    protected void goFriendFragment() {
        startFragment(FriendFragment.class);
    }

    /**
     * Fragment results go only to the video upload handler, with this page as both host and
     * callback.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //上传视频
        uploadImageAndVideoHelper.onUploadVideoFragmentResult(requestCode, resultCode, data, this, this);

    }

    /**
     * Every activity result is offered to both the video and the photo upload handlers, in that
     * order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传视频
        uploadImageAndVideoHelper.onUploadVideoActivityResult(requestCode, resultCode, data, this, this);
        //上传图片
        uploadImageAndVideoHelper.onUploadPhotoActivityResult(requestCode,resultCode,data,this,this );
    }

    /**
     * After a video upload succeeds, zone data is requested again through the presenter for the
     * signed-in account's uid.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity data) {
        ( (ZoneBaseNewContract.Presenter)presenter ).getZoneOtherData(AccountInfoUtils.getCurrentUid());
    }

    /**
     * The helper's failure text is shown as is.
     */
    @Override
    public void videoUpLoadFail(String info) {
        YzToastUtils.show( info);
    }


    /**
     * The uploaded photo's path is posted as an AddPhotoEvent on the app's event bus, not added to
     * mPhotoUrlList here.
     */
    @Override
    public void uploadSuccess(String filePath) {
        EventBus.get().post(new AddPhotoEvent(filePath));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_base_new_content_layout2;
    }
}
