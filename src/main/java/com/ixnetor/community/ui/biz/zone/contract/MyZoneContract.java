/*
 * Extends the shared ZoneBaseNewContract roles for the user's own zone and adds audio handling.
 * The presenter uploads a chosen audio file and offers a more-actions call. The model supplies
 * audio upload and voice delete requests. The view receives the uploaded audio URL.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;

public interface MyZoneContract {
	interface Model extends BaseModel, com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.Model{
		/**
		 * Emits Progress wrappers around the final BaseBean, so a subscriber can follow upload
		 * progress before the result arrives.
		 */
		ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String filePath, int time);
		ObservableWrapper<BaseBean> zoneDeleteVoice(String audioId);
	}

	interface View extends BaseView, com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.View{
		void upLoadAudioSuc(String url);
	}

	abstract class Presenter extends com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.Presenter<Model, View> {
		/**
		 * Receives the favorite flag together with the current zone, user and audio entities in
		 * one call.
		 */
		public abstract void operatedMore(BaseFragment fragment, boolean isFavorite, ZoneDataEntityV1 entity, ZoneInfoEntityV1 user, RespVideoAudioEntity.VoicesBean audioBean);

		/**
		 * 选择音频文件上传
		 * @param filePath
		 * @param time
		 */
		public abstract void upLoadAudio(BaseFragment fragment, String filePath, int time);
	}

}
