/*
 * Contract for editing the user's profile. The presenter loads which fields changed and the sex
 * options, uploads a profile photo, and sets sex, birthday and address. It then pushes the
 * collected edits to the model as a string map. The view supplies the current form data and shows
 * each result.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.biz.SexConfBean;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

import java.util.Map;

public interface ZoneInfoEditContract {

	interface View extends BaseView {
		void showInfoChanged(InfoChangedBean.InfoChanged infoChanged);

		void upLoadPhotoFail(String desc);

		void upLoadPhotoSuccess(UploadPhotoBean bean);

		void setBirthDaySuc(String birthTime);

		void setSexSuc(int sex);

		/**
		 * The presenter reads the current form state from the view through this call rather than
		 * holding its own copy.
		 */
		EditUserInfoBean getCurrentData();

		/**
		 * Failures carry a numeric error code along with the description.
		 */
		void onEditUserInfoFailed(int error, String desc);
	}

	interface Model extends BaseModel {
		ObservableWrapper<InfoChangedBean> getInfoChanged();

		/**
		 * 从相册获取图片，并上传
		 *
		 * @param imagePath
		 * @param listener
		 */
		void requestEditUploadPhoto(String[] imagePath, ZoneInfoEditModel.OnUpLoadListener listener);

		ObservableWrapper<SexConfBean> requestSexConf(String url);

		/**
		 * Every field is sent as a string key-value pair, so non-string values must be converted
		 * before the call.
		 */
		ObservableWrapper<BaseBean> pushUserInfo(Map<String, String> params);
	}

	abstract class ZoneInfoEditPresenter extends BasePresenter<Model, View> {
		/**
		 * Reports whether the edits differ from the loaded data.
		 */
		public abstract boolean isChange();

		public abstract void getInfoChanged();

		public abstract boolean isPicSizeOk(String file);

		/**
		 * Takes one path, while the model's requestEditUploadPhoto takes an array of paths and
		 * reports through a listener rather than an observable.
		 */
		public abstract void upLoadPhoto(String imagePath, FragmentActivity activity);

		/**
		 * 获取性别配置，昵称的信息
		 */
		public abstract void getSexConf();

		public abstract void setUserSex(Fragment fragment);

		public abstract void setBirthDay(Fragment fragment, String birthTime);

		public abstract void setAddress(Fragment fragment, String address);

		public abstract void pushUserInfo();
	}
}
