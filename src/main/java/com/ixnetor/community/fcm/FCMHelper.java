/*
 * Routes a push-notification bundle to an in-app screen and uploads the device's push token to the
 * server. toTargetFragment reads the string type and uid from the bundle and switches on the
 * numeric type. Depending on the type, it starts a fragment, opens a chat or enters a room through
 * the given view, and it returns false when a branch cannot open its target. goChat looks the uid
 * up among friends, then strangers, and fetches the user's info over the network only when neither
 * store has it. One lazily created instance is shared.
 */
package com.ixnetor.community.fcm;

import android.os.Bundle;
import android.text.TextUtils;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.StrangerManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzBusinessUtils;

public class FCMHelper {
    public static final String FCM_INFO = "fcminfo";
    public static final int DELAY_TIME = 1000;
    private static FCMHelper sFCMHelper;

    public static FCMHelper getInstance(){
        if (sFCMHelper==null)
            sFCMHelper = new FCMHelper();
        return sFCMHelper;
    }

    public boolean hasMyFCMData(Bundle bundle){
        // True only for a non-null bundle whose "type" value is non-empty; this does not check
        // that the value is numeric.
        return bundle!=null&& !TextUtils.isEmpty(bundle.getString("type"));
    }

    public boolean toTargetFragment(Bundle bundle, final BaseView baseView){
        if (bundle==null)
        return false;
        // Starts true and is cleared by any branch that cannot open a target.
        boolean success =true;
        String type = bundle.getString("type");
        final String uid = bundle.getString("uid");
        if (TextUtils.isEmpty(type))return false;
        // The type string is parsed as a decimal integer; for example, "2011" selects the
        // private-message branch.
        switch (Integer.valueOf(type)){
            case 2010://精短请求好友通知
                //2010 其他用户发送短交友邀请通知
                baseView.startFragment(new FragmentIntent(ZhaiyouApplyFragment.class,2));
                break;
            case 2011://客户端接收消息
                //2011 其他用户向我发送私信通知 FCMUID 可能是0
                if (!"0".equals(uid)){
                    goChat(uid, baseView);
                }else {
                    success = false;
                }
                break;
            case 2033://房间人气冲榜前三的通知
               //2033 水晶房人气冲榜前三,提示给主播 FCMUID 等于房主ID
                if (!"0".equals(uid)){
                    // For this type the uid is the room id, parsed to an integer to build the room
                    // entity.
                    BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId(Integer.valueOf(uid)).build(), "", null, null, 0, false);
                }else {
                    success = false;
                }
                break;
            case 2005://客户端收到官方私信
                //2005  客服消息 FCMUID为官方uid
                    if (YzBusinessUtils.isOfficialUid(uid)){
                        KeFuFragment.start(baseView,uid,null,null,null);
                    }
                break;
            case 2031://房间被锁（官方口令和违规房间）
                //2031 通知（官方口令和违规房间系列） FCMUID 可能是0
                YzGuanFangFragment.start(baseView,14);
                break;
            case 2040://房间送出礼物增长
                //2040 水晶房送出礼物增长 FCMUID是uid
                goChat(uid,baseView);
                break;
            default:
                // Any other type opens nothing and returns false.
                success = false;
        }
        return success;
    }

    public void requestSendFCMToken() {
        // The token is read directly from the instance-id API and can be null before one exists; a
        // null or empty token skips the upload.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // Logs only the token's length, never its value.
            LogUtils.debug("fcmlog: MainFragment registerFCMToken, length: " + token.length());
            // The result goes to SendFCMTokenCallbackSubscriber, the same subscriber the messaging
            // service uses when the token is refreshed.
            HttpUtils.requestSendFCMToken(token).subscribeUiHttpRequest(new SendFCMTokenCallbackSubscriber());
        }
    }

    private void goChat(final String uid,final BaseView baseView){
        // Lookup order is friend, then stranger, then network; a local record supplies the chat
        // info directly.
        final Friend friendByUid = FriendManager.getInstance().getFriendByUid(uid);
        if (friendByUid==null){
            final StrangerChat strangerByUid = StrangerManager.getInstance().getStrangerByUid(uid);
            if (strangerByUid==null){
                // The chat opens only in onSuccess, built from the fetched face and nickname plus
                // the original uid; a failed fetch opens nothing.
                SyncInfoUtils.syncOtherUserInfo(uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncOthers>() {
                    @Override
                    public void onSuccess(RespSyncOthers respSyncOthers) {
                        baseView.startFragment(SingleChatFragment.getFragmentIntent(new ChatInfo(respSyncOthers.user.face,respSyncOthers.user.nickname,uid)));
                    }
                });
            }else {
                baseView.startFragment(SingleChatFragment.getFragmentIntent(strangerByUid.toChatInfo()));
            }
        }else {
            baseView.startFragment(SingleChatFragment.getFragmentIntent(friendByUid.toChatInfo()));
        }
    }
}
