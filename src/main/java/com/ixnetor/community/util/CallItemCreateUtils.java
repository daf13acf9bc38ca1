/*
 * Turns call events into voice or video call entries in single chat, but only when the other party
 * is a friend. Each builder method looks up that friend and builds the message with the sender's
 * avatar. It then stores the message through ChatMessageManager under the other party's uid. When
 * the entry is the call-duration one, it also clears the calling flag in MessageRecevieUtil.
 */
package com.ixnetor.community.util;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.helper.SingleMessageBuildHelper;

/**
 * 创建通话item的工具类
 */
public class CallItemCreateUtils {
	/**
	 * Volatile, so the double-checked creation in getInstance() makes a fully built object visible
	 * to other threads.
	 */
	public static volatile CallItemCreateUtils instance;

	public static CallItemCreateUtils getInstance() {
		if (instance == null) {
			synchronized (CallItemCreateUtils.class) {
				if (instance == null) {
					instance = new CallItemCreateUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * 检查该好友是否是通话双方中的己方的好友，
	 * 
	 * @param isFromMe
	 *            true,创建呼叫方的Item ；isFromMe false 创建 接听方 的Item
	 * @param callerUid
	 * @param calleeUid
	 *            return 如果是好友就，返回己方的好友对象, 如果不是 好友，返回null
	 */
	public Friend checkIsYourFriend(boolean isFromMe, String callerUid, String calleeUid) {
		Friend friend;
		// Looks up the other party: the callee when the item is from me, the caller otherwise; a
		// non-friend gives null.
		if (isFromMe) {
			friend = FriendManager.getInstance().getFriendByUid(calleeUid);
		} else {
			friend = FriendManager.getInstance().getFriendByUid(callerUid);
		}
		return friend;
	}

	/**
	 * @param fromUid
	 * @param contentType
	 * @param contentBody
	 * @param whichUserUid
	 *            这个item是属于拨打方的还是接听方的，
	 * @param isFromMe
	 *            true,创建呼叫方的Item ；isFromMe false 创建 接听方 的Item
	 * @param isUpdate
	 */
	public void callVoiceItem(String fromUid, String contentType, String contentBody, String whichUserUid,
			boolean isFromMe, boolean isUpdate) {
		// fromUid acts as the caller and whichUserUid as the callee; a null result drops the event
		// without creating an item.
		Friend friend = checkIsYourFriend(isFromMe, fromUid, whichUserUid);
		if (friend == null)
			return;

		SingleCallVoiceMessage single;
		boolean isCancel = false;

		if (isFromMe) {
			single = SingleMessageBuildHelper.buildCallVoiceMessage(fromUid, whichUserUid, contentType, contentBody,
					System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
		} else {
			// 判断发过来的是否是取消字句
			if (contentType.equals(ResourceUtils.getString(R.string.cancle_by_recevie))) {
				// The incoming content type is matched against the localized cancel text, and a
				// match stores the item as cancelled.
				isCancel = true;
			}

			// Repeats the lookup for fromUid that just returned a non-null friend, so fr supplies
			// the caller's avatar.
			Friend fr = FriendManager.getInstance().getFriendByUid(fromUid);
			single = SingleMessageBuildHelper.buildCallVoiceMessage(fromUid, whichUserUid, contentType, contentBody,
					System.currentTimeMillis(), fr.face);

		}

		// Stored first, then added to the conversation keyed by the other party: touid for
		// outgoing items, fromUid for incoming ones.
		ChatMessageManager.getInstance().addSingleChatMessage_call(single, true, isCancel, isUpdate);
		if (single.isFromMe()) {
			ChatMessageManager.getInstance().addMessage(single.touid, single);
		} else {
			ChatMessageManager.getInstance().addMessage(single.fromUid, single);
		}

		// The call-duration text marks the end of the call, so the calling flag is cleared.
		if (contentType.equals(ResourceUtils.getString(R.string.chat_call_time))) {
			MessageRecevieUtil.getInstance().setCalling(false);
		}

	}

	public void callVideoItem(String fromUid, String contentType, String contentBody, String whichUserUid,
			boolean isFromMe, boolean isUpdate) {
		// Same flow as callVoiceItem, building a video call message instead.
		Friend friend = checkIsYourFriend(isFromMe, fromUid, whichUserUid);
		if (friend == null)
			return;
		SingleCallVideoMessage single;
		boolean isCancel = false;

		if (isFromMe) {
			single = SingleMessageBuildHelper.buildCallVideoMessage(fromUid, whichUserUid, contentType, contentBody,
					System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
		} else {

			// 判断发过来的是否是取消字句
			if (contentType.equals(ResourceUtils.getString(R.string.cancle_by_recevie))) {
				isCancel = true;
			}

			Friend fr = FriendManager.getInstance().getFriendByUid(fromUid);
			single = SingleMessageBuildHelper.buildCallVideoMessage(fromUid, whichUserUid, contentType, contentBody,
					System.currentTimeMillis(), fr.face);

		}

		ChatMessageManager.getInstance().addSingleChatMessage_call(single, true, isCancel, isUpdate);

		if (single.isFromMe()) {
			ChatMessageManager.getInstance().addMessage(single.touid, single);
		} else {
			ChatMessageManager.getInstance().addMessage(single.fromUid, single);
		}
		// 当视频结束的时候，停掉state
		if (contentType.equals(ResourceUtils.getString(R.string.chat_call_time))) {
			MessageRecevieUtil.getInstance().setCalling(false);
		}

	}
}
