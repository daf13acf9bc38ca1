package com.ixnetor.community.net;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.RespCheckCallPermissionBean;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.FileUtil;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.HeatRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.entity.ShareSpreadDialogBean;
import com.ixnetor.community.entity.biz.DailySignResultEntity;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.entity.net.CheckPreOrderBean;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.entity.net.ImIpAndPort;
import com.ixnetor.community.entity.net.LivePurviewLevel;
import com.ixnetor.community.entity.net.LiveShareUserList;
import com.ixnetor.community.entity.net.RespAddSendChatBean;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespBlacklist;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.RespGetMsgOrderResultBean;
import com.ixnetor.community.entity.net.RespIntimacyBean;
import com.ixnetor.community.entity.net.RespIntimacyList;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespRecevierConfirmBean;
import com.ixnetor.community.entity.net.RespRecevierEndCallBean;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.entity.net.RespSenderConfirmBean;
import com.ixnetor.community.entity.net.RespSenderEndCallBean;
import com.ixnetor.community.entity.net.RespThirdLoginV2;
import com.ixnetor.community.entity.net.RoomTaskListBean;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.entity.net.TopOneBean;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.entity.net.pk.RespPkInstruction;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;
import com.ixnetor.community.entity.net.pk.RespPkType;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.entity.net.pk.RespStartMatching;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.entity.net.room.RespLiveRemoveBean;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomGame;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespSendLike;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The app's API requests. Each starts from the basic parameters of its path on the API host (the
 * pay host for payments), adds the caller's values and converts the reply into the given bean.
 */
public class HttpUtils {

    private static YzNetParams api(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
    }

    private static YzNetParams pay(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_PAY, path);
    }

    /** A list of user ids goes as one comma-separated value. */
    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) sb.append(',');
            sb.append(id);
        }
        return sb.toString();
    }

    //------------------ host, socket, start

    public static ObservableWrapper<AvailableServerBean> getAvailableServer() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_UPDATE_SERVER), AvailableServerBean.class);
    }

    public static ObservableWrapper<ImIpAndPort> getImIpAndAddress() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_GETTING_IM_IP_AND_PORT), ImIpAndPort.class);
    }

    public static ObservableWrapper<AdvertisePicEntity> getAdvertisePic(String md5) {
        YzNetParams params = api(HttpUrls.URL_ADVERTISE_PIC);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, AdvertisePicEntity.class);
    }

    public static ObservableWrapper<VersionUpdateRequest> versionUpdate(int source) {
        YzNetParams params = api(HttpUrls.URL_CHECK_UPDATE);
        params.add("source", source);
        return YzNetUtils.submitRequest(params, VersionUpdateRequest.class);
    }

    public static ObservableWrapper<RespMineConfig> requestConfigStatus() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_GET_CHAT_BOTTLE_STATUS), RespMineConfig.class);
    }

    public static ObservableWrapper<RespLiveConfig> requestGetLiveConfig(String type) {
        YzNetParams params = api(HttpUrls.URL_LIVE_CONFIG);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, RespLiveConfig.class);
    }

    public static ObservableWrapper<LoopBroadcastBean> requestGiftRadio() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_CHIP_GIFT_BOARDCAST), LoopBroadcastBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSubmitLocationInfo(String lat, String lng) {
        YzNetParams params = api(HttpUrls.URL_SUBMIT_LOCATION_INFO);
        params.add("lat", lat);
        params.add("lng", lng);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSendFCMToken(String token) {
        YzNetParams params = api(HttpUrls.URL_SENF_FCM_TOKEN);
        params.add("fcmToken", token);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSendGeTuiCid(String cid) {
        YzNetParams params = api("/user/addUpdateGetuiCid.html");
        params.add("getuiCid", cid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /** Downloads url into savePath; emits the file, or an error when the download fails. */
    public static ObservableWrapper<File> downLoadFile(final String url, final String savePath) {
        return ObservableWrapper.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                File file = new File(savePath);
                if (FileUtil.downloadFile(file, url, null)) {
                    emitter.onNext(file);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IOException("download failed: " + url));
                }
            }
        });
    }

    //------------------ account

    public static ObservableWrapper<RespLogin> login(String countryCode, String phone, String pwd) {
        YzNetParams params = api(HttpUrls.URL_IXNETOR_LOGIN);
        params.add("countryCode", countryCode);
        params.add("phone", phone);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(params, RespLogin.class);
    }

    public static ObservableWrapper<RespLogin> loginWithID(String userId, String pwd) {
        YzNetParams params = api(HttpUrls.URL_YABO_ID_LOGIN);
        params.add("yaboid", userId);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(params, RespLogin.class);
    }

    public static ObservableWrapper<RespThirdLoginV2> requestThirdPlatLoginV2(String authToken, String authSecret, String openId,
                                                                            int openType, String nickName, String face, int sex,
                                                                            String agentCode, String bindType) {
        YzNetParams params = api(HttpUrls.URL_THIRD_PLAT_LOGIN_V2);
        params.add("authToken", authToken);
        params.add("authSecret", authSecret);
        params.add("openid", openId);
        params.add("opentype", openType);
        params.add("nickname", nickName);
        params.add("face", face);
        params.add("sex", sex);
        params.add("agentCode", agentCode);
        params.add("bindType", bindType);
        return YzNetUtils.submitRequest(params, RespThirdLoginV2.class);
    }

    public static ObservableWrapper<BaseBean> exitYz() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_EXIT), BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestCompleteRegisteration(String uid, String token) {
        YzNetParams params = api(HttpUrls.URL_COMPLETE_REGISTER);
        params.add("uid", uid);
        params.add("token", token);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSmsCode(String countryCode, String phone) {
        YzNetParams params = api(HttpUrls.URL_GET_SMS_CODE);
        params.add("countryCode", countryCode);
        params.add("phone", phone);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSmsCodeV2(String countryCode, String phone, int type) {
        YzNetParams params = api(HttpUrls.URL_GET_SMS_CODE_V2);
        params.add("countryCode", countryCode);
        params.add("phone", phone);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespRegisterV2> requestRegisterPwdSmsCodeV2(String vcode, String countryCode, String phone,
                                                                              String pwd, String channelCode, String referrer) {
        YzNetParams params = api(HttpUrls.URL_REGISTER_V2);
        params.add("vcode", vcode);
        params.add("countryCode", countryCode);
        params.add("phone", phone);
        params.add("pwd", pwd);
        params.add("channelCode", channelCode);
        params.add("referrer", referrer);
        return YzNetUtils.submitRequest(params, RespRegisterV2.class);
    }

    public static ObservableWrapper<RxProgressSubscriber.Progress<RespRegister>> requestRegister(RegisterBean bean, String[] faces) {
        YzNetParams params = api(HttpUrls.URL_REGISTER_IXNETOR);
        params.add("countryCode", bean.countryCode);
        params.add("phone", bean.phone);
        params.add("pwd", bean.pwd);
        params.add("sex", bean.sex);
        params.add("nickname", bean.nickName);
        return YzNetUtils.uploadFile(params, faces, new String[]{"face"}, RespRegister.class);
    }

    public static ObservableWrapper<RxProgressSubscriber.Progress<RespRegister>> requestThirdPlatformRegister(String nickName, String[] faces,
                                                                                                           ThirdUserInfoBean bean) {
        YzNetParams params = api(HttpUrls.URL_THIRD_REGISTER);
        params.add("nickname", nickName);
        params.add("openid", bean.openId);
        params.add("opentype", bean.openType);
        params.add("sex", bean.userSex);
        params.add("authToken", bean.authToken);
        params.add("authSecret", bean.authSecret);
        return YzNetUtils.uploadFile(params, faces, new String[]{"face"}, RespRegister.class);
    }

    public static ObservableWrapper<BaseBean> requestRegisterModifyInfo(String nickName, String faceImg) {
        YzNetParams params = api(HttpUrls.URL_AFTER_REGISTER_MODIFY_INFO);
        params.add("nickname", nickName);
        params.add("face", faceImg);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RxProgressSubscriber.Progress<UploadPhotoBean>> requestEditUploadPhoto(String[] photos) {
        return YzNetUtils.uploadFile(api(HttpUrls.URL_EDIT_UPLOAD_PHOTO), photos, new String[]{"file"}, UploadPhotoBean.class);
    }

    public static ObservableWrapper<BaseBean> requestBindAccount(String pwd) {
        YzNetParams params = api(HttpUrls.URL_BINDINGACCOUNT);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<ThirdAccountBindBean> getBindThirdAccountInfo() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_GET_THIRD_BIND_INFO), ThirdAccountBindBean.class);
    }

    public static ObservableWrapper<EditInfoBean> updateUserInfo(String addr, String birth, String nickname, String sign) {
        YzNetParams params = api(HttpUrls.URL_ZONE_UPDATE_USER_INFO);
        if (addr != null) params.add("addr", addr);
        if (birth != null) params.add("birth", birth);
        if (nickname != null) params.add("nickname", nickname);
        if (sign != null) params.add("sign", sign);
        return YzNetUtils.submitRequest(params, EditInfoBean.class);
    }

    public static ObservableWrapper<BaseBean> requestVerified(String avatarPath, int avatarWidth, int avatarHeight, String verifiedPath) {
        YzNetParams params = api(HttpUrls.URL_UPLOAD_REAL_NAME_PHOTO);
        params.add("face", avatarPath);
        params.add("width", avatarWidth);
        params.add("height", avatarHeight);
        params.add("img", verifiedPath);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> checkOfficialCheck(int certificationId) {
        YzNetParams params = api(HttpUrls.URL_APPLY_OFFICIAL_AUTH);
        params.add("certificationId", certificationId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> setSingleLiveSwitch(int singleLiveSwitch) {
        YzNetParams params = api(HttpUrls.URL_SET_SINGLE_LIVE_SWITCH);
        params.add("switchState", singleLiveSwitch);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> setSingleLivePrice(int price) {
        YzNetParams params = api(HttpUrls.URL_SET_SINGLE_LIVE_PRICE);
        params.add("price", price);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    //------------------ friends

    public static ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String keyword, int cityCode, int page) {
        YzNetParams params = api(HttpUrls.URL_SEARCH_ADD_FRIEND);
        params.add("keyword", keyword);
        params.add("cityCode", cityCode);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, SearchFriendListBean.class);
    }

    public static ObservableWrapper<HotSearchListBean> requestHotSearchList() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_HOT_SEARCH), HotSearchListBean.class);
    }

    public static ObservableWrapper<BaseBean> sendRequestOfAddFriend(String fid, String uid, String greeting) {
        YzNetParams params = api(HttpUrls.URL_SEND_FRIEND_REQUEST);
        params.add("fid", fid);
        params.add("uid", uid);
        params.add("msg", greeting);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> handleRequestOfAddFriend(String fid, String state, String msg, String source) {
        YzNetParams params = api(HttpUrls.URL_HANDLE_FRIEND_APPLY);
        params.add("fid", fid);
        params.add("state", state);
        params.add("msg", msg);
        params.add("source", source);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestFriendApplyListDeleteItem(String applyId) {
        YzNetParams params = api(HttpUrls.URL_DELETE_FRIEND_APPLY);
        params.add("applyId", applyId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestFriendUpSms(String phone, int type) {
        YzNetParams params = api(HttpUrls.URL_FRIEND_UPSMS);
        params.add("phone", phone);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> deleteFriend(String uid, String fid) {
        YzNetParams params = api(HttpUrls.URL_DELETE_FRIEND);
        params.add("uid", uid);
        params.add("fid", fid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespChangeSet> changeFriendSet(String fid, String setname) {
        YzNetParams params = api(HttpUrls.URL_CHANGE_GROUP);
        params.add("fid", fid);
        params.add("setname", setname);
        return YzNetUtils.submitRequest(params, RespChangeSet.class);
    }

    public static ObservableWrapper<BaseBean> modifyRemarkName(String fid, String remark) {
        YzNetParams params = api(HttpUrls.URL_MODIFY_MARKNAME);
        params.add("fid", fid);
        params.add("markname", remark);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespAllToBlack> blackOperation(String fid, boolean black) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.blackOperation(fid, black);
    }

    public static ObservableWrapper<RespBlacklist> getBlacklist() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_BLACK_LIST), RespBlacklist.class);
    }

    public static ObservableWrapper<RespIntimacyList> getFollowList(int page) {
        YzNetParams params = api("/friend/intimacyList.html");
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespIntimacyList.class);
    }

    public static ObservableWrapper<LiveShareUserList> getLiveIntimacyShareList(int page) {
        YzNetParams params = api("/friend/intimacyShareList.html");
        params.add("page", page);
        return YzNetUtils.submitRequest(params, LiveShareUserList.class);
    }

    //------------------ single chat and calls

    public static ObservableWrapper<RespAddSendChatBean> addSendChat(long receiverId) {
        YzNetParams params = api("/imchat/addSendChat.html");
        params.add("touid", receiverId);
        return YzNetUtils.submitRequest(params, RespAddSendChatBean.class);
    }

    public static ObservableWrapper<RespSenderConfirmBean> senderConfirmMsg(long sessionId, long sendId) {
        YzNetParams params = api("/imchat/senderConfirm.html");
        params.add("sessionId", sessionId);
        params.add("sendId", sendId);
        return YzNetUtils.submitRequest(params, RespSenderConfirmBean.class);
    }

    public static ObservableWrapper<RespRecevierConfirmBean> recevierConfirmMsg(long sessionId) {
        YzNetParams params = api("/imchat/receiverConfirm.html");
        params.add("sessionId", sessionId);
        return YzNetUtils.submitRequest(params, RespRecevierConfirmBean.class);
    }

    public static ObservableWrapper<RespGetMsgOrderResultBean> requestChatOrderStatus(String senderOrderId) {
        YzNetParams params = api("/imchat/orderStatus.html");
        params.add("orderId", senderOrderId);
        return YzNetUtils.submitRequest(params, RespGetMsgOrderResultBean.class);
    }

    public static ObservableWrapper<BaseBean> imSendFail(long toUid, long serviceId) {
        YzNetParams params = api("/imchat/sendFail.html");
        params.add("touid", toUid);
        params.add("serviceId", serviceId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> single_chat_notify(long toUid, String msg) {
        YzNetParams params = api(HttpUrls.URL_IM_CHAT_NOTIFY);
        params.add("touid", toUid);
        params.add("msg", msg);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespIntimacyBean> getIntimacy(long offerUid) {
        YzNetParams params = api("/friend/intimacy.html");
        params.add("fid", offerUid);
        return YzNetUtils.submitRequest(params, RespIntimacyBean.class);
    }

    public static ObservableWrapper<RespCheckCallPermissionBean> check_call_permission(long offerUid, int offerType) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.getCallPermission(offerUid, offerType);
    }

    public static ObservableWrapper<RespPreOrderBean> pre_ordrder(long uid, long toUid, int type) {
        YzNetParams params = api(HttpUrls.URL_PRE_ORDRDER);
        params.add("uid", uid);
        params.add("toUid", toUid);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, RespPreOrderBean.class);
    }

    public static ObservableWrapper<CheckPreOrderBean> query_ordrder(String preid) {
        YzNetParams params = api(HttpUrls.URL_QUERY_ORDRDER);
        params.add("preid", preid);
        return YzNetUtils.submitRequest(params, CheckPreOrderBean.class);
    }

    public static ObservableWrapper<RespAnswerCallBean> answerCall(String callId) {
        YzNetParams params = api(HttpUrls.URL_ANSWER_CALL);
        params.add("callId", callId);
        return YzNetUtils.submitRequest(params, RespAnswerCallBean.class);
    }

    public static ObservableWrapper<RespEndCallBean> endCall(long callId, long offerType, int hangUpType, int line, String tip, long sendId) {
        YzNetParams params = api(HttpUrls.URL_END_CALL);
        params.add("callId", callId);
        params.add("offerType", offerType);
        params.add("hangUpType", hangUpType);
        params.add("line", line);
        params.add("tip", tip);
        params.add("sendId", sendId);
        return YzNetUtils.submitRequest(params, RespEndCallBean.class);
    }

    public static ObservableWrapper<RespSenderEndCallBean> senderEndCall(long callId, String tips) {
        YzNetParams params = api("/chatWith/senderEndCall.html");
        params.add("callId", callId);
        params.add("tip", tips);
        return YzNetUtils.submitRequest(params, RespSenderEndCallBean.class);
    }

    public static ObservableWrapper<RespRecevierEndCallBean> recevierEndCall(long callId, String tips) {
        YzNetParams params = api("/chatWith/receiverEndCall.html");
        params.add("callId", callId);
        params.add("tip", tips);
        return YzNetUtils.submitRequest(params, RespRecevierEndCallBean.class);
    }

    public static ObservableWrapper<BaseBean> requestReportCallNotice(String notice) {
        YzNetParams params = api(HttpUrls.URL_REPORT_CALL_NOTICE);
        params.add("notice", notice);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    //------------------ live rooms

    public static ObservableWrapper<RespCreateRoom> requestCreateLive(String title, int imgType) {
        YzNetParams params = api(HttpUrls.URL_CREATE_LIVE);
        params.add("title", title);
        params.add("imgType", imgType);
        return YzNetUtils.submitRequest(params, RespCreateRoom.class);
    }

    public static ObservableWrapper<RespCreateRoom> requestCreateSinglePrivateLive(int roomId, String title) {
        YzNetParams params = api(HttpUrls.URL_CREATE_SINGLE_PRIVATE_LIVE);
        params.add("roomId", roomId);
        params.add("title", title);
        return YzNetUtils.submitRequest(params, RespCreateRoom.class);
    }

    public static ObservableWrapper<RespStreamingStarted> requestLiveSuccess(int roomId, int livingType, String vdoid, int liveWay, int labelId) {
        YzNetParams params = api(HttpUrls.URL_LIVE_STARTED);
        params.add("roomId", roomId);
        params.add("livingType", livingType);
        params.add("vdoid", vdoid);
        params.add("liveWay", liveWay);
        params.add("labelId", labelId);
        return YzNetUtils.submitRequest(params, RespStreamingStarted.class);
    }

    public static ObservableWrapper<BaseBean> requestChangLiveState(int roomId, int state) {
        YzNetParams params = api(HttpUrls.URL_ANCHOR_STATE_CHANGE);
        params.add("roomId", roomId);
        params.add("state", state);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespJoinRoom> requestJoinRoom(int roomId, String hostInfoKey) {
        YzNetParams params = api(HttpUrls.URL_ENTER_ROOM);
        params.add("roomId", roomId);
        params.add("hostInfoKey", hostInfoKey);
        return YzNetUtils.submitRequest(params, RespJoinRoom.class);
    }

    public static ObservableWrapper<RespJoinRoom> requestReconnectRoom(int roomId, int liveType, String hostInfoKey) {
        YzNetParams params = api(HttpUrls.URL_RECONNECT_ROOM);
        params.add("roomId", roomId);
        params.add("liveType", liveType);
        params.add("hostInfoKey", hostInfoKey);
        return YzNetUtils.submitRequest(params, RespJoinRoom.class);
    }

    public static ObservableWrapper<RespLeaveRoom> requestExitRoom(int roomId, int liveType, String roomKey) {
        YzNetParams params = api(HttpUrls.URL_EXIT_ROOM);
        params.add("roomId", roomId);
        params.add("liveType", liveType);
        params.add("roomKey", roomKey);
        return YzNetUtils.submitRequest(params, RespLeaveRoom.class);
    }

    public static ObservableWrapper<RespRoomAllViewer> requestRoomOnlineMember(int roomId, int page) {
        YzNetParams params = api(HttpUrls.URL_GET_ALL_VIEWER);
        params.add("roomId", roomId);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespRoomAllViewer.class);
    }

    public static ObservableWrapper<RespGameEntrance> getGameEntrance(int liveMode) {
        YzNetParams params = api(HttpUrls.URL_GAME_ENTRANCE);
        params.add("liveMode", liveMode);
        return YzNetUtils.submitRequest(params, RespGameEntrance.class);
    }

    public static ObservableWrapper<RespRoomGame> requestRoomGame() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_ROOM_GAME), RespRoomGame.class);
    }

    public static ObservableWrapper<RespSendText> requestSendMsg(int roomId, int textType, String text, long toUid, int textStyle, int barrageLevel) {
        YzNetParams params = api(HttpUrls.URL_SEND_MSG);
        params.add("roomId", roomId);
        params.add("type", textType);
        params.add("content", text);
        params.add("toUid", toUid);
        params.add("textStyle", textStyle);
        params.add("barrageLevel", barrageLevel);
        return YzNetUtils.submitRequest(params, RespSendText.class);
    }

    public static ObservableWrapper<RespBarrageCardBean> getBarrageCardInfo(int roomId) {
        YzNetParams params = api(HttpUrls.URL_BARRAGE_CARD_INFO);
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespBarrageCardBean.class);
    }

    public static ObservableWrapper<RespSendLike> sendLike(int roomId) {
        YzNetParams params = api(HttpUrls.URL_SEND_LIKE);
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespSendLike.class);
    }

    public static ObservableWrapper<BaseBean> followRoom(int roomId) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.doFollowOrCancel(0, String.valueOf(roomId));
    }

    public static ObservableWrapper<BaseBean> cancelFollow(int roomId) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.doFollowOrCancel(1, String.valueOf(roomId));
    }

    public static ObservableWrapper<RespRoomUserInfo> getRoomUserInfo(int roomId, int uid) {
        YzNetParams params = api(HttpUrls.GET_ROOM_USERINFO);
        params.add("roomId", roomId);
        params.add("toUid", uid);
        return YzNetUtils.submitRequest(params, RespRoomUserInfo.class);
    }

    public static ObservableWrapper<RespRoomUserInfo> getRoomMysteryUserInfo(int roomId, int uid) {
        YzNetParams params = api(HttpUrls.GET_ROOM_HIDEUSERINFO);
        params.add("roomId", roomId);
        params.add("toUid", uid);
        return YzNetUtils.submitRequest(params, RespRoomUserInfo.class);
    }

    public static ObservableWrapper<BaseBean> requestSetRoomManager(int roomId, int toUid) {
        YzNetParams params = api(HttpUrls.URL_SET_ROOM_MANAGER);
        params.add("roomId", roomId);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestCancalManager(int roomId, List<Integer> toUids) {
        YzNetParams params = api(HttpUrls.URL_CANCEL_MANAGER);
        params.add("roomId", roomId);
        params.add("toUids", join(toUids));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespLiveManager> requestRoomManagerList(int roomId) {
        YzNetParams params = api(HttpUrls.URL_GET_MANAGER_LIST);
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespLiveManager.class);
    }

    public static ObservableWrapper<LivePurviewLevel> requestGag(int roomId, int toUid) {
        YzNetParams params = api(HttpUrls.URL_GAG);
        params.add("roomId", roomId);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, LivePurviewLevel.class);
    }

    public static ObservableWrapper<LivePurviewLevel> requestKitUser(int roomId, int toUid) {
        YzNetParams params = api(HttpUrls.URL_KICK_USER);
        params.add("roomId", roomId);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(params, LivePurviewLevel.class);
    }

    public static ObservableWrapper<RespLiveRemoveBean> getForbidSpeakList1(int roomId, int page) {
        YzNetParams params = api(HttpUrls.URL_GET_FORBID_SPEAK_LIST);
        params.add("roomId", roomId);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespLiveRemoveBean.class);
    }

    public static ObservableWrapper<RespLiveRemoveBean> getKickUserList(int roomId, int page) {
        YzNetParams params = api(HttpUrls.URL_GET_KICKUSER_LIST);
        params.add("roomId", roomId);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespLiveRemoveBean.class);
    }

    public static ObservableWrapper<BaseBean> cancelForbidSpeak(int roomId, List<Integer> toUids) {
        YzNetParams params = api(HttpUrls.URL_CANCEL_FORBID_SPEAK);
        params.add("roomId", roomId);
        params.add("toUids", join(toUids));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> cancelKickUser(int roomId, List<Integer> toUids) {
        YzNetParams params = api(HttpUrls.URL_CANCEL_KICK_USER);
        params.add("roomId", roomId);
        params.add("toUids", join(toUids));
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> statRoomShareData(int roomId) {
        YzNetParams params = api(HttpUrls.URL_ROOM_DATA_SHARE);
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<ShareSpreadDialogBean> getShareSpreadNum(int roomId) {
        YzNetParams params = api(HttpUrls.URL_SHARE_SPREAD_NUM);
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, ShareSpreadDialogBean.class);
    }

    public static ObservableWrapper<BaseBean> sendFlowData(String flowSource, int roomId, int flowType, String rankId) {
        YzNetParams params = api(HttpUrls.URL_FLOW_DATA);
        params.add("flowSource", flowSource);
        params.add("roomId", roomId);
        params.add("flowType", flowType);
        params.add("rankId", rankId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RoomTaskListBean> requestRoomTaskList() {
        return YzNetUtils.submitRequest(api(HttpUrls.GET_ROOM_TASK), RoomTaskListBean.class);
    }

    //------------------ PK

    public static ObservableWrapper<RespPkType> requestPkType() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_PK_TYPE), RespPkType.class);
    }

    public static ObservableWrapper<RespPkInstruction> requestPkInstruction() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_PK_INSTRUCTION), RespPkInstruction.class);
    }

    public static ObservableWrapper<RespPkSettingsInfo> requestPkSettingInfo() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_PK_SETTING_INFO), RespPkSettingsInfo.class);
    }

    public static ObservableWrapper<BaseBean> requestPkSetting(int followPk) {
        YzNetParams params = api(HttpUrls.URL_PK_SETTING);
        params.add("followPk", followPk);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String roomKey) {
        YzNetParams params = api(HttpUrls.URL_PK_ROOM_INFO);
        params.add("roomKey", roomKey);
        return YzNetUtils.submitRequest(params, RespPkRoomInfo.class);
    }

    public static ObservableWrapper<RespPkInvite> requestPkInvite(String roomKey, int anchorId, int type, int pkPayAllType) {
        YzNetParams params = api(HttpUrls.URL_PK_INVITE);
        params.add("roomKey", roomKey);
        params.add("anchorId", anchorId);
        params.add("type", type);
        params.add("pkPayAllType", pkPayAllType);
        return YzNetUtils.submitRequest(params, RespPkInvite.class);
    }

    public static ObservableWrapper<RespReplyPk> requestPkReply(String roomKey, int roomId, int replyType, String pkId,
                                                              boolean isOneMore, boolean isFriend) {
        YzNetParams params = api(HttpUrls.URL_PK_REPLY);
        params.add("roomKey", roomKey);
        params.add("roomId", roomId);
        params.add("replyType", replyType);
        params.add("pkId", pkId);
        params.add("oneMore", isOneMore ? 1 : 0);
        params.add("friend", isFriend ? 1 : 0);
        return YzNetUtils.submitRequest(params, RespReplyPk.class);
    }

    public static ObservableWrapper<RespStartPk> requestStartPk(String roomKey, String pkId) {
        YzNetParams params = api(HttpUrls.URL_PK_START);
        params.add("roomKey", roomKey);
        params.add("pkId", pkId);
        return YzNetUtils.submitRequest(params, RespStartPk.class);
    }

    public static ObservableWrapper<BaseBean> requestPkOneMore(String roomKey, String pkId) {
        YzNetParams params = api(HttpUrls.URL_PK_ONE_MORE);
        params.add("roomKey", roomKey);
        params.add("pkId", pkId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestStopPk(String pkId, String roomKey, boolean flag, int action, int makeFriend) {
        YzNetParams params = api(HttpUrls.URL_PK_STOP);
        params.add("pkId", pkId);
        params.add("roomKey", roomKey);
        params.add("flag", flag ? 1 : 0);
        params.add("action", action);
        params.add("makeFriend", makeFriend);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<RespPkFinish> requestPkFinish(String roomKey, String pkId) {
        YzNetParams params = api(HttpUrls.URL_IN_PK_FINISH);
        params.add("roomKey", roomKey);
        params.add("pkId", pkId);
        return YzNetUtils.submitRequest(params, RespPkFinish.class);
    }

    public static ObservableWrapper<RespStartMatching> requestStartMatching(int pkType) {
        YzNetParams params = api(HttpUrls.URL_PK_START_MATCHING);
        params.add("pkType", pkType);
        return YzNetUtils.submitRequest(params, RespStartMatching.class);
    }

    public static ObservableWrapper<BaseBean> requestCancelMatching(int matchType) {
        YzNetParams params = api(HttpUrls.URL_PK_CANCEL_MATCHING);
        params.add("matchType", matchType);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    //------------------ rank lists

    private static YzNetParams rank(String path, boolean isLive) {
        YzNetParams params = api(path);
        params.add("isLive", isLive ? 1 : 0);
        return params;
    }

    public static ObservableWrapper<RankListRegionEntity> requestRanListRegion() {
        return YzNetUtils.submitRequest(1, true, true, api(HttpUrls.URL_RANK_LANG_NEW), RankListRegionEntity.class);
    }

    public static ObservableWrapper<HeatRankListBean> getHeatRankList(String uid) {
        YzNetParams params = api(HttpUrls.URL_RANK_HEAT_DEGREE);
        params.add("ruid", uid);
        return YzNetUtils.submitRequest(params, HeatRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getRichDayList(int order, boolean isNoFilter, int time) {
        YzNetParams params = api(HttpUrls.URL_RICH_RANK_DAY_LIST);
        params.add("order", order);
        params.add("noFilter", isNoFilter ? 1 : 0);
        params.add("time", time);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean isLive, int week, int year, int cycleWeek) {
        YzNetParams params = rank(HttpUrls.URL_RICH_LIST_WEEK, isLive);
        params.add("week", week);
        params.add("year", year);
        params.add("cycle", cycleWeek);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getRichMonthList(boolean isLive, String uid, int year, int month) {
        YzNetParams params = rank(HttpUrls.URL_RICH_RANK_MONTH_LIST, isLive);
        params.add("ruid", uid);
        params.add("year", year);
        params.add("month", month);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getCharmDayRankList(int type, boolean isLive, int isUpdate) {
        YzNetParams params = rank(HttpUrls.URL_RANK_CHARM_DAY, isLive);
        params.add("type", type);
        params.add("isUpdate", isUpdate);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getCharmWeekList(int year, int week, boolean isLive, int cycleWeek) {
        YzNetParams params = rank(HttpUrls.URL_CHARM_RANK_WEEK_LIST, isLive);
        params.add("year", year);
        params.add("week", week);
        params.add("cycle", cycleWeek);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getCharmMonthList(boolean isLive, String uid, int year, int month) {
        YzNetParams params = rank(HttpUrls.URL_RANK_CHARM_MONTH, isLive);
        params.add("ruid", uid);
        params.add("year", year);
        params.add("month", month);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean isLive, int week, int cycle) {
        YzNetParams params = rank(HttpUrls.URL_RANK_YINGHUO_HOUR, isLive);
        params.add("week", week);
        params.add("cycle", cycle);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean isLive, int week, int cycle) {
        YzNetParams params = rank(HttpUrls.URL_RANK_BAOSHI_HOUR, isLive);
        params.add("week", week);
        params.add("cycle", cycle);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean isLive, int year, int week) {
        YzNetParams params = rank(HttpUrls.URL_RANK_VIDEO_WEEK, isLive);
        params.add("year", year);
        params.add("week", week);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean isLive, int year, int month) {
        YzNetParams params = rank(HttpUrls.URL_RANK_VIDEO_MONTH, isLive);
        params.add("year", year);
        params.add("month", month);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineRankListBean> getPKList(boolean isLive, int type, int year, int cycle, int type2) {
        YzNetParams params = rank(HttpUrls.URL_PK_RANK_LIST, isLive);
        params.add("type", type);
        params.add("year", year);
        params.add("cycle", cycle);
        params.add("type2", type2);
        return YzNetUtils.submitRequest(params, OnLineRankListBean.class);
    }

    public static ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String uid, boolean isLive, int type) {
        YzNetParams params = rank(HttpUrls.URL_FAMILY_RANK_LIST, isLive);
        params.add("ruid", uid);
        params.add("type", type);
        return YzNetUtils.submitRequest(params, FamilyRankListBean.class);
    }

    public static ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String familyId, String uid, boolean isLive) {
        YzNetParams params = rank(HttpUrls.URL_FAMILY_DETAIL_PAGE, isLive);
        params.add("familyId", familyId);
        params.add("ruid", uid);
        return YzNetUtils.submitRequest(params, FamilyDetailEntity.class);
    }

    //------------------ tasks, VIP, dew

    public static ObservableWrapper<DailySignResultEntity> requestSign(long tid) {
        YzNetParams params = api(HttpUrls.URL_ACTION_SIGN);
        params.add("tid", tid);
        return YzNetUtils.submitRequest(params, DailySignResultEntity.class);
    }

    public static ObservableWrapper<TaskAwardBean> receiveTask(long tid) {
        YzNetParams params = api(HttpUrls.URL_TASK_RECEIVE);
        params.add("tid", tid);
        return YzNetUtils.submitRequest(params, TaskAwardBean.class);
    }

    public static ObservableWrapper<TopOneBean> requestTopOneRoom(long tid) {
        YzNetParams params = api(HttpUrls.URL_GET_TOP_ONE);
        params.add("tid", tid);
        return YzNetUtils.submitRequest(params, TopOneBean.class);
    }

    public static ObservableWrapper<BaseBean> reviewAppStore() {
        return YzNetUtils.submitRequest(api("/task/reviewAppStore.html"), BaseBean.class);
    }

    public static ObservableWrapper<VipPriceEntity> requestVipPrice() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_VIP_PRICE), VipPriceEntity.class);
    }

    public static ObservableWrapper<BaseBean> requestBuyVip(int vipoid, String priceMd5) {
        YzNetParams params = api(HttpUrls.URL_BUY_VIP);
        params.add("vipoid", vipoid);
        params.add("md5", priceMd5);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<CancelMonthBean> requestVipCancleMonth() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_VIP_CANCLE_MONTH), CancelMonthBean.class);
    }

    public static ObservableWrapper<DewEntity> dewAccount(String md5) {
        YzNetParams params = api(HttpUrls.URL_DEW_ACCOUNT);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, DewEntity.class);
    }

    public static ObservableWrapper<DewExchangeEntity> exchangeDew(long pid, String orderId) {
        YzNetParams params = api(HttpUrls.URL_DEW_EXCHANGE);
        params.add("pid", pid);
        params.add("orderId", orderId);
        return YzNetUtils.submitRequest(params, DewExchangeEntity.class);
    }

    //------------------ zone, report

    public static ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>> zoneUploadImag(String[] filePaths) {
        return YzNetUtils.uploadFile(api(HttpUrls.URL_ZONE_UPLOAD_PIC), filePaths, new String[]{"file"}, ZoneUpLoadPicEntity.class);
    }

    public static ObservableWrapper<BaseBean> zoneSettingHeader(String resource) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.zoneSettingHeader(resource);
    }

    public static ObservableWrapper<BaseBean> zoneDeletePhoto(String resource) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.zoneDeletePhoto(resource);
    }

    public static ObservableWrapper<BaseBean> deleteMediaData(String mid) {
        return com.ixtevo.zone.net.HttpUtils.INSTANCE.deleteMediaData(Long.parseLong(mid));
    }

    /** The prices an anchor may set for a private (one-to-one) live. */
    public static ObservableWrapper<com.ixnetor.community.entity.net.RespPrivateLivePricesEntity> getPrivateLivePriceList() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_PRIVATE_LIVE_PRICES_LIST), com.ixnetor.community.entity.net.RespPrivateLivePricesEntity.class);
    }

    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> barReport(String uid, String reportMessage, String[] images) {
        YzNetParams params = api(HttpUrls.URL_REPORT_BAR);
        params.add("fid", uid);
        params.add("content", reportMessage);
        return YzNetUtils.uploadFile(params, images, new String[]{"file"}, BaseBean.class);
    }

    //------------------ pay

    public static ObservableWrapper<YzPayOrderBean> requestPay(String data) {
        YzNetParams params = pay(HttpUrls.URL_PAY);
        params.add("data", data);
        return YzNetUtils.submitRequest(params, YzPayOrderBean.class);
    }

    public static ObservableWrapper<BaseBean> googlePayAuthen(String orderId, String signature, String originalJson) {
        YzNetParams params = pay(HttpUrls.URL_GOOGLE_PAY_AUTHEN);
        params.add("orderId", orderId);
        params.add("signature", signature);
        params.add("originalJson", originalJson);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> verifyPayPalPayment(String paymentId, String cid) {
        YzNetParams params = pay(HttpUrls.URL_PAYPAL_PAY_VERIFY);
        params.add("paymentId", paymentId);
        params.add("cid", cid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }
}
