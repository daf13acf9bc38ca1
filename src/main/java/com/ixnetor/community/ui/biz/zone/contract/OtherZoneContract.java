/*
 * Extends the shared ZoneBaseNewContract roles for viewing another user's zone. The model gains a
 * blacklist request. The view gains follow, unfollow, blacklist and cancel outcome callbacks, plus
 * a single-live choice.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import androidx.fragment.app.Fragment;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.net.RespAllToBlack;

public interface OtherZoneContract {
	interface Model extends com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.Model {
		/**
		 * A boolean selects the direction. Both blackSuc and cancelSuc receive the same
		 * RespAllToBlack response type.
		 */
		ObservableWrapper<RespAllToBlack> blackOperattion(String userId, boolean isBlack);

		/**
		 * Redeclared with the same signature as the base model's requestData.
		 */
		@Override
		ObservableWrapper requestData(String userId);
	}

	interface View extends com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.View {
		void careSuc();

		void careFail(String message);

		void unCareSuc();

		void unCareFail(String message);

		void blackSuc(RespAllToBlack resp, Friend friend);

		void blackFail(String message);

		void cancelSuc(RespAllToBlack resp);

		void cancelFail(String message);

		void chooseSingleLive(int operatedType);
	}

	abstract class Presenter extends com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.Presenter<Model, View> {
		public abstract void operatedMore(Fragment fragment, boolean isFavorite, boolean isBlack, String userId, String nickName);

	}
}
