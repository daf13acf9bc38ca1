/*
 * Drives a one-to-one chat screen: onCreate reads the peer's uid, face, nickname and greeting from
 * the first bundle, and falls back to the second bundle only for the uid. Without a uid it stops
 * right after registering for bus events, so the picture sender is never started and no history is
 * loaded. Otherwise it clears unread, starts the picture sender, shows the title and loads the
 * first page. Text goes out through KefuMsgSender and is then saved through the model. Pictures
 * are saved first and then uploaded through PictureMessageSender. Bus events registered in
 * onCreate deliver incoming messages and picked pictures until onDestroy unregisters them.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ChatInfo;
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
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.KefuMsgSender;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.util.YzBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class KeFuPresenter extends KeFuContract.Presenter
{

	/**
	 * Peer identity and greeting filled from the onCreate bundles; face and nickName are also
	 * attached to every message put in the recent-chat list.
	 */
	private ChatUserInfoEntity userInfoEntity;
	public String face, nickName, mUid, sayHelloMessage;
	private int mPageSize = 20;
	private PictureUploadPrecess mPictureUploadPrecess;
	private PictureMessageSender mPictureSender;

	@Override
	public void onCreate(Bundle arg0, Bundle arg1)
	{
		LogUtils.debug("SingleChatPresenter onCreate: " + arg0 + ", " + arg1);
		registerEvent();
		if(arg0 != null){
			mUid = arg0.getString("uid");
			face = arg0.getString("face");
			nickName = arg0.getString("nick_name");
			sayHelloMessage = arg0.getString("say_hello_msg");
		}
		// The second bundle is consulted only when the first gave no uid, so a uid in the first
		// bundle always wins.
		if(StringUtils.isEmpty(mUid) && arg1 != null){
			mUid = arg1.getString("uid");
		}
		if(StringUtils.isEmpty(mUid)){
			LogUtils.e("uid 为空");
			return;
		}
		cleanUnread();
		// 初始化图片处理工具
		mPictureUploadPrecess = new PictureUploadPrecess();
		// 初始化图片消息发送类
		mPictureSender = PictureMessageSender.getInstance();
		mPictureSender.start();

		syncUserInfo();
		// Customer-service uids get a fixed localized title instead of the peer's nickname.
		if(YzBusinessUtils.isCustomerUid(mUid)){
			view.onUserInfoLoad(ResourceUtils.getString(R.string.on_line_customer_services));
		}else{
			view.onUserInfoLoad(nickName);
		}
		loadMessages(0);
	}

	/**
	 * Guards loadMessages against overlapping requests; it is cleared in onError and onComplete,
	 * so a call made while a page is loading is dropped, not queued.
	 */
	private boolean isGettingRecorder = false;

	@Override
	public void loadMessages(int offset)
	{
		if(isGettingRecorder){
			LogUtils.i("当前真获取聊天记录");
			return;
		}
		LogUtils.i("开始获取聊天记录：" + offset);
		isGettingRecorder = true;
		model.loadMessages(mUid, offset, mPageSize).map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
			@Override
			public List<BaseSingleMessage> apply(List<BaseSingleMessage> list) throws Exception
			{
				// A picture still uploading keeps its live instance from
				// SinglePictureMessageUploadMap, so the view shows the in-progress copy rather
				// than a fresh one read from storage; other messages pass through unchanged and in
				// order.
				if(CollectionUtils.isNotEmpty(list)){
					List<BaseSingleMessage> newList = new ArrayList<>(list.size());
					for(BaseSingleMessage message : list){
						// 图片消息优先使用上传中的实例
						if(message.msgType == 2){
							SinglePictureMessage singlePictureMessage = SinglePictureMessageUploadMap.get(message.msgid);
							if(singlePictureMessage != null){
								newList.add(singlePictureMessage);
								continue;
							}
						}
						newList.add(message);
					}
					list = newList;
				}else{
					// An empty first page (offset 0) for an official uid is replaced by one tip
					// message, which is also written to the message store and the recent-chat list
					// before being returned; empty later pages stay empty.
					if(YzBusinessUtils.isOfficialUid(mUid) && offset == 0){
						list = new ArrayList<>();
						String content = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips);
						SingleTextMessage unFriendMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), mUid, content);
						ChatMessageManager.getInstance().addOrUpdateMessage(mUid, unFriendMessage);
						RecentChatManager.getInstance().addOrUpdateChatMessage(unFriendMessage, false, true);
						list.add(unFriendMessage);
					}
				}
				return list;
			}
		}).subscribe(new RxSubscriber<List<BaseSingleMessage>>(manage) {
			@Override
			public void onError(Throwable e)
			{
				isGettingRecorder = false;
				view.onLoadMessagesResult(false, null);
			}

			@Override
			public void onComplete()
			{
				isGettingRecorder = false;
			}

			@Override
			public void onNext(List<BaseSingleMessage> dataList)
			{
				// An empty page is not passed to the view, so the view gets no result for it.
				if(CollectionUtils.isNotEmpty(dataList)){
					view.onLoadMessagesResult(true, dataList);
				}
				// Only the first page also asks the model for a notice, which is shown beside the
				// messages when present.
				if(offset == 0){
					BaseSingleMessage notice = model.getDefriendNotice(mUid);
					if(notice != null){
						view.onLoadNotice(notice);
					}
				}
			}
		});
	}

	@Override
	public void sendTextMessage(String content)
	{
		// Empty content is ignored. Otherwise the view is told first, then the message is sent,
		// added to the recent list and saved; the outcome of the save is what reaches
		// onSendMessageResult.
		if(StringUtils.isNotEmpty(content)){
			SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(mUid, content);
			view.onPreSendMessage(1);
			KefuMsgSender.getInstance().sendTextMsg(message);
			addToRecent(message, face, nickName);
			saveMessage(message, mUid);
		}
	}

	@Override
	public void sendPictureMessage(PhotoEntity photoEntity)
	{
		// The message is built from the photo's original path and saved before the view sees it or
		// the upload starts, so a failed build or save leaves the view untouched and is only
		// logged.
		ObservableWrapper.just(photoEntity).map(new Function<PhotoEntity, SinglePictureMessage>() {
			@Override
			public SinglePictureMessage apply(PhotoEntity photoEntity) throws Exception
			{
				return SingleMessageBuildHelper.buildPictureMessage_kefu(mUid, photoEntity.getOriginalPath());
			}
		}).flatMap(new Function<SinglePictureMessage, Observable<SinglePictureMessage>>() {
			@Override
			public Observable<SinglePictureMessage> apply(SinglePictureMessage message) throws Exception
			{
				// The saved result is cast back, so the model is expected to emit the same picture
				// message type it was given.
				return model.saveMessage(mUid, message).observable().map(saved -> (SinglePictureMessage) saved);
			}
		}).subscribe(new Consumer<SinglePictureMessage>() {
			@Override
			public void accept(SinglePictureMessage pictureMessage)
			{
				view.onSendMessageResult(true, pictureMessage, "");
				mPictureSender.sendPicture(pictureMessage, new SinglePictureUploadCallback(pictureMessage));
				addToRecent(pictureMessage, face, nickName);
			}
		}, new ErrorConsumer<Throwable>() {
			@Override
			public void errorDetail(String s)
			{
				LogUtils.debug(s);
			}
		});
	}

	@Override
	public void addToRecent(BaseSingleMessage msg, String face, String userName)
	{
		// Only content messages are added; the ChatInfo attached here carries the name and face
		// shown in the recent-chat list.
		if(msg instanceof BaseSingleContentMessage){
			ChatInfo chatInfo = new ChatInfo();
			chatInfo.setName(userName);
			chatInfo.setFace(face);
			msg.chatInfo = chatInfo;
			RecentChatManager.getInstance().addOrUpdateChatMessage(msg, false, true);
		}
	}

	@Override public void syncUserInfo()
	{
	}

	@Override public void customerSayHello()
	{
		// Runs only for an official uid with a non-empty greeting. The greeting is stored, added
		// to the recent list with the peer's name and face, and then handed to the view.
		if(YzBusinessUtils.isOfficialUid(mUid) && !TextUtils.isEmpty(sayHelloMessage)){
			String content = sayHelloMessage;
			SingleTextMessage unFriendMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), mUid, content);
			ChatMessageManager.getInstance().addOrUpdateMessage(mUid, unFriendMessage);
			ChatInfo chatInfo = new ChatInfo();
			chatInfo.setName(nickName);
			chatInfo.setFace(face);
			unFriendMessage.chatInfo = chatInfo;
			RecentChatManager.getInstance().addOrUpdateChatMessage(unFriendMessage, false, true);
			view.onCustomerServiceSayHello(unFriendMessage);
		}
	}

	/**
	 * 保存消息到DB
	 *
	 * @param message
	 * @param uid
	 */
	private void saveMessage(BaseSingleMessage message, String uid)
	{
		RecentChatManager.getInstance().getRecentChat(21, uid);
		// io_main makes the callbacks below run on the main thread, where the view can be touched.
		model.saveMessage(uid, message).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseSingleMessage>(manage) {
			@Override
			public void onError(Throwable e)
			{
				// RxException errors reach the view with their message. Other errors reach the
				// view with an empty message.
				if(e instanceof RxException){
					view.onSendMessageResult(false, null, ((RxException) e).getMsg());
				}else{
					view.onSendMessageResult(false, null, "");
				}
			}

			@Override
			public void onNext(BaseSingleMessage baseSingleMessage)
			{
				view.onSendMessageResult(true, baseSingleMessage, "");
			}

			@Override public void onComplete()
			{
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		unregisterEvent();
		// Upload-map views are recycled after unregistering, so no bus event can reach this
		// presenter once they are gone.
		SinglePictureMessageUploadMap.recycleImageView();
	}

	private void cleanUnread()
	{
		RecentChatManager.getInstance().cleanUnread(mUid, 21);
	}

	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds the presenter.
	 */
	private Handler handler = new Handler();

	@Subscribe
	public void onEvent(SingleMsgEvent msgEvent)
	{
		BaseSingleMessage message = msgEvent.message;
		// Only messages sent by the local user or by this peer are shown. Unread is cleared on
		// each one, so an open chat does not build up an unread count.
		if(message.isFromMe() || message.fromUid.equals(mUid)){
			cleanUnread();
			view.onReceiveMessage(msgEvent.message);
		}
	}

	@Subscribe(tags = @Tag(value = "chat_send_picture"), thread = EventThread.MAIN_THREAD)
	public void onPictureEvent(final Event<List<AlbumMediaEntity>> event)
	{
		if(CollectionUtils.isNotEmpty(event.data)){
			LogUtils.debug("发送图片-->>" + event.data.size());
			view.onPreSendMessage(2);
			// The sends are posted rather than run inline, so they start after this event dispatch
			// returns. Each selected item becomes a PhotoEntity carrying only its original path.
			handler.post(new Runnable() {
				@Override
				public void run()
				{

					for(AlbumMediaEntity media : event.data){
						PhotoEntity photoEntity = new PhotoEntity();
						photoEntity.setOriginalPath(media.getOriginalPath());
						sendPictureMessage(photoEntity);
					}
				}
			});
		}
	}

}
