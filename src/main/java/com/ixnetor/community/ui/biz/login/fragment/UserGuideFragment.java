/*
 * Shows the login landing screen: a muted, looping background video drawn on a SurfaceView, plus a
 * row of login buttons. The video player exists only between surfaceCreated and surfaceDestroyed,
 * and the lifecycle callbacks pause and restart it in between. Each button click picks a
 * LoginInter implementation, logs analytics events and hands the login to the presenter;
 * onLoginResult then opens the main screen or shows a toast. Login flows that return through an
 * activity result are forwarded in onActivityResult to the matching helper.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.facebook.FaceBookLoginHelper;
import com.ixtevo.line.LineLoginHelper;
import com.ixtevo.login.LoginInter;
import com.ixtevo.twitter.Twitter;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserGuideBinding;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.IdLoginHelper;
import com.ixnetor.community.helper.InviteCodeDownCountHelper;
import com.ixnetor.community.helper.PhoneLoginHelper;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper;
import com.ixnetor.community.helper.wechat.WechatLoginInter;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;
import com.ixnetor.community.ui.biz.login.model.UserGuideModel;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述:用户引导界面
 */
public class UserGuideFragment extends YzBaseFragment<FragmentUserGuideBinding, UserGuideModel, UserGuidePresenter> implements UserGuideContract.View, SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Created in initPlayer when the surface appears and reset to null in releaseVideo, so null
     * means there is no surface to draw on; every other use checks for null first.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registering this callback is what drives playback: surfaceCreated builds the player and
        // surfaceDestroyed releases it.
        binding.surfaceView.getHolder().addCallback(this);
        binding.ivGoogle.setOnClickListener(this);
        binding.ivLine.setOnClickListener(this);
        binding.ivFacebook2.setOnClickListener(this);
        binding.ivTwitter.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);
        binding.ivPhone.setOnClickListener(this);
        binding.ivPhone2.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        binding.ivId.setOnClickListener(this);
        binding.yztvAgreement.setOnClickListener(this);

        // 用户协议文字加下划线
        binding.yztvAgreement.setText(Html.fromHtml("<u>" + ResourceUtils.getString(R.string.user_register_login_agreement) + "</u>"));

        showChineseLogoTips();

        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE");

        // 用于测试，debug模式下长按打开测试服务设置
        binding.ivHeadLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only in debug mode; returning false otherwise lets
                // normal handling go on. navigation() gives null when the route is not registered,
                // and that case is logged.
                if (CommonConfig.DEBUG_MODE) {
                    if (ARouter.getInstance().build("/test/service_settings").navigation() == null) {
                        LogUtils.e("测试服务没有装载");
                    }
                    return true;
                }
                return false;
            }
        });

        // 打开了中国版开关
        if (BuildConfigUtil.isChinese()) {
            // Both branches show foreignContainer and hide llChineseLogin; only the separate login
            // button differs, and it is hidden for the Chinese build.
            binding.loginBtn.setVisibility(View.GONE);
            binding.foreignContainer.setVisibility(View.VISIBLE);
            binding.llChineseLogin.setVisibility(View.GONE);
        } else {
            binding.loginBtn.setVisibility(View.VISIBLE);
            binding.foreignContainer.setVisibility(View.VISIBLE);
            binding.llChineseLogin.setVisibility(View.GONE);
        }
        // Runs the update-version check each time the view is built.
        UpdateHelper.checkIfNeedShowUpdateVersionDialog(this, getContext(), true, null);
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        // pauseVideo does nothing when the player is null or not playing, so calling it from both
        // this callback and onPause has no extra effect.
        pauseVideo();
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        continueVideo();
        // The cached user config is cleared each time this screen resumes in its task.
        UserConfigHelper.config = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    private void pauseVideo() {
        // pause is only called on a player that is currently playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void continueVideo() {
        // A null player means the surface is gone, so nothing is resumed; the first start after
        // creation comes from the onPrepared listener.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen resets the live chat link helper and destroys the invite-code
        // countdown helper before the video resumes.
        LiveChatLinkHelper.instance().reset();
        InviteCodeDownCountHelper.instance().destroy();
        continueVideo();
    }

    private void releaseVideo() {
        if (mediaPlayer != null) {
            // stop and release free the player; setting the field to null lets initPlayer build a
            // fresh one when the surface is created again.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initPlayer() throws IOException {
        // The null check keeps a repeated surfaceCreated from building a second player while one
        // still exists.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(true);
            //设置视频静音
            mediaPlayer.setVolume(0.f, 0.f);
            // openFd gives the asset's offset and length inside the package file, and
            // setDataSource needs all three values because the descriptor covers the whole
            // package.
            AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd("video/login_bg.mp4");
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // Closed in finally so the descriptor is released even when setDataSource throws.
                fileDescriptor.close();
            }
            // Sends video output to this fragment's SurfaceView.
            mediaPlayer.setDisplay(binding.surfaceView.getHolder());

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback begins only once asynchronous preparation finishes.
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.i("mediaPlayer error:" + what + "extr - > :" + extra);
                    // Returning false marks the error as not handled here, so MediaPlayer goes on
                    // to call its completion listener, and none is set.
                    return false;
                }
            });
            // Preparation runs asynchronously, so initPlayer returns before the video is ready.
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void onClick(View view) {
        // login stays null and loginName stays "unknown" unless a case sets them; both values
        // decide what runs after the switch.
        LoginInter login = null;
        String loginName = "unknown";
        switch (view.getId()) {
            case R.id.iv_facebook:
                login = FaceBookLoginHelper.getInstances();
                loginName = "facebook";
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_FACEBOOK");
                break;
            case R.id.iv_facebook2:
                loginName = "facebook";
                login = FaceBookLoginHelper.getInstances();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_FACEBOOK");
                break;
            case R.id.iv_google:
                // Without Play services login stays null, so no login runs, but loginName is still
                // set to google and the sign-up click event below is still logged.
                if (GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(getBaseActivity())) {
                    login = GoogleSignInHelper.INSTANCE;
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_GOOGLE");
                } else {
                    GoogleSignInHelper.INSTANCE.notSupportGoogleServices(getBaseActivity());
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GOOGLE_NOT_SUPPORT");
                }
                loginName = "google";
                break;
            case R.id.iv_line:
                login = LineLoginHelper.getInstance();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_LINE");
                break;
            case R.id.iv_twitter:
                login = new Twitter();
                loginName = "twitter";
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_TWITTER");
                break;
            // No break: a click on iv_phone logs its own event, then falls through to the same
            // phone login as iv_phone2.
            case R.id.iv_phone:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT_CLICK_PHONE");
            case R.id.iv_phone2:
                login = new PhoneLoginHelper();
                loginName = "phone";
                break;
            case R.id.iv_id:
                login = new IdLoginHelper();
                break;
            case R.id.iv_wechat:
                login = new WechatLoginInter();
                loginName = "wechat";
                break;
            case R.id.yztv_agreement: // 查看用户协议
                // The agreement link opens a web page and leaves login null and loginName unknown,
                // so neither the login nor the sign-up event fires.
                GoWebHelper.getInstance().goWebShare(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_USER_AGGREMENT), false, false);
                break;
        }
        if (login != null) {
            // Every chosen login logs the generic go-next event first, then the presenter runs it
            // with this fragment passed as the second argument.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_GUIDE_GO_NEXT");
            // 真正执行登陆
            presenter.login(login, this);

            // Carries the provider name, for example twitter, as login_name; for the id and line
            // buttons it stays unknown.
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("login_name", loginName);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "loing", eventMap);
        }
        // 打点
        if (!loginName.equals("unknown"))
            FALogEvenHelper.logClickSignUpTypeEvent(getContext(), loginName);
    }

    @Override
    public void onLoginResult(boolean isSuccess, String failMsg) {
        if (isSuccess) {
            LogUtils.debug("登录成功");
            // The main-screen intent comes from the IProviderMain service looked up through the
            // singleton helper; the launch flag is passed unchanged to the fragment stack.
            FragmentIntent intent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
            intent.setLaunchFlag(34);
            startFragment(intent);
        } else {
            LogUtils.debug("登录失败");
            YzToastUtils.show(failMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Facebook helper with no request-code check; the Google
        // and Line branches below filter by their own codes.
        FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
        // Google 登录请求码
        if (requestCode == 9001) {
            try {
                // Exceptions from handling the Google result are only printed, so a failed result
                // leaves the screen as it is.
                GoogleSignInHelper.INSTANCE.handleAuthResult(getBaseActivity(), data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Line 登录请求码
        if (requestCode == LineLoginHelper.REQUEST_CODE) {
            LineLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // IOException from opening the asset, and any other exception, is only printed; the
            // screen stays usable with no video.
            initPlayer();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is tied to the surface, so it is released when the surface goes away;
        // surfaceCreated builds a new one when the surface returns.
        releaseVideo();
    }

    /**
     * 根据应用名判断是否显示提示LOGO
     */
    private void showChineseLogoTips() {
        // Reads the app name, but either branch hides ivTipsLogo.
        String s = ResourceUtils.getString(R.string.app_name);
        if (s.contains("Footseen Live")) {
            binding.ivTipsLogo.setVisibility(View.GONE);
        } else {
            binding.ivTipsLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter to the data-binding layout so that bindings in the layout can call
        // it.
        binding.setPresenter(presenter);
    }

}
