/*
 * Contract for the report screen, where the presenter adds a photo from a fragment and hands it to
 * the view with a type. NullModel means this contract declares no model requests.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.community.entity.biz.ReportPhotoBean;

public interface ReportContract {
	interface View extends BaseView {
		void addPhoto(int type, ReportPhotoBean reportPhotoBean);
	}

	abstract class Presenter extends BasePresenter<NullModel, View> {
		public abstract void addPhoto(BaseFragment fragment);

	}
}
