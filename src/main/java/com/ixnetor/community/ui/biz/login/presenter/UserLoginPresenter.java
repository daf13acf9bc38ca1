/*
 * Logs in with a country code, phone and password through a lazily created LoginHelper. On success
 * it stores the country name, country code and phone as the default account. getEditTextString
 * reads input fields for the view.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.widget.EditText;

import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract;

public class UserLoginPresenter extends UserLoginContract.Presenter {

	private LoginHelper loginHelper;

	@Override
	public void login(final String countryName, final String countryCode, final String phone, String password, BaseFragment fragment) {

		if (loginHelper == null) {
			loginHelper = new LoginHelper(fragment);
		}

		view.showLoading();
		loginHelper
				.startCommonLogin(countryCode, phone, password)
				.subscribe(new RxSubscriber<Boolean>(manage) {

					@Override
					public void onComplete() {
						view.hideLoading();
					}

					@Override
					public void onNext(Boolean isLoginSuccess) {
						view.hideLoading();
						if (isLoginSuccess) {
							DefaultAccountUtils.setDefaultCountryCode(countryCode);
							DefaultAccountUtils.setDefaultCountryName(countryName);
							DefaultAccountUtils.setDefaultPhone(phone);
							view.onLoginResult(true, null);
						}
					}

					@Override
					public void onError(Throwable e) {
						view.hideLoading();
						// Unlike the ID login, this passes the raw Throwable to the view, which
						// decides what to show.
						view.onLoginResult(false, e);
					}
				});
	}

	@Override
	public String getEditTextString(EditText editText) {
		// A null field gives an empty string. Otherwise surrounding spaces are trimmed, so a field
		// holding only spaces also gives an empty string.
		if (editText == null) {
			return "";
		}
		return editText.getText().toString().trim();
	}

}
