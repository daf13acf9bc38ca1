/*
 * Feeds a RecyclerView of one-to-one chat messages through data binding. Each row's view type
 * packs the message type and its side as msgType*100 plus 0 for own messages or 1 for the other
 * party; getItemLayoutId decodes it to a layout, onViewBindingCreated attaches the shared view
 * model, and onBindView sends each message to a per-type bind method. The add, modify and remove
 * methods change the shared list but never notify the RecyclerView, so callers must follow them
 * with the notify*2 wrappers. Those wrappers also switch the RecyclerView height between
 * wrap-content and match-parent at 12 items. Adding a message can also mark pending messages read
 * and save them through ChatMessageManager.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.widget.ChatVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.ixnetor.common.base.BaseBindingAdapter;

/**
 * 单聊信息适配器
 */

public class SingleChatMessageAdapter extends BaseBindingAdapter {
	/**
	 * Every method reads this one list; the synchronized wrapper makes single calls atomic, and
	 * the add and remove methods lock on the list itself so that their contains-then-change steps
	 * run as one unit.
	 */
	private List<BaseSingleMessage> mMessages = Collections.synchronizedList(new ArrayList<BaseSingleMessage>());
	private BaseView baseView;
	private String uid;
	private String displayName;
	/**
	 * Built once in the constructor and set on every created row, so all rows share one view model
	 * for their click handling.
	 */
	private SingleChatMessageAdapterViewModel viewModel;
	private RecyclerView recyclerView;

	public SingleChatMessageAdapter(BaseView baseView, String displayName, String uid, RecyclerView recyclerView, SingleChatMainView singleChatMainView) {
		this.displayName = displayName;
		this.baseView = baseView;
		this.uid = uid;
		this.recyclerView = recyclerView;
		viewModel = new SingleChatMessageAdapterViewModel(baseView,recyclerView, singleChatMainView);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		// Example: a picture message from the other party has view type 2*100+1=201, so 201/100=2
		// picks the picture layouts and 201%100=1 selects the second branch.
		int msgType = viewType / 100;       //消息类型，余数区别是自己还是对方
		// Type 3 uses one layout for both sides, so it is checked before the remainder.
		if (msgType == 3) {
			return R.layout.item_singlechat_message_black;
		}
		// A remainder of 0 comes only from getViewTypeFrom, which is used when isFromMe() is true.
		if (viewType % 100 == 0) {
			switch (msgType) {        //自己
				case 1:
					return R.layout.item_singlechat_message_text_from;
				case 13:
					return R.layout.item_singlechat_message_tips_from;
				case 12:
					return R.layout.item_singlechat_message_gift_from;
				case 18:
					return R.layout.item_singlechat_message_video_from;
				case 2:
					return R.layout.item_singlechat_message_picture_from;
				case 6:
					return R.layout.item_singlechat_message_voice_from;
				case 8:
					return R.layout.item_singlechat_message_card_from;
				case 10:
					return R.layout.item_singlechat_message_location_from;
				case 15:
					return R.layout.item_singlechat_message_transfer_from;
				case 7:
					return R.layout.item_singlechat_message_video_call_from;
				case 19:
					return R.layout.item_singlechat_message_live_room_from;
				case 17:
					return R.layout.item_singlechat_message_private_live_to;
				// A type with no case here, such as 14 for an own message, drops to the shared
				// fallback at the end.
				default:
					break;
			}
		} else {
			switch (msgType) {              //对方
				case 2:
					return R.layout.item_singlechat_message_picture_to;
				case 6:
					return R.layout.item_singlechat_message_voice_to;
				case 8:
					return R.layout.item_singlechat_message_card_to;
				case 15:
					return R.layout.item_singlechat_message_transfer_to;
				case 12:
					return R.layout.item_singlechat_message_gift_to;
				case 10:
					return R.layout.item_singlechat_message_location_to;
				case 7:
					return R.layout.item_singlechat_message_video_call_to;
				case 18:
					return R.layout.item_singlechat_message_video_to;
				case 14:
					return R.layout.item_singlechat_message_invite_call_to;
				case 19:
					return R.layout.item_singlechat_message_live_room_to;
				case 17:
					return R.layout.item_singlechat_message_private_live_from;
				// An unlisted type, including type 1 from the other party, ends at the fallback
				// below, so incoming text reaches its layout this way.
				default:
					break;
			}
		}
		// Fallback for every combination the two switches do not match.
		return R.layout.item_singlechat_message_text_to;
	}

	@Override
	public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
		// Runs once per created holder, not on every bind, so these variables stay fixed while the
		// holder is recycled; picture rows (type 2) also get the adapter under id 45.
		binding.setVariable(23, viewModel);
		int v = viewType / 100;
		if (v == 2) {
			binding.setVariable(45, this);
		}
	}

	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		// The position indexes the list directly, so it must lie within the size that was current
		// at the last notify call.
		BaseSingleMessage bean = mMessages.get(position);
		// The type here must agree with the one getItemViewType produced, or the cast and the
		// inflated layout would not match; an unknown type sets no variables.
		switch (bean.msgType) {
			case 1:
				bindTextView(binding, (SingleTextMessage) bean, position);
				break;
			case 18:
				LogUtils.i("onBindView->BaseSingleMessage.MSG_TYPE_VIDEO");
				bindVideoView(binding, (SingleVideoMessage) bean, position);
				break;
			case 2:
				bindPictureView(binding, (SinglePictureMessage) bean, position);
				break;
			case 3:
				bindNoticeView(binding, (SingleNoticeMessage) bean, position);
				break;
			case 13:
				bindTipsView(binding, (SingleTipsMessage) bean, position);
				break;
			case 6:
				bindVoiceView(binding, (SingleVoiceMessage) bean, position);
				break;
			case 14:
				bindInviteCallView(binding, (SingleInviteCallMessage) bean, position);
				break;
			case 7:
				bindVideoCallView(binding, (SingleCallVideoMessage) bean, position);
				break;
			case 12:
				bindGiftView(binding, (SingleGiftMessage) bean, position);
				break;
			case 8:
				bindCardView(binding, (SingleCardMessage) bean, position);
				break;
			case 15:
				// Transfer rows get the adapter itself as the variable under id 45, which
				// bindTransferView sets.
				bindTransferView(binding, (SingleTransferMessage) bean, position, this);
				break;
			case 10:
				bindLocationView(binding, (SingleLocationMessage) bean, position);
				break;
			case 19:
				bindLiveRoomView(binding, (SingleLiveRoomMessage) bean, position);
				break;
			case 17:
				bindPrivateLive(binding, (SinglePrivateLiveMessage) bean, position);
				break;
			default:
				break;
		}
	}

	private void bindVoiceView(ViewDataBinding binding, SingleVoiceMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindVoiceCallView(ViewDataBinding binding, SingleCallVoiceMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	/**
	 * Holds only the card layout of the most recently bound row; each bind overwrites it.
	 */
	private RelativeLayout chatCardMessage;

	private void bindCardView(ViewDataBinding binding, SingleCardMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		chatCardMessage = (RelativeLayout) binding.getRoot().findViewById(R.id.chat_card_message);
		// The direction is forced to RTL only in an RTL locale; otherwise the layout keeps its own
		// direction.
		if (UiTool.isRTL(BaseApplication.getAppContext())) {
			chatCardMessage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	private RelativeLayout giftMessage;

	private void bindGiftView(ViewDataBinding binding, SingleGiftMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		// Like chatCardMessage, this keeps only the last bound gift row's layout.
		giftMessage = (RelativeLayout) binding.getRoot().findViewById(R.id.chat_gift_message);
		if (UiTool.isRTL(BaseApplication.getAppContext())) {
			giftMessage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	private void bindLocationView(ViewDataBinding binding, SingleLocationMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindTipsView(ViewDataBinding binding, SingleTipsMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		// Tips, invite-call and notice rows also receive baseView under id 79.
		binding.setVariable(79, baseView);
	}

	private void bindInviteCallView(ViewDataBinding binding, SingleInviteCallMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		binding.setVariable(79, baseView);
	}

	private void bindVideoCallView(ViewDataBinding binding, SingleCallVideoMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindTextView(ViewDataBinding binding, SingleTextMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindPictureView(ViewDataBinding binding, SinglePictureMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindVideoView(ViewDataBinding binding, final SingleVideoMessage message, final int position) {
		// The row layout must contain chat_video_view, or the next line throws. The failed-click
		// listener is set again on every bind so that it captures the current message and position
		// before forwarding them to viewModel.onItemClick.
		ChatVideoView chatVideoView = (ChatVideoView) binding.getRoot().findViewById(R.id.chat_video_view);
		chatVideoView.setOnFailedClickListener(view -> viewModel.onItemClick(view, message, position));
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	private void bindNoticeView(ViewDataBinding binding, SingleNoticeMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		// Notice rows also show the displayName given to the constructor.
		binding.setVariable(58, displayName);
		binding.setVariable(79, baseView);

	}

	private void bindTransferView(ViewDataBinding binding, SingleTransferMessage message, int position, SingleChatMessageAdapter listener) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
		binding.setVariable(45, listener);

	}

	private void bindLiveRoomView(ViewDataBinding binding, SingleLiveRoomMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);

	}

	private void bindPrivateLive(ViewDataBinding binding, SinglePrivateLiveMessage message, int position) {
		binding.setVariable(77, message);
		binding.setVariable(7, position);
	}

	@Override
	public int getItemViewType(int position) {
		if (mMessages == null) {
			return 0;
		}
		LogUtils.debug("yaoshi" + position + ":" + mMessages.get(position).msgid + ":--" + mMessages.get(position).sendState);
		// isFromMe() selects the remainder: 0 through getViewTypeFrom, 1 through getViewTypeTo.
		if (mMessages.get(position).isFromMe()) {       //属于本人发出的，指的是  聊天框里是否显示属于自己的
			return getViewTypeFrom(mMessages.get(position));
		} else {
			return getViewTypeTo(mMessages.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mMessages == null ? 0 : mMessages.size();
	}

	/**
	 * Appends at the tail with no duplicate check and no notify.
	 */
	public void addMessages(List<BaseSingleMessage> messages) {
		synchronized (mMessages) {
			mMessages.addAll(messages);
		}
	}

	/**
	 * 单条数据中添加
	 * 默认添加到头部
	 */
	public void addMessage(BaseSingleMessage message) {
		// Inserts at index 0 and discards the returned result.
		addMessage(message, 0);
	}

	/**
	 * 单条数据中添加
	 */
	public boolean addMessage(BaseSingleMessage message, int position) {
		boolean success = false;
		synchronized (mMessages) {
			// contains relies on BaseSingleMessage equality. A new message is inserted at
			// position, which must be between 0 and the size, and returns true; an incoming one
			// also marks pending messages read. A message already present is not inserted again:
			// it updates the existing entry and returns false.
			if (!mMessages.contains(message)) { // 没有包含该消息
				mMessages.add(position, message);
				success = true;
				if (!message.isFromMe()) {
					modifyMessageToRead();
				}
				LogUtils.debug("yaoshi:add:" + message.msgid);
			} else {                    //包含的情况下
				// A known message arriving with readState 1 first marks pending messages read,
				// then its state is copied onto the stored entry.
				if (message.readState == 1) {
					modifyMessageToRead();
				}
				modifyMessageState(message);
			}
		}
		return success;
	}

	/**
	 * More than 12 items makes the list fill its parent; otherwise it wraps its content. Example:
	 * 13 messages give MATCH_PARENT, and removing one to reach 12 gives WRAP_CONTENT. The params
	 * are reassigned only when the height actually changes.
	 */
	private void setRecyclerLayoutParameter() {
		final ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
		if (getItemCount() > 12) {
			if (layoutParams.height != RelativeLayout.LayoutParams.MATCH_PARENT) {
				layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
				recyclerView.setLayoutParams(layoutParams);
			}
		} else {
			if (layoutParams.height != RelativeLayout.LayoutParams.WRAP_CONTENT) {
				layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				recyclerView.setLayoutParams(layoutParams);
			}
		}

	}


	public BaseSingleMessage getMessage(int position) {
		return mMessages == null ? null : mMessages.get(position);
	}

	public int getPositionByMessage(BaseSingleMessage message) {
		return mMessages == null ? -1 : mMessages.indexOf(message);
	}

	/**
	 * 把所有消息修改成已读
	 */
	public void modifyMessageToRead() {
		// Skips voice messages whose isReal is false and any message with sendState 4, 1 or 3.
		// Only sendState 2 entries become sendState 0 and readState 1, and each is saved under
		// this conversation's uid. Rows are not refreshed here.
		for (BaseSingleMessage message : mMessages) {
			if ((message.msgType == 6 && !((SingleVoiceMessage) message).isReal)
					|| message.sendState == 4
					|| message.sendState == 1
					|| message.sendState == 3) {
				continue;
			}
			if (message.sendState == 2) {
				message.sendState = 0;
				message.readState = 1;
				ChatMessageManager messageManager = ChatMessageManager.getInstance();
				messageManager.addOrUpdateMessage(uid, message);
				LogUtils.debug("yaoshi:modifyMessageToRead" + message.msgid);
			}
		}
	}

	public void modifyMessageState(BaseSingleMessage message) {
		// Finds the entry by msgid equality rather than object equality and updates only the first
		// match. An incoming sendState of 3 leaves it untouched. Voice (6) and video call (7)
		// entries copy their extra fields, which assumes both messages with the same msgid have
		// the same type.
		if (mMessages.contains(message)) {
			for (BaseSingleMessage msg : mMessages) {
				if (msg.msgid.equals(message.msgid)) {
					if (message.sendState == 3) {
						return;
					}
					if (msg.msgType == 6) {
						((SingleVoiceMessage) msg).isReal = ((SingleVoiceMessage) message).isReal;
						((SingleVoiceMessage) msg).length = ((SingleVoiceMessage) message).length;
						((SingleVoiceMessage) msg).voicePath = ((SingleVoiceMessage) message).voicePath;
						((SingleVoiceMessage) msg).time = ((SingleVoiceMessage) message).time;
						((SingleVoiceMessage) msg).isClick = ((SingleVoiceMessage) message).isClick;
					}
					if (msg.msgType == 7) {
						((SingleCallVideoMessage) msg).isClick = ((SingleCallVideoMessage) message).isClick;
					}
					msg.readState = message.readState;
					msg.sendState = message.sendState;
					LogUtils.debug("yaoshi:modifyMessageState" + msg.msgid);
					return;
				}
			}
		}

	}

	public void removeMessage(BaseSingleMessage message) {
		synchronized (mMessages) {
			if (mMessages.contains(message)) {
				// The height is recomputed at once, but the caller must still notify the removal.
				mMessages.remove(message);
				setRecyclerLayoutParameter();
			}
		}
	}

	/**
	 * The insert, remove and full-change wrappers recompute the height after notifying;
	 * notifyItemChanged2 does not, because the item count stays the same.
	 */
	public void notifyDataSetChanged2() {
		LogUtils.i("notifyDataSetChanged2");
		notifyDataSetChanged();
		LogUtils.debug("yaoshinotifyDataSetChanged2");
		setRecyclerLayoutParameter();
	}

	public void notifyItemChanged2(int position) {
		LogUtils.i("1notifyItemChanged2:" + position);
		LogUtils.debug("yaoshi1notifyItemChanged2");
		notifyItemChanged(position);
	}

	public void notifyItemRemoved2(int position) {
		notifyItemRemoved(position);
		LogUtils.i("2notifyItemRemoved2:" + position);
		LogUtils.debug("yaoshi2notifyItemRemoved2");
		setRecyclerLayoutParameter();
	}

	public void notifyItemInserted2(int position) {
		notifyItemInserted(position);
		LogUtils.i("3notifyItemInserted2:" + position);
		LogUtils.debug("yaoshi3notifyItemInserted2");
		setRecyclerLayoutParameter();
	}


	/**
	 * 返回消息集合
	 */
	public List<BaseSingleMessage> getmMessages() {
		// Returns the live list and not a copy, so changes made by a caller show up in the adapter
		// and need a notify call.
		return mMessages;
	}

	private int getViewTypeFrom(BaseSingleMessage bean) {
		// Remainder 0 marks an own message; example: own text is 1*100 = 100.
		return bean.msgType * 100;
	}

	private int getViewTypeTo(BaseSingleMessage bean) {
		// Remainder 1 marks the other party; example: an incoming gift is 12*100+1 = 1201.
		return bean.msgType * 100 + 1;
	}
}
