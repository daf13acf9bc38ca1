/*
 * Shows the item list of the user's own profile page: counters for charm, wealth, diamonds,
 * medals, guards and VIP days, plus entries that open other fragments or web pages and log
 * analytics events when tapped. The host fills it through setmZoneDataEntity and setmPhotoList.
 * onClick ignores taps until a zone data entity has been set and navigates through the
 * BaseFragment passed to the second constructor. The view registers on the EventBus when built and
 * unregisters when detached; its @Subscribe handlers keep the local photo list, dew count and
 * medal red point in step with events posted elsewhere.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.eventbus.MineItemRedPointEvent;
import com.ixtevo.entity.eventbus.OnMedalMessageEvent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderMedal;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewMyinfoViewContentLayoutBinding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.eventbus.PhotoDeleteEvent;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.dew.fragment.DewAndGoldFireflyFragment;
import com.ixnetor.community.ui.biz.guard.fragment.MyGuardFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.FireflyWithdrawFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneDefendRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelRankFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneVideoFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.NewZuojiaFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.ViewZoneInviteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.ixnetor.community.constant.CommandID;

public class MyInfoContentView extends LinearLayout implements View.OnClickListener, ViewZoneInviteItem.InviteBindSucListener {

    private ViewMyinfoViewContentLayoutBinding mBinding;
    private ZoneDataEntityV1 mZoneDataEntity;
    private ZoneInfoEntityV1 mZoneInfoEntity;

    /**
     * Local copy of the photo URLs. setmPhotoList replaces its contents rather than the reference,
     * and the photo events edit it in place, so this list is what the photo album screen receives.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Only the constructor that takes a BaseFragment sets this; all navigation in onClick goes
     * through it.
     */
    private BaseFragment mBaseView;

    public MyInfoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pairs with the unregister in onDetachedFromWindow; the @Subscribe handlers below receive
        // events only between the two calls.
        EventBus.get().register(this);
        initView();
    }

    public MyInfoContentView(Context context, BaseFragment baseView) {
        super(context);
        EventBus.get().register(this);
        initView();
        // Assigned after initView, which does not read it.
        mBaseView = baseView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.get().unregister(this);
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_myinfo_view_content_layout, this, true);
        // Exposes this view to the layout's data binding expressions, and executePendingBindings
        // applies them at once instead of on the next frame.
        mBinding.setVariable(com.ixnetor.community.BR.myInfoContentView, this);
        mBinding.executePendingBindings();
        // Successful binds from the invite code item are delivered to bindSuc.
        mBinding.itemInviteCode.setInviteBindSucListener(this);
        //隐藏 Dew，TASK，Invite，InviteCode
        mBinding.itemDew.setVisibility(View.GONE);
        mBinding.itemTask.setVisibility(View.GONE);
        mBinding.itemInvite.setVisibility(View.GONE);
        mBinding.itemInviteCode.setVisibility(View.GONE);
    }

    /**
     * Stores both entities for onClick and writes their values into the items. Either entity may
     * be null, and then its items keep their previous text. An OBJCType of 1 shows the firefly
     * withdraw item; any other value hides it.
     */
    public void setmZoneDataEntity(ZoneDataEntityV1 mZoneDataEntity, ZoneInfoEntityV1 mZoneInfoEntity, int OBJCType) {
        this.mZoneDataEntity = mZoneDataEntity;
        this.mZoneInfoEntity = mZoneInfoEntity;
        // 设置火萤珠提现功能是否显示
        if (OBJCType == 1) {
            mBinding.itemFireflyWithdraw.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemFireflyWithdraw.setVisibility(View.GONE);
        }
        if (mZoneDataEntity != null) {
            // Zero medals clears the text; otherwise the total is shown, so 5 gives "5". Appending
            // "" turns either branch into a String.
            mBinding.itemMedalWall.setRightTextContent((mZoneDataEntity.getMedalTotal() == 0 ? "" : mZoneDataEntity.getMedalTotal()) + "");
            mBinding.numFeather.setText(mZoneDataEntity.getCharm() + "");
            mBinding.numDiamond.setText(mZoneDataEntity.getRich() + "");

            mBinding.itemFireflyIncome.setRightTextContent(mZoneDataEntity.getCharm() + "");
            mBinding.itemSendDiamond.setRightTextContent(mZoneDataEntity.getRich() + "");

            mBinding.itemDiamondAccount.setRightTextContent(mZoneDataEntity.getDiamond() + "");
            mBinding.itemDew.setRightTextContent(mZoneDataEntity.getChip() + "");
            mBinding.itemGuard.setRightTextContent(mZoneDataEntity.getMyGuardTotal() + "");
            mBinding.itemZuojia.imgRight.setVisibility(View.INVISIBLE);
            if (mZoneDataEntity.getUndoneTaskTotal() == 0) {
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getBoolean(String.valueOf(CommandID.TASK_COMPLETE), false);
            }
            // More than three days uses remaining_number_of_days, one to three days uses
            // remaining_number_of_days_three, and zero or less clears the text. So 10 days takes
            // the first string and 2 days takes the second.
            if (mZoneDataEntity.getVipValidTime() > 3) {
                mBinding.itemVip.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.remaining_number_of_days, mZoneDataEntity.getVipValidTime()));
            } else if (mZoneDataEntity.getVipValidTime() > 0) {
                mBinding.itemVip.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.remaining_number_of_days_three, mZoneDataEntity.getVipValidTime()));
            } else {
                mBinding.itemVip.setRightTextContent("");
            }
        }

        if (mZoneInfoEntity != null) {
            mBinding.itemLevel.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.tv_level, mZoneInfoEntity.getLev()));
        }
        // 直播开关
        if (UserConfigHelper.getInstance().getConfig().showMyLiveSwitch == 1) {
            mBinding.itemMyLiving.setVisibility(View.VISIBLE);
            mBinding.itemHelp.setLeftDrawable(R.mipmap.myinfo_icon_n);
        }
    }

    /**
     * Copies the given list's elements into the existing list; a null argument makes
     * ArrayList.addAll throw.
     */
    public void setmPhotoList(List<String> mPhotoList) {
        this.mPhotoList.clear();
        this.mPhotoList.addAll(mPhotoList);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setmZoneDataEntity has received a non-null entity, since several
        // cases read it.
        if (mZoneDataEntity == null) return;
        switch (v.getId()) {
            case R.id.item_video://视频
                // go 2 video
                ZoneVideoFragment.go2VideoFragment(mBaseView, true, AccountInfoUtils.getCurrentUid(), false, false, 0);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_video");
                break;
            case R.id.item_photo://照片
                ZonePhotoFragment.getZonePhotoAlbum(mBaseView, mPhotoList, true, false, false, 0);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_pic");
                break;
            case R.id.item_gain_feather://我的收获
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(mBaseView, mZoneInfoEntity.getUid() + "");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank");
                break;
            case R.id.item_diamond_send://送出钻石
                ZoneDefendRankFragment.newInstance(mBaseView, "" + mZoneInfoEntity.getUid());
                break;
            case R.id.item_level://等级
                mBaseView.startFragment(MyLevelRankFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_level");
                break;
            case R.id.item_vip://VIP
                mBaseView.startFragment(new FragmentIntent(NewVipFragment.class, 4));
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_vip");
                break;
            case R.id.item_diamond_account://钻石
                // Google Play builds open the in-app gem store; other builds open a web payment
                // page whose URL is resolved by WebUrlHelper.
                if (BuildConfigUtil.isGooglePlay()) {
                    BuyGemStoneFragment.start(mBaseView, 4);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", (String) new HashMap().put("My_Go_Gem", "me_recharge"));
                } else {
                    GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/footseen/phonepay/applepay.html"), true
                    );
                }
                break;
            case R.id.item_dew://露珠
                mBaseView.startFragment(DewAndGoldFireflyFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew");
                break;
            case R.id.item_firefly_withdraw://提现,火萤
                // A config value of 1 sends withdrawal to a web page. Any other value opens the
                // native withdraw fragment, and only that branch logs me_cash.
                if (UserConfigHelper.getInstance().getConfig().showWithdraw == 1) {
                    GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/withdraw/index.html"), true);
                } else {
                    mBaseView.startFragment(new FragmentIntent(FireflyWithdrawFragment.class, 4));
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash");
                }
                break;
            case R.id.item_my_living:
                GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/myLive/index.html"), true
                );
                break;
            case R.id.item_guard:
                //守护列表
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_guard");
                FragmentIntent fragmentIntent = new FragmentIntent(MyGuardFragment.class);
                // The guard screen receives both counts from the zone data as int extras named
                // guarding and myGuardian.
                fragmentIntent.putInt("guarding", mZoneDataEntity.getMyGuardTotal());
                fragmentIntent.putInt("myGuardian", mZoneDataEntity.getGuardMeTotal());
                mBaseView.startFragment(fragmentIntent);
                break;
            case R.id.item_task://任务
            // The test item shares the task entry's handling.
            case R.id.item_test_lat_lng:
                mBaseView.startFragment(TaskFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter");
                // Clears the task red dot in four steps: it hides the dot here, resets the
                // TASK_COMPLETE and KEY_RED_POINT preferences to false, and then posts
                // MineItemRedPointEvent to notify subscribers.
                mBinding.itemTask.setRedPointVisible(false);
                YzSharedPreferenceHelper
                        .buildUserDefault(BaseApplication.getAppContext())
                        .write(String.valueOf(CommandID.TASK_COMPLETE),
                                false);
                YzSharedPreferenceHelper
                        .buildUserDefault(BaseApplication.getAppContext())
                        .write("KEY_RED_POINT",
                                false);
                EventBus.get().post(new MineItemRedPointEvent());
                break;
            case R.id.item_help://帮助
                // Right-to-left layouts get the Arabic help URL, and all others get the default
                // one.
                String urlHelp = UiTool.isRTL(getContext()) ? WebUrl.URL_HELP_AR : WebUrl.URL_HELP;
                GoWebHelper.getInstance().goWebShare(mBaseView, WebUrlHelper.getInstance().getUrl(urlHelp), true, false);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_help");
                break;
            case R.id.item_setting://设置
                mBaseView.startFragment(SettingFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting");
                break;
            case R.id.item_zuojia://坐架
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_car");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_car");
                // vehicleMall 1 opens NewZuojiaFragment and 0 opens ZuojiaWarehouseFragment. Any
                // other value opens nothing, although both analytics events have already been
                // sent.
                if (mZoneDataEntity.getVehicleMall() == 1) {
                    mBaseView.startFragment(NewZuojiaFragment.class);
                } else if (mZoneDataEntity.getVehicleMall() == 0) {
                    mBaseView.startFragment(ZuojiaWarehouseFragment.class);
                }
                break;
            case R.id.item_medal_wall:
                // The red point is hidden before the event is posted; then the medal wall opens
                // through the IProviderMedal service.
                mBinding.itemMedalWall.setRedPointVisible(false);
                EventBus.get().post(new MineItemRedPointEvent());

                SingletonServiceHelper.getInstance().getSingleton(IProviderMedal.class).toMedalWallFragment(mBaseView, "", false, "", "");
                break;
        }
    }


    /**
     * Refreshes the diamond count from the current account, not from mZoneDataEntity, which keeps
     * its older value.
     */
    public void resetDiamond() {
        mBinding.itemDiamondAccount.setRightTextContent(AccountInfoUtils.getCurrentUser().diamond + "");
    }


    @Subscribe
    public void onEvent(PhotoDeleteEvent photoDeleteEvent) {
        if (photoDeleteEvent != null) {
            String photoUrl = photoDeleteEvent.photoUrl;
            // Removes every matching URL. The i-- steps back so the element shifted into index i
            // is checked too; [a, b, b] with b removed leaves [a].
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (StringUtils.equals(photoUrl, mPhotoList.get(i))) {
                    mPhotoList.remove(i);
                    i--;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(AddPhotoEvent event) {
        if (event != null) {
            // New photos go to the front of the list.
            mPhotoList.add(0, event.url);
        }
    }

    @Subscribe
    public void onEvent(SycnAccountEvent sycnAccountEvent) {
        if (sycnAccountEvent != null) {
            // Only the dew item is refreshed, using the current account's chip value.
            mBinding.itemDew.setRightTextContent(AccountInfoUtils.getCurrentUser().chip + "");
        }
    }

    @Override
    public void bindSuc(String invitorName, String tips) {
    }

    @Subscribe
    public void onEvent(OnMedalMessageEvent onMedalMessageEvent) {  //我的勋章~显示小红点
        LogUtils.e("OnMedalMessageEvent:" + onMedalMessageEvent.isShowRedPoint);
        // The red point follows the event's flag whether it is true or false.
        mBinding.itemMedalWall.setRedPointVisible(onMedalMessageEvent.isShowRedPoint);
        // When the point is shown and data exists, a nonzero total is shown plus one, so 4 becomes
        // "5"; a zero total still clears the text. Hiding the point leaves the text as it was.
        if (onMedalMessageEvent.isShowRedPoint && mZoneDataEntity != null) {
            mBinding.itemMedalWall.setRightTextContent(((mZoneDataEntity.getMedalTotal() == 0 ? "" : mZoneDataEntity.getMedalTotal() + 1)) + "");
        }
    }

}
