/*
 * Older shared zone contract. Its generic presenter leaves zone loading abstract but implements
 * the media request. That request subscribes to the model's media observable and forwards the
 * result or the error text to the view.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;

public class ZoneBaseContract {

	public interface View extends com.ixnetor.common.base.BaseView {
		public <T extends ZoneHomeDataEntity> void requestDataSuccess(T t);

		void requestDataFailed(String error);

		void requestMediaDataSuc(RespZonePersonalInfoEntityV1 entity);

		void requestMediaDataFail(String error);

		void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity entity);

		void requestZonePersonalFail();
	}

	abstract static class Presenter<M extends Model, T extends View> extends BasePresenter<M, T> {
		protected abstract void requestZoneData(String anchorId);

		public void requestVideoAndAudio(String anchorId) {
			// getMediaData returns a raw ObservableWrapper, so the subscriber's declared entity
			// type is what types the callback data.
			model.getMediaData(anchorId).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespZonePersonalInfoEntityV1>() {


				@Override
				public void onRequestAndCache(boolean isCache, RespZonePersonalInfoEntityV1 mediaEntityEntity) {
					// A cached delivery is skipped when isNetBeforeCache() is true. Otherwise both
					// cached and network deliveries reach requestMediaDataSuc, so the view may be
					// called twice.
					if (isCache && isNetBeforeCache()) {
						return;
					}
					view.requestMediaDataSuc(mediaEntityEntity);
				}

				@Override
				public void onException(Throwable throwable) {
					// Exceptions only reach the superclass handler, and the view gets no failure
					// callback here.
					super.onException(throwable);
				}

				@Override
				public void onFailed(int code, String error) {
					// The superclass handler runs first, then the view gets only the error text,
					// not the code.
					super.onFailed(code, error);
					view.requestMediaDataFail(error);
				}
			});
		}
	}

	interface Model extends BaseModel {
		ObservableWrapper requestData(String anchorId);
		ObservableWrapper getMediaData(String anchorId);
	}
}
