/*
 * Runs the account settings screen. It wires clicks on the setting rows, loads the local
 * notification preferences, and asks the presenter for server-side settings and bound third-party
 * accounts. It then renders whatever the presenter reports back through the SettingContract.View
 * callbacks. The launch sound, vibration and message sound switches flip and save at once. The
 * server-backed ones (invisible mode, drift bottle, stranger messages, the one-to-one video switch
 * and its price) change only when the matching callback arrives. The stored
 * RespSingleLiveSettingBean's auth state decides what taps on the price and certification rows do.
 * initConfig must run before the presenter requests, because their callbacks use the views it
 * caches.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.DialogID;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.facebook.FaceBookLoginHelper;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.line.LineLoginHelper;
import com.ixtevo.utils.CheckExistUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.community.util.CleanCacheUtil;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSettingBinding;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;
import com.ixnetor.community.ui.biz.settings.model.SettingModel;
import com.ixnetor.community.ui.biz.settings.presenter.SettingPresenter;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.common.util.SettingItem;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.util.IntentUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.community.util.YzUtils;
import com.ixnetor.open.install.OpenInstallUtils;

/**
 * Acts as the presenter's view, as the click listener for the plain rows handled in onClick, and
 * as the switch operator for the video live item, so all of these callbacks land in this class.
 */
public class SettingFragment extends YzBaseFragment<FragmentSettingBinding, SettingModel, SettingPresenter> implements SettingContract.View, View.OnClickListener, SingleLiveSettingItem.SwitchOperator {


    /**
     * Key under which getSettingIntent stores a view id; initExtra reads it back into scrollId.
     */
    private static final String EXTRA_SCROLL_TO = "scroll_to";
    private SettingItem mVideoLivePrice;//视频直播价格
    /**
     * Compared against the server's video auth state; getVideoAuthState falls back to
     * VIDEO_STATE_NO when no settings result has been stored.
     */
    private static final int VIDEO_STATE_NO = 0;//视频认证没通过 未认证
    private static final int VIDEO_STATE_IN = 1;//视频认证没通过 认证中
    private static final int VIDEO_STATE_OK = 2;//视频认证已通过 已认证 官方认证
    /**
     * Certification type passed to presenter.onRequestCertification, both when the user first
     * applies and after a video upload; it shares the value 2 with VIDEO_STATE_OK but is used as a
     * separate argument.
     */
    private static final int VIDEO_OFFICIAL = 2;
    /**
     * Last settings response that carried a non-null result; getVideoAuthState reads the auth
     * state from it.
     */
    private RespSingleLiveSettingBean result;
    private SingleLiveSettingItem mVideoLiveItemSwitch;
    public static final int INVISIBLE_SET_LOW_LEVEL = 46;

    /**
     * Holds SWITCH_STATE_OPEN (1) or SWITCH_STATE_CLOSE (0). getSetDataSuc sets it from the server
     * and switchChange sets it from the user's toggle.
     */
    private int videoSwitch;//视频直播开关


    public static void launch(BaseView view) {
        view.startFragment(new FragmentIntent(SettingFragment.class));

    }

    /**
     * Builds an intent that opens this screen scrolled to a given view id; with null no extra is
     * put, so the screen opens without scrolling.
     */
    public static FragmentIntent getSettingIntent(Integer scrollTo) {
        FragmentIntent fragmentIntent = new FragmentIntent(SettingFragment.class);
        if (scrollTo != null) {
            fragmentIntent.putInt(EXTRA_SCROLL_TO, scrollTo);
        }
        return fragmentIntent;
    }

    /**
     * Id of the view to scroll to once the layout is ready; null means no scrolling.
     */
    private Integer scrollId;

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        scrollId = intent.getInt(EXTRA_SCROLL_TO);
    }

    /**
     * Right-hand switch views of the toggle rows, cached by initConfig and compared by identity in
     * CofigOnClickListener.
     */
    private View view_launch_sound;
    private View view_shake_tips;
    private View view_sound_tips;
    private View view_invisible_set;
    private View view_draift_bottle_tips;

    /**
     * Order matters: initConfig caches the switch views and the price and certification items
     * before the presenter requests whose callbacks write to them. The first info sync happens
     * here, and isFirst is cleared so that later syncs come from onResumeInMyTask.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) binding.getRoot().findViewById(R.id.tv_account_title)).setText(R.string.mine_settings);
        binding.getRoot().findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        initEvent();
        showCacheSize();
        initConfig();
        setLanguageNow();
        presenter.getSetData(getActivity());
        presenter.getBindThirdAccountInfo();
        if (isFirst) {
            syncMyInfo();
            isFirst = false;
        }
        // Scrolling waits for the pre-draw callback so the target has been laid out and its getY
        // is set; an id that isn't found in the layout is ignored.
        if (scrollId != null) {
            ViewUtils.whenViewPredrawCallBack(binding.getRoot(), () -> {
                View view = binding.getRoot().findViewById(scrollId);
                if (view != null) {
                    float y = view.getY();
                    binding.scrollView.scrollTo(0, (int) y);
                }
            });
        }
        LogUtils.debug("--------SettingFragment.getActivity()-------- = " + getActivity());
    }

    /**
     * Refreshes the phone-binding row on each resume once the first setup has cleared isFirst; the
     * sync ends in setBindedPhone on both success and failure.
     */
    @Override
    public void onResumeInMyTask() {
        if (!isFirst) {
            syncMyInfo();
        }
        super.onResumeInMyTask();
    }


    /**
     * Registers this fragment as the click handler for the plain rows dispatched in onClick, and
     * shows the installed version name on the update row.
     */
    private void initEvent() {
        binding.viewPhoneItem.setOnClickListener(this);
        binding.viewModifyPwd.setOnClickListener(this);
        binding.viewClearCache.setOnClickListener(this);
        binding.viewToScore.setOnClickListener(this);
        binding.viewLanguage.setOnClickListener(this);
        binding.viewToHelp.setOnClickListener(this);
        binding.llIdHead.setOnClickListener(this);
        binding.llWeixinHead.setOnClickListener(this);
        binding.llTwitterHead.setOnClickListener(this);
        binding.llFacebookHead.setOnClickListener(this);
        binding.viewExitLogin.setOnClickListener(this);
        binding.viewCheckVersionUpdate.setOnClickListener(this);
        binding.privacySetting.setOnClickListener(this);
        binding.liveSettings.setOnClickListener(this);
        binding.videoLivePrice.setOnClickListener(this);
        binding.llLineHead.setOnClickListener(this);
        binding.gfCertification.setOnClickListener(this);
        binding.changeLanguage.setOnClickListener(this);
        binding.viewCheckVersionUpdate.setItemRightText(SystemTool.getAppVersionName(BaseApplication.getAppContext()));
    }

    //显示缓存大小
    private void showCacheSize() {
        String allCashSize = CleanCacheUtil.getAllCashSize();
        binding.viewClearCache.setItemRightText(allCashSize);
    }

    /**
     * Caches the right-hand switch views of the toggle rows and hands them all to one
     * CofigOnClickListener. Only the three local notification switches are seeded from
     * SettingManager here; the invisible, drift bottle and stranger switches wait for presenter
     * callbacks.
     */
    private void initConfig() {
        view_launch_sound = binding.viewLaunchSound.getItemRightView();
        view_shake_tips = binding.viewShakeTips.getItemRightView();
        view_sound_tips = binding.viewSoundTips.getItemRightView();
        view_invisible_set = binding.viewInvisibleSet.getItemRightView();
        view_draift_bottle_tips = binding.viewDriftBottle.getItemRightView();
        gfCertification = binding.gfCertification;
        mVideoLiveItemSwitch = (SingleLiveSettingItem) binding.videoLiveItemSwitch;
        mVideoLivePrice = binding.videoLivePrice;
        CofigOnClickListener listener = new CofigOnClickListener();
        view_launch_sound.setOnClickListener(listener);
        view_shake_tips.setOnClickListener(listener);
        view_sound_tips.setOnClickListener(listener);
        view_invisible_set.setOnClickListener(listener);
        view_draift_bottle_tips.setOnClickListener(listener);
        // The stranger message switch view is not cached, so the listener fetches it again from
        // the binding when comparing.
        binding.strangerMessageSwitch.getItemRightView().setOnClickListener(listener);
        isSoundNotify = SettingManager.getInstance().isSoundNotify();
        isShakeNotify = SettingManager.getInstance().isShakeNotify();
        launchSound = SettingManager.getInstance().isLaunchSoundNotify();
        view_launch_sound.setSelected(launchSound);
        view_shake_tips.setSelected(isShakeNotify);
        view_sound_tips.setSelected(isSoundNotify);
        mVideoLiveItemSwitch.setSwitchOperator(this);
    }

    /**
     * The subscription goes into manage, which holds it for the fragment. setBindedPhone runs on
     * failure too, so the row still reflects the locally stored phone.
     */
    private void syncMyInfo() {
        manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe t) {
                setBindedPhone();
            }

            @Override
            public void onFailed(Throwable e) {
                setBindedPhone();
            }
        }));
    }

    /**
     * type uses the same codes that onClick passes to presenter.bindThirdInfo (2, 5, 6, 7, 8). A
     * bound account swaps in the bound icon and makes its row unclickable, so it can't be bound
     * again. Unknown codes change nothing.
     */
    @Override
    public void showBindingThird(int type, String userName, String headImg) {
        switch (type) {
            case 2://微信登录
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_wechat");
                binding.yzivWeixinIcon.setImageResource(R.mipmap.icon_weixin_bindings);
                binding.llWeixinHead.setClickable(false);


                break;
            case 5://Twitter登录
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_twitter");
                binding.yzivTwitterIcon.setImageResource(R.mipmap.icon_twitter_bindings);
                binding.llTwitterHead.setClickable(false);

                break;
            case 6://FaceBook登录
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_facebook");
                binding.yzivFacebookIcon.setImageResource(R.mipmap.icon_facebook_bindings);
                binding.llFacebookHead.setClickable(false);

                break;
            case 7://手机号

                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_phone");
                binding.yzivIdIcon.setImageResource(R.mipmap.icon_id_bindings);
                binding.llIdHead.setClickable(false);

                break;
            case 8:// LINE登录
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_bindacount_line");
                binding.yzivLineIcon.setImageResource(R.mipmap.icon_line_bindings);
                binding.llLineHead.setClickable(false);


                break;
            default:
                break;
        }
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
    }

    /**
     * Reads the phone from AccountInfoUtils on each call, so calling it after a sync picks up a
     * newly bound number.
     */
    @Override
    public void setBindedPhone() {
        //用户绑定了手机号、就不能再绑
        if (TextUtils.isEmpty(AccountInfoUtils.getCurrentUserPhone())) {
            binding.viewPhoneItem.setItemRightText(getString(R.string.binding_phone_number));
            binding.viewPhoneItem.setRightArrowShow(true);//这里要显示箭头
            binding.viewPhoneItem.setClickable(true);

        } else {
            binding.viewPhoneItem.setItemRightText(AccountInfoUtils.getCurrentUserPhone());
            binding.viewPhoneItem.setClickable(false);//不可点击，不跳转
            binding.viewPhoneItem.setRightArrowShow(false);//这里箭头也不会显示
        }

    }


    /**
     * Maps the stored language code to a display label. Codes without a branch, such as 6, leave
     * the current text as it is.
     */
    public void setLanguageNow() {
        int i = SettingManager.getInstance().getLanguage();

        //根据当前语言设置右侧显示的语言名称
        if (i == 1) {
            binding.changeLanguage.setItemRightText("English");//设置英语
        } else if (i == 2) {
            binding.changeLanguage.setItemRightText("\u7e41\u9ad4\u4e2d\u6587");//设置繁体中文
        } else if (i == 3) {
            binding.changeLanguage.setItemRightText("\u0e44\u0e17\u0e22");//设置泰语语言文字
        } else if (i == 4) {
            binding.changeLanguage.setItemRightText("\u65e5\u672c\u8a9e");//设置日语语言文字
        } else if (i == 5) {
            binding.changeLanguage.setItemRightText("Bahase Indoneia");//设置印尼文字
        } else if (i == 7) {
            binding.changeLanguage.setItemRightText("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");//设置阿拉伯文字
        } else if (i == -1) {
            binding.changeLanguage.setItemRightText(getResString(R.string.for_system));//跟随系统
        }
    }

    /**
     * Paired with hideClearCacheProgress. The size text is blanked while the spinner shows, and
     * afterwards it reads 0 M instead of measuring the cache again.
     */
    @Override
    public void showClearCacheProgress() {
        binding.viewClearCache.setItemRightText("");
        binding.progressClearCache.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearCacheProgress() {
        binding.viewClearCache.setItemRightText("0 M");
        binding.progressClearCache.setVisibility(View.GONE);
    }

    /**
     * Writes the server result into both the switch and SettingManager, so the local copy matches
     * what the server accepted.
     */
    @Override
    public void showChatBottleSwitch(boolean selected) {
        view_draift_bottle_tips.setSelected(selected);
        SettingManager.getInstance().setPrivateChatBottle(selected);
    }

    /**
     * Stores the server-confirmed value in SettingManager as well as on the row.
     */
    @Override
    public void showStrangerMessageSwitch(boolean selected) {
        binding.strangerMessageSwitch.setSelected(selected);
        SettingManager.getInstance().setReceiveStrangerMessage(selected);
    }

    /**
     * Status -40003 opens the VIP page with hide set and the required level. Status -40006 opens
     * it with only the level. Any other status applies selected to the invisible switch. In the
     * two dialog cases the switch keeps its old state.
     */
    @Override
    public void showHideSetState(boolean selected, String message, int status, int vipLevel) {

        if (status == -40003) {
            CustomDialog customDialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(),
                    view -> cancelDialog(DialogID.SWITCH_INVISIBLE_SET),
                    view -> {
                        cancelDialog(DialogID.SWITCH_INVISIBLE_SET);
                        FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
                        intent.putBoolean("hide", true);
                        intent.putInt("level", vipLevel);
                        startFragment(intent);
                    }, message, ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.get_detail));
            showDialog(customDialog, DialogID.SWITCH_INVISIBLE_SET);
        } else if (status == -40006) {
            CustomDialog customDialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(),
                    view -> cancelDialog(DialogID.TO_OPEN_VIP),
                    view -> {
                        cancelDialog(DialogID.TO_OPEN_VIP);
                        FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
                        intent.putInt("level", vipLevel);
                        startFragment(intent);
                    }, message, ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.go_open_vip));
            showDialog(customDialog, DialogID.TO_OPEN_VIP);
        } else {
            view_invisible_set.setSelected(selected);
        }
    }

    /**
     * A null response only locks the price row. A response without a result locks it too, and
     * draws the certification row from the previously stored result, or as not verified on first
     * load. Otherwise the result is stored first, because initGFItemState and setPriceItem read
     * the auth state through it. Example: videoSwitch 1, price 10 and auth 2 turn the switch on
     * and show 10 plus the diamond suffix in the normal color.
     */
    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean result) {
        if (result == null) {
            mVideoLivePrice.setClickable(false);
            return;
        }
        RespSingleLiveSettingBean.ResultBean resultBean = result.getResult();
        if (resultBean == null) {
            mVideoLivePrice.setClickable(false);
            initGFItemState(getVideoAuthState());
            return;
        }
        this.result = result;
        audioSwitch = resultBean.getAudioSwitch();
        audioPrice = resultBean.getAudioPrice();
        defaultType = resultBean.getDefaultType();
        // Drawn after this.result is set, so the certification row uses the new auth state.
        initGFItemState(getVideoAuthState());
        videoSwitch = resultBean.getVideoSwitch();
        VIDEO_PRICE = resultBean.getVideoPrice();
        setSingleLiveSwitch(videoSwitch, false);
    }

    /**
     * 初始化官方认证状态
     */
    private void initGFItemState(int authState) {
        if (authState == VIDEO_STATE_NO) {//视频没有认证
            gfCertification.setItemRightText(getResString(R.string.verify_no_verify));
            gfCertification.setRightArrowShow(true);
        } else if (authState == VIDEO_STATE_IN) {//视频认证ing
            gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
            gfCertification.setRightArrowShow(false);
        } else if (authState == VIDEO_STATE_OK) {//视频认证OK了
            gfCertification.setItemRightText(getResString(R.string.is_verified));
            gfCertification.setRightArrowShow(false);
        }
    }

    /**
     * 获取视频认证状态
     */
    private int getVideoAuthState() {
        // Returns VIDEO_STATE_NO until a settings result with a non-null body has been stored.
        if (result != null && result.getResult() != null) {
            return result.getResult().getVideoAuthState();
        }
        return VIDEO_STATE_NO;
    }

    /**
     * isTipMsg is true only for a user change confirmed by the presenter: opening shows a toast,
     * and closing shows an acknowledgement dialog. Loading from the server passes false, so no
     * message appears. In both states the price row stays clickable and shows VIDEO_PRICE.
     */
    private void setSingleLiveSwitch(int videoSwitch, boolean isTipMsg) {
        if (videoSwitch == SWITCH_STATE_OPEN) {
            if (isTipMsg) {
                YzToastUtils.show(ResourceUtils.getString(R.string.open_video_suc));
            }
            mVideoLiveItemSwitch.setSelected(true);
            setPriceItem(true, VIDEO_PRICE, mVideoLivePrice);

        } else {
            if (isTipMsg) {
                CustomDialog customDialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(), null, ResourceUtils
                        .getString(R.string.close_video_switch_tips), 1, ResourceUtils.getString(R.string.i_know), getResColor(R.color.dialog_back_ok),
                        view -> cancelDialog(DialogID.VIDEO_SWITCH_DIALOG));
                showDialog(customDialog, DialogID.VIDEO_SWITCH_DIALOG);
            }
            mVideoLiveItemSwitch.setSelected(false);
            setPriceItem(true, VIDEO_PRICE, mVideoLivePrice);

        }
    }


    /**
     * The text is the price followed by the diamond string, so 5 gives 5 plus that suffix. The
     * price uses the no-certification color while the auth state is VIDEO_STATE_NO.
     */
    private void setPriceItem(boolean isClickable, int price, SettingItem item) {
        item.setClickable(isClickable);
        item.setItemRightText(price + getString(R.string.yz_orange_diamond));
        if (getVideoAuthState() == VIDEO_STATE_NO) {//未认证
            item.setItemRightTextColor(ResourceUtils.getColor(R.color.no_certification_price_color));
        } else {
            item.setItemRightTextColor(ResourceUtils.getColor(R.color.setting_title_text));
        }

    }

    /**
     * Shows the presenter's message as is.
     */
    @Override
    public void getSetDataFail(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void setSingleLiveSwitchSuccess(int videoSwitch) {
        setSingleLiveSwitch(videoSwitch, true);
    }

    @Override
    public void setSingleLiveSwitchFailed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Keeps VIDEO_PRICE in step with the shown text, so the next price dialog starts from the new
     * value.
     */
    @Override
    public void setSingleLivePriceSuccess(int price) {
        mVideoLivePrice.setItemRightText(String.valueOf(price).concat(getString(R.string.yz_orange_diamond)));
        VIDEO_PRICE = price;
    }

    /**
     * The message is not shown; a generic network error toast is used instead.
     */
    @Override
    public void setSingleLivePriceFailed(String msg) {
        YzToastUtils.showNetWorkError();
    }

    /**
     * Only the text changes; the arrow keeps the state that initGFItemState gave it.
     */
    @Override
    public void onRequestCertificationSuccess() {
        YzToastUtils.show(R.string.certification_in);
        gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
    }

    /**
     * The upload button starts video selection through the presenter. The chosen video comes back
     * in onFragmentResult with request code 20.
     */
    @Override
    public void onRequestCertificationFailed() {//上传视频去
        CustomDialog customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null,
                getString(R.string.gf_rz_title),
                getString(R.string.up_load),
                getString(R.string.cancel),
                view -> {
                    //上传视频
                    presenter.selectVideo(this);
                    cancelDialog(DialogID.GO_GF_RZ);
                },
                view -> cancelDialog(DialogID.GO_GF_RZ),
                getResources().getColor(R.color.dialog_back_ok),
                getResources().getColor(R.color.dialog_back_ok),
                -1);
        showDialog(customDialog, DialogID.GO_GF_RZ);
    }

    /**
     * After the upload, the certification request is sent again with false as the second argument,
     * where onClickCertification passes true. The row shows in progress right away, without
     * waiting for that request.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity) {
        YzToastUtils.show(R.string.video_upload_suc);
        //请求视频认证接口
        presenter.onRequestCertification(VIDEO_OFFICIAL, false);
        gfCertification.setItemRightText(getResString(R.string.ren_zheng_in));
    }

    @Override
    public void videoUpLoadFail(String msg) {
        YzToastUtils.show(msg);
    }

    /**
     * The switch view is updated before the server call. setSingleLiveSwitchSuccess later redraws
     * it from the confirmed value, while failure only shows a toast. videoSwitch is updated for
     * any viewId, but only the video live switch triggers a request.
     */
    @Override
    public void switchChange(View view, boolean isChecked, int viewId) {
        view.setSelected(isChecked);
        videoSwitch = isChecked ? SWITCH_STATE_OPEN : SWITCH_STATE_CLOSE;
        switch (viewId) {
            case R.id.video_live_item_switch:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_switch");
                presenter.setSingleLiveSwitch(videoSwitch);
                break;
        }
    }

    /**
     * Every result first goes to the social-login helper. It is then routed by request code: 9001
     * to the sign-in helper, with exceptions only printed; the line login request code to its
     * helper; and request code 20 with result code 1 and non-null data to the video upload path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            try {
                GoogleSignInHelper.INSTANCE.handleAuthResult(getBaseActivity(), data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == LineLoginHelper.REQUEST_CODE) {
            LineLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
        } else {
            //视频上传返回
            if (resultCode == 1 && data != null && 20 == requestCode) {
                // Uploads the file at video_path and passes the same path to
                // presenter.updataMedia.
                String videoPath = data.getStringExtra("video_path");
                presenter.upLoadVideo(this, videoPath, true, true);
                presenter.updataMedia(getContext(), videoPath);

            }
        }
    }


    /**
     * Handles the video picked after selectVideo. Result -1 with request 20 and a non-null
     * parcelable leads to compressVideo on its original path; any other combination is ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 20) {
            if (data == null) {
                return;
            }
            AlbumMediaEntity videoEntity = (AlbumMediaEntity) data.getParcelable("select_video_data");
            if (videoEntity != null) {
                LogUtils.debug("----videoList.size()---- = " + videoEntity);
                presenter.compressVideo(this, videoEntity.getOriginalPath());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_language://切换语言
                startFragment(LanguageFragment.class);
                break;
            case R.id.gf_certification://官方认证
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_officialcertification");
                onClickCertification();
                break;
            case R.id.live_settings://推流设置
                startFragment(StreamSettingsFragment.getFragmentIntent());
                break;
            case R.id.ll_facebook_head://facebook绑定
                presenter.bindThirdInfo(6, this);
                break;
            case R.id.ll_id_head://绑定手机号码
                startFragment(PhoneNumberBindFragment.class);
                break;
            case R.id.ll_line_head:// LINE绑定

                presenter.bindThirdInfo(8, this);
                break;
            case R.id.ll_twitter_head://twitter绑定
                presenter.bindThirdInfo(5, this);
                break;
            case R.id.ll_weixin_head://微信绑定，未安装微信客户端时提示安装
                // The bind is skipped with a toast when the checked client package is not
                // installed.
                if (!CheckExistUtils.isAvilible(BaseApplication.getAppContext(), "com.tencent.mm")) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
                    return;
                }
                presenter.bindThirdInfo(2, this);
                break;

            case R.id.privacy_setting://隐私设置
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_settings");
                startFragment(PrivacySettingFragment.class);
                break;
            case R.id.video_live_price://视频收费价格设置
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_1v1setting_price");
                // Price changes are refused during a call. After that, the auth state picks the
                // path: not verified offers a dialog leading to onClickCertification, verified
                // opens the price setter seeded with VIDEO_PRICE, and in progress only shows a
                // toast.
                if (MessageRecevieUtil.getInstance().isCalling()) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.reject_no_change_price));
                    return;
                }
                if (getVideoAuthState() == VIDEO_STATE_NO) {
                    showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelDialog(DialogID.VIDEO_PRICE_DIALOG);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelDialog(DialogID.VIDEO_PRICE_DIALOG);
                            onClickCertification();
                        }
                    }, ResourceUtils.getString(R.string.click_video_price_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.go_verify)), DialogID.VIDEO_PRICE_DIALOG);
                } else if (getVideoAuthState() == VIDEO_STATE_OK) {
                    presenter.videoLivePriceSet(this, VIDEO_PRICE);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_authstate_ing));
                }

                break;
            case R.id.view_check_version_update:
                // Debug builds show a build info dialog first; the update check below runs in
                // every build.
                if (CommonConfig.DEBUG_MODE) {
                    CustomDialog customDialog = CustomDialogUtils.showLongTextSingleButtonDialog(getActivity(), "编译信息", "编译时间：" + BuildConfigUtil.getBuildTime()
                            + "\n" + "是否是googleplay的包:" + BuildConfigUtil.isGooglePlay()
                            + "\n" + "openinstall 邀请码:" + OpenInstallUtils.getOpeninstallInviteCode()
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelDialog(DialogID.BUILD_INFO_DIALOG);
                        }
                    });
                    customDialog.setCancelable(true);
                    showDialog(customDialog, DialogID.BUILD_INFO_DIALOG);
                }

                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_version");
                // If no update dialog is due from the data already held, a version request starts,
                // and its callback runs the same check again once it returns.
                if (!UpdateHelper.checkIfNeedShowUpdateVersionDialog(this, getContext(), false, null)) {
                    UpdateHelper.getInstance().startCheckVersionUpdateRequest(() -> UpdateHelper.checkIfNeedShowUpdateVersionDialog(SettingFragment.this, getContext(), false, null), true,1);
                }
                break;
            case R.id.view_clear_cache://清除缓存
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_clearcache");
                presenter.startClearCache();
                break;
            case R.id.view_exit_login://退出登录
                // Logout runs only from the dialog's confirm button, and the dialog is dismissed
                // after YzUtils.exitLogin.
                showDialog(CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null,
                        getString(R.string.exit_tips),
                        getString(R.string.cancel),
                        getString(R.string.quit),
                        view -> cancelDialog(DialogID.EXIT_APP),
                        view -> {
                            YzUtils.exitLogin(true);
                            cancelDialog(DialogID.EXIT_APP);
                        },
                        getResources().getColor(R.color.dialog_back_ok),
                        getResources().getColor(R.color.dialog_back_ok),
                        -1
                ), DialogID.EXIT_APP);

                break;
            case R.id.view_modify_pwd://修改密码

                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_password");
                // Changing the password needs a bound phone; without one, only a toast shows.
                if (TextUtils.isEmpty(AccountInfoUtils.getCurrentUserPhone())) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.no_bind_phone_tips));
                    return;
                }
                // onFragmentResult here acts only on request code 20, so a result under code 1 is
                // not handled by this class.
                FragmentIntent fragmentIntent = new FragmentIntent(ModifyPasswordFragment.class, 1);
                startFragment(fragmentIntent);
                break;
            case R.id.view_phone_item:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_phone");
                startFragment(PhoneNumberBindFragment.class);
                break;

            case R.id.view_to_help://帮助
                GoWebHelper.getInstance().goWebShare(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_HELP), true, false);
                break;


            case R.id.view_to_score://评分
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_acountsecurity_ratings");
                IntentUtils.gotoMark(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the auth state is VIDEO_STATE_NO, so taps while in progress or verified
     * send no request.
     */
    private void onClickCertification() {
        if (getVideoAuthState() == VIDEO_STATE_NO) {//未认证时申请官方认证
            presenter.onRequestCertification(VIDEO_OFFICIAL, true);
        }
    }

    /**
     * Shared listener for the switch views cached in initConfig, matched by view identity. The
     * local switches flip and save at once. The invisible switch only asks the presenter and waits
     * for showHideSetState. The drift bottle and stranger switches ask for confirmation only when
     * being turned off; turning them on is sent straight away.
     */
    class CofigOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.equals(view_launch_sound)) {//启动音 点击时切换为开关的反状态
                boolean selected = !view_launch_sound.isSelected();
                view_launch_sound.setSelected(selected);
                SettingManager.getInstance().setLaunchSoundNotify(selected);
            } else
                if (v.equals(view_shake_tips)) {//震动
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_newsslert_vibratealert");
                    boolean selected = !view_shake_tips.isSelected();
                    view_shake_tips.setSelected(selected);
                    SettingManager.getInstance().setShakeNotify(selected);
                } else
                    if (v.equals(view_sound_tips)) {//消息提示音
                        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting_newsslert_soundalert");
                        boolean selected = !view_sound_tips.isSelected();
                        view_sound_tips.setSelected(selected);
                        SettingManager.getInstance().setSoundNotify(selected);
                    } else
                        if (v.equals(view_invisible_set)) {//隐身设置
                            boolean selected = !view_invisible_set.isSelected();
                            presenter.setUserHide(selected);
                        } else
                            if (v.equals(view_draift_bottle_tips)) {//私聊拒绝漂流瓶
                                // selected is captured before the dialog, so the confirm button
                                // sends the value computed at tap time.
                                boolean selected = !view_draift_bottle_tips.isSelected();

                                if (!selected) {
                                    showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelDialog(DialogID.SWITCH_CLOSE_DRIFT);
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelDialog(DialogID.SWITCH_CLOSE_DRIFT);
                                                    presenter.setChatBottle(selected);
                                                }
                                            },
                                            ResourceUtils.getString(R.string.close_drift),
                                            ResourceUtils.getString(R.string.cancel),
                                            ResourceUtils.getString(R.string.confirm_drift)), DialogID.SWITCH_CLOSE_DRIFT);
                                } else {
                                    presenter.setChatBottle(selected);
                                }

                            } else
                                if (binding.strangerMessageSwitch.getItemRightView().equals(v)) {//推送陌生人消息
                                    // The new value is the opposite of the switch's current
                                    // selection; the switch itself is not changed here.
                                    boolean selected = !binding.strangerMessageSwitch.getItemRightView().isSelected();
                                    if (!selected) {
                                        showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        cancelDialog(DialogID.SWITCH_CLOSE_STRANGER);
                                                    }
                                                },
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        cancelDialog(DialogID.SWITCH_CLOSE_STRANGER);
                                                        presenter.setStrangerMessageSwitch(selected);
                                                    }
                                                },
                                                ResourceUtils.getString(R.string.close_stranger),
                                                ResourceUtils.getString(R.string.cancel),
                                                ResourceUtils.getString(R.string.confirm)), DialogID.SWITCH_CLOSE_STRANGER);
                                    } else {
                                        presenter.setStrangerMessageSwitch(selected);
                                    }
                                }

        }

    }

    /**
     * Initial notification values read from SettingManager in initConfig.
     */
    private boolean isSoundNotify;
    private boolean isShakeNotify;
    private boolean launchSound;
    CustomDialog mCustomDialog;

    private int audioSwitch;

    private int defaultType;

    /**
     * Values of videoSwitch: 1 means open and 0 means closed, as compared in setSingleLiveSwitch.
     */
    private final int SWITCH_STATE_OPEN = 1;
    private final int SWITCH_STATE_CLOSE = 0;
    private final int DEFAULT_VIDEO_PRICE = 5;
    /**
     * Current video price; it is 5 until getSetDataSuc or setSingleLivePriceSuccess replaces it.
     */
    private int VIDEO_PRICE = DEFAULT_VIDEO_PRICE;
    private int audioPrice;

    private SettingItem gfCertification;
    /**
     * True until initView's first sync; onResumeInMyTask syncs only once it is false.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
