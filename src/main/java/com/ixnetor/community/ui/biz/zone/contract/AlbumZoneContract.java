/*
 * Declares the album screen's contract. The presenter runs a photo operation from a fragment, and
 * the view receives the upload, delete and set-header results through paired callbacks.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import androidx.fragment.app.Fragment;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface AlbumZoneContract {

	abstract class Presenter extends BasePresenter<Model, View> {
		/**
		 * The int type picks the operation, and its meaning is left to the implementing presenter.
		 */
		public abstract void operatePhoto(int type, String path, Fragment fragment);
	}

	interface View extends BaseView {
		void upLoadPhotoSuc(String path);

		void deleteSuc(int position);

		void deleteFail();

		void setHeaderSuc(int position);

		void setHeaderFail();
	}

	interface Model extends BaseModel {

	}
}
