/*
 * Shows a live room's chat as a RecyclerView list, where each row wraps a payload in a
 * BaseLiveChatMsg with an integer type code. The public add methods all funnel into addMsg, which
 * does one of three things: overwrites a trailing low-level enter notice, appends at once, or
 * buffers the message in tempList. Buffered messages reach the list through refreshListView,
 * either straight away or from a one-second delayed runnable on the shared application handler.
 * refreshListView also trims the list once it passes 500 rows. Binding picks one of three layouts,
 * and clicks on links inside rows are routed to the presenter.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.LiveChatHotData;
import com.ixtevo.span.Html2;
import com.ixtevo.span.widget.Html2TextView;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.ViewerLiveChatMessage;
import com.ixnetor.community.entity.im.room.msg.BaseLiveChatMsg;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SpanTextHelper2;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.widget.YzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Passed as the power type to getChatPowerByLevel when choosing a text message's background.
	 */
	public static final int POWER_TYPE_CHAT = 1;
	/**
	 * 聊天的背景
	 */
	public static final String VIP_CHAT_BACKGROUND_TYPE_1 = "1";
	/**
	 * Codes 2 to 5 select the pink, orange, purple and yellow backgrounds in setChatMessageBg;
	 * code 1 and any unmatched code get the default shape.
	 */
	public static final String VIP_CHAT_BACKGROUND_TYPE_2 = "2";
	public static final String VIP_CHAT_BACKGROUND_TYPE_3 = "3";
	public static final String VIP_CHAT_BACKGROUND_TYPE_4 = "4";
	public static final String VIP_CHAT_BACKGROUND_TYPE_5 = "5";

	/**
	 * View types returned by getItemViewType, each inflating its own layout in onCreateViewHolder.
	 */
	private static final int TYPE_NORMAL_MSG = 0;
	private static final int TYPE_LIVE_CHAT_LINK = 2;
	private static final int TYPE_SHARE_SUCCESS = 3;
	/**
	 * Counts only the share notices added since the last reset, so addShareSuccessMsg can stop at
	 * six.
	 */
	private List<BaseLiveChatMsg> shareMessage = new ArrayList<>();
	/**
	 * Rows in display order; every change to it is followed by a notify call so adapter positions
	 * stay in step.
	 */
	public List<BaseLiveChatMsg> data = new ArrayList<>();
	/**
	 * Supplies roomId during binding; while it is null, roomId becomes -1.
	 */
	private EnterRoomResult mEnterRoomResult;
	/**
	 * Refreshed on each bind of a normal or share row, and read by clickUrlListener so a room link
	 * never reopens the current room.
	 */
	private int roomId = -1;
	private boolean anchorMode;//主播模式和普通用户模式显示的字体大小不一样

	@Override
	public int getItemViewType(int position) {
		// The instanceof check comes before the type check, so a type 0 message holding a
		// ViewerLiveChatMessage (from addLiveChatMsg) becomes a link row. A type 5 TipsMsg from
		// addShareSuccessMsg becomes a share row, and a null obj falls back to the normal layout.
		BaseLiveChatMsg baseLiveChatMsg = data.get(position);
		if (baseLiveChatMsg.obj == null) {
			return TYPE_NORMAL_MSG;
		} else if (baseLiveChatMsg.obj instanceof ViewerLiveChatMessage) {
			return TYPE_LIVE_CHAT_LINK;
		} else if (baseLiveChatMsg.type == 5) {
			return TYPE_SHARE_SUCCESS;
		}
		return TYPE_NORMAL_MSG;
	}

	/**
	 * Messages waiting for the next refreshListView flush; overrideLastMsg also looks here first.
	 */
	private List<BaseLiveChatMsg> tempList = new ArrayList<>();
	private int mPadding = DensityUtil.dip2px(BaseApplication.getAppContext(), 9);
	private YzRecyclerView recyclerView;
	BaseLiveContract.BaseLivePresent present;

	/**
	 * The presenter provides the context and the click actions; the listener is told after each
	 * visible change to the list.
	 */
	public LiveChatRecyclerAdapter(BaseLiveContract.BaseLivePresent mBasePresent, YzRecyclerView recyclerView, RoomNewMessageListener roomNewMessageListener) {
		this.present = mBasePresent;
		this.recyclerView = recyclerView;
		this.roomNewMessageListener = roomNewMessageListener;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = null;
		switch (viewType) {
			case TYPE_NORMAL_MSG:
				itemView = LayoutInflater.from(present.getContext()).inflate(R.layout.item_live_chat, parent, false);
				TextView tv = (TextView) itemView.findViewById(R.id.chat_text);
				if (UiTool.isRTL(itemView.getContext())) {
					tv.setGravity(Gravity.RIGHT);
				} else {
					tv.setGravity(Gravity.LEFT);
				}
				break;
			case TYPE_LIVE_CHAT_LINK:
				itemView = LayoutInflater.from(present.getContext()).inflate(R.layout.item_live_chat_link, parent, false);
				break;
			case TYPE_SHARE_SUCCESS:
				itemView = LayoutInflater.from(present.getContext()).inflate(R.layout.item_live_chat_share_success, parent, false);
				break;
		}
		// Each row is wrapped in a vertical LinearLayout with a 20dp spacer above it, hidden by
		// default; onBindViewHolder shows the spacer only at position 0, leaving a gap above the
		// first message.
		LinearLayout container = new LinearLayout(parent.getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		View header = new View(parent.getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(20));
		header.setLayoutParams(params);
		container.addView(header);
		header.setVisibility(View.GONE);

		container.addView(itemView);
		MyViewHolder holder = new MyViewHolder(container);
		holder.header = header;

		return holder;
	}

	private RoomNewMessageListener roomNewMessageListener;

	/**
	 * A null tips message is dropped; others are stored as type 3.
	 */
	public void addTipsNotice(TipsMsg tipsMsg, boolean isImmediately) {
		if (tipsMsg != null) {
			addMsg(new BaseLiveChatMsg(3, tipsMsg), isImmediately);
		}
	}

	public void addChatMsg(TextRoomMessage textRoomMessage, boolean isImmediately) {
		// Plain chat text is stored as type 0, which onBindViewHolder casts to TextRoomMessage.
		addMsg(new BaseLiveChatMsg(0, textRoomMessage), isImmediately);
	}

	public void addSystemChatAreaMessage(SystemChatAreaMessage systemChatAreaMessage, boolean isImmediately) {
		// Stored as type 6 and rendered from its HTML content.
		addMsg(new BaseLiveChatMsg(6, systemChatAreaMessage), isImmediately);
	}

	public void addLiveChatMsg(LiveChatHotData.DataEntity dataBean, boolean isImmediately) {
		// Only non-empty texts become rows; the id is parsed with StringUtils.toLong and the
		// presenter's room id is attached so a click can send both back.
		if (dataBean != null && dataBean.msg.length() > 0) {
			ViewerLiveChatMessage mViewerLiveChatMessage = new ViewerLiveChatMessage();
			mViewerLiveChatMessage.liveChatLinkText = dataBean.msg;
			mViewerLiveChatMessage.id = StringUtils.toLong(dataBean.id);
			mViewerLiveChatMessage.setFromRoomId(present.getRoomId());
			addMsg(new BaseLiveChatMsg(0, mViewerLiveChatMessage), isImmediately);
		}
	}

	public void addShareSuccessMsg(TipsMsg tipsMsg, boolean isImmediately) {
		// At most six share notices until reset. The counter grows even when addMsg merges the
		// notice into an earlier row instead of adding one.
		if (shareMessage != null && shareMessage.size() < 6) {
			addMsg(new BaseLiveChatMsg(5, tipsMsg), isImmediately);
			shareMessage.add(new BaseLiveChatMsg(5, tipsMsg));
		}
	}

	public void setmEnterRoomResult(EnterRoomResult enterRoomResult) {
		mEnterRoomResult = enterRoomResult;
	}

	public void reset() {
		//如果缓存队列中有数据,首先把它移除.
		BaseApplication.commonHandler.removeCallbacks(noticeRunnable);
		tempList.clear();
		mEnterRoomResult = null;
		roomId = -1;
		data.clear();
		notifyDataSetChanged();
		if (shareMessage != null) {
			shareMessage.clear();
		}
	}

	/**
	 * 添加一条人来了的消息
	 */
	public void addViewComingNotice(PushSomeoneEnterRoom mSomeoneEnterRoom) {
		// Enter notices always take the buffered path, so several arriving within a second are
		// shown together.
		addMsg(new BaseLiveChatMsg(1, mSomeoneEnterRoom), false);
	}

	/**
	 * 是否合并入群消息
	 */
	private boolean overrideLastMsg(BaseLiveChatMsg baseMsg, boolean isImmediately) {
		// Checks the newest message, whether buffered or shown. If it is a type 1 enter notice
		// from a user with realLevel 0 or below, that entry takes the new message's type and
		// payload instead of a row being added. For example, data ending with a level-0 user's
		// entry, followed by a chat message, leaves the row count unchanged and turns that last
		// row into the chat line.
		BaseLiveChatMsg lastTempMsg = tempList.isEmpty() ? null : tempList.get(tempList.size() - 1);
		BaseLiveChatMsg lastMsg = (lastTempMsg != null) ? lastTempMsg : (data.isEmpty() ? null : data.get(data.size() - 1));
		if (lastMsg == null) {
			return false;
		} else if (lastMsg.type == 1) {
			PushSomeoneEnterRoom someoneEnter = (PushSomeoneEnterRoom) lastMsg.obj;
			//如果当前消息还是普通用户入群消息
			if (someoneEnter.user.realLevel <= 0) {
				lastMsg.type = baseMsg.type;
				lastMsg.obj = baseMsg.obj;
				notifyItemChanged(data.size() - 1);
				if (roomNewMessageListener != null) {
					roomNewMessageListener.roomNewMessageCome();
				}
				return true;
			}
		}
		return false;
	}

	private void addMsg(BaseLiveChatMsg baseMsg, boolean isImmediately) {
		if (overrideLastMsg(baseMsg, isImmediately)) {
			return;
		}

		// Read before any branch so the throttle compares against the moment this message arrived.
		long currentTime = System.currentTimeMillis();
		//如果是立即插入
		if (isImmediately) {
			// The immediate path skips the buffer and does not touch lastAddTime, so it has no
			// effect on the throttle.
			data.add(baseMsg);

			notifyItemInserted(data.size() - 1);
			if (roomNewMessageListener != null) {
				roomNewMessageListener.roomNewMessageCome();
			}
			return;
		}
		//如果同意时间没有消息,则刷新界面
		if (baseMsg == null) {
			refreshListView(currentTime);
			return;
		}

		//用于收发消息时候进行处理,暂存消息,如果时间超过1000毫秒没更新界面再刷新界面
		tempList.add(baseMsg);
		if (currentTime - lastAddTime >= 1000) {
			refreshListView(currentTime);
		} else {
			//取消上个runnable
			BaseApplication.commonHandler.removeCallbacks(noticeRunnable);
			//执行新的runnable
			BaseApplication.commonHandler.postDelayed(noticeRunnable, 1000);
		}
	}

	/**
	 * A single shared instance, so removeCallbacks in addMsg and reset cancels exactly the pending
	 * flush.
	 */
	private Runnable noticeRunnable = new Runnable() {
		@Override
		public void run() {
			refreshListView(System.currentTimeMillis());
		}
	};

	/**
	 * Time of the last flush; starting at 0 means the first buffered message is flushed at once.
	 */
	private long lastAddTime = 0;
	final private int LIST_CACHE_SIZE = 500;

	private void refreshListView(long currentTime) {
		if (tempList.isEmpty()) {
			return;
		}
		//如果列表中的item数量大于LIST_CACHE_SIZE，则删掉前面tempList.size()条
		if (data.size() > LIST_CACHE_SIZE) {
			//如果tempList中的消息数量已经超过LIST_CACHE_SIZE,那么就整个清除
			if (tempList.size() >= LIST_CACHE_SIZE) {
				data.clear();
				notifyDataSetChanged();
			} else {
				//只清除一部分,然后添加tempList到 data后面
				List<BaseLiveChatMsg> moreTempList = new ArrayList<>();
				int subStart = tempList.size();
				int subEnd = data.size();
				LogUtils.i("subStart:" + subStart);
				LogUtils.i("subEnd:" + subEnd);
				// subList is a view over data, so its rows are copied into moreTempList before
				// data.clear() discards them.
				List<BaseLiveChatMsg> tmp = data.subList(subStart, subEnd);
				moreTempList.addAll(tmp);
				LogUtils.i("列表数量已经超过最大值,保留后面的" + moreTempList.size() + "条数据");
				data.clear();
				data.addAll(moreTempList);
				notifyDataSetChanged();
				LogUtils.i("清除了一部分数据后，列表的大小：" + data.size());
			}

		}

		// The old size is captured before addAll so the inserted range starts at the previous end
		// of the list.
		int itemCount = data.size();
		data.addAll(tempList);
		lastAddTime = currentTime;

		if (CollectionsUtils.isNotEmpty(tempList)) {
			notifyItemRangeInserted(itemCount, tempList.size());
		}
		// Cleared only after notifyItemRangeInserted, which still needs the buffer's size.
		tempList.clear();
		LogUtils.e("refreshListView---->来了");
		if (roomNewMessageListener != null) {
			roomNewMessageListener.roomNewMessageCome();
		}
	}

	/**
	 * Called after every merge, immediate insert and flush, so the owner can react, for example by
	 * scrolling to the newest row.
	 */
	static public interface RoomNewMessageListener {
		public void roomNewMessageCome();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		MyViewHolder viewHolder = (MyViewHolder) holder;
		final View itemView = holder.itemView;

		// Holders are recycled, so the spacer must be set both ways on every bind.
		if (position == 0) {
			viewHolder.header.setVisibility(View.VISIBLE);
		} else {
			viewHolder.header.setVisibility(View.GONE);
		}

		switch (this.getItemViewType(position)) {
			case TYPE_NORMAL_MSG:
				BaseLiveChatMsg baseMsg = data.get(position);
				Html2TextView normalChatView = (Html2TextView) itemView.findViewById(R.id.chat_text);
				normalChatView.setVisibility(View.VISIBLE);
				normalChatView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);//设置文字方向
				normalChatView.setShadowLayer(2, 0, 1.5f, ResourceUtils.getColor(R.color.transparent_70));
				//如果是主播模式,聊天的字体需要加大
				if (anchorMode) {
					normalChatView.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext().getResources().getDimensionPixelSize(R.dimen.live_chat_anchor_mode_text_size));
				} else {
					normalChatView.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext().getResources().getDimensionPixelSize(R.dimen.live_chat_normal_mode_text_size));
				}
				// Refreshed here so clickUrlListener sees the room of the list being shown.
				roomId = mEnterRoomResult == null ? -1 : mEnterRoomResult.roomId;

				// Type codes: 1 is an enter notice, 3 is a tip, 6 is a system message and 0 is
				// user text; any other code leaves the view as it was recycled.
				switch (baseMsg.type) {
					case 1:
					case 3:
						TipsMsg tips = null;
						// Enter notices carry their display text in their tips field.
						if (baseMsg.obj instanceof TipsMsg) {
							tips = (TipsMsg) baseMsg.obj;
						} else if (baseMsg.obj instanceof PushSomeoneEnterRoom) {
							PushSomeoneEnterRoom someEnterRoom = (PushSomeoneEnterRoom) baseMsg.obj;
							tips = someEnterRoom.tips;
						}
						// A row with no text is hidden but stays in data, so positions do not
						// shift.
						if (tips == null) {
							normalChatView.setVisibility(View.GONE);
							LogUtils.e("展示數據為空");
							break;
						} else if (TextUtils.isEmpty(tips.getContent())) {
							normalChatView.setVisibility(View.GONE);
							LogUtils.e("展示數據為空：" + tips.toString());
							break;
						}
						normalChatView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
						//设置从右到左文本显示
						if (AccountInfoUtils.getCurrentLanguage() == 7) {
							normalChatView.setTextDirection(TextView.TEXT_DIRECTION_RTL);
						} else {
							normalChatView.setTextDirection(TextView.TEXT_DIRECTION_LTR);
						}
						normalChatView.setText(Html2.fromHtml(normalChatView, tips.getContent(), clickUrlListener));
						break;
					case 6:
						SystemChatAreaMessage systemChatAreaMessage = null;
						if (baseMsg.obj instanceof SystemChatAreaMessage) {
							systemChatAreaMessage = (SystemChatAreaMessage) baseMsg.obj;
						}

						// This branch returns instead of breaking, so keyId and keySort keep their
						// earlier values.
						if (systemChatAreaMessage == null || TextUtils.isEmpty(systemChatAreaMessage.getContent())) {
							normalChatView.setVisibility(View.GONE);
							return;
						}

						normalChatView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
						//设置从右到左文本显示
						if (AccountInfoUtils.getCurrentLanguage() == 7) {
							normalChatView.setTextDirection(TextView.TEXT_DIRECTION_RTL);
						} else {
							normalChatView.setTextDirection(TextView.TEXT_DIRECTION_LTR);
						}
						normalChatView.setText(Html2.fromHtml(normalChatView, systemChatAreaMessage.getContent(), clickUrlListener));
						// Kept from the most recently bound system message and passed on when a
						// room link (clickType 3) is clicked.
						keyId = systemChatAreaMessage.getKeyId();
						keySort = systemChatAreaMessage.getKeySort();
						break;
					case 0:
						TextRoomMessage message = (TextRoomMessage) baseMsg.obj;
						boolean hasVipPower = true;
						// hasVipPower is false when no privilege exists or richPower is 0 or less.
						// A hidden message is passed as isNoble, which also forces the default
						// background.
						if (message.privilege == null || message.privilege.richPower <= 0) {
							hasVipPower = false;
						}
						//设置聊天
						setChatMessageBg(normalChatView, SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getChatPowerByLevel(message.level, POWER_TYPE_CHAT), message.isHide == TextRoomMessage.TEXT_ROOM_CHAT_HIDE_STATE_YES, hasVipPower);
						//设置聊天内容
						normalChatView.setText(SpanTextHelper2.getLiveMessageSpanned(normalChatView, message, clickUrlListener));
						break;
					default:
						break;
				}
				break;
			case TYPE_LIVE_CHAT_LINK:
				final BaseLiveChatMsg baseLiveChatMsg = data.get(position);
				final TextView chatLinkText = (TextView) itemView.findViewById(R.id.chat_link_text);
				chatLinkText.setText(((ViewerLiveChatMessage) baseLiveChatMsg.obj).liveChatLinkText);
				// Clicking removes the suggestion row first, then sends its text and id through
				// the presenter and logs an analytics event.
				chatLinkText.setOnClickListener(v -> {
					removeData(baseLiveChatMsg);
					present.sendLiveChatLinkText(chatLinkText.getText().toString(), ((ViewerLiveChatMessage) baseLiveChatMsg.obj).id);
					TalkingDataHelper.getINSTANCE().onEvent(present.getContext(), "room_autocomment_click");
				});
				break;


			case TYPE_SHARE_SUCCESS:
				BaseLiveChatMsg baseMsg2 = data.get(position);
				TextView chatView2 = (TextView) itemView.findViewById(R.id.chat_text);
				chatView2.setShadowLayer(2, 0, 1.5f, ResourceUtils.getColor(R.color.transparent_70));
				if (anchorMode) {
					chatView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext().getResources().getDimensionPixelSize(R.dimen.live_chat_anchor_mode_text_size));
				} else {
					chatView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext().getResources().getDimensionPixelSize(R.dimen.live_chat_normal_mode_text_size));
				}
				roomId = mEnterRoomResult == null ? -1 : mEnterRoomResult.roomId;

				//设置从右到左文本显示
				if (AccountInfoUtils.getCurrentLanguage() == 7) {
					chatView2.setTextDirection(TextView.TEXT_DIRECTION_RTL);
				} else {
					chatView2.setTextDirection(TextView.TEXT_DIRECTION_LTR);
				}
				//恢复背景
				chatView2.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));

				TipsMsg mTipsMsg = (TipsMsg) baseMsg2.obj;
				// Clearing the tag resets any value a recycled view may still carry before Html2
				// renders the text.
				chatView2.setTag(null);
				chatView2.setText(Html2.fromHtml(chatView2, mTipsMsg.getContent(), clickUrlListener));
				final TextView chatLinkText2 = (TextView) itemView.findViewById(R.id.chat_link_text);
				chatLinkText2.setText(present.getContext().getResources().getString(R.string.tv_live_share_link));
				chatLinkText2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens sharing for the presenter's current room, passing its id both as a
						// number and as a string.
						present.showShare(present.getRoomId(), present.getRoomId() + "", "");
					}
				});
				break;
			default:
				break;
		}

	}

	/**
	 * 设置聊天背景,处理VIP聊天对应的背景
	 */
	private void setChatMessageBg(TextView chatView1, String power, boolean isNoble, boolean isChatRichPower) {
		LogUtils.e("power------>" + power);
		// A tiered background is used only with rich power and when isNoble is false; every other
		// case gets the default shape.
		if (isChatRichPower && !isNoble) {
			if (power.equals(VIP_CHAT_BACKGROUND_TYPE_1)) {
				chatView1.setBackgroundResource(R.drawable.shape_room_chat_item_bg);
			} else if (power.equals(VIP_CHAT_BACKGROUND_TYPE_2)) {
				chatView1.setBackgroundResource(R.drawable.icon_room_chat_pink_bg);
			} else if (power.equals(VIP_CHAT_BACKGROUND_TYPE_3)) {
				chatView1.setBackgroundResource(R.drawable.icon_room_chat_orange_bg);
			} else if (power.equals(VIP_CHAT_BACKGROUND_TYPE_4)) {
				chatView1.setBackgroundResource(R.drawable.icon_room_chat_purple_bg);
			} else if (power.equals(VIP_CHAT_BACKGROUND_TYPE_5)) {
				chatView1.setBackgroundResource(R.drawable.icon_room_chat_yellow_bg);
			} else {
				chatView1.setBackgroundResource(R.drawable.shape_room_chat_item_bg);
			}
		} else {
			chatView1.setBackgroundResource(R.drawable.shape_room_chat_item_bg);
		}
	}

	/**
	 * Removes by equality and redraws the whole list, since the position is not tracked here.
	 */
	public void removeData(BaseLiveChatMsg msg) {
		data.remove(msg);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public void setAnchorMode(boolean anchorMode) {
		// Text size is chosen at bind time, so a full rebind is needed for the change to show.
		this.anchorMode = anchorMode;
		notifyDataSetChanged();
	}

	private boolean isAnchor() {
		// Reads mEnterRoomResult.roomId, so setmEnterRoomResult must have been called with a
		// non-null value first.
		return AccountInfoUtils.isMe(mEnterRoomResult.roomId);
	}

	private boolean isRTL() {
		return UiTool.isRTL(recyclerView.getContext());
	}

	/**
	 * Context of the last bound system message, forwarded to goNormalRoomWithDialog.
	 */
	private String keyId;
	private String keySort;

	/**
	 * Keeps a reference to the spacer so onBindViewHolder can toggle it per position.
	 */
	private class MyViewHolder extends RecyclerView.ViewHolder {
		private View header;

		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}

	private Html2.ClickUrlListener clickUrlListener = new Html2.ClickUrlListener() {
		@Override
		public void onUrlClick(String url) {
			// Links with the firefly: scheme carry the action in query parameters. clickType 1
			// opens a name card for uid, with isHide defaulting to "0". clickType 2 opens the gift
			// panel. clickType 3 jumps to toRoomId. Any other URL is handed to GoWebHelper.
			if (url.startsWith("firefly:")) {
				LogUtils.e("Html2.ClickUrlListener---->" + url);
				Uri uri = Uri.parse(url);
				String clickType = uri.getQueryParameter("clickType");
				String uid = uri.getQueryParameter("uid");
				String isHide = uri.getQueryParameter("isHide");
				isHide = TextUtils.isEmpty(isHide) ? "0" : isHide;
				if (clickType != null) {
					switch (clickType) {
						case "1":
							present.requestRoomInfoAndShowNameCard(StringUtils.toInt(uid), present.isPrivateLive(), Integer.parseInt(isHide));
							break;
						case "2":
							present.openGiftPanel(1);
							break;
						case "3":
							String toRoomId = uri.getQueryParameter("toRoomId");
							String toRoomName = uri.getQueryParameter("toRoomName");
							if (AccountInfoUtils.getCurrentUser() != null) {
								// The jump is skipped when the target room id equals the current
								// user's uid or the room being shown.
								if (StringUtils.toInt(toRoomId) != AccountInfoUtils.getCurrentUser().uid && roomId != StringUtils.toInt(toRoomId)) {
									present.goNormalRoomWithDialog(toRoomName, StringUtils.toInt(toRoomId), 2, keyId, keySort);
								}
							}
							break;
						default:
							break;
					}
				}
			} else {
				GoWebHelper.getInstance().getDefaultWebViewIntent(url, true);
			}
		}
	};
}
