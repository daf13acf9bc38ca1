/*
 * Drives a one-to-one chat screen. It loads paged history from SingleChatModel and builds outgoing
 * text, voice, card, gift, transfer, picture and video messages. Every state change of a message
 * is saved through ChatMessageManager and reported to a SingleChatViewHelperListener. The
 * constructor hands this presenter to three singleton setters, and setListenerAndBaseView must
 * follow because it runs init, which registers on EventBus, fetches the peer's profile and loads
 * the first page; destroy undoes both. The shared flags beenDeFriend, isDeFirend and
 * isMyselfDeletFriend decide whether most sends go out or are saved as failed. Call setup chains
 * checkCallPermission into requestCheckUserWallet, whose listener callbacks lead to callVoice or
 * callVideo.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import android.os.Handler;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespCheckCallPermissionBean;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.entity.eventbus.CancelBlackEvent;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.pop.OtherZoneSingleLivePopupWindow;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.StrangerManager;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.model.SingleChatModel;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSender;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzBusinessUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections.CollectionUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sender, receiver, delete-list and popup callback interfaces. The constructor
 * passes this object to the singleton setters and destroy passes null to the same setters.
 */
public class SingleChatViewPresenter implements SingleChatViewPresenterHelper, MessageRecevieUtil.MessageRecevieListener, DeletFriendListUtils.DelectFriendListener,
		SingleMessageSender.MessageSendResultListener, OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {

	/**
	 * Page size passed to model.loadMessages together with the caller's start offset.
	 */
	private int                              mPageSize               = 20;
	SingleChatViewHelperListener             listener;
	private ChatUserInfoEntity               userInfoEntity;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the presenter.
	 * onSendPicture and onSendVideo post their per-item loops to it, so the presenter must be
	 * created on a Looper thread such as the main thread.
	 */
	private Handler                          handler                 = new Handler();
	
	private BaseView                         baseView;
	/**
	 * Keyed by the ex string delivered with each successful send. Only written in this class.
	 */
	Map<String, BaseSingleMessage> map_send_messages = new HashMap<>();

	private ChatInfo chatInfo;
	/**
	 * Set when the peer is on the delete list, either in init or in DeletFriendList, and cleared
	 * by ReAddFriend. While true, resendMessage returns without doing anything.
	 */
	private boolean           isBeenDeletFriend        = false;
	/**
	 * Set at the same moments as isBeenDeletFriend but never cleared here. Sends pair it with a
	 * fresh isToBeDeletFriend check, so they recover once the list drops the uid.
	 */
	private boolean           isMyselfDeletFriend      = false;
	/**
	 * Guard against overlapping history loads; see loadMessages.
	 */
	private boolean           isGettingRecorder        = false;
	private boolean           isSend                   = false;
	/**
	 * True when the server reports that the peer has blacklisted this user: friendIsBlack == 1 or
	 * command 111000. Reset by friendIsBlack == 0 or command 111001.
	 */
	private boolean           beenDeFriend   = false;
	private ExecutorService   executorService          = Executors.newSingleThreadExecutor();
	private PictureMessageSender mPictureSender;
	private PictureUploadPrecess mPictureUploadPrecess;
	/**
	 * Outgoing pictures keyed by their original file path. onMsgSuccess looks them up by
	 * object_path so that the instance held by the view is the one marked sent.
	 */
	private Map<String, SinglePictureMessage> map_imag = new HashMap<>();
	/**
	 * Same scheme as map_imag, for videos.
	 */
	private Map<String, SingleVideoMessage> map_video = new HashMap<>();
	/**
	 * Armed by the resend dialog's confirm button and consumed once by the removeMessage
	 * callbacks.
	 */
	private boolean   isReSend  = false;
	/**
	 * Refreshed by chargeDeFriend at the start of each send. True when FriendManager says this
	 * user has blacklisted the peer.
	 */
	private boolean   isDeFirend = false;
	/**
	 * Used as the touid of the tips message built in defriendSendFail. Set by syncUserInfo or by
	 * command 111000.
	 */
	private String    defriendUid;
	private boolean   isFriend;
	private String WEIXIN = "微信";
	private String qq = "qq";
	private String QQ = "QQ";
	private Map<String, BaseSingleMessage> map_txt = new HashMap<>();
	/**
	 * Created lazily by getSingleLiveSettingData. When it is still null, showVideoPriceWindow goes
	 * straight to readyCallVideo.
	 */
	private OtherZoneSingleLivePopupWindow otherZoneSingleLivePopupWindow;

	/**
	 * Set to null in destroy, so no method that loads, deletes or downloads through the model may
	 * run after that.
	 */
	private SingleChatModel  model = new SingleChatModel();

	/**
	 * Registration happens before any view is attached. Callbacks that arrive early still update
	 * state, but skip UI notification because every listener use is null-checked.
	 */
	public SingleChatViewPresenter(ChatInfo chatInfo) {
		this.chatInfo = chatInfo;
		SingleMessageSender.getInstance().setMessageSendResultListener(this);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(this);
		MessageRecevieUtil.getInstance().setMessageListener(this);
	}

	public void setListenerAndBaseView(SingleChatViewHelperListener listener, BaseView baseView, String friend_nick) {
		this.listener = listener;
		this.baseView = baseView;
		init();
	}

	/**
	 * The order matters. The delete-list flags are set first; isFriend must be known before
	 * cleanUnread, which picks the manager to clear by it; the picture sender is started before
	 * the first page is requested at offset 0.
	 */
	public void init() {
		EventBus.get().register(this);
		if (DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
			isBeenDeletFriend = true;
			isMyselfDeletFriend = true;
		}
		isFriend = FriendManager.getInstance().isYourFriend(chatInfo.getUid());
		// Reads isFriend, which is why it follows the line above.
		cleanUnread();
		mPictureUploadPrecess = new PictureUploadPrecess();
		mPictureSender = PictureMessageSender.getInstance();
		mPictureSender.start();
		syncUserInfo();
		loadMessages(0);
	}

	public void destroy() {
		MessageRecevieUtil.getInstance().setMessageListener(null);
		SingleMessageSender.getInstance().setMessageSendResultListener(null);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(null);
		EventBus.get().unregister(this);
		listener = null;
		baseView = null;
		model = null;
	}

	public void dismissPopWindow(){
		if(otherZoneSingleLivePopupWindow!=null)
		otherZoneSingleLivePopupWindow.dismiss();
	}


	@Override
	public void syncUserInfo() {
		// Successful results overwrite the face and name in chatInfo. callVoice and callVideo
		// later pass those to CallHelper, and transfer messages use the name.
		model.syncUserInfo(chatInfo.getUid()).subscribe(new RxSubscriber<ChatUserInfoEntity>(null) {
			@Override
			public void onNext(ChatUserInfoEntity userInfoEntity) {
				SingleChatViewPresenter.this.userInfoEntity = userInfoEntity;
				SingleChatViewPresenter.this.chatInfo.setFace(SingleChatViewPresenter.this.userInfoEntity.face);
				SingleChatViewPresenter.this.chatInfo.setName(userInfoEntity.nickname);
				if (listener != null) {
					listener.onSyncUserInfoResult(true, userInfoEntity);
				}
				// friendIsBlack values other than 0 or 1 leave beenDeFriend unchanged.
				if (userInfoEntity.friendIsBlack == 0) {
					beenDeFriend = false;
				} else if (userInfoEntity.friendIsBlack == 1) {
					defriendUid = userInfoEntity.uid;
					beenDeFriend = true;
				}
			}

			@Override
			public void onError(Throwable e) {
				if (listener != null) listener.onSyncUserInfoResult(false, null);
			}

			@Override
			public void onComplete() {

			}
		});
	}


	@Override
	public void loadMessages(final int startCount) {
		// Prevents overlapping page loads. The flag is cleared in onComplete or onError.
		if (isGettingRecorder) {
			LogUtils.i("当前真获取聊天记录");
			return;
		}
		LogUtils.i("开始获取聊天记录：" + startCount);
		isGettingRecorder = true;
		model.loadMessages(chatInfo.getUid(), startCount, mPageSize).map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
			@Override
			public List<BaseSingleMessage> apply(List<BaseSingleMessage> baseSingleMessageList) {
				// Each picture message (msgType 2) whose msgid has an entry in
				// SinglePictureMessageUploadMap is replaced by that entry. Every other message
				// passes through in its original order.
				if (CollectionUtils.isNotEmpty(baseSingleMessageList)) {
					List<BaseSingleMessage> tmp_msglist = new ArrayList<>(baseSingleMessageList.size());
					for (BaseSingleMessage message : baseSingleMessageList) {
						if(message.msgType==2){
							SinglePictureMessage pictureMessage = SinglePictureMessageUploadMap.get(message.msgid);
							if (pictureMessage!=null) {
								tmp_msglist.add(pictureMessage);
							}else{
								tmp_msglist.add(message);
							}
						}else{
							tmp_msglist.add(message);
						}
					}
					baseSingleMessageList = tmp_msglist;
				}else if(YzBusinessUtils.isOfficialUid(chatInfo.getUid())&&startCount==0){
					baseSingleMessageList = new ArrayList<>();
					String content = StringUtils.format(ResourceUtils.getString(R.string.custom_service_greet),AccountInfoUtils.getCurrentUser().nickname);
					SingleTextMessage singleTextMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(),
							chatInfo.getUid(),content);
					ChatMessageManager.getInstance().addOrUpdateMessage(chatInfo.getUid(), singleTextMessage);
					singleTextMessage.chatInfo = chatInfo;
					RecentChatManager.getInstance().addOrUpdateChatMessage(singleTextMessage,false,true);
					baseSingleMessageList.add(singleTextMessage);
				}
				return baseSingleMessageList;
			}
		}).subscribe(new RxSubscriber<List<BaseSingleMessage>>(null) {

			@Override
			public void onNext(List<BaseSingleMessage> baseSingleMessageList) {
				// An empty page is not delivered to the listener.
				if (CollectionUtils.isNotEmpty(baseSingleMessageList) && listener != null) {
					listener.onLoadMessagesResult(true, baseSingleMessageList);
				}
				if (baseSingleMessageList == null && startCount == 0) {
					BaseSingleMessage notice_message = model.getDefriendNotice(chatInfo.getUid());
					if (notice_message != null) {
						saveMessage_not_add_apater(notice_message, chatInfo.getUid());
						if (listener != null) listener.onLoadNotice(notice_message);
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				// Clearing the flag here as well as in onComplete lets the next load start after a
				// failure.
				isGettingRecorder = false;
				if (listener != null) listener.onLoadMessagesResult(false, null);
			}

			@Override
			public void onComplete() {
				isGettingRecorder = false;
			}
		});
	}

	/**
	 * Called from onEvent for incoming messages that are not skipped or of type 3.
	 */
	public void sendMessageTobeReadState(BaseSingleMessage message){
		SingleMessageHelper.getInstance().sendMessageTobeReadState(message);
	}


	/**
	 * Persists the message without calling the listener, unlike saveMessage.
	 */
	public void saveMessage_not_add_apater(BaseSingleMessage message, String key) {
		ChatMessageManager.getInstance().addOrUpdateMessage(key, message);
	}


	@Override
	public void sendTextMessage(final String content) {
		// Content that StringUtils.isNotEmpty rejects is dropped and no message is created.
		if (StringUtils.isNotEmpty(content)) {
			sendTXTMsg(content);
		}
	}


	/**
	 * Decision order: logged in and not blacklisting the peer, then blacklisted by the peer, then
	 * on the delete list, otherwise send. For example, logged in with isDeFirend false and
	 * beenDeFriend true, the text is saved with sendState 1 and a blacklist tip follows. Whatever
	 * branch runs, the recent-chat entry is updated afterwards.
	 */
	public void sendTXTMsg(String content) {
		// Must run before the isDeFirend check below, since it refreshes that flag and shows the
		// toast.
		chargeDeFriend();
		final SingleTextMessage singleTextMessage = SingleMessageBuildHelper.buildTextMessage(
				chatInfo.getUid(), AccountInfoUtils.getCurrentUid(), content);
		singleTextMessage.chatInfo = chatInfo;
		singleTextMessage.sendState = 4;
		if (SingleMessageSender.getInstance().isLoginSuccess()&&!isDeFirend) {
			if (beenDeFriend) {
				messageSendFail(singleTextMessage);
				defriendSendFail();
			} else if (isMyselfDeletFriend && DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
				messageSendFail(singleTextMessage);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(singleTextMessage);
			}
		} else {
			messageSendFail(singleTextMessage);
		}
        RecentChatManager.getInstance().addOrUpdateChatMessage(singleTextMessage,false,true);
	}


	/**
	 * Shows the toast on every call while the peer is blacklisted, so each blocked send shows it
	 * again.
	 */
	public void chargeDeFriend() {
		if (FriendManager.getInstance().isYourDeFriend(chatInfo.getUid())) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			isDeFirend = true;
		} else {
			isDeFirend = false;
		}
	}

	/**
	 * Saved under the touid chosen by the builder and shown through saveMessage.
	 */
	public void tipsOfdelectFriendItem() {
		SingleTipsMessage singleTipsMessage = SingleMessageBuildHelper.buildTipsMessage(
				String.valueOf(StringUtils.formatHttp(BaseApplication.getAppContext(), R.string.delet_friend_tips, chatInfo.getName())), chatInfo.getUid());
		saveMessage(singleTipsMessage,singleTipsMessage.touid);
	}


	/**
	 * Saving first makes the view show the message with its current sendState before
	 * SingleMessageHelper sends it. The stranger flag travels with the send.
	 */
	public void sendMessageState(BaseSingleMessage message) {
		saveMessage(message,message.touid);
		SingleMessageHelper.getInstance().sendMessageState(message, chatInfo.getUid(), chatInfo.isStranger);
	}


	public void messageSendFail(BaseSingleMessage message) {
		message.sendState = 1;
		saveMessage(message,message.touid);
	}


	/**
	 * Central path for outgoing state changes. The listener always receives true here, even for
	 * failures; the outcome is carried by the message's sendState.
	 */
	public void saveMessage(BaseSingleMessage message,String key ) {
		ChatMessageManager.getInstance().addOrUpdateMessage(key, message);
		if (listener != null) {
			listener.onSendMessageResult(true, message, "");
		}
	}



	/**
	 * Acts only if the last chargeDeFriend found the peer blacklisted by this user.
	 */
	public void addDeFriendMessage() {
		if (isDeFirend) {
			BaseSingleMessage notice_message = model.getDefriendNotice(chatInfo.getUid());
			if (notice_message != null) {
				saveMessage_not_add_apater(notice_message,chatInfo.getUid());
				if (listener != null) listener.onLoadNotice(notice_message);
			}
		}
	}


	@Override
	public void sendPictureMessage(AlbumMediaEntity albumMediaEntity, SinglePictureMessage message_img) {
		// The map step runs on the main thread, like the other sends, since it fills map_imag and
		// notifies the listener. It registers the message under the original file path, so the
		// shared onMsgSuccess can find it by object_path. It then saves the message and starts
		// the upload. The consumer saves it again.
		ObservableWrapper.just(albumMediaEntity).map(new Function<AlbumMediaEntity, SinglePictureMessage>() {
			@Override
			public SinglePictureMessage apply(AlbumMediaEntity albumMediaEntity) {
				LogUtils.debug("--------sendPictureMessage-------------sendPictureMessage------");
				map_imag.put(albumMediaEntity.getOriginalPath(), message_img);
				sendMessageState(message_img);
				SingleMessageSender.getInstance().sendPicMsg(message_img, message_img.touid, new SingleMessageSender.MessageSendResultListener() {
					@Override
					public void onMsgSuccess(BaseSingleMessage chatMessage, String ex) {
						// Stores the message under the ex key, as the presenter-level onMsgSuccess
						// does for non-media types.
						map_send_messages.put(ex, chatMessage);
						messageSendSuccess(chatMessage);
					}

					@Override
					public void onMsgFail(BaseSingleMessage chatMessage, int failedInfo) {
						messageSendCallBackError(chatMessage, failedInfo);
					}

					@Override
					public void onMsgProgress(BaseSingleMessage chatMessage) {

					}
				}, chatInfo);
				return message_img;
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SinglePictureMessage>() {
			@Override
			public void accept(SinglePictureMessage sendPictureMessage) {
				saveMessage(sendPictureMessage,sendPictureMessage.touid);
				if (listener != null) {
					listener.onSendMessageResult(true, sendPictureMessage, "");
				}
			}
		}, new ErrorConsumer<Throwable>(){
			@Override
			public void errorDetail(String msg) {

			}
		});
	}


	@Override
	public void sendVideoMessage(final AlbumMediaEntity albumMediaEntity, final SingleVideoMessage message_img) {
		sendVideoCore(albumMediaEntity, message_img);
	}

	/**
	 * Same shape as the picture send, but the message is registered in map_video. Success, failure
	 * and progress are all forwarded to videoSendStateChange so the view can redraw progress. The
	 * consumer saves the message once.
	 */
	private void sendVideoCore(final AlbumMediaEntity albumMediaEntity, final SingleVideoMessage message_img) {
		ObservableWrapper.just(albumMediaEntity).map(tempLocalMediaEntity -> {
			LogUtils.debug("--------sendVideoMessage-------------sendVideoMessage------");
			map_video.put(tempLocalMediaEntity.getOriginalPath(), message_img);
			sendMessageState(message_img);
			SingleMessageSender.getInstance().sendVideoMsg(message_img, message_img.touid, new SingleMessageSender.MessageSendResultListener() {
				@Override
				public void onMsgSuccess(BaseSingleMessage chatMessage, String ex) {
					map_send_messages.put(ex, chatMessage);
					messageSendSuccess(chatMessage);
					if (listener != null) {
						listener.videoSendStateChange(chatMessage);
					}
				}

				@Override
				public void onMsgFail(BaseSingleMessage chatMessage, int failedInfo) {
					messageSendCallBackError(chatMessage, failedInfo);
					if (listener != null) {
						listener.videoSendStateChange(chatMessage);
					}
				}

				@Override
				public void onMsgProgress(BaseSingleMessage chatMessage) {
					if (listener != null) {
						listener.videoSendStateChange(chatMessage);
					}
				}
			}, chatInfo);
			return message_img;
		}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SingleVideoMessage>() {
			@Override
			public void accept(SingleVideoMessage sendVideoMessage) {
				saveMessage(sendVideoMessage,sendVideoMessage.touid);
			}
		}, new ErrorConsumer<Throwable>(){
			@Override
			public void errorDetail(String msg) {

			}
		});
	}


	/**
	 * sendState 2 marks success. Persisting and notifying go through saveMessage.
	 */
	public void messageSendSuccess(BaseSingleMessage chatMessage) {
		chatMessage.sendState = 2;
		saveMessage(chatMessage,chatMessage.touid);
	}


	/**
	 * A failure code of 210 gives sendState 3 and any other code gives 1. For example, 500 leads
	 * to 1.
	 */
	public void messageSendCallBackError(BaseSingleMessage chatMessage, int failedInfo) {
		if (failedInfo != 210) {
			chatMessage.sendState = 1;
		} else {
			chatMessage.sendState = 3;
		}
		saveMessage(chatMessage,chatMessage.touid);
	}


	/**
	 * The tip is keyed by defriendUid, which is filled only when a blacklist by the peer was
	 * reported.
	 */
	public void defriendSendFail() {
		SingleTipsMessage singleTipsMessage = SingleMessageBuildHelper.buildTipsMessage(
				ResourceUtils.getString(R.string.u_have_been_defriend), defriendUid);
		saveMessage(singleTipsMessage,singleTipsMessage.touid);
	}


	/**
	 * Guards run in order: peer deleted (silent), peer blacklisted by me (toast), blacklisted by
	 * peer (toast). On confirm, the old row is deleted and isReSend is armed. The actual resend
	 * happens in the removeMessage callbacks, which rely on the delete result arriving after
	 * isReSend is set.
	 */
	@Override
	public void resendMessage(final BaseSingleMessage message) {
		if (isBeenDeletFriend) {
			return;
		} else if (FriendManager.getInstance().isYourDeFriend(chatInfo.getUid())) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			return;
		} else if (beenDeFriend) {
			YzToastUtils.show(R.string.been_defriend_resend);
			return;
		}
		baseView.showDialog(CustomDialogUtils.showTextTwoButtonDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.resend_message_tips),
				v -> baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG), v -> {
					baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG);
					removeMessage(message, message.touid);
                    isReSend = true;
				}), DialogID.RESEND_MESSAGE_DIALOG);
	}


	public void removeMessage(BaseSingleMessage message, String remoteId) {
			// On success or on an RxException the view is told to remove the row, and an armed
			// resend is fired with the same object. Other error types are ignored.
			model.deleteMessage(remoteId, message).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseSingleMessage>(null) {
				@Override
				public void onNext(BaseSingleMessage baseSingleMessageList) {
					if (listener != null) {
						listener.onRemoveMessageResult(true, baseSingleMessageList, "");
					}
					if (isReSend) {
						isReSend = false;
						reSendMessage_Allow(message);
					}
				}

				@Override
				public void onError(Throwable e) {
					if (e instanceof RxException) {
						if (listener != null) {
							listener.onRemoveMessageResult(false, message, e.getMessage().toString());
						}
						if (isReSend) {
							isReSend = false;
							reSendMessage_Allow(message);
						}
					}
				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * When logged out, the message becomes sendState 1. Otherwise it goes back to 4 and is routed
	 * by msgType. Text (1), location (10), voice (6), card (8), gift (12) and transfer (15) are
	 * sent through sendMessageState. Picture (2) and video (18) are shown, saved and uploaded
	 * again with inline callbacks.
	 */
	public void reSendMessage_Allow(BaseSingleMessage message) {
		if (!SingleMessageSender.getInstance().isLoginSuccess()) {
			message.sendState = 1;
			saveMessage(message,message.touid);
		} else {
			message.sendState = 4;
			switch (message.msgType) {
				case 1:
					SingleTextMessage txt_mssge = (SingleTextMessage) message;
					map_txt.remove(message.msgid);
					sendMessageState(txt_mssge);
					break;
				case 2:
					SinglePictureMessage singlePictureMessage = (SinglePictureMessage)message;
					if (listener !=null){
						listener.onSendMessageResult(true, singlePictureMessage, "");
					}
					saveMessage(singlePictureMessage,singlePictureMessage.touid);
					SingleMessageSender.getInstance().sendPicMsg(singlePictureMessage, singlePictureMessage.touid, new SingleMessageSender.MessageSendResultListener() {
						@Override
						public void onMsgSuccess(BaseSingleMessage chatMessage, String ex) {
							map_send_messages.put(ex, chatMessage);
							messageSendSuccess(chatMessage);
						}

						@Override
						public void onMsgFail(BaseSingleMessage chatMessage, int failedInfo) {
							messageSendCallBackError(chatMessage, failedInfo);
						}

						@Override
						public void onMsgProgress(BaseSingleMessage chatMessage) {

						}
					}, chatInfo);
					break;
				case 10:
					sendMessageState((SingleLocationMessage) message);
					break;
				case 6:
					SingleVoiceMessage voice_message = (SingleVoiceMessage) message;
					voice_message.sendState = 4;
					sendMessageState(voice_message);
					break;
				case 8:
					sendMessageState((SingleCardMessage) message);
					break;
				case 12:
					sendMessageState((SingleGiftMessage) message);
					break;
				case 15:
					sendMessageState((SingleTransferMessage) message);
					break;
				case 18:
					SingleVideoMessage singleVideoMessage = (SingleVideoMessage)message;
					if (listener !=null){
						listener.onSendMessageResult(true, singleVideoMessage, "");
					}
					saveMessage(singleVideoMessage,singleVideoMessage.touid);
					SingleMessageSender.getInstance().sendVideoMsg(singleVideoMessage, singleVideoMessage.touid, new SingleMessageSender.MessageSendResultListener() {
						@Override
						public void onMsgSuccess(BaseSingleMessage chatMessage, String ex) {
							map_send_messages.put(ex, chatMessage);
							messageSendSuccess(chatMessage);
						}

						@Override
						public void onMsgFail(BaseSingleMessage chatMessage, int failedInfo) {
							messageSendCallBackError(chatMessage, failedInfo);
						}

						@Override
						public void onMsgProgress(BaseSingleMessage chatMessage) {
							if (listener != null) {
								listener.videoSendStateChange(chatMessage);
							}
						}
					}, chatInfo);
					break;
			}
		}
	}


	/**
	 * Uses the same gate as sendTXTMsg, but does not update the recent-chat list.
	 */
	@Override
	public void sendCardMessage(Friend friend) {
		chargeDeFriend();
		final SingleCardMessage singleCardMessage = SingleMessageBuildHelper.buildCardMessage(
				AccountInfoUtils.getCurrentUid(),
				chatInfo.getUid(), friend, System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
		singleCardMessage.sendState = 4;
		if (SingleMessageSender.getInstance().isLoginSuccess()&&!isDeFirend) {
			if (beenDeFriend) {
				messageSendFail(singleCardMessage);
				defriendSendFail();
			} else if (isMyselfDeletFriend && DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
				messageSendFail(singleCardMessage);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(singleCardMessage);
			}
		} else {
			messageSendFail(singleCardMessage);
		}
	}


	/**
	 * Only login and the delete list are checked. Neither blacklist flag stops a gift;
	 * chargeDeFriend still shows its toast.
	 */
	@Override
	public void sendGiftMessage(GiftBean giftBean) {
		chargeDeFriend();
		final SingleGiftMessage singleGiftMessage = SingleMessageBuildHelper.buildGiftMessage(
				AccountInfoUtils.getCurrentUid(), chatInfo.getUid(), AccountInfoUtils.getCurrentUser().face, giftBean.getResource(), 
				System.currentTimeMillis(),
				giftBean.name, giftBean.getGid());

		singleGiftMessage.sendState = 4;
		if (!SingleMessageSender.getInstance().isLoginSuccess()) {
			messageSendFail(singleGiftMessage);
		} else if (isMyselfDeletFriend &&
				DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
			messageSendFail(singleGiftMessage);
			tipsOfdelectFriendItem();
		} else {
			sendMessageState(singleGiftMessage);
		}
	}




	@Override
	public void transferGoldFirfly(int money) {
		chargeDeFriend();
		// Returns early only when this user blacklisted a non-friend. A blacklisted friend goes
		// on, and the transfer is then saved as failed by the isDeFirend test below.
		if(isDeFirend&&!FriendManager.getInstance().isYourFriend(chatInfo.getUid())){
			return;
		}
		final SingleTransferMessage singleTransferMessage = SingleMessageBuildHelper.buildTransferMessage(
				AccountInfoUtils.getCurrentUid(), chatInfo.getUid(),
				money, chatInfo.getName());

		singleTransferMessage.sendState = 4;
		if (SingleMessageSender.getInstance().isLoginSuccess()&&!isDeFirend) {
			if (beenDeFriend) {
				messageSendFail(singleTransferMessage);
				defriendSendFail();
			} else if (isMyselfDeletFriend && DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
				messageSendFail(singleTransferMessage);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(singleTransferMessage);
			}
		} else {
			messageSendFail(singleTransferMessage);
		}
	}


	@Override
	public void getSingleLiveSettingData(boolean transfer) {
		// The peer uid is parsed as a long, so a non-numeric uid throws before any request.
		model.getSingleLiveSettingData(Long.parseLong(chatInfo.getUid())).subscribeUiHttpRequest(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
			@Override
			public void onSuccess(RespSingleLiveSettingBean respSingleLiveSettingBean) {
				if (respSingleLiveSettingBean.httpRequestSuccess()) {
					if (CommonConfig.DEBUG_MODE) {
						LogUtils.i("哈哈：" + respSingleLiveSettingBean.toString());
					}
					if (respSingleLiveSettingBean.getResult().getVideoSwitch() == 1 && respSingleLiveSettingBean.getResult().getVideoPrice() > 0) {
						// The popup is built only once, from the first response with video
						// switched on and a price above 0. A later price from another response is
						// not applied to it.
						if (otherZoneSingleLivePopupWindow == null && baseView != null) {
							otherZoneSingleLivePopupWindow = new OtherZoneSingleLivePopupWindow(baseView.getContext());
							otherZoneSingleLivePopupWindow.setVideoLivePrice(respSingleLiveSettingBean.getResult().getVideoPrice());
							otherZoneSingleLivePopupWindow.setSingleLiveChooseLisenter(SingleChatViewPresenter.this);
						}
					}
					if (listener != null) {
						listener.getSingleLiveSettingData(respSingleLiveSettingBean);
					}
				} else {
					if (baseView != null) {
						respSingleLiveSettingBean.toastDetail(baseView.getContext());
					}
				}
			}

			@Override
			public void onException(Throwable throwable) {
				super.onException(throwable);
				if (listener != null) {
					listener.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				if (listener != null) {
					listener.getSetDataFail(msg);
				}
			}
		});
	}

	/**
	 * Asks the server whether this user may call offerUid (type 1 voice, 2 video); if so the
	 * wallet is checked next.
	 */
	public void checkCallPermission(long offerUid, final int offerType) {
		// Type 1 is voice and 2 is video, as requestCheckUserWallet shows. On approval the same
		// type is passed on to the wallet check; on refusal the server message is shown and the
		// dialog dismissed.
		model.checkCallPermission(offerUid, offerType).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCheckCallPermissionBean>() {
			@Override
			public void onSuccess(RespCheckCallPermissionBean bean) {
				if (bean.httpRequestSuccess()) {
					requestCheckUserWallet(offerType);
				} else {
					if (baseView != null) bean.toastDetail(baseView.getContext());
					if (listener != null) {
						listener.dismissDialog();
					}
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
				if (listener != null) {
					listener.dismissDialog();
				}
			}
		});
	}

	/**
	 * Blocks (true) or unblocks the peer; the chat shows the matching notice.
	 */
	public void doBlackMark(final boolean isBlack) {
		// On success: toast, notify IProviderApp, then post CancelBlackEvent (0 after blocking, 1
		// after unblocking). A notice is shown with type 1 for block or 2 for unblock. The local
		// blacklist flags are not touched here.
		model.requestBlackMark(chatInfo.getUid(), isBlack).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAllToBlack>() {
			@Override
			public void onSuccess(RespAllToBlack bean) {
				if (bean.httpRequestSuccess()) {
					IProviderApp providerApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
					if (isBlack) {
						YzToastUtils.show(ResourceUtils.getString(R.string.black_suc));
						providerApp.blackUserSuccess(bean, chatInfo.getUid());
						EventBus.get().post(new CancelBlackEvent(chatInfo.getUid(), 0));
					} else {
						YzToastUtils.show(ResourceUtils.getString(R.string.cancel_black_suc));
						providerApp.cancelBlackUserSuccess(chatInfo.getUid(), bean.setid);
						EventBus.get().post(new CancelBlackEvent(chatInfo.getUid(), 1));
					}
					if (listener != null) {
						listener.onLoadNotice(SingleMessageBuildHelper.buildNoticeMessage(chatInfo.getUid(), isBlack ? 1 : 2));
					}
				} else {
					if (baseView != null) bean.toastDetail(baseView.getContext());
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		});
	}

	/**
	 * 主动发起语音通话(具体请看CallHelper)
	 */
	public void callVoice(int price) {
		// Unlike callVideo, there is no login or already-calling check here. isInRoom shows its
		// own toast when it refuses.
		if (FriendManager.getInstance().isYourDeFriend(chatInfo.getUid())) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			return;
		}
		if (!isInRoom()) {
			CallHelper.getInstance().setCallPrice(price);
			CallHelper.getInstance().setIcon(chatInfo.getFace());
			CallHelper.getInstance().setNickName(chatInfo.getName());
			CallUtils.callVoive(price, chatInfo.getUid());
		}
	}

	/**
	 * Without a popup, because the price is unset or the settings were not loaded, the listener
	 * proceeds straight to the video call.
	 */
	public void showVideoPriceWindow(){
		if (otherZoneSingleLivePopupWindow!=null){
			otherZoneSingleLivePopupWindow.showPopupWindow();
		}else{
			if (listener!=null){
				listener.readyCallVideo();
			}
		}
	}


	@Override
	public void requestCheckUserWallet(int type_voice_video) {
		// Both uids are parsed as longs. Result codes: -100 means the wallet is short; 1 stores
		// the pre-order data in CallHelper and reports the price per type; -3001 means the call
		// type is not set up; -3008 shows a toast; anything else shows the server detail. For
		// example, type 2 with code 1 calls getWalletEnoughToVideo(price, gratisTime).
		HttpUtils.pre_ordrder(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(chatInfo.getUid()), type_voice_video)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
					@Override
					public void onSuccess(RespPreOrderBean respPreOrderBean) {
						switch(respPreOrderBean.code) {
							case -100:
								if (listener != null) {
									listener.getWalletNotEnough();
								}
								break;
							case 1:
								CallHelper.getInstance().setFeesRatio(respPreOrderBean.getFeesRatio());
								CallHelper.getInstance().setPreId(respPreOrderBean.getPreId());
								CallHelper.getInstance().setFollow(respPreOrderBean.getFollow());
								CallHelper.getInstance().setFreeTryToChatDuration(respPreOrderBean.getGratisTime());
								CallHelper.getInstance().setCallStartType("1");

								if (1 == type_voice_video&&listener!=null) {
									listener.getWalletEnoughToVoice(respPreOrderBean.getPrice());
								} else if (2 == type_voice_video&&listener!=null) {
									listener.getWalletEnoughToVideo(respPreOrderBean.getPrice(),respPreOrderBean.getGratisTime());
								}

								break;
							case -3001:
								if (1 == type_voice_video&&listener!=null) {
									listener.notSetupVoice();
								} else if (2 == type_voice_video &&listener!=null) {
									listener.notSetupVideo();
								}
								break;
							case -3008:
								if (listener!=null){
									listener.dismissDialog();
								}
								YzToastUtils.show(ResourceUtils.getString(R.string.is_Defriend));
								break;
							default:
								if (baseView != null) respPreOrderBean.toastDetail(baseView.getContext());
								if (listener!=null){
									listener.dismissDialog();
								}
								break;
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
						if (listener!=null){
							listener.dismissDialog();
						}
					}
				});
	}



	@Override
	public void DeletFriendList(List<String> fp) {
		// Stops at the first matching uid. An empty list changes nothing.
		if (fp.size() > 0) {
			for (int i = 0; i < fp.size(); i++) {
				if (chatInfo.getUid().equals(fp.get(i))) {
					isBeenDeletFriend = true;
					isMyselfDeletFriend = true;
					return;
				}
			}

		}
	}


	/**
	 * Only isBeenDeletFriend is cleared. Sends still consult the delete list through
	 * isMyselfDeletFriend and isToBeDeletFriend.
	 */
	@Override
	public void ReAddFriend(String uid) {
		if (uid.equals(chatInfo.getUid())) {
			isBeenDeletFriend = false;
		}
	}


	@Override
	public void onMsgSuccess(BaseSingleMessage chatMessage, String ex) {
		// For pictures (2) and videos (18), the message saved is the one registered under
		// object_path in map_imag or map_video, not the callback's object. Other types are stored
		// in map_send_messages and saved as they are.
		switch(chatMessage.msgType){
			case 2:
				SinglePictureMessage singlePictureMessage = (SinglePictureMessage)chatMessage;
				messageSendSuccess(map_imag.get(singlePictureMessage.object_path));
				break;
			case 18:
				SingleVideoMessage singleVideoMessage = (SingleVideoMessage)chatMessage;
				messageSendSuccess(map_video.get(singleVideoMessage.object_path));
				break;
			default:
				map_send_messages.put(ex, chatMessage);
				messageSendSuccess(chatMessage);
		}
	}


	@Override
	public void onMsgFail(BaseSingleMessage chatMessage, int failedInfo) {
		messageSendCallBackError(chatMessage, failedInfo);
	}


	/**
	 * 收到消息解析、并作出相应的处理
	 */
	@Override
	public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> cmdList) {
		for (MessageDataBeanUtils.CMDMessageDataBean cmdMessageDataBean : cmdList) {
			String json_string = (String) cmdMessageDataBean.getData().get("map");
			String cmdType = "";
			String fromUid = "";
			if (json_string != null) {
				try {
					JSONObject jsonObject = new JSONObject(json_string);
					fromUid = jsonObject.getString("fromUid");
					cmdType = jsonObject.getString("cmd_type");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (cmdType != null && cmdType.equals("111000")) {
				LogUtils.e("您已被對方拉黑");
				beenDeFriend = true;
				defriendUid = fromUid;
			}
			if (cmdType != null && cmdType.equals("111001")) {
				beenDeFriend = false;
			}
		}
	}

	@Override
	public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> list) {

	}


	/**
	 * Only messages sent by this user or by the current peer are handled, and each clears the
	 * unread count. Living text messages are ignored. Type 3 is shown and stored but gets no read
	 * receipt. Voice is shown only after its download. All other types are shown and then
	 * acknowledged.
	 */
	@Subscribe
	public void onEvent(SingleMsgEvent singleMsgEvent) {
		BaseSingleMessage chatMessage = singleMsgEvent.message;
		if(chatMessage.isFromMe()||chatMessage.fromUid.equals(chatInfo.getUid())){
			cleanUnread();
			if(chatMessage.msgType==1&&((SingleTextMessage)chatMessage).isLiving){

			}else {
				if (chatMessage.msgType== 3){
					if (listener!=null){
						listener.onReceiveMessage(singleMsgEvent.message);
					}
					saveMessage_not_add_apater(singleMsgEvent.message,chatInfo.getUid());
					return;
				}
				if (chatMessage.msgType == 6) {
					modifyVoiceMessage((SingleVoiceMessage) chatMessage);
				} else {
					if (listener != null) listener.onReceiveMessage(singleMsgEvent.message);
				}
				sendMessageTobeReadState(chatMessage);
			}

		}
	}

	/**
	 * isFriend is fixed in init, so the choice between the recent-chat and stranger managers does
	 * not follow later friend changes.
	 */
	private void cleanUnread() {
		if (isFriend) {
			RecentChatManager.getInstance().cleanUnread(chatInfo.getUid(), 0);
		} else {
			StrangerManager.getInstance().clearUnread(chatInfo.getUid());
		}
	}

	@Override
	public void onMsgProgress(BaseSingleMessage chatMessage) {
	}

	@Override
	public void chooseVideoLive() {
		if (listener!=null){
			listener.readyCallVideo();
		}
	}

	private void sendVideo() {
	}


	@Override
	public void chooseVoiceLive() {
	}


	/**
	 * The voice message is shown after the download ends. Success stores the local path with state
	 * 1024 and failure sets state 2048. Both outcomes notify the listener and update the stored
	 * message.
	 */
	public void modifyVoiceMessage(final SingleVoiceMessage singleVoiceMessage) {
		model.downLoadSingleChatVoiceMessage(singleVoiceMessage).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<File>(null) {
			@Override
			public void onError(Throwable e) {
				singleVoiceMessage.state = 2048;
				if(listener!=null) {
					listener.onReceiveMessage(singleVoiceMessage);
				}
				ChatMessageManager.getInstance().addOrUpdateMessage(chatInfo.getUid(), singleVoiceMessage);
			}

			@Override
			public void onNext(File tempFile) {
				singleVoiceMessage.voicePath = tempFile.getAbsolutePath();
				singleVoiceMessage.state = 1024;
				if(listener!=null) {
					listener.onReceiveMessage(singleVoiceMessage);
				}
				ChatMessageManager.getInstance().addOrUpdateMessage(chatInfo.getUid(), singleVoiceMessage);
			}

			@Override
			public void onComplete() {

			}
		});

	}


	/**
	 * Fills the voice fields before the usual send gate. For example, a duration of 7 gives the
	 * length "7''" and voice_length 7.
	 */
	public void sendVoiceMsg(String file_path, int duration, String uid, SingleVoiceMessage singleVoiceMessage) {
		chargeDeFriend();
		singleVoiceMessage.isReal = true;
		singleVoiceMessage.voicePath = file_path;
		singleVoiceMessage.length = "" + duration + "''";
		singleVoiceMessage.voice_length = duration;
		singleVoiceMessage.time = System.currentTimeMillis();
		singleVoiceMessage.sendState = 4;
		if (SingleMessageSender.getInstance().isLoginSuccess()&&!isDeFirend) {
			if (beenDeFriend) {
				messageSendFail(singleVoiceMessage);
				defriendSendFail();
			} else if (isMyselfDeletFriend && DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
				messageSendFail(singleVoiceMessage);
				tipsOfdelectFriendItem();
			} else {
				singleVoiceMessage.sendState = 4;
				sendMessageState(singleVoiceMessage);
			}
		} else {
			messageSendFail(singleVoiceMessage);
		}
	}


	@Subscribe(
			thread = EventThread.MAIN_THREAD,
			tags = {
					@Tag("chat_send_picture")
			}
	)
	public void onPictureEvent(Event<List<AlbumMediaEntity>> event) {
		// Entries whose picture type contains "video" are sent as videos and the rest as pictures.
		// For example, [image, video, image] gives onSendVideo([video]) and then
		// onSendPicture([image, image]); both post to the handler, so the video loop runs first.
		List<AlbumMediaEntity> mVideoList = new ArrayList<>();
		List<AlbumMediaEntity> mImageList = new ArrayList<>();

		if (CollectionUtils.isNotEmpty(event.data)) {
			for (AlbumMediaEntity entity : event.data) {
				if (entity.getPictureType().contains("video")) {
					mVideoList.add(entity);
				} else {
					mImageList.add(entity);
				}
			}
		}

		if (!mVideoList.isEmpty()) {
			onSendVideo(mVideoList);
		}
		if (!mImageList.isEmpty()) {
			onSendPicture(mImageList);
		}
	}
	private void onSendPicture(final List<AlbumMediaEntity> data) {
		if (CollectionUtils.isNotEmpty(data)) {
			LogUtils.debug("发送图片-->>" + data.size());
			if (listener!=null){
				listener.onPreSendMessage(2);
			}
			// Runs once for the whole batch, so every picture in the loop uses the same isDeFirend
			// value.
			chargeDeFriend();
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (AlbumMediaEntity albumMediaEntity: data) {
						SinglePictureMessage message_img = SingleMessageBuildHelper.buildPictureMessage(chatInfo.getUid(), albumMediaEntity.getOriginalPath());
						if(message_img!=null) {
							// Blocked pictures are saved with sendState 1 and skipped. Here the
							// delete-list check does not need isMyselfDeletFriend, and a tip is
							// added for each picture that hits it.
							if (!SingleMessageSender.getInstance().isLoginSuccess()|| isDeFirend||beenDeFriend) {
								messageSendFail(message_img);
								message_img.sendState = 1;
								if (listener!=null){
									listener.onSendMessageResult(true, message_img, "");
								}
								saveMessage(message_img,message_img.touid);
								continue;
							} else if (DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
								message_img.sendState = 1;
								if (listener!=null){
									listener.onSendMessageResult(true, message_img, "");
								}
                                saveMessage(message_img,message_img.touid);
								tipsOfdelectFriendItem();
								continue;
							}
							// Each remaining picture is sent on its own, so a failure of one does
							// not stop the others.
							sendPictureMessage(albumMediaEntity, message_img);
						}else{
							YzToastUtils.show(ResourceUtils.getString(R.string.create_pic_fail));
						}

					}

				}
			});
		}
	}



	private void onSendVideo(final List<AlbumMediaEntity> data) {
		if (CollectionUtils.isNotEmpty(data)) {
			LogUtils.debug("视频-->>" + data.size());
			if (listener!=null){
				listener.onPreSendMessage(6);
			}
			chargeDeFriend();
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (AlbumMediaEntity albumMediaEntity: data) {
						SingleVideoMessage message_img = SingleMessageBuildHelper.buildVideoMessage(chatInfo.getUid(), albumMediaEntity.getOriginalPath(),(int)albumMediaEntity.getDuration());
						if(message_img!=null) {
							// Blocked videos get state 5 and sendState 1. This branch reports
							// false to the listener, while the delete-list branch reports true.
							if (!SingleMessageSender.getInstance().isLoginSuccess()|| isDeFirend||beenDeFriend) {
								message_img.state = 5;
								message_img.sendState = 1;
								if (listener!=null){
									listener.onSendMessageResult(false, message_img, "");
								}
								saveMessage(message_img,message_img.touid);
								continue;
							} else if (DeletFriendListUtils.getInstance().isToBeDeletFriend(chatInfo.getUid())) {
								message_img.state = 5;
								message_img.sendState = 1;
								if (listener!=null){
									listener.onSendMessageResult(true, message_img, "");
								}
								saveMessage(message_img,message_img.touid);
								tipsOfdelectFriendItem();
								continue;
							}
							sendVideoMessage(albumMediaEntity, message_img);
						}else{
							YzToastUtils.show(ResourceUtils.getString(R.string.create_pic_fail));
						}

					}

				}
			});
		}
	}

	/**
	 * 主动发起视频通话(具体请看CallHelper)
	 */
	public void callVideo(int price, int freeTryToChatDuration) {
		// Guards, in order: peer blacklisted by this user, not logged in, in a live room. The
		// calling flag is set before CallService starts, so a second tap finds isCalling true and
		// only shows a toast. baseView must still be attached here.
		if (FriendManager.getInstance().isYourDeFriend(chatInfo.getUid())) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			return;
		}
		if (!SingleMessageSender.getInstance().isLoginSuccess()) {
			YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
			return;
		}

		if (!isInRoom()) {
			if (!MessageRecevieUtil.getInstance().isCalling()) {
				MessageRecevieUtil.getInstance().setCalling(true);
				CallHelper.getInstance().setCallPrice(price);
				CallHelper.getInstance().setIcon(chatInfo.getFace());
				CallHelper.getInstance().setNickName(chatInfo.getName());
				CallService.start(baseView.getContext(), "com.ixnetor.community.service.CALL_VIDEO",
						chatInfo.getUid(),
						"video",
						true, price, freeTryToChatDuration);
				CallReceiver.getInstance().setCallFromPosition(1);
			} else {
				//通话中
				int callTypeState = CallService.getCallTypeState();
				// Call state 3 shows the voice-busy text; any other value shows the video-busy
				// text.
				if (callTypeState == 3) {
					YzToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
				} else if (callTypeState == 4) {
					YzToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
				} else {
					YzToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
				}
			}
		}
	}


	/**
	 * Live state 1 (watching) and 2 (broadcasting) show their own toast and return true. Any other
	 * state returns false silently, so callers add no message of their own.
	 */
	public boolean isInRoom() {
		switch (BaseLivePresentImpl.getLiveState()) {
			case 1:
				YzToastUtils.show(ResourceUtils.getString(R.string.is_watch_refuse_call));
				return true;
			case 2:
				YzToastUtils.show(ResourceUtils.getString(R.string.is_living_refuse_call));
				return true;
		}

		return false;
	}


}
