/*
 * Implements IProviderRoom by handing live-stream and room calls to LiveManager,
 * SyncCommonInfoHelper, StartStreamFragment, NewerTipsUtils and BusinessHelper. Its only logic of
 * its own is checkIfNeedJumpRoom. That method uses up a pending jump request held by
 * HomeRoomJumpHelper: it opens that room at the head of the caller's room list, logs an analytics
 * event, then clears the helper's state so the jump does not repeat.
 */
package com.ixnetor.community;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.main.helper.HomeRoomJumpHelper;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.SyncCommonInfoHelper;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomProvider implements IProviderRoom {
    @Override
    public void init(Context context) {
    }

    @Override
    public void syncLiveStatus(RxManage rxManage, SyncCommonListener listener) {
        SyncCommonInfoHelper.syncLiveStatus(rxManage, listener);
    }

    @Override
    public boolean hasStartLive() {
        return LiveManager.getInstance().hasStartLive();
    }

    @Override
    public void exitRoom(BaseView view,RxManage rxManage, SyncCommonInfoEntity entity) {
        SyncCommonInfoHelper.exitRoom(view,rxManage,entity);

    }

    @Override
    public void startNormalStreaming(BaseView baseView) {
        StartStreamFragment.startNormalStreaming(baseView);
    }

    @Override
    public void startLiveWithOBS(BaseView baseView) {
        com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment.startLiveWithOBS(baseView);
    }

    @Override
    public void startLiveWithContinue(BaseView baseView, SyncCommonInfoEntity.LiveData liveData) {
        LiveManager.getInstance().startLive(baseView, liveData);
    }

    @Override
    public boolean isOnLive() {
        return LiveManager.getInstance().isOnLiveRoom();
    }

    @Override
    public boolean isLiving() {
        return LiveManager.getInstance().isLiving();
    }

    @Override
    public boolean newertipsIsRegister() {
        return NewerTipsUtils.getInstance().isRegister();
    }

    /**
     * 进入普通房间
     */
    @Override
    public void goNormalRoom(BaseView baseView, RoomLiveEntity entity, String link, Bitmap bitmap,
                             List<RoomEntity> roomEntityList, int index, boolean restart) {
        // Passes the call to BusinessHelper with the trailing flag fixed to false.
        // goNormalRoomByModifyRawList is a separate entry point that takes no index.
        BusinessHelper.getInstance().goNormalRoom(baseView, entity, link, bitmap, roomEntityList, index, restart, false);
    }

    @Override
    public void goNormalRoomByModifyRawList(BaseView baseView, RoomLiveEntity roomEntity, String link, Bitmap bitmap, List<RoomEntity> roomEntityList) {
        BusinessHelper.getInstance().goNormalRoomByModifyRawList(baseView, roomEntity, link, bitmap, roomEntityList);
    }

    /**
     * 判断是否需要跳转到房间。
     */
    @Override
    public void checkIfNeedJumpRoom(BaseView baseView, List<RoomEntity> roomEntitiesRaw, boolean isJumpMainHome) {
        LogUtils.i("HomeRoomJumpHelper--->JumpRoom"+HomeRoomJumpHelper.INSTANCE.isFirstOpenProcess());
        // A jump happens only when a request exists, its roomId is positive and
        // isFirstOpenProcess() reports 1. A roomId of 0 or less counts as no request.
        if (HomeRoomJumpHelper.INSTANCE.getJumpRoomBean() != null && HomeRoomJumpHelper.INSTANCE.getJumpRoomBean().roomId > 0 && HomeRoomJumpHelper.INSTANCE.isFirstOpenProcess() == 1) {
            ArrayList<RoomEntity> roomEntitiesList = new ArrayList<>();
            // Copies the caller's list, so removing the target leaves roomEntitiesRaw unchanged.
            // When isNotEmpty fails, the new list ends up holding only the target room.
            if(CollectionsUtils.isNotEmpty(roomEntitiesRaw)){
                roomEntitiesList.addAll(roomEntitiesRaw);
                RoomEntity targetEntity=null;
                for (RoomEntity entity : roomEntitiesRaw) {
                    if(entity.getRoomId()==HomeRoomJumpHelper.INSTANCE.getJumpRoomBean().roomId){
                        targetEntity=entity;
                        break;
                    }
                }
                // Drops the matching entry so the room is not listed twice once the fresh entry is
                // inserted. For example, raw ids [5, 9, 12] with jump roomId 9 become [9, 5, 12],
                // opened at index 0.
                if(targetEntity!=null){
                    roomEntitiesList.remove(targetEntity);
                }
            }
            // The inserted entity carries only the room id, none of the other fields of the
            // matched raw entry.
            RoomEntity roomEntity = new RoomEntity();
            roomEntity.setRoomId(HomeRoomJumpHelper.INSTANCE.getJumpRoomBean().roomId);
            roomEntitiesList.add(0,roomEntity);
            goNormalRoom(baseView, roomEntity, null, null, roomEntitiesList, 0, false);
            // Records the entry under the source label "push", with the current uid and the room
            // id as a string.
            FALogEvenHelper.logEnterRoomEvent(baseView.getContext(),
                    "push",
                    AccountInfoUtils.getCurrentUid(),"" + roomEntity.getRoomId());
        }

        // Runs whether or not a jump happened, so the first call uses up the pending request and
        // later calls do nothing.
        HomeRoomJumpHelper.INSTANCE.setFirstOpenProcess(0);
        HomeRoomJumpHelper.INSTANCE.release();
    }

    @Override
    public boolean isWatchingLive() {
        return false;
    }
}
