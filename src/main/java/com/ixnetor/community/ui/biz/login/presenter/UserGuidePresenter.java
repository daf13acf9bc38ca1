/*
 * Handles sign-in from the user guide screen by passing the chosen login channel to LoginHelper.
 * onCreate builds one callback that is reused for every attempt, so it must run before login.
 * login records the requested type in loginType, and the callback reads it on failure to pick the
 * analytics event. A loading dialog is kept in mCustomDialog and is dismissed on both success and
 * failure.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.os.Bundle;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.login.LoginInter;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.ThirdLogRecorderHelper;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;
import com.ixnetor.community.util.YzToastUtils;

public class UserGuidePresenter extends UserGuideContract.Presenter {
	private LoginHelper loginHelper;
	private LoginHelper.LoginCallBack mLoginCallBack;
	private CustomDialog mCustomDialog;
	private int loginType;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		mLoginCallBack = new LoginHelper.LoginCallBack() {
			@Override
			public void onSuccess(boolean toMainActivity) {
				StatisticsHelper.Instance.sendSucess(3);
				if (mCustomDialog != null) {
					mCustomDialog.dismiss();
				}
				if (toMainActivity) {
					view.startFragment(SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class)
							.getMainFragmentIntent());
					view.finish();
				}
			}

			@Override
			public void onFailed(String msg) {
				// loginType holds the type from the latest login call. Types 4, 5, 6 and 8 have
				// their own failure events, and any other value falls to the generic one.
				switch (loginType){
					case 4:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(),"ANDROID_USER_GUIDE_GOOGLE_AUTH_FAIL");
						break;
					case 5:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(),"ANDROID_USER_GUIDE_TWITTER_AUTH_FAIL");
						break;
					case 6:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(),"ANDROID_USER_GUIDE_FACEBOOK_AUTH_FAIL");
						break;
					case 8:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(),"ANDROID_USER_GUIDE_LINE_AUTH_FAIL");
						break;
					default:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(),"ANDROID_USER_GUIDE_OTHER_FAIL");
						break;
				}
				// The failure is recorded with the login type before the toast shows the message.
				ThirdLogRecorderHelper.getInstance().loginThirdFail(getContext(),2,loginType);
				StatisticsHelper.Instance.sendFailure(3, 0, msg);
				if (mCustomDialog != null) {
					mCustomDialog.dismiss();
				}
				YzToastUtils.show(msg);
			}
		};
	}

	@Override
	public void login(LoginInter loginInter,BaseFragment fragment) {
		ThirdLogRecorderHelper.getInstance().loginThird(getContext(),1,loginInter.getLoginType());
		loginType = 0;
		loginType = loginInter.getLoginType();
		if (loginHelper == null) {
			loginHelper = new LoginHelper(fragment);
		}
		// Type 7 shows no loading dialog, so mCustomDialog keeps whatever dialog an earlier call
		// left in it.
		if (7 != loginInter.getLoginType()) {
			mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(getContext(), getContext().getString(R.string.is_logining));
			mCustomDialog.show();
		}
		// The helper is created above on the first call, so this else branch runs and starts the
		// login with the shared callback.
		if (loginHelper == null) {
			loginHelper = new LoginHelper(fragment);
		}else {
			loginHelper.startThirdLogin(loginInter.getLoginType(),loginInter,mLoginCallBack,true);
		}
	}
}
