/*
 * Declares the model, view and abstract presenter of a message screen keyed by a target user id,
 * with the presenter bound to this contract's Model and View through BasePresenter. Beyond
 * loading, saving and deleting BaseSingleMessage lists, the model returns wrapped response beans
 * for live settings, send and receive confirmation, intimacy, black marking and call permission.
 * It also downloads a voice message as a File. Except the two notice builders, every model method
 * returns an ObservableWrapper. The view is void callbacks plus one boolean getter.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.entity.RespCheckCallPermissionBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.net.RespAddSendChatBean;
import com.ixnetor.community.entity.net.RespGetMsgOrderResultBean;
import com.ixnetor.community.entity.net.RespIntimacyBean;
import com.ixnetor.community.entity.net.RespRecevierConfirmBean;
import com.ixnetor.community.entity.net.RespSenderConfirmBean;

import java.io.File;
import java.util.List;

public interface SingleChatContract {
	interface Model extends BaseModel {

		/**
		 * Returns the message synchronously, unlike the wrapped requests below.
		 */
		BaseSingleMessage getDefriendNotice(String targetUserId);

		BaseSingleMessage getCancelDefriendNotice(String targetUserId);

		ObservableWrapper<ChatUserInfoEntity> syncUserInfo(String targetUserId);

		ObservableWrapper<List<BaseSingleMessage>> loadMessages(String targetUserId, int pageNum, int limit);

		ObservableWrapper<List<BaseSingleMessage>> saveMessages(String targetUserId, List<BaseSingleMessage> preOperateMessage);

		ObservableWrapper<BaseSingleMessage> deleteMessage(String targetUserId, BaseSingleMessage singleMessage);

		/**
		 * Yields the downloaded result as a java.io.File rather than a response bean.
		 */
		ObservableWrapper<File> downLoadSingleChatVoiceMessage(SingleVoiceMessage voiceMessage);

		ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long accountId);

		ObservableWrapper<RespAddSendChatBean> addSendChat(long receiverId);

		ObservableWrapper<RespSenderConfirmBean> senderConfirm(long sessionId, long sendId);

		ObservableWrapper<RespGetMsgOrderResultBean> requestMsgResult(String senderOrderId);

		ObservableWrapper<RespRecevierConfirmBean> receiverConfirm(long sessionId);

		ObservableWrapper<RespIntimacyBean> requestIntimacy(long offeruid);

		/**
		 * isBlackMark is a boxed Boolean, so callers can pass null as well as true or false.
		 */
		ObservableWrapper<RespAllToBlack> requestBlackMark(String friendUid, Boolean isBlackMark);

		ObservableWrapper<RespCheckCallPermissionBean> checkCallPermission(long offerUid, int offerType);

	}

	interface View extends BaseView {

		void onPreSendMessage(int sendMessageType);

		void onSendMessageResult(boolean normal, BaseSingleMessage message, String errString);

		void onSyncUserInfoResult(boolean success, ChatUserInfoEntity data);

		void onLoadMessagesResult(boolean success, List<BaseSingleMessage> data);

		void onReceiveMessage(BaseSingleMessage singleMessage);

		void onLoadNotice(BaseSingleMessage baseSingleMessage);

		void onRemoveMessageResult(boolean success, BaseSingleMessage data, String errString);

		void notSetupVoice();

		void notSetupVideo();

		void getWalletEnoughToVoice(int chatPriceLevel);

		void getWalletEnoughToVideo(int livePriceLevel, int liveCallFreeSecond);

		void getWalletNotEnough();

		void dismissDialog();

		void getSingleLiveSettingData(RespSingleLiveSettingBean data);

		/**
		 * The only View member that returns a value; all others are void callbacks.
		 */
		boolean getGiftCall();

		void getSetDataFail(String errString);

		void MessageTobeRead();
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void sendTextMessage(String textContent);

		/**
		 * Takes an AlbumMediaEntity, whereas the KeFu contract's picture send takes a PhotoEntity.
		 */
		public abstract void sendPictureMessage(AlbumMediaEntity albumPhotoEntity);

		public abstract void syncUserInfo();

		public abstract void loadMessages(int pageNum);

		public abstract void sendPrivateLiveMessage();

		public abstract void resendMessage(BaseSingleMessage info);

		public abstract void sendCardMessage(Friend friend);

		public abstract void getSingleLiveSettingData();

		public abstract void sendGiftMessage(GiftBean defaultGiftBean);

		/**
		 * Takes the target user id as an int, while the model's ids, such as offerUid and
		 * accountId, are long.
		 */
		public abstract void requestCheckUserWallet(int targetUserId);

	}

}
