/*
 * Drives another user's zone page. Zone data loads first and, only on success, the photos and
 * videos follow. The more menu, the follow toggle, chat, friend requests and the paid call popup
 * each turn a user action into a request or a navigation and report back through view callbacks.
 * Blocking and unblocking share one subscriber that routes by direction.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.widget.pop.OtherZoneSingleLivePopupWindow;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.net.RespAllToBlack;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;

/**
 * Another user's zone: the zone data, then the photos and videos; following, blocking, reporting,
 * chatting, asking to be friends and starting a paid video call.
 */
public class OhterZoneInfoPresenter extends OtherZoneContract.Presenter {

    @Override
    public void requestZoneData(String anchorId) {
        // A failed response or a failed request goes to requestDataFailed, and the media request
        // is then not made.
        manage.add(model.requestData(anchorId).subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneHomeDataEntity>() {
            @Override
            public void onSuccess(ZoneHomeDataEntity entity) {
                if (entity.httpRequestSuccess()) {
                    view.requestDataSuccess(entity);
                    getZoneOtherData(anchorId);
                } else {
                    view.requestDataFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.requestDataFailed(msg);
            }
        }));
    }

    @Override
    public void getZoneOtherData(String anchorId) {
        // Both a failed response and a failed request end in requestMediaDataFail.
        manage.add(model.getZoneOtherData(anchorId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
            @Override
            public void onSuccess(RespZonePersonalInfoEntityV1 entity) {
                if (entity.httpRequestSuccess()) {
                    view.requestMediaAndPhotoDataSuc(entity);
                } else {
                    view.requestMediaDataFail(entity.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.requestMediaDataFail(msg);
            }
        }));
    }

    /**
     * The more menu: block (asked first) or unblock, report, cancel.
     */
    @Override
    public void operatedMore(Fragment fragment, boolean isFavorite, boolean isBlack, String userId, String nickName) {
        // The first button's label follows the current state: the cancel_black text when the user
        // is blocked, black_mark otherwise.
        CustomDialog dialog = CustomDialogUtils.showVerticalTextThreeDialog(fragment.getActivity(),
                ResourceUtils.getString(isBlack ? R.string.cancel_black : R.string.black_mark),
                ResourceUtils.getString(R.string.report),
                ResourceUtils.getString(R.string.cancel),
                v -> {
                    view.cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    // Unblocking runs at once; blocking first shows a confirmation whose title
                    // carries the nickname.
                    if (isBlack) {
                        black(userId, false);
                    } else {
                        view.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(view.getContext(), true,
                                ResourceUtils.getString(R.string.black_mark) + " " + nickName, ResourceUtils.getString(R.string.black_tips),
                                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), v1 -> {
                                    // Confirming closes the confirmation by its own id before the
                                    // request is sent.
                                    view.cancelDialog(DialogID.BLACK_FRIEND);
                                    black(userId, true);
                                }), DialogID.BLACK_FRIEND);
                    }
                },
                v -> {
                    view.cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    // Reporting needs the app provider; when none is registered, the tap only
                    // closes the menu.
                    IProviderApp app = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
                    if (app != null) {
                        // The report title is the report prefix followed by the nickname.
                        app.startReportFragment(view, ResourceUtils.getString(R.string.zone_report_prefix) + nickName, userId, 0);
                    }
                },
                v -> view.cancelDialog(DialogID.ZONE_OPERATE_MORE));
        // Bottom gravity is set only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        view.showDialog(dialog, DialogID.ZONE_OPERATE_MORE);
    }

    /**
     * Shared by block and unblock; isBlack picks the path and decides which view callbacks fire.
     */
    private void black(String userId, boolean isBlack) {
        manage.add(model.blackOperattion(userId, isBlack).subscribeUiHttpRequest(new RxCallbackSubscriber<RespAllToBlack>() {
            @Override
            public void onSuccess(RespAllToBlack resp) {
                // A failed response takes the same route as a failed request, through fail.
                if (!resp.httpRequestSuccess()) {
                    fail(resp.getMsg());
                } else if (isBlack) {
                    // On blocking, the local friend record for userId is handed to the view along
                    // with the response.
                    view.blackSuc(resp, FriendManager.getInstance().getFriendByUid(userId));
                } else {
                    view.cancelSuc(resp);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(msg);
            }

            private void fail(String msg) {
                if (isBlack) {
                    view.blackFail(msg);
                } else {
                    view.cancelFail(msg);
                }
            }
        }));
    }

    /**
     * @param isFollow the current state: 1 unfollows, anything else follows
     */
    public void switchCareAbout(int isFollow, String uid) {
        // uid must be decimal integer text; otherwise parseInt throws NumberFormatException before
        // any request is made.
        int roomId = Integer.parseInt(uid);
        // For example, isFollow 0 sends followRoom and then calls careSuc or careFail; isFollow 1
        // sends cancelFollow and then calls unCareSuc or unCareFail.
        boolean follow = isFollow != 1;
        manage.add((follow ? HttpUtils.followRoom(roomId) : HttpUtils.cancelFollow(roomId))
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.httpRequestSuccess()) {
                            if (follow) view.careSuc();
                            else view.unCareSuc();
                        } else {
                            // A failed response reuses onFailed, so the view gets the fail
                            // callback with the server's message.
                            onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (follow) view.careFail(msg);
                        else view.unCareFail(msg);
                    }
                }));
    }

    public void go2SingleChat(BaseFragment fragment, boolean isOtherFriend, ChatInfo chatInfo) {
        // Chat opens only when the app provider is registered; otherwise nothing happens.
        IProviderApp app = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
        if (app != null) {
            app.startSingleChatFragment(fragment, isOtherFriend, chatInfo, 0);
        }
    }

    public void go2AddFriend(BaseFragment fragment, String uid) {
        // Friend requests go through the verify page for uid.
        AddFriendVerifyInfoFragment.start(fragment, uid);
    }

    /**
     * A paid video call is offered with its price first; choosing video starts it.
     */
    public void singleLiveChoose(BaseFragment fragment, ZoneDataEntityV1.ChatAccompanyVo authorityBean) {
        OtherZoneSingleLivePopupWindow popupWindow = new OtherZoneSingleLivePopupWindow(fragment.getContext());
        // Only the video price is set on the popup.
        popupWindow.setVideoLivePrice(authorityBean.getVideoPrice());
        popupWindow.setSingleLiveChooseLisenter(new OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter() {
            @Override
            public void chooseVoiceLive() {
                // The choice reaches the view as a number: 1 for voice, 2 for video.
                view.chooseSingleLive(1);
            }

            @Override
            public void chooseVideoLive() {
                view.chooseSingleLive(2);
            }
        });
        // The popup is shown at once, and its choices arrive through the listener above.
        popupWindow.showPopupWindow();
    }
}
