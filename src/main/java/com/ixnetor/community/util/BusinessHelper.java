/*
 * Gathers the navigation and live-state checks that screens share: opening profile pages, entering
 * live rooms, showing the forced-logout and in-call dialogs, and deciding whether media playback
 * or recording is allowed. Navigation methods put their arguments into a FragmentIntent or pass
 * them to BaseLiveFragment.startFragment, and the given BaseView opens the page. Before entering
 * or starting anything, the code reads two shared state codes and either refuses with a toast or
 * asks the user to end the call first. The first is BaseLivePresentImpl.getLiveState(), which the
 * comments give as 0 idle, 1 watching and 2 streaming. The second is
 * CallService.getServiceState(), where 1 means in a call. The lazily created singleton also holds
 * a preferences helper that remembers when the private-bottle tip was last shown.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.zone.fragment.ZoneFragment;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.AuthEvent;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.dialog.ServiceDialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转页面工具类，页面跳转通过 {@link BaseView} 的 startFragment() 完成。
 */
public class BusinessHelper {

	/**
	 * Single shared instance, created by the first getInstance() call and returned by every later
	 * call.
	 */
	private static BusinessHelper instance;
	/**
	 * User-default preferences store, used here only to save and read when the private-bottle tip
	 * was last shown.
	 */
	private YzSharedPreferenceHelper shareHelper;

	public static BusinessHelper getInstance() {
		if (instance == null) {
			instance = new BusinessHelper();
		}
		return instance;
	}

	private BusinessHelper() {
		// Built from BaseApplication.getAppContext(), so the application context has to be
		// available by the first getInstance() call.
		shareHelper = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext());
	}

	/**
	 * 去自己的空间。
	 */
	@Deprecated
	public void goMyZone(BaseView baseView) {
		if (baseView == null)
			return;
		// Opens the own-profile page with no arguments, through the hosting activity rather than
		// through the view as the newer overload does.
		baseView.getBaseActivity().startFragment(MyZonePageFragment.class);
	}
	
	/**
	 * Newer form of goMyZone that passes singleLiveType under the "singleLiveType" key and opens
	 * the page through the BaseView itself; a null view does nothing.
	 */
	public void goMyZone(BaseView baseView, int singleLiveType) {
		if (baseView == null)
			return;
		FragmentIntent fragmentIntent = new FragmentIntent(MyZonePageFragment.class);
		fragmentIntent.putInt("singleLiveType", singleLiveType);
		baseView.startFragment(fragmentIntent);
	}

	/**
	 * 去别人的空间。
	 */
	@Deprecated
	public void goOtherZone(BaseView baseView, String uid) {
		// A null view or an empty uid returns without opening anything.
		if (baseView == null || StringUtils.isEmpty(uid))
			return;
		FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
		fragmentIntent.putString("user_id",uid);
		baseView.getBaseActivity().startFragment(fragmentIntent);
	}
	
	/**
	 * 去自己的空间还是别人的空间
	 */
	public void goZonePage(BaseView baseView, String uid) {
		if (baseView == null || StringUtils.isEmpty(uid))
			return;
		// A uid equal to the signed-in user's opens the own-profile page, which takes no uid; any
		// other uid opens the other-user page with that uid. Both targets are the deprecated
		// overloads.
		if(uid.equals(AccountInfoUtils.getCurrentUid())){
			goMyZone(baseView);
		}else{
			goOtherZone(baseView, uid);
		}
	}
	
	/**
	 * Opens the profile page of uid; from tells the page where the user came from.
	 */
	public void goZoneFromWhere(BaseView baseView, String uid, int from) {
		if (baseView == null || StringUtils.isEmpty(uid))
			return;
		// Opens ZoneFragment rather than the own or other page, with the uid under "user_id" and
		// the origin under "from_where"; it does not check whether uid is the current user.
		FragmentIntent fragmentIntent = new FragmentIntent(ZoneFragment.class);
		fragmentIntent.putString("user_id", uid);
		fragmentIntent.putInt("from_where", from);
		baseView.startFragment(fragmentIntent);
	}

	public void goOtherZonebyCard(BaseView baseView, String uid ){
		if (baseView == null || StringUtils.isEmpty(uid))
			return;
		FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
		fragmentIntent.putString("user_id", uid);
		// Same page and uid key as goOtherZone, plus the "is_from_liveroom_singlechat" flag set to
		// true.
		fragmentIntent.putBoolean("is_from_liveroom_singlechat", true);
		baseView.startFragment(fragmentIntent);
	}

	// 是否正在收看直播
	public boolean hasWatching() {
		return false;
	}

	// 是否正在直播
	public boolean hasStreaming() {
		return false;
	}

	/**
	 * 被强制登出后弹出dialog
	 */
	public boolean showAuthFailDialog() {
		// Stays false unless at least one MainActivity is found in the activity stack and the
		// dialog is started from it.
		boolean result = false;
		// 1: 通话中
		if (CallService.getServiceState() == 1) {
			// An active call is ended first through hangUpVideoCall(9), before the logout event
			// and the dialog.
			CallUtils.hangUpVideoCall(9);
			LogUtils.debug("yaoshi -----> showAuthFailDialog+ 账号被 登出");
		}
		// Subscribers hear the AuthEvent, and the user is marked offline in YzConfig, before any
		// dialog is shown.
		EventBus.get().post(new AuthEvent(1));
		String desc = ResourceUtils.getString(R.string.force_offline_tips);

		YzConfig.INSTANCE.setUserOffline(true);

		// Every MainActivity in the stack gets its own dialog; with none present, nothing is shown
		// and false is returned.
		for (Activity activity : BaseApplication.getActivityStacks()) {
			if (activity.getClass() == MainActivity.class) {
				ServiceDialogActivity.start(activity, null, desc);
				result = true;
			}
		}

		return result;
	}

	/**
	 * 进入正常直播间
	 */
	public void goNormalRoom(BaseView myself, RoomLiveEntity mRoomLiveEntity, String sourceUid,
			Bitmap finalBitmap, List<RoomEntity> roomEntities, int index, boolean isFinish) {
		// Shorthand that fills isSmallRoom with false.
		goNormalRoom(myself, mRoomLiveEntity, sourceUid, finalBitmap, roomEntities, index, isFinish, false);
	}

	/**
	 * 进入正常直播间
	 * 
	 * @param myself
	 * @param mRoomLiveEntity
	 *            直播间的所有信息
	 * @param sourceUid
	 *            起始用户
	 * @param finalBitmap
	 *            直播间背景
	 * @param roomEntities
	 *            直播间列表
	 * @param index
	 *            直播间列表中的第几个
	 */
	public void goNormalRoom(BaseView myself, RoomLiveEntity mRoomLiveEntity, String sourceUid,
			Bitmap finalBitmap, List<RoomEntity> roomEntities, int index, boolean isFinish, boolean isSmallRoom) {
		// Fills enterType with -1 and passes no success callback.
		goNormalRoom(myself, mRoomLiveEntity, sourceUid, finalBitmap, roomEntities, index, isFinish, -1, isSmallRoom, null);
	}

	/**
	 *
	 * @param myself
	 * @param mRoomLiveEntity
	 * @param sourceUid
	 * @param finalBitmap
	 * @param roomEntities
	 * @param index
	 * @param isFinish
	 * @param callback 进入直播间成功回调
     */
	public void goNormalRoom(BaseView myself, RoomLiveEntity mRoomLiveEntity, String sourceUid,
										Bitmap finalBitmap, List<RoomEntity> roomEntities, int index, boolean isFinish, boolean isSmallRoom,IntentRoomSuccessCallback callback) {
		// Same as above, but forwards the callback.
		goNormalRoom(myself, mRoomLiveEntity, sourceUid, finalBitmap, roomEntities, index, isFinish, -1, isSmallRoom, callback);
	}

	/**
	 * Full form that all the other overloads reach. It refuses while the user is streaming, picks
	 * the target entity, and narrows the list to normal or movie rooms that have a mic. It then
	 * shrinks the background and either starts the user's own live or opens the room, asking to
	 * end a call first if one is active. The callback and finish run only after the room has been
	 * opened.
	 */
	public void goNormalRoom(BaseView myself, RoomLiveEntity mRoomLiveEntity, String sourceUid,
										Bitmap finalBitmap, List<RoomEntity> roomEntities, int index, boolean isFinish, int enterType, boolean isSmallRoom,IntentRoomSuccessCallback callback) {
		// 2: 正在直播
		if (BaseLivePresentImpl.getLiveState() == 2) {
			YzToastUtils.show(R.string.is_living_now);
			return;
		}
		// Without an explicit entity, the one at index in the raw list is used; index is read only
		// here because it is recomputed below.
		if (mRoomLiveEntity == null && roomEntities != null) {
			mRoomLiveEntity = roomEntities.get(index);
		}
		// 只保留有麦的普通或电影直播间
		List<RoomEntity> havemcRoomEntities = new ArrayList<>();
		if (!CollectionsUtils.isEmpty(roomEntities)) {
			for (int i = 0; i < roomEntities.size(); i++) {
				RoomEntity room = roomEntities.get(i);
				if (room.getHaveMC() == 1 && (room.getRoomType() == RoomEntity.ROOM_TYPE_NORMAL || room.getRoomType() == RoomEntity.ROOM_TYPE_MOVIE) ) {
					havemcRoomEntities.add(room);
				}
			}
		}
		// Position of the target in the filtered list, found by equals; if the target was filtered
		// out, -1 becomes 0 and the first kept room is used. Example: raw list [A without mic, B,
		// C] with target C gives filtered [B, C] and index 1.
		index = Math.max(havemcRoomEntities.indexOf(mRoomLiveEntity), 0);
		// A bitmap with either side over 100 px goes through zoomBitmap(bitmap, 100, 100); a
		// 720x1280 image is reduced, while an 80x100 one is kept as is.
		if (finalBitmap != null && (finalBitmap.getWidth() > 100 || finalBitmap.getHeight() > 100)) {
			finalBitmap = ImageUtil.zoomBitmap(finalBitmap, 100, 100);
		}
		// When the room id is the current user's, the user's own live is started instead of
		// entering as a viewer.
		if (AccountInfoUtils.isMe(mRoomLiveEntity.getRoomId())) {
			LiveManager.getInstance().startLive(myself);
		} else {
			if (CallService.getServiceState() == 1) {
				// Lambdas need effectively final locals, and index, the entity and the bitmap were
				// reassigned above, so they are copied first.
				final int finalindex = index;
				final RoomLiveEntity finalEntity = mRoomLiveEntity;
				Bitmap finalBitmap1 = finalBitmap;
				final List<RoomEntity> finalHavemcRoomEntities = havemcRoomEntities;
				// Nothing opens until the user confirms in the dialog; that button ends the call
				// and then runs this lambda to open the room.
				showCallingDialog(myself, v -> {
					BaseLiveFragment
							.startFragment(myself, finalEntity, null, 0, finalBitmap1, new ArrayList<RoomLiveEntity>(finalHavemcRoomEntities), finalindex, enterType, isSmallRoom);
					if (callback != null){
						callback.onSuccess();
					}
					// finish runs after startFragment, so the current page closes only once the
					// room has been opened.
					if (isFinish) {
						myself.finish();
					}
				});
				return;
			} else {
				BaseLiveFragment.startFragment(myself, mRoomLiveEntity, null, 0, finalBitmap, new ArrayList<RoomLiveEntity>(havemcRoomEntities),
						index, enterType, isSmallRoom);
				if (callback != null){
					callback.onSuccess();
				}
				if (isFinish) {
					myself.finish();
				}
			}
		}
	}
	
	/**
	 * Invoked once the room page has been started, either directly or after the call was ended.
	 */
	public interface IntentRoomSuccessCallback{
		public void onSuccess();
	}

	/**
	 * Shows a two-button dialog under WHILE_CALLING_DIALOG. The first listener only dismisses it.
	 * The second dismisses it, ends the call with hangUpVideoCall(0), and then passes the clicked
	 * view to listener.
	 */
	public void showCallingDialog(BaseView baseView, final View.OnClickListener listener) {
		baseView.showDialog(
				CustomDialogUtils.showTextTwoButtonDialog(baseView.getContext(),
						ResourceUtils.getString(R.string.while_calling_hint), v -> {
							baseView.cancelDialog(DialogID.WHILE_CALLING_DIALOG);

						}, v -> {
							baseView.cancelDialog(DialogID.WHILE_CALLING_DIALOG);
							CallUtils.hangUpVideoCall(0);
							LogUtils.debug("yaoshi -----> showCallingDialog+ 结束通话");
							listener.onClick(v);
						}), DialogID.WHILE_CALLING_DIALOG);
	}

	/**
	 * 进入普通直播间的方法,用于修改原有的List的方法
	 * 
	 * @param myself
	 * @param entity
	 * @param sourceUid
	 * @param finalBitmap
	 * @param roomEntities
	 */
	public void goNormalRoomByModifyRawList(BaseView myself, RoomLiveEntity entity, String sourceUid,
			Bitmap finalBitmap, List<RoomEntity> roomEntities) {
		//要变成只有 有麦房间列表
		List<RoomEntity> roomEntitiesWithMc = new ArrayList<>();
		// Keeps only rooms with a mic; room type is filtered again inside goNormalRoom.
		for (RoomEntity entity2 : roomEntities) {
			if (entity2.getHaveMC() == 1) {
				roomEntitiesWithMc.add(entity2);
			}
		}
		int realIndex = -1;
		// Looks for the target by room id, not by equals, to check that it is still in the mic
		// list.
		for (int i = 0; i < roomEntitiesWithMc.size(); i++) {
			if (roomEntitiesWithMc.get(i).getRoomId() == entity.getRoomId()) {
				realIndex = i;
				break;
			}
		}
		// When the target room has no mic or is not in the list, a toast is shown and nothing
		// opens.
		if (realIndex == -1) {
			YzToastUtils
					.show(ResourceUtils.getResource().getString(R.string.home_room_list_error));
		} else {
			// Delegates with isFinish and isSmallRoom set to false; goNormalRoom recomputes the
			// index by equals, so realIndex serves here only as a presence check.
			goNormalRoom(myself, entity, sourceUid, finalBitmap, roomEntitiesWithMc, realIndex, false, false);
		}

	}

	/**
	 * @param title
	 * @param imgType
	 * @return 新建直播间返回的新entity
	 */
	public ObservableWrapper<RespCreateRoom> createNormalRoom(String title, int imgType) {

		// Returns the request wrapper from HttpUtils unchanged; the response carries the newly
		// created room.
		return HttpUtils.requestCreateLive(title, imgType);

	}

	/**
	 * 进入个人直播间的方法
	 * 
	 * @param myself
	 * @param roomId
	 * @param sourceUid
	 * @param finalBitmap
	 */
	public void goPrivateRoom(BaseView myself, int roomId, String sourceUid, Bitmap finalBitmap) {
		// 0: 未在直播或观看, 1: 观看中, 2: 直播中
		if (BaseLivePresentImpl.getLiveState() != 0) {
			// Streaming and watching each get their own toast; any other nonzero state is refused
			// with no message.
			switch (BaseLivePresentImpl.getLiveState()) {
			case 2:
				YzToastUtils.show(R.string.live_state_hint_living);
				break;
			case 1:
				YzToastUtils.show(R.string.live_state_hint_watching);
				break;
			default:
				break;
			}
		} else if (CallService.getServiceState() == 1) {
			// Only call state 1 blocks entry here, while canPlayMedia refuses any nonzero call
			// state.
			YzToastUtils.show(R.string.while_calling_hint);
		} else {
			// Only the room id is known, so a minimal entity is built; mode 1, no room list and
			// index 0 are passed.
			RoomLiveEntity entity = new RoomLiveEntity.Builder().roomId(roomId).build();
			BaseLiveFragment.startFragment(myself, entity, sourceUid, 1, finalBitmap, null, 0);
		}
	}


	/**
	 * @param title
	 * @param roomId
	 * @return 新建直播间返回的新entity
	 */
	public ObservableWrapper<RespCreateRoom> createPrivateRoom(String title, int roomId) {
		// HttpUtils takes roomId first, the reverse of this method's parameter order.
		return HttpUtils.requestCreateSinglePrivateLive(roomId, title);

	}

	/**
	 * 去vip页面
	 * 
	 * @param myself
	 * @param vipType
	 * @param sourceUid
	 */
	public void goVIP_forResult(BaseView myself, int vipType, String sourceUid) {
		if (myself == null)
			return;

		// NewVipFragment opens itself from the given view.
		NewVipFragment.start(myself, vipType, sourceUid);

	}

	/**
	 * Returns false while streaming or watching, or while the call service is in any nonzero
	 * state; showToast decides whether the reason is shown. It returns true only when both states
	 * are idle.
	 */
	public boolean canPlayMedia(boolean showToast) {

		// 如果是直播间或者观看模式，或者通话中，都不提供音乐等播放功能
		if ((BaseLivePresentImpl.getLiveState() == 2)
				|| (BaseLivePresentImpl.getLiveState() == 1)) {
			if (showToast)
				YzToastUtils.show(R.string.cannot_play_video_on_live);
			return false;
		}
		if (CallService.getServiceState() != 0) {

			if (showToast)
				YzToastUtils.show(ResourceUtils.getString(R.string.cannot_play_video_on_vchat));

			return false;
		}
		return true;
	}

	// 直播或观看直播时不能录视频
	public boolean isCanRecorderVideo() {
		// Any state other than 1 or 2, idle included, allows recording.
		switch (BaseLivePresentImpl.getLiveState()) {
			case 1:
				YzToastUtils.show(R.string.is_watching_living_cant_not_recorder_video);
				return false;
			case 2:
				YzToastUtils.show(R.string.is_living_now_cant_not_recorder_video);
				return false;
		}
		return true;
	}

	// 通话中不能录视频
	public boolean isCanRecordWhenVideoCalling() {
		// Any nonzero call state blocks recording, and the toast is always shown.
		if (CallService.getServiceState() != 0) {
			YzToastUtils.show(R.string.calling_ban_record);
			return false;
		}
		return true;
	}

	public boolean canShowPrivateBottleTips() {
		long lastTime = shareHelper.getLong("lastTimeShowPrivateBottle", 0);
		// The window is 1000*60*60*24 = 86,400,000 ms, one day, which fits in an int. With no
		// saved time, the default 0 makes the gap the whole current epoch time, so the tip may
		// show.
		if (System.currentTimeMillis() - lastTime > 1000*60*60*24) {
			return true;
		}
		return false;
	}

	public void markShowPrivateBottleTips() {
		// Call this after showing the tip; the next one-day window counts from this write.
		shareHelper.write("lastTimeShowPrivateBottle", System.currentTimeMillis());
	}

	public void fromLiveRoomToZone(BaseView baseView, String uid, int type) {

	}

}
