/*
 * Shared base for live-room models that holds the live type, room id, room entity, loading bitmap,
 * the last join-room result and a first-charge flag. Room requests are built from mRoomId, so they
 * always target the room this model was built or reset for. After JoinRoom's request succeeds, the
 * caller must pass the response to joinRoomSuccess. Until then, getJoinRoomResult returns null.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

public abstract class BaseLiveModelImpl implements BaseLiveContract.BaseLiveModel {
    protected int mLiveType;
    protected int mRoomId;
    protected RoomLiveEntity mRoomEntity;
    protected Bitmap loadingBitmap;
    protected RespJoinRoom mRespJoinRoom;
    private boolean hasFirstCharge = false;
    /**
     * Never read or assigned anywhere in this class.
     */
    private FirstRechargeVisibleStateListener listener = null;

    public BaseLiveModelImpl(int mliveType, RoomLiveEntity mRoomEntity, Bitmap loadingBitmap) {
        this.mLiveType = mliveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        // The room id is taken from the entity, so this constructor needs a non-null mRoomEntity.
        this.mRoomId = this.mRoomEntity.getRoomId();
    }

    /**
     * This constructor leaves mRoomEntity null, so getRoomEntity returns null for models built
     * this way.
     */
    public BaseLiveModelImpl(int mliveType, int mroomId, Bitmap loadingBitmap) {
        this.mLiveType = mliveType;
        this.mRoomId = mroomId;
        this.loadingBitmap = loadingBitmap;
    }

    @Override
    public void setFirstCharge(boolean isVisible) {
        this.hasFirstCharge = isVisible;
    }

    @Override
    public boolean getFirstCharge() {
        return hasFirstCharge;
    }


    @Override
    public RespJoinRoom getJoinRoomResult() {
        return mRespJoinRoom;
    }

    @Override
    public boolean isAnchor() {
        // The current user counts as anchor when their uid equals the room id, so room ids and
        // anchor uids share one value space.
        return AccountInfoUtils.getIntUid() == mRoomId;
    }

    @Override
    public int getmLiveType() {
        return mLiveType;
    }

    @Override
    public int getRoomId() {
        return mRoomId;
    }

    @Override
    public RoomLiveEntity getRoomEntity() {
        return mRoomEntity;
    }

    @Override
    public Bitmap getLoadingBitmap() {
        return loadingBitmap;
    }

    @Override
    public ObservableWrapper<RespJoinRoom> JoinRoom(String hostInfoKey) {
        // The response is not stored here; joinRoomSuccess must be called with it.
        return HttpUtils.requestJoinRoom(mRoomId, hostInfoKey);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom mRespJoinRoom) {
        this.mRespJoinRoom = mRespJoinRoom;
    }

    @Override
    public ObservableWrapper<RespRoomAllViewer> getAllOnlineViewer(int page) {
        return HttpUtils.requestRoomOnlineMember(mRoomId, page);
    }

    @Override
    public ObservableWrapper<RespJoinRoom> reJoinRoom(String hostInfoKey) {
        // Unlike JoinRoom, reconnecting also sends mLiveType along with the room id.
        return HttpUtils.requestReconnectRoom(mRoomId, mLiveType, hostInfoKey);
    }

    @Override
    public ObservableWrapper<RespGameEntrance> getGameEntrance(int live_mode) {
        return HttpUtils.getGameEntrance(live_mode);
    }
}
