/*
 * Shows the signed-in user's own zone page on top of the shared zone base fragment, always using
 * the current account's uid. Zone data is requested when the view is built and again whenever the
 * fragment is shown after being hidden. On success the base fills the page and the entity is kept
 * for the edit screen and the avatar. Taps open follow, fans, friends, edit or live-time screens,
 * some with an analytics event. Bus subscribers apply profile edits and newly added photos without
 * a reload.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayout2Binding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;
import com.ixnetor.community.ui.biz.zone.model.MyZoneModel;
import com.ixnetor.community.ui.biz.zone.presenter.MyZonePresenter;
import com.ixnetor.community.ui.biz.zone.view.ZoneAudioRecorderHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyZonePageFragment extends ZoneBaseFragment<FragmentZoneBaseNewContentLayout2Binding, MyZoneModel,
		MyZonePresenter> implements MyZoneContract.View {

	/**
	 * Reset to false whenever media and photo data arrive.
	 */
	private boolean               isHasVoice = false;
	private RespVideoAudioEntity.VoicesBean mVoice;
	/**
	 * Null until the first successful zone request; it is passed as-is to the edit screen.
	 */
	private ZoneDataEntityV1                mUserData;
	/**
	 * Needed by requestMediaAndPhotoDataSuc for the avatar, so zone data must arrive before media
	 * data.
	 */
	private ZoneInfoEntityV1                mUserInfo;
	/**
	 * Stays -1 when no argument is given; only 1 triggers the audio recorder in initView.
	 */
	private int singleLiveType =-1;
	public static final String SINGLELIVETYPE ="singleLiveType";

	@Override
	public void dismissLoadingDialog() {
		dismissDialog();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// The super.onClick call runs first for every view. Ids not listed here are left to the
		// base class.
		switch (v.getId()) {
			case R.id.careabout_layout:
				// Analytics events from this page carry a "self" marker to tell them apart from
				// visits to other users' zones.
				goTakeCareedFragment(AccountInfoUtils.getCurrentUid());
				Map<String, String> map1 = new HashMap<>();
				map1.put("self","self");
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_follow",map1);
				break;
			case R.id.fans_layout:
				Map<String, String> map = new HashMap<>();
				map.put("self","self");
				goFenSiFragment(AccountInfoUtils.getCurrentUid());
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_fans",map);
				break;
			case R.id.friend_layout:
				goFriendFragment();
				break;
			case R.id.operate_more:
				FragmentIntent fragmentIntent = new FragmentIntent(ZoneInfoEditFragment.class);
				fragmentIntent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, true);
				fragmentIntent.putParcelable(ZoneInfoEditFragment.EXTRA_DATA, mUserData);
				startFragment(fragmentIntent);

				Map<String, String> map2 = new HashMap<>();
				map2.put("self","self");
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_edit",map2);
				break;
			case R.id.item_live_time:
				// The uid is appended as a query parameter to the resolved web page address.
				String url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/queryTime/index.html")+ "?uid=" + AccountInfoUtils.getCurrentUid();
				GoWebHelper.getInstance().goWebDefault(this,url,true);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional, so the -1 default is kept when none are set.
		if (getArguments() != null){
			singleLiveType = getArguments().getInt(SINGLELIVETYPE,-1);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Set before super.initView runs, so any base setup that reads the flag during that call
		// sees true.
		mIsMyZone = true;
		super.initView(savedInstanceState);
		userUid = AccountInfoUtils.getCurrentUid();
		presenter.requestZoneData(AccountInfoUtils.getCurrentUid());
		//个人主页不显示上麦的时间 直接隐藏便是
		binding.contentLayout.itemLiveTime.setVisibility(View.GONE);
		if (singleLiveType == 1){
			// The presenter is registered as the record listener before the recorder screen is
			// launched.
			ZoneAudioRecorderHelper.getInstances().setOnRecordListener(presenter);
			ZoneAudioRecorderHelper.getInstances().launchAudioRecorderUI(getContext());
		}
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		LogUtils.debug("--------onAttachFragment---------" + childFragment.getClass().getSimpleName());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refetches both the zone data and the extra fields each time the page becomes visible
		// again.
		if (!hidden) {
			presenter.requestZoneData(AccountInfoUtils.getCurrentUid());
			presenter.getZoneOtherData(AccountInfoUtils.getCurrentUid());//获取个人主页的新增字段
		}

		/**
		 * 当前界面隐藏的时候 ，同时显示了积分弹窗界面的话，那么就主动释放掉该弹窗
		 */
		if (hidden && creditDialog != null && creditDialog.isVisible()) {
			creditDialog.dismiss();
		}
	}

	@Override
	public void requestDataSuccess(ZoneHomeDataEntity entity) {
		// A null entity leaves the previously shown data and fields untouched.
		if (entity == null) {
			return;
		}
		initData(entity, true);
		mUserData = entity.getData();
		mUserInfo = entity.getZoneInfo();
		// Copies the level into the cached current-user record so other screens reading it see the
		// new value.
		AccountInfoUtils.getCurrentUser().level = mUserInfo.getLevel();
		// The photo and video areas, and the item listeners on their adapters, are only enabled
		// once data has loaded.
		binding.contentLayout.photoLayout.setClickable(true);
		binding.contentLayout.videoLayout.setClickable(true);
		mPhotoAdapter.setmItemClickListener(this);
		mVideoAdapter.setmItemCliclListener(this);
	}

	@Override
	public void requestDataFailed(String msg) {
		YzToastUtils.show(msg);
	}

	@Override
	public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 entityV1) {
		super.requestMediaAndPhotoDataSuc(entityV1);
		// Reads mUserInfo, so this callback expects requestDataSuccess to have run already.
		binding.zoneHeader.setFace(mUserInfo.getFace());
		isHasVoice = false;
	}

	@Override
	protected void initData(ZoneHomeDataEntity entity, boolean refresh) {
		super.initData(entity, refresh);
	}

	@Subscribe
	public void onEvent(EditInfoEvent event) {
		RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
		// Only events of type 19 are handled. The nickname and sign come from the cached current
		// user, not from the event.
		if (event.type == 19) {
			LogUtils.e("收到onEvent");
			binding.nicknameLevelView.setNickName(currentUser.nickname);//昵称
			binding.contentLayout.nicknameLevelView.setNickName(currentUser.nickname);
			binding.contentLayout.expandTextView.setText(currentUser.sign);//个性签名
		}
	}

	@Subscribe
	public void addPhotoEvent(AddPhotoEvent event) {
		// Inserting at index 0 puts the newest photo first before the adapter is refreshed.
		mPhotoUrlList.add(0, event.url);
		mPhotoAdapter.refreshData(mPhotoUrlList, true);
	}

	@Override
	public void upLoadAudioSuc(String unicode) {
	}
}
