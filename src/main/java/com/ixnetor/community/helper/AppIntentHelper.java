/*
 * Maps a numeric navigation type and an optional payload to a screen: intent switches on the type
 * and opens a fragment, web page, dialog, live room or external activity through the given
 * BaseView, returning whether the request counts as shown. Some types first check live state
 * through isOnLive or isLiving, which query the IProviderRoom singleton and toast a tip when
 * navigation is blocked. The payload is cast per type to a uid or URL String, an Integer request
 * code or a WebViewBeanMultipleWebView, so callers must pass the matching type. All callers share
 * one lazily created instance.
 */
package com.ixnetor.community.helper;

import android.content.Intent;
import android.net.Uri;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.MainFragmentIntentEvent;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.dew.fragment.DewAndGoldFireflyFragment;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.InvitationFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.FriendFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.ExchangeGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.FireflyWithdrawFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.VideoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.biz.webview.MultipleWebViewFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelRankFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneVideoFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;
import com.ixtevo.constants.IntentConstants;

/**
 * The type App intent helper.
 */
public class AppIntentHelper {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static AppIntentHelper instance;

	/**
	 * Gets instance.
	 *
	 * @return the instance
	 */
	public static AppIntentHelper getInstance() {
		if(instance == null) {
			instance = new AppIntentHelper();
		}
		return instance;
	}

	/**
	 * 判断fragment界面是否显示
	 * @param baseView
	 * @param type
	 * @return
	 */
	public boolean intent(final BaseView baseView, int type, final Object data) {
		// Stays false when a live-state check blocks the jump, when an exception is thrown before
		// it is set, and for the types from VIDEO_RANK onward, which start a fragment without
		// setting it.
		boolean isShow = false;
		try {
			switch(type) {
				case IntentConstants.INTENT_TYPE_MINE:
					// isOnLive(true) has already shown the blocking toast here, so the method
					// returns false without navigating.
					if(isOnLive(true)) {
						return isShow;
					}
					EventBus.get().post(new MainFragmentIntentEvent(3));
					// The main fragment intent comes from the IProviderMain singleton; launch flag
					// 2 is set on it before it is started, and the same steps repeat for V_CHAT
					// and MESSAGE.
					FragmentIntent mainFragmentIntent = SingletonServiceHelper.getInstance()
							.getSingleton(IProviderMain.class)
							.getMainFragmentIntent();
					mainFragmentIntent.setLaunchFlag(2);
					baseView.startFragment(mainFragmentIntent);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_MY_ZONE:
					BusinessHelper.getInstance().goZonePage(baseView,AccountInfoUtils.getCurrentUid());
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_WITHDRAW:
					baseView.startFragment( new FragmentIntent(FireflyWithdrawFragment.class, 4));
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_VIP_CENTER:
					baseView.startFragment( new FragmentIntent(NewVipFragment.class, 4));
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_INVITE:
					GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/newShare/index.html"),true);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_EXCHANGE_DEW:
					baseView.startFragment(DewAndGoldFireflyFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_RECHARGE:
					BuyGemStoneFragment.start(baseView, 4);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_TIME_LEVEL:   //等级排行
					baseView.startFragment(MyLevelRankFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_MOTORING:   //座驾仓库
					baseView.startFragment(ZuojiaWarehouseFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_PHOTO:  //相册
					// Loading is shown before the request and hidden only in onComplete, so both
					// success and failure paths clear it; isShow becomes true at once, before the
					// response arrives.
					baseView.showLoading();
					HttpUtils.getZoneExtraPersonalData((String) data).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
						@Override
						public void onSuccess(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1) {
							if(respZonePersonalInfoEntityV1.httpRequestSuccess()){
								// data is the target uid; AccountInfoUtils.isMe on it decides
								// whether the album opens in owner mode.
								ZonePhotoFragment.getZonePhotoAlbum(baseView,respZonePersonalInfoEntityV1.getPhotos(),
										AccountInfoUtils.isMe((String) data),false,false,0);
							} else {
								// A response that is not a success shows its own error detail as a
								// toast instead of opening the album.
								respZonePersonalInfoEntityV1.toastDetail(baseView.getContext());
							}
						}

						@Override
						public void onComplete() {
							super.onComplete();
							baseView.hideLoading();
						}
					});
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_VIDEO: //短视频
					ZoneVideoFragment.go2VideoFragment(baseView,AccountInfoUtils.isMe((String) data), (String) data, false,false,0);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_MISSION_CENTER: //任务
					baseView.startFragment(TaskFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_EDIT_INVITE_CODE: // 第三方注册上级弹窗
					// The dialog appears only while the countdown helper allows it, yet the case
					// still returns true when nothing is shown.
					if(InviteCodeDownCountHelper.instance().isShowDownCountView()) {
						ThirdRegisterSetInviterDialog dialog = ThirdRegisterSetInviterDialog.newInstance(baseView);
						// Not cancelable, so the user cannot dismiss it with back or a tap
						// outside.
						dialog.setCancelable(false);
						baseView.showDialog(dialog, DialogID.THIRD_REGISTER_INVITE_DIALOG);
					}
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_V_CHAT:
					if(isOnLive(true)) {
						return isShow;
					}
					EventBus.get().post(new MainFragmentIntentEvent(4));
					FragmentIntent mainFragmentIntent2 = SingletonServiceHelper.getInstance()
							.getSingleton(IProviderMain.class)
							.getMainFragmentIntent();
					mainFragmentIntent2.setLaunchFlag(2);
					baseView.startFragment(mainFragmentIntent2);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_MESSAGE:
					if(isOnLive(true)) {
						return isShow;
					}
					FragmentIntent mainFragmentIntent3 = SingletonServiceHelper.getInstance()
							.getSingleton(IProviderMain.class)
							.getMainFragmentIntent();
					mainFragmentIntent3.setLaunchFlag(2);
					baseView.startFragment(mainFragmentIntent3);
					// Unlike MINE and V_CHAT, the event is posted after the main fragment is
					// started rather than before.
					EventBus.get().post(new MainFragmentIntentEvent(1));
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_FRIENDS: // 好友列表
					baseView.startFragment(FriendFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_SETTINGS: // 设置
					baseView.startFragment(SettingFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_PHONE_BIND: // 绑定手机
					baseView.startFragment(PhoneNumberBindFragment.class);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_ROOM:
					// The room jump checks isLiving rather than isOnLive, so it is blocked under a
					// different live condition than the other types.
					if(isLiving(true)) {
						return isShow;
					}
					baseView.getBaseActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// data is a numeric String turned into the room id with
							// StringUtils.toInt; the room is opened on the activity's UI thread.
							BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder()
									.roomId(StringUtils.toInt((String) data))
									.build(), null, null, null, 0, false);
						}
					});

					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_OTHER_ZONE:
					BusinessHelper.getInstance().goZonePage(baseView,(String)data);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_START_LIVE:
					if(isOnLive(true)) {
						return isShow;
					}
					StartStreamFragment.startNormalStreaming(baseView);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_OTHER_APP:
					try{
						// data is treated as a URI and opened with ACTION_VIEW; failures such as a
						// malformed string or no matching activity are caught here, so the case
						// still returns true.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) data));
						baseView.startActivity(intent);
					}catch (Exception e){
						e.printStackTrace();
					}
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_H5:
					GoWebHelper.getInstance().goWebDefault(baseView, (String) data, true);
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_EXCHANGE_GEMSTONE:
					baseView.startFragment(new FragmentIntent(ExchangeGemStoneFragment.class, 4));
					isShow = true;
					break;

				case IntentConstants.INTENT_TYPE_KEFU:
					KeFuFragment.startDefault(baseView);
					isShow = true;
					break;

				case IntentConstants.INTENT_TYPE_SEARCH_WEB:
					FragmentIntent fragmentIntent = new FragmentIntent(SearchFriendFragment.class);
					// data must be an Integer request code: the web search type is set and the
					// fragment started for a result only when it is non-null, so a null payload
					// starts nothing but still returns true.
					if(data != null) {
						fragmentIntent.putInt("searchFriendType", SearchFriendFragment.SEARCH_TYPE_WEB);
					}
					if(data != null) {
						// The cast unboxes data as an Integer; any other type throws
						// ClassCastException, which the outer catch absorbs, and the method
						// returns false.
						baseView.startFragmentForResult(fragmentIntent, (int)data);
					}
					isShow = true;
					break;
				case IntentConstants.INTENT_TYPE_SEARCH_LOCAL:
					FragmentIntent fragmentIntent2 = new FragmentIntent(SearchFriendFragment.class);
					// The local search type is attached only when data is null; with a non-null
					// payload the fragment opens without that extra.
					if(data == null) {
						fragmentIntent2.putInt("searchFriendType", SearchFriendFragment.SEARCH_TYPE_LOCAL);
					}
                    baseView.startFragment(fragmentIntent2);
                    isShow = true;
                    break;
				case IntentConstants.INTENT_TYPE_VIDEO_RANK:
					baseView.startFragment(VideoRankFragment.class);
					break;
				case IntentConstants.INTENT_TYPE_ADD_FRIEND:
					baseView.startFragment(AddFriendFragment.class);
					break;
				case IntentConstants.INTENT_TYPE_ZHAIYOU_APPLY:
					baseView.startFragment(ZhaiyouApplyFragment.class);
					break;
				case IntentConstants.INTENT_TYPE_INVITATION_FRIEND:
					baseView.startFragment(InvitationFriendFragment.class);
					break;
				case IntentConstants.INTENT_RANK_LIST:
					baseView.startFragment(RankListMainFragment.class);
					break;
				case IntentConstants.INTENT_MULTIPLE_WEB_VIEW:
					// data must be a WebViewBeanMultipleWebView that describes the pages for the
					// multi-page web view.
					baseView.startFragment(MultipleWebViewFragment.fragmentIntent((WebViewBeanMultipleWebView) data));
					break;

				default:
					// Unknown types do nothing but still report true.
					isShow = true;
					break;
			}
		} catch (Exception e) {
			// Exceptions thrown anywhere in the switch, such as a wrong payload type, are printed
			// and swallowed; the result is whatever isShow held when the exception was thrown.
			e.printStackTrace();
		}
		return isShow;
	}

	/**
	 * Is on live boolean.
	 *
	 * @param showTips the show tips
	 * @return the boolean
	 */
	private boolean isOnLive(boolean showTips){
		// Reads the current on-live flag from the room provider and shows the blocking tip only
		// when showTips is true and the flag is set.
		boolean onLive = SingletonServiceHelper.getInstance()
				.getSingleton(IProviderRoom.class)
				.isOnLive();
		if(showTips && onLive) {
			YzToastUtils.show(R.string.cannot_intent_tips);
		}
		return onLive;
	}

	public boolean isLiving(boolean showTips) {
		// Same pattern as isOnLive but queries the provider's isLiving flag; the ROOM case depends
		// on it.
		boolean living = SingletonServiceHelper.getInstance()
		.getSingleton(IProviderRoom.class)
		.isLiving();
		if(showTips && living) {
			YzToastUtils.show(R.string.cannot_intent_tips);
		}
		return living;
	}
}
