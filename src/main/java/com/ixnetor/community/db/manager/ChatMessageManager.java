/*
 * Keeps one-to-one chat messages in the single-chat message table through SingleChatMessageDAO,
 * keyed by target id and message id. Each message is stored as a row with a few copied fields plus
 * the whole message serialized to JSON. Reading turns the JSON back into a message object,
 * restores the sender and id from the row, and fills the current user's profile into content
 * messages they sent. Incoming messages go through addSingleChatMessage, which drops duplicates by
 * message id, stores the message, updates the recent-chat list, may show a notification and posts
 * a SingleMsgEvent.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.dao.singlechatmessage.SingleChatMessageDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.notification.RecentNotificationManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

public class ChatMessageManager {
	private ChatMessageManager() {
	}

	/**
	 * Volatile so the double-checked lazy creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private static volatile ChatMessageManager instance;

	public static ChatMessageManager getInstance() {
		if (instance == null) {
			synchronized (ChatMessageManager.class) {
				if (instance == null) {
					instance = new ChatMessageManager();
				}
			}
		}
		return instance;
	}

	private Map<String, List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage>> mMessagesMap = new ConcurrentHashMap<>();

	private SingleChatMessageDAO mMessageDAO = new SingleChatMessageDAO();

	/**
	 * A message of targetId's chat changed in place: its kept list is dropped, so it is read
	 * again from the table.
	 */
	public void updateServiceDao(String targetId) {
		mMessagesMap.remove(targetId);
	}

	public void deleteChatRecorder(String targetId) {
		mMessageDAO.deleteSingleChatRecorder(targetId);
	}

	/**
	 * A message id not yet in this chat is inserted through addMessage, and a known id has its row
	 * rewritten through updateByMsgid; the result is whether the DAO reported a row written.
	 */
	public boolean addOrUpdateMessage(String targetId,
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message) {
		if (mMessageDAO.queryByMsgId(targetId, message.msgid) == null) {
			LogUtils.debug("--------addOrUpdateMessage-----add----");
			return addMessage(targetId, message);
		} else {
			LogUtils.debug("--------addOrUpdateMessage----update----message.readState- = "
					+ message.readState);

			return updateByMsgid(targetId, message.msgid, message);

		}
	}

	// 删除消息
	public boolean deleteMessage(String targetId,
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message) {
		// Only an existing row is deleted, and the recent-chat entry is refreshed after the delete
		// so getLatestMessage sees the newest remaining message.
		Table.SingleMessageBean singleMessageBean = mMessageDAO.queryByMsgId(
				targetId, message.msgid);
		if (singleMessageBean != null) {
			long delete = mMessageDAO.delete(targetId, message.msgid);
			// 更新会话，没有剩余消息时用空文本消息
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage latestMessage = getLatestMessage(targetId);
			// When no messages remain, a blank text message for the target keeps the recent-chat
			// entry in place.
			RecentChatManager.getInstance().addOrUpdateChatMessage(
					latestMessage == null ? SingleMessageBuildHelper.buildTextMessage(targetId, "") : latestMessage,
					false, false);
			// The result depends only on the DAO's deleted count, not on the recent-chat refresh.
			if (delete > 0) {
				return true;
			}
		}
		return false;
	}

	// 插入消息
	public boolean addMessage(String targetId,
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message) {
		// Copies the fields the table keeps in their own columns, then stores the whole message as
		// JSON in bean.json, which the read methods parse back.
		Table.SingleMessageBean bean = new Table.SingleMessageBean();
		bean.msgType = message.msgType;
		bean.msgid = message.msgid;
		bean.msgTime = message.time;
		bean.fromUid = message.fromUid;
		bean.timeState = message.timeState;
		// Serialization or insert failures are logged and reported as false rather than thrown.
		try {
			String jsonString = JsonUtils.formatToJson(message);
			bean.json = jsonString;
			LogUtils.debug("json-->>" + jsonString);
			long insert = mMessageDAO.insert(targetId, bean);
			LogUtils.debug("插入消息返回-->>" + insert);
			if (insert > 0)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("插入异常--》》" + e);
		}
		return false;
	}

	public boolean updateByMsgid(String fromUid, String msgid,
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message) {
		// Builds the same row as addMessage and rewrites the row matched by fromUid and msgid;
		// true when at least one row changed.
		Table.SingleMessageBean bean = new Table.SingleMessageBean();
		bean.msgType = message.msgType;
		bean.msgid = message.msgid;
		bean.msgTime = message.time;
		bean.fromUid = message.fromUid;
		bean.timeState = message.timeState;
		bean.json = JsonUtils.formatToJson(message);
		int i = mMessageDAO.updateByMsgid(fromUid, msgid, bean);
		return i > 0;
	}

	/**
	 * Null when no row has this id, otherwise the parsed message with sender and id taken from the
	 * row.
	 */
	public com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage getByMsgid(
			String fromUid, String msgid) {
		Table.SingleMessageBean result = mMessageDAO
				.queryByMsgId(fromUid, msgid);
		if (result != null) {
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage singleMessageFromJson = getSingleMessageFromJson(
					fromUid, result.msgType, result.json, result.fromUid,
					result.msgid);
			return singleMessageFromJson;
		}
		return null;
	}

	public com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage getLatestMessage(
			String targetId) {
		// Parses the DAO's latest row for the chat; null when the chat has no rows.
		Table.SingleMessageBean latest = mMessageDAO.queryLatest(targetId);
		if (latest == null)
			return null;

		com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message = getSingleMessageFromJson(
				targetId, latest.msgType, latest.json, latest.fromUid,
				latest.msgid);
		return message;
	}

	public List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> getRecentMessages(
			String targetId, int page, int size) {
		// Paging is passed unchanged to queryRecentMessage; rows that fail to parse are dropped,
		// so a page can hold fewer than size messages, and an empty page yields null.
		List<Table.SingleMessageBean> beanList = mMessageDAO
				.queryRecentMessage(targetId, page, size);
		List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> messages = getMessagesFromBeans(
				targetId, beanList);
		return messages;
	}

	/**
	 * 根据json中的属性值来查询单聊消息列表
	 * 
	 * @param targetId
	 * @param columnName
	 * @param columnValue
	 * @return
	 */
	public List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> getMessageByJsonAttr(
			String targetId, String columnName, String columnValue) {
		// Returns null without querying when the target is neither a friend nor an official uid.
		Friend user = FriendManager.getInstance().getFriendByUid(targetId);
		if (user == null) {
			if (!YzBusinessUtils.isOfficialUid(targetId)) {
				LogUtils.e("friend为空 取消获取消息操作");
				return null;
			}
		}
		List<Table.SingleMessageBean> beanList = mMessageDAO
				.queryMessagesByJsonAttr(targetId, columnName, columnValue);

		// No matching rows also gives null, not an empty list.
		if (org.apache.commons.collections.CollectionUtils.isEmpty(beanList))
			return null;

		List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> messages = getMessagesFromBeans(
				targetId, beanList);
		return messages;
	}

	public boolean isMessageExists(String targetId, String msgId) {
		Table.SingleMessageBean bean = mMessageDAO.queryByMsgId(targetId, msgId);
		return bean != null;
	}

	private List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> getMessagesFromBeans(
			String targetId, List<Table.SingleMessageBean> beanList) {
		// Keeps the DAO order and skips messages that fail to parse; null for a null or empty
		// list.
		List<com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage> messageList = null;

		if (CollectionUtils.isNotEmpty(beanList)) {
			messageList = new ArrayList<>(beanList.size());
			for (Table.SingleMessageBean bean : beanList) {
				com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message = getSingleMessageFromJson(
						targetId, bean.msgType, bean.json, bean.fromUid,
						bean.msgid);
				if (message != null)
					messageList.add(message);
			}
		}
		return messageList;
	}

	private com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage getSingleMessageFromJson(
			String targetId, int msgType, String json, String fromUid,
			String msgid) {
		// fromJson picks the message class from msgType; a null result is returned as null.
		com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message = com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage
				.fromJson(msgType, json);
		// The row's fromUid and msgid replace whatever the JSON held.
		if (message != null) {
			message.fromUid = fromUid;
			message.msgid = msgid;
		}

		// 带内容的消息类型，自己发出的补充自己的资料
		if (message != null
				&& (msgType == 1
						|| msgType == 2
						|| msgType == 3
						|| msgType == 17 || msgType == 18)) {
			if (message.isFromMe()) {
				fillMyInfo(
						(com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage) message);
			}
		}

		return message;

	}

	private void fillFriendInfo(
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage message,
			Friend friend) {
		message.nickname = friend.getDisplayName();
		message.face = friend.face;
		message.age = friend.age;
		message.sex = friend.sex;
		message.constellation = friend.constellation;
	}

	private void fillMyInfo(
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage message) {
		// Reads the current account on each call, so the user's sent messages show the current
		// profile whenever they are read.
		RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
		message.nickname = user.nickname;
		message.face = user.face;
		message.sex = user.sex;
		message.constellation = user.constellation;
	}

	public void addSingleChatMessage(
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message,
			boolean showNotification) {
		// A message whose id already exists under the sender's uid is ignored, so repeated
		// delivery neither stores, notifies nor posts an event.
		if (messageDuplicate(message))
			return;
		
		// Stored under message.fromUid, so the sender's uid serves as the chat's target id.
		getInstance().addMessage(message.fromUid, message);
		// A notification appears only when asked for and when the recent-chat update returns true;
		// official senders' chats are fetched with getRecentChat(21, ...), other senders' chats as
		// single chats.
		if (showNotification && RecentChatManager.getInstance().addOrUpdateChatMessage(message, true, true)) {
			RecentChat recentChat = YzBusinessUtils.isOfficialUid(message.fromUid) ? RecentChatManager
					.getInstance().getRecentChat(21,
							message.fromUid) : RecentChatManager.getInstance()
					.getRecentByTargetIdSingleChat(message.fromUid);
			RecentNotificationManager.getInstance().showNotification(
					recentChat, true);
		}
		// Posted whether or not a notification was shown.
		EventBus.get().post(new SingleMsgEvent(message));
	}
	
	public void addSingleChatMessage_call(
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message,
			boolean showNotification,boolean showNewCall,boolean islooked) {
		// Uses the same duplicate check as addSingleChatMessage but does not insert the message;
		// the recent-chat update takes showNewCall, and a notification shown with islooked follows
		// only for msgType 7 from someone other than the current user.
		if (messageDuplicate(message))
			return;
		
		if (showNotification && RecentChatManager.getInstance().addOrUpdateChatMessage(message, showNewCall, true)) {
				if(message.msgType == 7 
						&& !message.fromUid.equals(AccountInfoUtils.getCurrentUid())){
					RecentChat recentChat =  RecentChatManager
							.getInstance().getRecentByTargetIdSingleChat(message.fromUid);
					RecentNotificationManager.getInstance().showNotification(
							recentChat, islooked);
					}
		}
		EventBus.get().post(new SingleMsgEvent(message));
	}

	public void addCancelDefriendNotice(Friend friend) {
		// Builds a notice message for the friend with argument 2 and sends it through the normal
		// path without a notification.
		com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message = SingleMessageBuildHelper
				.buildNoticeMessage(friend, 2);
		addSingleChatMessage(message, false);
	}

	public static boolean messageDuplicate(
			com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message) {
		// Static check through the singleton, keyed by the message's fromUid and msgid.
		return getInstance().isMessageExists(message.fromUid, message.msgid);
	}
	
}
