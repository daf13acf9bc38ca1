/*
 * Shared zone contract that MyZoneContract and OtherZoneContract extend. The model supplies the
 * main zone request and an "other data" request, and the presenter leaves both loads abstract. The
 * view gets data success and failure callbacks and a loading-dialog dismissal.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;

public class ZoneBaseNewContract {


	public interface View extends BaseView {
		<T extends ZoneHomeDataEntity> void requestDataSuccess(T t);

		void requestDataFailed(String error);

		void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 entity);

		void requestMediaDataFail(String error);

		void dismissLoadingDialog();
	}

	interface Model extends BaseModel {
		ObservableWrapper requestData(String anchorId);
		ObservableWrapper getZoneOtherData(String anchorId);
	}


	public abstract static class Presenter<M extends Model, T extends View> extends BasePresenter<M, T> {
		/**
		 * Protected, so only subclasses start the main zone load, while getZoneOtherData is
		 * public.
		 */
		protected abstract void requestZoneData(String anchorId);
		public abstract void getZoneOtherData(String anchorId);

	}


}
