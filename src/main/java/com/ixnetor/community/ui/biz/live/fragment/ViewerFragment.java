/*
 * Viewer-side live room screen built on BaseLiveFragment. It creates one view, model and presenter
 * implementation and reuses them across new intents, adds a vertical pager for sliding between
 * rooms and a close button, then joins the room. A dialog shown while the fragment is hidden is
 * stored and dismissed, then shown again on return unless the room was exited; LiveRoomDialog is
 * exempt. onNewIntent compares the previous and new room lists and room ids to choose between
 * ignoring the intent, appending the room to the current slide list, or exiting and
 * reinitialising. Each active path runs newIntentBefore, optionally newIntentAction,
 * roomListChange, then newIntentAfter in that order. onDestroy exits the room if it is still
 * joined.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.YzDialogInterface;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.ViewerPresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.view.ViewerViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;

import java.util.ArrayList;

public class ViewerFragment extends BaseLiveFragment {

	private ViewerViewImpl mViewerViewImpl;
	private ViewerModelImpl mViewerViewModelImpl;
	private ViewerPresentImpl mViewerPresentImpl;
	/**
	 * Single slot: a second dialog shown while hidden replaces the first, so only the latest is
	 * restored.
	 */
	private YzDialogInterface mHiddenDialog;
	/**
	 * -1 marks the slot as empty.
	 */
	private int mHiddenDialogId = -1;

	@Override public void onCreate(Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onCreate");
		super.onCreate(savedInstanceState);
	}

	@Override public void showDialog(YzDialogInterface dialog, int dialogId) {
		super.showDialog(dialog, dialogId);

		// LiveRoomDialog 在页面隐藏时也继续显示
		if (dialog instanceof LiveRoomDialog) {
			return;
		}

		// super has already shown the dialog; it is dismissed again only while hidden and still in
		// the room. After an exit it stays visible.
		if (isHidden() && !presenter.hasExitedRoom()) {
			mHiddenDialog = dialog;
			mHiddenDialogId = dialogId;
			dialog.dismiss();
		}
	}

	@Override public void onHiddenChanged(boolean hidden) {
		LogUtils.debug("ViewerFragment -> onHiddenChanged -> " + hidden);
		super.onHiddenChanged(hidden);
		// 重新显示时，恢复隐藏期间关闭的弹框
		if (!hidden && mHiddenDialog != null) {
			// 未退出房间 弹框
			if (!presenter.hasExitedRoom()) {
				// Goes back through showDialog; the fragment is no longer hidden here, so the
				// dialog is not stored again.
				showDialog(mHiddenDialog, mHiddenDialogId);
			}
			// The slot is cleared in both branches, so a dialog stored before the room was exited
			// is dropped.
			mHiddenDialog = null;
			mHiddenDialogId = -1;
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		LogUtils.debug("ViewerFragment -> onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override public void onViewStateRestored(Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onViewStateRestored");
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * Uses mViewerViewImpl, mViewerPresentImpl and mViewerViewModelImpl, so the instance*
	 * factories must already have run by this point.
	 */
	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		/**
		 * 滑动面板添加
		 */
		LivePanelView livePanelView = new LivePanelView(getContext());
		livePanelView.ready(view, (BaseLiveContract.BaseLivePresent) presenter, model);

		RoomVerticalViewPager verticalPager = new RoomVerticalViewPager(getContext());
		RoomVerticalPagerAdapter verticalPagerAdapter =
				new RoomVerticalPagerAdapter(getContext(), mCopyList, verticalPager);
		verticalPagerAdapter.ready(mViewerViewImpl, mViewerPresentImpl, (ViewerModelImpl) model);
		// The same start position, 20000, goes to RoomSlideHelper, the live panel slot and
		// setCurrentItem. All three must agree so the panel sits on the page shown first.
		RoomSlideHelper.getInstance().init(mViewerViewModelImpl, 20000);
		verticalPagerAdapter.setCurrentLivePanelView(20000, livePanelView);
		verticalPagerAdapter.setVerticalPageSelectedListener(mViewerPresentImpl);

		mViewerViewImpl.initVerticalPagerAdapter(verticalPagerAdapter);

		verticalPager.setAdapter(verticalPagerAdapter);
		// The adapter also listens for page changes, so swipes reach it and, through the listener
		// set above, the presenter.
		verticalPager.setOnPageChangeListener(verticalPagerAdapter);
		verticalPager.setCurrentItem(20000);

		FrameLayout.LayoutParams verticalPageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		verticalPager.setLayoutParams(verticalPageParams);

		/**
		 * 关闭按钮
		 */
		ImageView closeBtn = new ImageView(getContext());
		closeBtn.setImageResource(R.mipmap.viewer_list_close);
		int padding = DensityUtil.dip2px(getContext(), 8);
		closeBtn.setPadding(padding, padding, padding, padding);

		FrameLayout.LayoutParams lp =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dip2px(getContext(), 10);
		lp.gravity = Gravity.RIGHT;
		lp.rightMargin = margin;
		lp.topMargin = margin;
		closeBtn.setLayoutParams(lp);
		// Closing goes through the view implementation instead of finishing the fragment directly.
		closeBtn.setOnClickListener(v -> {
			this.view.close();
		});

		binding.liveRoot.addView(verticalPager);
		mViewerViewImpl.setCloseView(closeBtn);

		// Sliding is enabled only when the model allows it. Avatars of the previous and next
		// anchors are then preloaded for the neighbouring pages.
		if (mViewerViewModelImpl.canListScroll()) {
			verticalPagerAdapter.setScrollable(true);
			verticalPagerAdapter.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl(),
					mViewerViewModelImpl.getNextAnchorFaceUrl());
		} else {
			verticalPagerAdapter.setScrollable(false);
		}

		// Joining comes last, after the pager and close button are in place.
		presenter.JoinRoom();
	}

	@Override
	protected BaseLiveModelImpl instanceModel(int roomId, int anchorUid) {
		// The model is reset in place rather than replaced, so a new intent keeps the same
		// instance.
		if (mViewerViewModelImpl == null) {
			mViewerViewModelImpl =
					new ViewerModelImpl(anchorUid, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
		} else {
			mViewerViewModelImpl.reset(anchorUid, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
		}
		return mViewerViewModelImpl;
	}

	@Override
	protected BaseLiveViewImpl instanceView(BaseView baseView) {
		if (mViewerViewImpl == null) {
			mViewerViewImpl = new ViewerViewImpl(baseView, this);
		}
		return mViewerViewImpl;
	}

	@Override
	public BaseLivePresentImpl instancePresent() {
		if (mViewerPresentImpl == null) {
			mViewerPresentImpl = new ViewerPresentImpl();
		}
		return mViewerPresentImpl;
	}

	@Override public void onNewIntent(Bundle newData) {
		super.onNewIntent(newData);

		//1.初始化当前直播间数据
		mRoomEntity = mViewerViewModelImpl.getRoomEntity();

		//2.获取新Intent中的相关数据。
		ArrayList<RoomLiveEntity> frontList = mRoomList;
		ArrayList<RoomLiveEntity> nowList = newData.getParcelableArrayList("ROOM_LIST_CURRENT");
		RoomLiveEntity currentRoom = mRoomEntity;
		RoomLiveEntity entity = newData.getParcelable("ROOM_ENTITY");

		// An intent without ROOM_ENTITY is ignored entirely.
		if (entity == null) {//这行为警告：防护措施
			return;
		}
		boolean hasExit = mViewerPresentImpl.hasExitedRoom();

		/**
		 * 页面跳转逻辑处理
		 * frontList: 上一个页面的滑动列表
		 * nowList:   新页面的滑动列表
		 * entity:    新页面员直播间实体
		 * currentRoom:   当前页面直播间实体
		 * hasExit:   是否有退出上一页面中的直播间。
		 */

		//列表情况1：前列表为空，后列表为空。
		if (frontList == null) {
			// For example, room 5 open, room 5 requested, not exited and no new list: nothing
			// happens. A different id, an exit or a non-null new list reopens the room.
			if (currentRoom.getRoomId() == entity.getRoomId() && !hasExit && nowList == null) {
				//前列表为空，后列表为空，未退出包房，房间前后RoomId 相同  表现为什么都不做。
				LogUtils.debug("tester, onNewIntent -> 前列表为空，roomID还相同，什么都不做");
			} else {
				//前列表为空，roomId不同或者 已退出  或者后列表不为空   表现为退出当前房间打开一个新房间。
				LogUtils.debug("tester, onNewIntent -> 前列表为空，roomID不相同或已退出或后列表不为空");
				newIntentBefore();
				newIntentAction(newData);
				mViewerViewImpl.roomListChange();
				newIntentAfter(hasExit);
			}
			return;
		}

		//列表情况2：前列表不为空，后列表为空。
		if (nowList == null) {
			// After an exit, the old list is replaced by a full reinitialisation with the new
			// data.
			if (hasExit) {//前列表不为空，后列表为空，已经退出包房 表现为新开房间列表。
				LogUtils.debug("tester, onNewIntent -> 前列表不为空，后列表为空，已经退出包房");
				newIntentBefore();
				newIntentAction(newData);
				mViewerViewImpl.roomListChange();
				newIntentAfter(true);
			} else {//前列表不为空，后列表为空，未退出包房。
				// Append path: initExtra is not rerun. Only the entity, list position and loading
				// bitmap change, and the room is added to RoomSlideHelper's list.
				if (currentRoom.getRoomId() != entity.getRoomId()) {//前列表不为空，后列表为空，未退出包房，Id不同 表现为动态增加原来的列表。
					LogUtils.debug("tester, onNewIntent -> 前列表不为空，后列表为空，RoomId不同，动态增加原来的列表");
					newIntentBefore();
					mRoomEntity = entity;
					mListPosition = newData.getInt("ROOM_LIST_POSITION");
					loadingBitmap = newData.getParcelable("LOADING_BITMAP");
					mViewerViewImpl.setOnLoadingBitmap(loadingBitmap);

					RoomSlideHelper.getInstance().addRoom(entity);
					// A position of -1 passes true to setNewUserHongbao; any other position passes
					// false.
					boolean isNewRedEvnelop = (mListPosition != -1);
					mViewerViewModelImpl.setNewUserHongbao(!isNewRedEvnelop);
					mViewerViewImpl.roomListChange();
					newIntentAfter(false);
				} else {//前列表不为空，后列表为空，未退出包房，Id相同 什么都不做。
					LogUtils.debug("tester, onNewIntent -> 前列表不为空，后列表为空，未退出包房，RoomId相同，什么都不做");
				}
			}
		} else {//列表情况3：前后列表均不为空
			LogUtils.debug("tester, onNewIntent -> 前后列表均不为空");
			newIntentBefore();
			newIntentAction(newData);
			mViewerViewImpl.roomListChange();
			newIntentAfter(hasExit);
		}
	}

	/**
	 * Leaves the room without finishing only if still joined, then always resets the presenter for
	 * the new intent.
	 */
	private void newIntentBefore() {
		if (!mViewerPresentImpl.hasExitedRoom()) {
			mViewerPresentImpl.exitRoom(false);
			mViewerViewImpl.reset();
		}
		mViewerPresentImpl.resetOnNewIntent();

	}

	/**
	 * Merges the new extras into the existing intent, so keys absent from newData keep their
	 * earlier values before initExtra re-reads them.
	 */
	private void newIntentAction(Bundle newData) {
		FragmentIntent intent = getIntent();
		intent.putAll(newData);
		initExtra(intent);
		setViewModePresent(newData);
	}

	private void newIntentAfter(boolean hasExit) {
		LogUtils.debug("tester, onNewIntent -> roomId -> " + roomId);
		ViewGroup container = mViewerViewImpl.getShowingContainer();
		// A showing container with exactly three children loses the third one (index 2); any other
		// count is left alone.
		if (container != null && container.getChildCount() == 3) {
			container.removeViewAt(2);
		}
		RoomSlideHelper.getInstance().listChange();
		// hasExit tells the presenter whether the previous room was already left before this
		// rejoin.
		mViewerPresentImpl.joinRoom(hasExit);
		if (mViewerViewModelImpl.canListScroll()) {
			mViewerViewImpl.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl(),
					mViewerViewModelImpl.getNextAnchorFaceUrl());
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// 未退出房间
		if (!mViewerPresentImpl.hasExitedRoom()) {
			mViewerPresentImpl.exitRoom();
			mViewerPresentImpl.withFinish();
		}
	}
}
