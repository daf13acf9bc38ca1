/*
 * Contract for the zone video screen. The presenter loads the user's media and deletes videos. The
 * view is told about media loading, video upload and delete outcomes, and dismisses its loading
 * dialog.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;

public interface ZoneVideoContract {
	interface View extends BaseView {
		void requestMediaDataSuc(RespZonePersonalInfoEntityV1 entity);

		void requestMediaDataFail(String error);

		void dismissLoadingDialog();

		void videoUpLoadSuc(RespVideoUpLoadEntity result);

		void videoUpLoadFail(String s);

		void deleteVideoSuc();

		void deleteVideoFail();

		/**
		 * Overloads the no-argument deleteVideoSuc with the position passed to deleteVideo, so the
		 * view can tell which item was removed.
		 */
		void deleteVideoSuc(int position);
	}

	interface Model extends BaseModel {
		ObservableWrapper getMediaData(String anchorUserId);

	}

	abstract class VideoPresenter extends BasePresenter<Model, View> {
		protected abstract void requestVideoAndAudio(String userId);

		public abstract void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean s, int position);

	}
}
