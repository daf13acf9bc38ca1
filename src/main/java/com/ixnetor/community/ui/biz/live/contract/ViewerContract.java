/*
 * Defines the abstract model, presenter and view of the viewer side of a live room, each extending
 * the shared base-live implementation. The model holds the room list, the viewer's position in it
 * and the roomKey for the current room. The presenter handles sliding into and out of rooms and
 * exposes the player helpers. The view draws the room, including the two PK surfaces, the vertical
 * room pager, the loading or wait screens and the exit dialog. The generic bounds tie each
 * presenter to a ViewerModel and a ViewerView, so it can call their methods directly.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.helper.RoomVideoBackPlayHelper;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.pk.PkPlayerManager;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;

import java.util.List;

public interface ViewerContract {
	/**
	 * The constructor passes type, the anchor entity and bitmap unchanged to BaseLiveModelImpl.
	 */
	abstract class ViewerModel extends BaseLiveModelImpl {
		public ViewerModel(int type, RoomLiveEntity anchorEntity, Bitmap bitmap) {
			super(type, anchorEntity, bitmap);
		}

		/**
		 * Replaces the model's room state in one call: live status, entity, loading bitmap,
		 * roomKey, the room list and the position value.
		 */
		public abstract void reset(int liveStatus, RoomLiveEntity liveEntity, Bitmap loadingBitmap, String roomKey, List<RoomLiveEntity> roomList, int livePositionInList);

		/*获取滑动到每个房间后，使用的roomKey*/
		public abstract String getRoomKey();

		/**
		 * Returns a wrapped observable, so the PK room info is delivered to whoever subscribes to
		 * it rather than returned directly.
		 */
		public abstract ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String pkId);

		public abstract List<RoomLiveEntity> getRoomList();

		public abstract int getLivePositionInList();

		/**
		 * These next and previous avatar URLs are what preloadOffscreenAnchorAvatar on the view
		 * takes as arguments.
		 */
		public abstract String getNextAnchorFaceUrl();

		public abstract String getPreAnchorFaceUrl();

		/**
		 * Pairs with setPagerScrollable on the view, which switches vertical paging between rooms
		 * on or off.
		 */
		public abstract boolean canListScroll();
	}

	/**
	 * The bounds M extends ViewerModel and V extends ViewerView let implementations call the
	 * abstract members of both without casting.
	 */
	abstract class ViewerPresent<M extends ViewerModel, V extends ViewerView> extends BaseLivePresentImpl<M, V> {
		public abstract void slideJoinRoom();

		public abstract void slideExitRoom();

		public abstract void checkPkEnd();

		public abstract void checkShowGiftTips();

		/**
		 * These three getters hand out the presenter's player helpers;
		 * initPkSurfaceViewWidthAndHeight on the view takes a PlayerManager.
		 */
		public abstract PlayerManager getPlayerManager();

		public abstract PkPlayerManager getPkPlayerManager();

		public abstract RoomVideoBackPlayHelper getRoomVideoBackPlayHelper();

		public abstract void withFinish();
	}

	/**
	 * The constructor passes the BaseView and the owning ViewerFragment straight to
	 * BaseLiveViewImpl.
	 */
	abstract class ViewerView<T extends BaseLiveContract.BaseLivePresent> extends BaseLiveViewImpl<T> {
		public ViewerView(BaseView view, ViewerFragment liveFragment) {
			super(view, liveFragment);
		}

		public abstract void setCloseView(ImageView imageView);

		public abstract void setCloseViewVisibility(int visibility);

		public abstract void setPagerScrollable(boolean isScrollable);

		/**
		 * The two PK video surfaces, one for each side of the split screen.
		 */
		public abstract SurfaceView getPkViewLeftSv();

		public abstract SurfaceView getPkViewRightSv();

		public abstract ViewGroup getShowingContainer();

		public abstract boolean isAddedDisplayView();

		public abstract void initPkSurfaceViewWidthAndHeight(int liveStatus, PlayerManager playerManager);

		public abstract void initPkPlayerView();

		public abstract void setAnchorMode(int showing);

		public abstract void anchorStateChange(int liveStatus);
		/**
		 * Two overloads: one takes a ready Bitmap, the other a resource id with a blur value.
		 */
		public abstract void setOnLoadingBitmap(Bitmap bitmapAndBackClick);
		public abstract void setOnLoadingBitmap(int resId, int blurRadiusAndBefore);
		public abstract void initVerticalPagerAdapter(RoomVerticalPagerAdapter viewerPagerAdapter);
		/**
		 * Takes the raw view, presenter and model types, so the generic parameters are not checked
		 * here.
		 */
		public abstract void resetRoomPagerViewPresentMode(ViewerView view, ViewerPresent present, ViewerModel model);

		public abstract void preloadOffscreenAnchorAvatar(String nextAnchorFaceUrl, String preAnchorFaceUrl);

		public abstract void initLocalAnchorMsg(RoomLiveEntity roomLiveEntity);

		public abstract Bitmap getLoadingBitmap(Bitmap bitmap);

		/**
		 * 显示房间数量已变更
		 */
		public abstract void roomListChange();

		public abstract void showExitRoomDialog(String title);

		public abstract boolean isLoaingBitmapBlued();
		public abstract boolean isLiveWaitViewVisible();

		public abstract void  showLiveGuide();
		public abstract void  hideLiveGuide();

		/**
		 * The wait screen of the room: 0 connecting, 1 hidden, 2 anchor paused, 3 network
		 * unstable, 5 the same without background; loadBitmap (may be null) is shown behind it.
		 */
		public abstract void showLoadingViewState(int state, Bitmap loadBitmap);

		/** The local PK anchor's live state changed (paused or back). */
		public abstract void pkLocalAnchorLiveStateChange(int state);

		/**
		 * The local and remote PK sides each have their own loading switch.
		 */
		public abstract void pkLocalAnchorLoadingWaitView(boolean isLoading);

		public abstract void pkRemoteAnchorLoadingWaitView(boolean isLoading);
	}
}
