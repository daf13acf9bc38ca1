/*
 * Declares the model, view and abstract presenter of a message screen that works on
 * BaseSingleMessage lists keyed by a target user id, with the presenter bound to this contract's
 * Model and View through BasePresenter. Model requests return ObservableWrapper values, except the
 * two notice builders, which return a message directly.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

public interface KeFuContract {
	interface Model extends BaseModel {

		BaseSingleMessage getDefriendNotice(String targetUserId);

		BaseSingleMessage getCancelDefriendNotice(String targetUserId);

		ObservableWrapper<ChatUserInfoEntity> syncUserInfo(String targetUserId);

		/**
		 * Paged by pageNum and limit; the presenter's loadMessages takes only pageNum, so the
		 * limit is chosen by the implementation.
		 */
		ObservableWrapper<List<BaseSingleMessage>> loadMessages(String targetUserId, int pageNum, int limit);

		ObservableWrapper<List<BaseSingleMessage>> saveMessages(String targetUserId, List<BaseSingleMessage> preOperateMessage);

		ObservableWrapper<BaseSingleMessage> saveMessage(String targetUserId, BaseSingleMessage preOperateMessage);

	}

	interface View extends BaseView {

		void onPreSendMessage(int sendMessageType);

		void onSendMessageResult(boolean normal, BaseSingleMessage preOperateMessage, String imageLocalUrl);

		/**
		 * The view receives a String here rather than the ChatUserInfoEntity that the model's
		 * syncUserInfo yields.
		 */
		void onUserInfoLoad(String userInfoEntity);

		void onLoadMessagesResult(boolean success, List<BaseSingleMessage> data);

		void onReceiveMessage(BaseSingleMessage singleMessage);

		void onLoadNotice(BaseSingleMessage baseSingleMessage);

		void onCustomerServiceSayHello(BaseSingleMessage baseSingleMessage);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void sendTextMessage(String textContent);

		public abstract void sendPictureMessage(PhotoEntity photoInfo);

		public abstract void syncUserInfo();

		public abstract void loadMessages(int pageNum);

		public abstract void addToRecent(BaseSingleMessage info, String content, String timeStr);

		public abstract void customerSayHello();

	}

}
