/*
 * syncLiveStatus sends the common-info request and turns the reply into listener callbacks on the
 * UI path. exitRoom takes an entity produced by that sync and sends the leave-room request for the
 * current uid. Both add their subscription to the caller's RxManage.
 */
package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.net.HttpUtils;

/**
 * Reads the user's common state after login (whether the last live ended normally, whether the
 * user is an agent) and ends a live the user chose not to resume.
 */
public class SyncCommonInfoHelper {

    public static void syncLiveStatus(RxManage rxManage, IProviderRoom.SyncCommonListener listener) {
        rxManage.add(YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_SYNC_COMMON_INFO), SyncCommonInfoEntity.class)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<SyncCommonInfoEntity>() {
                    @Override
                    public void onSuccess(SyncCommonInfoEntity entity) {
                        // A reply that reports failure or has no live data is handled like a
                        // network error. The listener gets onSyncFail and none of the other
                        // callbacks.
                        if (!entity.httpRequestSuccess() || entity.livedata == null) {
                            listener.onSyncFail();
                            return;
                        }
                        // On success the listener gets three calls in this order: the entity, then
                        // the invite-share flag, then whether the invite countdown view shows. The
                        // flag is true only when isagent is exactly 1; a null isagent counts as
                        // false.
                        listener.onSyncSuccess(entity);
                        listener.showInviteShare(entity.isagent != null && entity.isagent == 1);
                        listener.showThirdInviteDialong(InviteCodeDownCountHelper.instance().isShowDownCountView());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        listener.onSyncFail();
                    }
                }));
    }

    /** Ends the user's own live that did not end normally (the room is the anchor's uid). */
    public static void exitRoom(BaseView view, RxManage rxManage, SyncCommonInfoEntity entity) {
        SyncCommonInfoEntity.LiveData liveData = entity.livedata;
        // A missing livedata still sends the request, with live way 0 and a null video id. The
        // room is the current uid converted to int.
        rxManage.add(HttpUtils.requestExitRoom(StringUtils.toInt(AccountInfoUtils.getCurrentUid()),
                liveData == null ? 0 : liveData.liveWay, liveData == null ? null : liveData.vdoid)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespLeaveRoom>() {
                    @Override
                    public void onSuccess(RespLeaveRoom leaveRoom) {
                        // Only a failed reply is reported, as a toast on the view's context.
                        // Transport errors go to RxCallbackSubscriber's own onFailed, since it is
                        // not overridden.
                        if (!leaveRoom.httpRequestSuccess()) {
                            leaveRoom.toastDetail(view.getContext());
                        }
                    }
                }));
    }
}
