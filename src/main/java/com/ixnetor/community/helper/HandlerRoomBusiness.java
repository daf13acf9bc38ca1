/*
 * Routes decoded socket push messages (YzMessage) to the live-room screen registered for the
 * target room, using the room id carried in message.getExtend1() as the key into a shared static
 * observer map. Each push method parses the JSON payload into an entity, applies any filtering it
 * needs, then calls the matching RoomImObserver callback. A message whose room has no registered
 * observer is silently dropped, so registerObserver must run before that room's pushes are
 * expected. When extend1 equals YzMessage.EXTEND1_ROOM_FULL, some handlers deliver to every
 * registered observer instead of one. The static close* switches let callers suppress chat, gift
 * and like traffic globally.
 */
package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.resource.entity.UnionRespLiveGift;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringReplaceHelper;
import com.ixtevo.utils.URLEncodeUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.pk.PushPkFinish;
import com.ixnetor.community.entity.im.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.pk.PushPkStart;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg;
import com.ixnetor.community.entity.im.room.msg.LiveManagerMessage;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.socket.YzMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class HandlerRoomBusiness {
	/**
	 * Room id to observer. Single get, put and remove calls are serialized by the synchronized
	 * wrapper. Broadcast loops copy values() into a new list first, so an observer that registers
	 * or unregisters from inside a callback does not disturb the loop.
	 */
	private static final Map<Integer, RoomImObserver> imObservers = Collections.synchronizedMap(new HashMap<Integer, RoomImObserver>());
	/**
	 * Becomes true on the first registerObserver and false again only when unregisterObserver
	 * empties the map. It is read through isHasObserver.
	 */
	private static boolean hasObserver = false;
	/**
	 * When true, pushMsg returns at once, so neither chat text, tips nor the heat update carried
	 * in the same envelope reach any room.
	 */
	public static boolean closeChat;
	/**
	 * When true, pushSendGift drops gift pushes before any parsing or gift resource update.
	 */
	public static boolean closeGift;
	/**
	 * When true, like() drops like pushes before logging or parsing.
	 */
	public static boolean closePop;
	public static boolean closeViewerCount;
	public static boolean closeViewerList;
	/**
	 * Entry point for the chat and tip envelope. A JSONException from malformed input is printed
	 * and swallowed, so that message produces no callbacks at all.
	 */
	public static void pushMsg(YzMessage message) {
		if (closeChat) {
			return;
		}
		try {
			dispatchMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The envelope holds top-level fields (hotResult, mystic, larea, giftId, giftName) plus a
	 * nested "msg" object whose "type" picks the handling. Top-level values are read before the
	 * message JSON is overwritten with the inner object.
	 */
	private static void dispatchMessage(YzMessage message) throws JSONException {
		JSONObject jsonObject = new JSONObject(message.getJson());
		JSONObject hotResult = jsonObject.optJSONObject("hotResult");
		if (hotResult != null) {
			// The heat update is delivered first and does not depend on the inner type, so it
			// still reaches the room when the type is not handled below.
			pushHeatChange(JsonUtils.getBean(HeatRank.class, hotResult.toString()), message.getExtend1());
		}
        // optInt yields 0 for a missing key, so an envelope without "mystic" never counts as a
        // mystery gift in checkIsMysteryGift.
        int   mystic = new JSONObject(message.getJson()).optInt("mystic");// 神秘礼物标记
        int   larea  = new JSONObject(message.getJson()).optInt("larea");// 语区
        int giftId = new JSONObject(message.getJson()).optInt("giftId");
        String giftName = new JSONObject(message.getJson()).optString("giftName");//神秘礼物
        JSONObject jsonObject1 = new JSONObject(message.getJson()).optJSONObject("msg");
        int type = jsonObject1.optInt("type");
        LogUtils.debug("chenhj, dispatchMessage -> "+ jsonObject1.toString());
        // From here on, message.getJson() holds only the inner msg object, and both cases below
        // parse that object rather than the envelope.
        message.setJson(jsonObject1.toString());
		// 根据msg 里面的type 重新包装下发
		switch (type) {
		case 1:// 文本消息
			TextRoomMessage textRoomMessage = JsonUtils.getBean(TextRoomMessage.class, message.getJson());
			// Text is shown only when its area matches the area of the viewer's registered
			// language.
			if (textRoomMessage.checkMessageInCurrentAppLarea(AccountInfoUtils.getLareaForRegisterLanguage())) {
				RoomImObserver imObserver = imObservers.get(message.getExtend1());
				if (imObserver != null) {
					imObserver.roomMessage(textRoomMessage);
				}
			}
			break;
		case 12:// 通知消息
			try {
				// The string replacement runs on the raw JSON before bean mapping. If it throws,
				// the error is printed and the unreplaced JSON is parsed instead.
				message.setJson(StringReplaceHelper.replaceString(message.getJson()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			TipsMsg tipsMsg = JsonUtils.getBean(TipsMsg.class, message.getJson());
			// Masks the gift name everywhere the tip shows it. Example: msg "A sent Rose" with
			// giftName "Rose" becomes "A sent " followed by the localized mysterious-gift string.
			// String.replace swaps every occurrence. The same swap is applied to content, the
			// color mark list and the gift name field.
			if (checkIsMysteryGift(tipsMsg.uid,mystic,larea,giftId)){//如果是神秘礼物的过滤掉名字
				tipsMsg.msg = tipsMsg.msg.replace(giftName, ResourceUtils.getString(R.string.mysterious_gift));
				tipsMsg.content = tipsMsg.getContent().replace(giftName, ResourceUtils.getString(R.string.mysterious_gift));
				tipsMsg.mark = tipsMsg.getNewColorListAboutMysteryGift(giftName, ResourceUtils.getString(R.string.mysterious_gift));
				tipsMsg.changeGiftNameToMystery(giftName);
			}
			// The area check runs after masking and returns rather than breaking, so a tip for
			// another area is dropped entirely.
			if (!tipsMsg.checkMessageInCurrentAppLarea()) {
				return;
			}
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				// The observer is passed itself as the first argument, a pattern repeated by
				// several callbacks below.
				imObserver.roomTips(imObserver, tipsMsg);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Returns true only when all of these hold: someone other than the current user sent the gift,
	 * the gift is not in the local exclusive list, mystic is 1, and the viewer's area differs from
	 * the message area. Example: mystic=1, larea=2, viewer area 3, gift not stored locally gives
	 * true. The same case with viewer area 2 gives false.
	 */
	private static boolean checkIsMysteryGift(String uId,int mystic,int larea,int giftId) {
		// A gift the current user sent is never masked, so the sender still sees its real name.
		if(uId.equals(AccountInfoUtils.getCurrentUid())){//自己发的不过滤
			return false;
		}else{
			// findHasInLocal is evaluated first, so the local lookup runs for every gift from
			// another user, even when mystic is not 1. giftId is turned into a string by
			// concatenation for that lookup.
			return !ExclusiveLiveGiftResourceListRequestor.INSTANCE.findHasInLocal(""+giftId)
					&& mystic == 1
					&& AccountInfoUtils.getLareaForRegisterLanguage() != larea;
		}
	}
	/**
	 * Drops the message unless its area matches the app's area, then delivers it either to all
	 * rooms or to the one named by extend1.
	 */
	public static void pushSystemChatAreaMessage(YzMessage message) {
		SystemChatAreaMessage systemChatAreaMessage = JsonUtils.getBean(SystemChatAreaMessage.class, message.getJson());
		if (!systemChatAreaMessage.checkMessageInCurrentAppLarea()) {
			return;
		}
		// EXTEND1_ROOM_FULL is a sentinel room id that means every registered room.
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.systemChatAreaMessage(systemChatAreaMessage);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.systemChatAreaMessage(systemChatAreaMessage);
			}
		}
	}

	/**
	 * Public so that dispatchMessage and external callers can push a heat ranking by room id. It
	 * does nothing when that room has no observer.
	 */
	public static void pushHeatChange(HeatRank rank, int roomId) {
		RoomImObserver imObserver = imObservers.get(roomId);
		if (imObserver != null) {
			imObserver.heatChange(rank);
		}
	}

	/**
	 * This is the only handler here that URL-decodes the payload before mapping it.
	 */
	public static void pushSendGift(YzMessage message) {
		if (closeGift) {
			return ;
		}
		final PushSendGift pushSendGift = JsonUtils.getBean(PushSendGift.class,URLEncodeUtils.decodeURL(message.getJson()));
		// For webp gifts, the download check starts before delivery.
		if(pushSendGift.giftInfo!=null&&pushSendGift.giftInfo.isWebpGift()){
			pushSendGift.giftInfo.checkGiftIsDownloadSuccess();
		}

		// When gift info is present, delivery waits for the callback of updateGiftIfNeed, which
		// takes the recipient uid and the md5 and key fields. Without gift info, delivery happens
		// at once.
		if (pushSendGift.giftInfo != null) {
				ExclusiveLiveGiftResourceListRequestor.INSTANCE.updateGiftIfNeed(
						pushSendGift.touser.uid,
						pushSendGift.giftmd5 ,
						pushSendGift.giftDataMd5,
						pushSendGift.giftDataKey,
						new Function2<UnionRespLiveGift, String, Unit>() {
							@Override
							public Unit invoke(UnionRespLiveGift unionRespLiveGift, String s) {
								// The observer is looked up when the callback runs, not when the
								// push arrived. If the room unregisters in between, the gift is
								// dropped. The callback's own arguments are not used.
								RoomImObserver imObserver = imObservers.get(message.getExtend1());
								if (imObserver != null) {
									imObserver.viewerSendGift(pushSendGift);
								}
                                return null;
							}
						});
		}else{
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.viewerSendGift(pushSendGift);
			}
		}
	}

	/**
	 * Same routing as pushSystemChatAreaMessage, with two differences: the string replacement is
	 * applied first, and the area check uses the viewer's registered-language area.
	 */
	public static void pushSystemDanmaku(YzMessage message) {
		try {
			message.setJson(StringReplaceHelper.replaceString(message.getJson()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextRoomMessage textRoomMessage = JsonUtils.getBean(TextRoomMessage.class, message.getJson());
		if (!textRoomMessage.checkMessageInCurrentAppLarea(AccountInfoUtils.getLareaForRegisterLanguage())) {
			return;
		}
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.systemDanmuku(textRoomMessage);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.systemDanmuku(textRoomMessage);
			}
		}
	}
	
	/**
	 * The PK handlers wrap parsing and delivery in catch (Exception). A mapping error, or an
	 * exception thrown by the observer, is logged and swallowed. The non-PK handlers below have no
	 * catch, so their exceptions reach the caller.
	 */
	public static void pushPkSomeoneAcceptYou(YzMessage message) {
		try {
			PushPkSomeoneAcceptYou convert = JsonUtils.getBean(PushPkSomeoneAcceptYou.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pkSomeoneAcceptYou(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	
	public static void pushPkSomeoneSupportGift(YzMessage message){
		try {
			PushPkSomeoneSupportGift convert = JsonUtils.getBean(PushPkSomeoneSupportGift.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pkSomeoneSupportGift(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	
	public static void pushPkSomeoneRefuseYou(YzMessage message){
		try {
			PushPkSomeoneRefuseYou convert = JsonUtils.getBean(PushPkSomeoneRefuseYou.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pkSomeoneRefuseYou(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	
	public static void pushPkSomeoneInviteYouPk(YzMessage message){
		try {
			PushPkSomeoneInviteYou convert = JsonUtils.getBean(PushPkSomeoneInviteYou.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pkSomeoneInviteYouPk(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	/** PK结束 */
	public static void pushPkFinish(YzMessage message){
		try {
			PushPkFinish convert = JsonUtils.getBean(PushPkFinish.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushPkFinish(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	/** 取消PK */
	public static void pushPkDestroy(YzMessage message){
		try {
			PushPkDestroy convert = JsonUtils.getBean(PushPkDestroy.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushPkDestroy(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	/** pk所有主播都需要接受的状态改变 */
	public static void pkAnchorLiveStateChange(YzMessage message){
		// Parses the same LiveStateChange entity as liveStateChange but calls the PK-specific
		// callback, which takes no observer argument.
		try {
			LiveStateChange convert = JsonUtils.getBean(LiveStateChange.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pkAnchorLiveStateChange(convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	
	public static void pushPkStart(YzMessage message){
		try {
			PushPkStart convert = JsonUtils.getBean(PushPkStart.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushPkStart(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		} 
	}
	
	// 匹配成功
	public static void pushMatchingSuccess(YzMessage message) {
		try {
			PushPkMatchingSuccess convert = JsonUtils.getBean(PushPkMatchingSuccess.class, message.getJson());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushPkMatchingSuccess(imObserver, convert);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug("包房消息类型转换成实体出错!");
		}
	}
	
	/**
	 * Removes every room's observer at once. hasObserver keeps whatever value it had.
	 */
	public static void clearObser() {
		imObservers.clear();
	}
		
	/**
	 * Like the simple handlers below, this parses an entity, looks up the observer by extend1 and
	 * delivers, dropping the push when none is found. It also stamps the source room id on the
	 * response, which pushCancelBeManager does not.
	 */
	public static void pushBeManager(YzMessage message) {
		BaseRoomResponse convert = JsonUtils.getBean(BaseRoomResponse.class, message.getJson());
		convert.setFromRoomId(message.getExtend1());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.youBeAManager(convert);
		}
	}
	
	public static void pushCancelBeManager(YzMessage message) {
		BaseRoomResponse convert = JsonUtils.getBean(BaseRoomResponse.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.youCanceledBeManager(convert);
		}
	}
	
	public static void liveStateChange(YzMessage message) {
		LiveStateChange convert = JsonUtils.getBean(LiveStateChange.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.liveStateChange(convert);
		}
	}
	
	/**
	 * The callback name YouBeGag is used as it stands in the interface.
	 */
	public static void pushSomeoneBeGag(YzMessage message) {
		PushSomeoneBeGag convert = JsonUtils.getBean(PushSomeoneBeGag.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.YouBeGag(convert);
		}
	}
	
	public static void warningAnchor(YzMessage message) {
		BaseRoomResponse convert = JsonUtils.getBean(BaseRoomResponse.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.warningAnchor(convert);
		}
	}
	public static void RecommendLiveStateChange(YzMessage message) {
		PushRecommendStateChange convert = JsonUtils.getBean(PushRecommendStateChange.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.recommendLiveStateChange(convert);
		}
	}

	public static void pushEndLive(YzMessage message) {
		EndLive convert = JsonUtils.getBean(EndLive.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.endLive(convert);
		}
	}
	
	public static void pushKickYouOut(YzMessage message) {
		LiveManagerMessage convert = JsonUtils.getBean(LiveManagerMessage.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.kickYouOut(convert);
		}
	}
	
	public static void pushZuojiaEnterMsg(YzMessage message) {
		PushZuojiaEnter convert = JsonUtils.getBean(PushZuojiaEnter.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.zuojiaEnter(imObserver, convert);
		}
	}
	
	public static void pushEnterEffectWithoutMotoring(YzMessage message) {
		PushEmptyEffectEnter convert = JsonUtils.getBean(PushEmptyEffectEnter.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		// Logs the observer's simple class name, or "null" when the room is not registered, before
		// delivery, and whether it was missing afterwards.
		LogUtils.i("enterEffectWithoutMotoring -start ->"+(null == imObserver ? "null" : imObserver.getClass().getSimpleName()));
		if (imObserver != null) {
			imObserver.enterEffectWithoutMotoring(imObserver, convert);
		}
		LogUtils.i("enterEffectWithoutMotoring -end ->"+(null == imObserver));
	}
	
	public static void like(YzMessage message) {
		if (closePop) {
			return ;
		}
		// Logs the raw JSON before parsing, after the closePop check has passed.
		LogUtils.debug("liked-->>"+message.getJson());
		PushLike pushLike = JsonUtils.getBean(PushLike.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.like(pushLike);
		}
	}
	
	public static void someOneExitRoom(YzMessage message) {
		PushSomeOneExitRoom pushSomeOneExitRoom = JsonUtils.getBean(PushSomeOneExitRoom.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.someoneExitRoom(pushSomeOneExitRoom);
		}
	}

	public static void pushSomeoneEnterRoom(YzMessage message) {
		PushSomeoneEnterRoom pushSomeoneEnterRoom = JsonUtils.getBean(PushSomeoneEnterRoom.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.someOneEnterRoom(imObserver, pushSomeoneEnterRoom);
		}
	}

	/**
	 * Heat is forwarded before the gift change only when the push carries a hotResult. Both calls
	 * are skipped when the room has no observer.
	 */
	public static void pushGiftChange(YzMessage message) {
		final PushGiftChange pushGiftChange = JsonUtils.getBean(PushGiftChange.class, message.getJson());
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			if (pushGiftChange.hotResult != null) {
				imObserver.heatChange(pushGiftChange.hotResult);
			}
			imObserver.giftChange(pushGiftChange);
		}
	}

	/**
	 * Triggered by room id rather than by a push message, and asks the room to re-enter with a
	 * null memo.
	 */
	public static void refreshRoomInfo(int roomId) {
		// 刷新直播间
		RoomImObserver imObserver = imObservers.get(roomId);
		if (null != imObserver) {
			imObserver.reEnterRoom(null);
		}
	}

	/**
	 * Unwraps the nested "msg" object as dispatchMessage does, but applies no area filter or
	 * mystery-gift masking. A JSONException is printed and swallowed.
	 */
	public static void pushShareSuccess(YzMessage message) {
		try {
			JSONObject jsonObject1 = new JSONObject(message.getJson()).optJSONObject("msg");
			TipsMsg shareMsg = JsonUtils.getBean(TipsMsg.class, jsonObject1.toString());
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.shareSuccess(imObserver, shareMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delivers to at most one observer, the first entry the map's iterator returns. With several
	 * rooms registered, HashMap order decides which one that is. With no rooms registered, nothing
	 * happens.
	 */
	public static void forceToOffLine() {
		RoomImObserver imObserver = null;
		Set<Map.Entry<Integer, RoomImObserver>> entries = imObservers.entrySet();
		Iterator<Map.Entry<Integer, RoomImObserver>> iterator = entries.iterator();
		if(iterator.hasNext()){
			imObserver = iterator.next().getValue();
		}
		if (imObserver != null) {
			imObserver.forceToOffline();
		}
	}

	/***************************************************************
	 * 
	 * 
	 * 直播间信息回调 直播间聊天 heatChange liveStateChange youBeAManager someOneEnterRoom
	 * someOneExitRoom
	 */

	public interface RoomImObserver {
		/**
		 * Called once per registered room when the push targets EXTEND1_ROOM_FULL, otherwise only
		 * for the addressed room.
		 */
		public void systemChatAreaMessage(SystemChatAreaMessage systemChatAreaMessage);
		/**
		 * The first argument is the same observer that receives the call, as passed by
		 * dispatchMessage.
		 */
		public void roomTips(RoomImObserver imObserver, TipsMsg tipsMsg);
		public void roomMessage(TextRoomMessage textRoomMessage);
		public void systemDanmuku(TextRoomMessage textRoomMessage);
		/**
		 * 直播间热度变化
		 */
		public void heatChange(HeatRank heatRank);

		/**
		 * This and the other PK callbacks are invoked inside try/catch blocks in this class, so
		 * exceptions they throw are logged there rather than propagated.
		 */
		public void pkSomeoneSupportGift(RoomImObserver imObserver,PushPkSomeoneSupportGift pushSomeoneEnterRoom);
		
		public void pkSomeoneAcceptYou(RoomImObserver imObserver,PushPkSomeoneAcceptYou pushSomeoneEnterRoom);
		
		public void pkSomeoneRefuseYou(RoomImObserver imObserver,PushPkSomeoneRefuseYou pushSomeoneEnterRoom);
		
		public void pkSomeoneInviteYouPk(RoomImObserver imObserver,PushPkSomeoneInviteYou pushSomeoneEnterRoom);
		
		public void pushPkFinish(RoomImObserver imObserver,PushPkFinish pushSomeoneEnterRoom);
		
		public void pushPkDestroy(RoomImObserver imObserver,PushPkDestroy pushSomeoneEnterRoom);
		
		/**
		 * Receives the LiveStateChange parsed by pkAnchorLiveStateChange, separate from the non-PK
		 * liveStateChange callback.
		 */
		public void pkAnchorLiveStateChange(LiveStateChange pushAnchorStateChange);
		
		public void pushPkStart(RoomImObserver imObserver,PushPkStart pushSomeoneEnterRoom);
		// 匹配成功
		public void pushPkMatchingSuccess(RoomImObserver imObserver,PushPkMatchingSuccess pushSomeoneEnterRoom);

		/**
		 * 直播间状态改变，当主播开始，结束直播时
		 */
		public void liveStateChange(LiveStateChange pushAnchorStateChange);

		/**
		 * 你被设置为管理员
		 */
		public void youBeAManager(BaseRoomResponse baseResponse);
		
		/**
		 * 你被取消管理员权
		 */
		public void youCanceledBeManager(BaseRoomResponse baseResponse);

		/**
		 * 有人进入直播间, 这里是进入的接口
		 */
		public void someOneEnterRoom(RoomImObserver imObserver, PushSomeoneEnterRoom pushSomeoneEnterRoom);

		/**
		 * 有人退出直播间
		 */
		public void someoneExitRoom(PushSomeOneExitRoom pushSomeoneExitRoom);

		/**
		 * 有人送礼 这里只是接受，可以是自己或其他人
		 * 
		 * @param pushSendGift
		 */
		public void viewerSendGift(PushSendGift pushSendGift);

		/**
		 * 点赞
		 * 
		 * @param pushLike
		 */
		public void like(PushLike pushLike);

		/**
		 * 重新设置直播间信息
		 */
		public void reEnterRoom(String memo);

		/**
		 * 某人被禁言
		 */
		public void YouBeGag(PushSomeoneBeGag pushSomeoneBeGag);

		/**
		 * 直播间警告
		 */
		public void warningAnchor(BaseRoomResponse pushWarningAnchor);
		
		/**
		 * 推荐上的状态改变通知
		 */
		public void recommendLiveStateChange(PushRecommendStateChange pushRecommendLive);
		/**
		 * 直播结束
		 */
		public void endLive(EndLive pushEndLive);

		/**
		 * 踢你出房间
		 */
		public void kickYouOut(LiveManagerMessage pushKickYouOutRoom);
		/**
		 * 礼物变化推送
		 * @param pushGiftChange
		 */
		public void giftChange(PushGiftChange pushGiftChange);

		/**
		 * Receives the inner msg object of a share push parsed as a TipsMsg, without area
		 * filtering.
		 */
		public void shareSuccess(RoomImObserver imObserver, TipsMsg shareSuccess);

		/**
		 * 强制下线
		 */
		public void forceToOffline();
		/** 座驾进入 */
		public void zuojiaEnter(RoomImObserver imObserver, PushZuojiaEnter zuojiaResponse);
		
		/**
		 * Called from pushEnterEffectWithoutMotoring with the observer itself as the first
		 * argument.
		 */
		public void enterEffectWithoutMotoring(RoomImObserver imObserver, PushEmptyEffectEnter emptyEffectEnter);
		/** 全场推送 */
		public void pushLiveGlobalNotice(PushLiveGlobalNotice pushLiveGlobalNotice);

		/**
		 * Called only after LiveActivityMsg passes its own area check.
		 */
		public void pushActivityInfo(RoomImObserver imObserver, LiveActivityMsg liveActivityMsg);
		
		/**
		 * For a room-wide push, each observer receives itself as the first argument, not a shared
		 * instance.
		 */
		public void pushLiveHardDiaolog(RoomImObserver imObserver, PushHardViewLiveRoom pushHardViewLiveRoom);

		/**
		 * Same routing and area check as pushLiveHardDiaolog, with the same payload type.
		 */
		public void pushLiveRoomWebview(RoomImObserver imObserver, PushHardViewLiveRoom pushHardViewLiveRoom);
		/**
		 * Carries no payload. pushReceiveGemBox does not parse the message body.
		 */
		public void pushReceiveGemBox();
		/**
		 * Called after any friend update that pushSomeoneBeGuardian makes for the current user's
		 * own room.
		 */
		public void pushSomeoneBeGuardian(RoomImObserver imObserver, PushSomeoneBeGuardian pushSomeoneBeGuardian);
	}

	/**
	 * Synchronized on the class. Registering the same roomId again replaces the earlier observer,
	 * so one room has at most one observer.
	 */
	public synchronized static void registerObserver(final int roomId, RoomImObserver imObserver) {
		LogUtils.debug("chenhj, afresh -> registerObserver "+ roomId);
		if (hasObserver == false) {
			hasObserver = true;
		}
		imObservers.put(roomId, imObserver);
	}

	/**
	 * Removing an unknown roomId leaves the map unchanged. hasObserver drops to false only when
	 * this call leaves the map empty.
	 */
	public synchronized static void unregisterObserver(final int roomId) {
		LogUtils.debug("chenhj, afresh -> unregisterObserver "+ roomId);
		imObservers.remove(roomId);
		if (imObservers.isEmpty()) {
			hasObserver = false;
		}
	}

	/**
	 * Reads under the map's own monitor, which the synchronized wrapper also uses, while
	 * registerObserver and unregisterObserver lock the class object.
	 */
	public static boolean isHasObserver() {
		synchronized (imObservers) {
			return hasObserver;
		}
	}
	/**
	 * 接收到推送
	 */
	public static void pushActivitySuccess(YzMessage message) {
		// Activity pushes are dropped unless their area check passes, and they go only to the room
		// named by extend1.
		LiveActivityMsg liveActivityMsg = JsonUtils.getBean(LiveActivityMsg.class, message.getJson());
		if (!liveActivityMsg.checkMessageInCurrentAppLarea()) {
			return;
		}
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (imObserver != null) {
			imObserver.pushActivityInfo(imObserver, liveActivityMsg);
		}
	}
	/**
	 * Uses the notice's own global-area check rather than checkMessageInCurrentAppLarea, then
	 * routes to all rooms or to one.
	 */
	public static void pushLiveGlobalNotice(YzMessage message) {
		PushLiveGlobalNotice pushLiveGlobalNotice = JsonUtils.getBean(PushLiveGlobalNotice.class, message.getJson());
		if (!pushLiveGlobalNotice.checkGlobalNoticAppArea()) {
			return;
		}
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.pushLiveGlobalNotice(pushLiveGlobalNotice);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushLiveGlobalNotice(pushLiveGlobalNotice);
			}
		}
	}
	
	/**
	 * Parses the payload into PushHardViewLiveRoom and routes it to the dialog callback, after the
	 * area check.
	 */
	public static void pushLiveDialog(YzMessage message) {
		PushHardViewLiveRoom pushHardViewLiveRoom = JsonUtils.getBean(PushHardViewLiveRoom.class, message.getJson());
		if (!pushHardViewLiveRoom.checkMessageInCurrentAppLarea()) {
			return;
		}
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.pushLiveHardDiaolog(roomImObserver, pushHardViewLiveRoom);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushLiveHardDiaolog(imObserver, pushHardViewLiveRoom);
			}
		}
	}

	/**
	 * Uses the same entity and area check as pushLiveDialog but calls the web-view callback.
	 */
	public static void pushLiveRoomWebview(YzMessage message) {
		PushHardViewLiveRoom pushHardViewLiveRoom = JsonUtils.getBean(PushHardViewLiveRoom.class, message.getJson());
		if (!pushHardViewLiveRoom.checkMessageInCurrentAppLarea()) {
			return;
		}
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.pushLiveRoomWebview(roomImObserver, pushHardViewLiveRoom);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushLiveRoomWebview(imObserver, pushHardViewLiveRoom);
			}
		}
	}
	public static void pushReceiveGemBox(YzMessage message) {
		// The lookup runs before the broadcast check. A room-wide push ignores its result and
		// notifies every registered room.
		RoomImObserver imObserver = imObservers.get(message.getExtend1());
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.pushReceiveGemBox();
			}
		} else if (imObserver != null) {
			imObserver.pushReceiveGemBox();
		}
	}
	public static void pushSomeoneBeGuardian(YzMessage message) {
		PushSomeoneBeGuardian pushSomeoneBeGuardian = JsonUtils.getBean(PushSomeoneBeGuardian.class, message.getJson());
		// When the push's roomId equals the current user's uid, FriendManager.guardCancelDefriend
		// is called with the userId and friendGroup. This happens before delivery and whether or
		// not any observer is registered.
		if (pushSomeoneBeGuardian.roomId.equals(AccountInfoUtils.getCurrentUid())) {
			FriendManager.getInstance().guardCancelDefriend(pushSomeoneBeGuardian.userId, pushSomeoneBeGuardian.friendGroup);
		}
		if (message.getExtend1() == YzMessage.EXTEND1_ROOM_FULL) {
			for (RoomImObserver roomImObserver : new ArrayList<RoomImObserver>(imObservers.values())) {
				roomImObserver.pushSomeoneBeGuardian(roomImObserver, pushSomeoneBeGuardian);
			}
		} else {
			RoomImObserver imObserver = imObservers.get(message.getExtend1());
			if (imObserver != null) {
				imObserver.pushSomeoneBeGuardian(imObserver, pushSomeoneBeGuardian);
			}
		}
	}

}
