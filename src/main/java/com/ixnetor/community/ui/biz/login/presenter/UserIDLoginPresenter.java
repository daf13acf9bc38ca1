/*
 * Logs in with a user ID and password through a LoginHelper that is created lazily from the view,
 * and on success saves the ID as the default. The loading indicator is hidden on next, on
 * completion and on error.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.rx.YzException;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserIDLoginContract;

public class UserIDLoginPresenter extends UserIDLoginContract.Presenter {

	private LoginHelper loginHelper;

	@Override
	public void login(String usreId, String password) {

		if (loginHelper == null) {
			loginHelper = new LoginHelper(view);
		}

		view.showLoading();
		loginHelper
				.startCommonLogin(null, usreId, password)
				.subscribe(new RxSubscriber<Boolean>(manage) {

					@Override
					public void onComplete() {
						view.hideLoading();
					}

					@Override
					public void onNext(Boolean isLoginSuccess) {
						view.hideLoading();
						if (isLoginSuccess) {
							DefaultAccountUtils.setDefaultID(usreId);
							view.loginResult(true, null);
						}
					}

					@Override
					public void onError(Throwable e) {
						view.hideLoading();
						// Only YzException messages are shown to the user. Any other error, or a
						// null one, shows the generic network error text instead.
						view.loginResult(false, (e!=null && e instanceof YzException) ? e.getMessage() : ResourceUtils.getString(R.string.net_error));
					}
				});
	}
}
