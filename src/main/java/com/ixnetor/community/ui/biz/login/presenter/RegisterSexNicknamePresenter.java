/*
 * Drives the last registration step, where the user picks a nickname and sex, and then logs in.
 * init stores either phone registration data or third-party account info. A non-null third-party
 * object selects the third-party path in register, in login and in the sign-up analytics;
 * otherwise the phone data is used. register checks the input, sends the request and reports
 * through RegisterSubscriber, which also logs the sign-up and saves default account fields. login
 * is a separate call made after that, and it reports through LoginSubscriber.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.text.TextUtils;

import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.FacebookEventHelper;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract;

public class RegisterSexNicknamePresenter extends RegisterSexNicknameContract.Presenter {

	private RegisterBean registerBean;
	private ThirdUserInfoBean thirdUserInfoBean;

	/**
	 * Must run before register or login, because whether thirdUserInfoBean is null decides every
	 * later branch. When no third-party info is passed, the phone path expects registerBean to be
	 * set.
	 */
	@Override
	public void init(RegisterBean registerBean, ThirdUserInfoBean thirdUserInfoBean) {
		this.registerBean = registerBean;
		this.thirdUserInfoBean = thirdUserInfoBean;

	}

	@Override
	public void register(String nickName, int sex, String bigImg) {
		if (StringUtils.isEmpty(nickName)) {
			view.onRegisterResult(false, ResourceUtils.getString(R.string.nickname_cannot_empty));
			return;
		}
		// -1 marks that no sex was chosen. The nickname is checked first, so an empty nickname
		// with no sex chosen reports only the nickname error.
		if (sex == -1) {
			view.onRegisterResult(false, ResourceUtils.getString(R.string.must_select_sex));
			return;
		}
		view.showLoading(ResourceUtils.getString(R.string.registering));
		if (thirdUserInfoBean != null) {
			// The chosen sex is written into the shared bean itself, so it also goes into the
			// later third-party login, which uses the same object.
			thirdUserInfoBean.userSex = sex;
			HttpUtils.requestThirdPlatformRegister(nickName, new String[]{bigImg}, thirdUserInfoBean)
					.compose(RxSchedulers.io_main()).subscribeProgress(new RegisterSubscriber());
		} else {// 注册
			registerBean.sex = sex;
			registerBean.nickName = nickName;
			HttpUtils.requestRegister(registerBean, new String[]{bigImg})
					.compose(RxSchedulers.io_main()).subscribeProgress(new RegisterSubscriber());
		}
	}

	@Override
	public void login(BaseFragment fragment) {
		view.showLoading(ResourceUtils.getString(R.string.logining));
		if (thirdUserInfoBean != null) {
			// The completion event is logged before the login request starts, whether or not the
			// login then succeeds.
			FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), thirdUserInfoBean.getOpenType());
			new LoginHelper(fragment)
					.startThirdLogin(thirdUserInfoBean)
					.compose(RxSchedulers.io_main())
					.subscribe(new LoginSubscriber(manage));
		} else {
			FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), 7);
			new LoginHelper(fragment)
					.startCommonLogin(DefaultAccountUtils.getDefaultCountryCode(), registerBean.phone, registerBean.pwd)
					.compose(RxSchedulers.io_main())
					.subscribe(new LoginSubscriber(manage));
		}
	}

	@Override
	public void saveRegisterDefaultAccountInfo() {
		if (registerBean != null) {
			DefaultAccountUtils.setDefaultPhone(registerBean.phone);
			DefaultAccountUtils.setDefaultCountryCode(registerBean.countryCode);
			DefaultAccountUtils.setDefaultCountryName(registerBean.countryName);
		}
	}


	@Override
	public String getThirdUrlFace(String srcImagePath) {
		// Returns the path unchanged only when it starts with http: or https:. A local path such
		// as /storage/a.jpg, a null value or an empty one all give an empty string.
		String url = "";
		if(!TextUtils.isEmpty(srcImagePath) && (srcImagePath.startsWith("http:") || srcImagePath.startsWith("https:")) ){
			url = srcImagePath;
		}
		return url;
	}

	private class LoginSubscriber extends RxSubscriber<Boolean> {
		public LoginSubscriber(RxManage manage) {
			super(manage);
		}

		@Override
		public void onNext(Boolean isLoginSuccess) {
			// Only a true result reaches the view; a false value gets no callback here.
			if (isLoginSuccess){
				view.onLoginResult(true, "");
			}
		}

		@Override
		public void onComplete() {
		}

		@Override
		public void onError(Throwable e) {
			view.hideLoading();
			view.onLoginResult(false, e.getMessage());
		}
	}

	private class RegisterSubscriber extends RxProgressSubscriber<RespRegister> {

		@Override
		public void onCompleted() {
			view.hideLoading();
		}


		@Override
		public void onSuccess(RespRegister baseEntity) {
			if (thirdUserInfoBean!=null){
				//第三方注册
				String socialCategory;
				// Maps the open type to a sign-up label. Types 4, 5 and 6 each get a platform
				// name, and any other type is logged as unknown.
				switch (thirdUserInfoBean.openType){
					case 4:
						socialCategory = "google";
						break;
					case 5:
						socialCategory = "twitter";
						break;
					case 6:
						socialCategory = "facebook";
						break;
					default:
						socialCategory = "unknown";
						break;
				}
				FALogEvenHelper.logSignUpEvent(getContext(), socialCategory, baseEntity.uid);

			}else {
				FALogEvenHelper.logSignUpEvent(getContext(), "phone", baseEntity.uid);
			}
			view.hideLoading();
			// Stores the registration phone and country as the default login fields, but only when
			// registerBean is set. The view reports success only when the response carries data.
			saveRegisterDefaultAccountInfo();
			view.onRegisterResult(baseEntity.httpRequestHasData(), baseEntity.getMsg());
		}

		@Override
		public void onProgress(long progress, long total) {
		}

		@Override
		public void onError(Throwable t) {
			view.hideLoading();
			view.onRegisterResult(false, t.getMessage());
		}
	}
}
