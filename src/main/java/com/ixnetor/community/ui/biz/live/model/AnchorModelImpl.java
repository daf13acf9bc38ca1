/*
 * Keeps an anchor's live-session state (room key, label id, live way and live timing) and passes
 * each PK action to a matching HttpUtils request. Every request method returns the
 * ObservableWrapper unchanged, so the caller decides when to subscribe. For the timing fields,
 * startLive must run before getTotalLiveTime gives a meaningful value. Invite and cancel-invite
 * share one request and differ only in a fixed argument. Accept and refuse likewise share one
 * reply request.
 */
package com.ixnetor.community.ui.biz.live.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.entity.net.pk.RespPkInstruction;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;
import com.ixnetor.community.entity.net.pk.RespPkType;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.entity.net.pk.RespStartMatching;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

public class AnchorModelImpl extends AnchorContract.AnchorModel {
    private int labelId;
    private String roomKey;

    private int liveWay;

    /**
     * Wall-clock millis captured by startLive; it stays 0 until startLive is called.
     */
    private long startTime;
    /**
     * Live duration already accumulated before startLive, added on top of the time elapsed since
     * startTime.
     */
    private long liveTime;

    public AnchorModelImpl(int mliveType, int mroomId) {
        super(mliveType, mroomId);
    }

    @Override
    public void setRoomKey(String roomkey) {
        this.roomKey = roomkey;
    }

    @Override
    public String getRoomKey() {
        return roomKey;
    }

    @Override
    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public int getLabelId() {
        return labelId;
    }

    @Override
    public long getTotalLiveTime() {
        // Example: startLive(60000) at 1,000,000 ms, then a call at 1,030,000 ms gives 30,000 +
        // 60,000 = 90,000 ms.
        return (System.currentTimeMillis() - startTime) + liveTime;
    }

    @Override
    public void startLive(long time) {
        this.liveTime = time;
        // The offset is stored before the clock is read, and each call restarts the elapsed-time
        // count from now.
        startTime = System.currentTimeMillis();
    }

    @Override
    public int getLiveWay() {
        return liveWay;
    }

    /**
     * Declared only on this class, not through the contract, so callers need this concrete type to
     * set it.
     */
    public void setLiveWay(int liveWay) {
        this.liveWay = liveWay;
    }

    @Override
    public ObservableWrapper<BaseBean> requestOneMore(String roomKey, String pkId) {
        return HttpUtils.requestPkOneMore(roomKey, pkId);
    }

    @Override
    public ObservableWrapper<RespPkType> getPkTypes() {
        return HttpUtils.requestPkType();
    }

    @Override
    public ObservableWrapper<RespStartPk> pkStart(String roomKey, String pkId) {
        return HttpUtils.requestStartPk(roomKey, pkId);
    }

    @Override
    public ObservableWrapper<RespPkInstruction> requestPkInstruction() {
        return HttpUtils.requestPkInstruction();
    }

    @Override
    public ObservableWrapper<RespPkSettingsInfo> requestPkSettingsInfo() {
        return HttpUtils.requestPkSettingInfo();
    }

    @Override
    public ObservableWrapper<RespPkInvite> respPkInvite(String roomKey, int anchorId, int pkPayAllType) {
        // Sends 1 as the third argument; the cancel call below uses the same request with 2.
        return HttpUtils.requestPkInvite(roomKey, anchorId, 1, pkPayAllType);
    }

    @Override
    public ObservableWrapper<RespPkInvite> respCancelPkInvite(String roomKey, int anchorId, int pkPayAllType) {
        return HttpUtils.requestPkInvite(roomKey, anchorId, 2, pkPayAllType);
    }

    @Override
    public ObservableWrapper<BaseBean> requestSetPkSettings(int followPk) {
        return HttpUtils.requestPkSetting(followPk);
    }

    @Override
    public ObservableWrapper<RespReplyPk> requestRefusePk(String roomKey, int roomId, String pkId, boolean isOneMore, boolean isFriendFlag, int replyType) {
        // The reply type comes from the caller; the accept call below instead fixes it to
        // RespReplyPk.STATUS_ACCEPT.
        return HttpUtils.requestPkReply(roomKey, roomId, replyType, pkId, isOneMore, isFriendFlag);
    }

    @Override
    public ObservableWrapper<RespReplyPk> requestAcceptPk(String roomKey, int roomId, String pkId, boolean isOneMore, boolean isFriendFlag) {
        return HttpUtils.requestPkReply(roomKey, roomId, RespReplyPk.STATUS_ACCEPT, pkId, isOneMore, isFriendFlag);
    }

    @Override
    public ObservableWrapper<BaseBean> requestPkStop(String pkId, String roomKey, boolean flag, int pkWay, boolean makeFriend) {
        // Maps the pk way to the stop status sent to the server
        int action = 0;
        // pkWay 0, 1 and 2 become 1, 2 and 3; any other value leaves action at 0, which is still
        // sent.
        switch (pkWay) {
            case 0:
                action = 1;
                break;
            case 1:
                action = 2;
                break;
            case 2:
                action = 3;
                break;
        }
        AgoraEngineHelper.log("pk结束 status:" + action);
        // The last argument is 1 when makeFriend is false and 0 when it is true.
        return HttpUtils.requestStopPk(pkId, roomKey,
                flag, action, !makeFriend ? 1 : 0);
    }

    @Override
    public ObservableWrapper<RespPkFinish> requestPkFinish(String roomKey, String pkId) {
        return HttpUtils.requestPkFinish(roomKey, pkId);
    }

    @Override
    public ObservableWrapper<RespStartMatching> requestMatching(int pkType) {
        return HttpUtils.requestStartMatching(pkType);
    }

    @Override
    public ObservableWrapper<BaseBean> requestCancelMatching(int matchType) {
        return HttpUtils.requestCancelMatching(matchType);
    }
}
