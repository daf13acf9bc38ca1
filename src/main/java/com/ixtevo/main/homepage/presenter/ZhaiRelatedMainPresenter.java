package com.ixtevo.main.homepage.presenter;

import com.ixtevo.main.homepage.contract.ZhaiRelatedMainContract;

/**
 * The messages page's tabs load their own data, so its presenter only joins model and view.
 */
public class ZhaiRelatedMainPresenter extends ZhaiRelatedMainContract.Presenter {
}
