/*
 * Viewer-side model that keeps the room list the viewer can swipe through and the current index
 * into it. It uses them to give the face url of the next or previous anchor, wrapping at both
 * ends. reset reloads every per-room field so one instance can be reused when the viewer moves to
 * another room.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;

import java.util.List;

public class ViewerModelImpl extends ViewerContract.ViewerModel {

    private List<RoomLiveEntity> mRoomList;
    /**
     * Index of the current room in mRoomList; -1 also sets mIsNewUserHongbao.
     */
    private int mListPosition;
    private String roomKey;
    private boolean mIsNewUserHongbao;


    public ViewerModelImpl(int mliveType,
                           RoomLiveEntity mRoomEntity,
                           Bitmap loadingBitmap,
                           String key,
                           List<RoomLiveEntity> list,
                           int position) {
        super(mliveType, mRoomEntity, loadingBitmap);
        roomKey = key;
        mRoomList = list;
        mListPosition = position;
        // The flag is true exactly when position is -1; setNewUserHongbao can change it later.
        mIsNewUserHongbao = mListPosition == -1;
    }

    @Override
    public String getRoomKey() {
        return roomKey;
    }

    @Override
    public List<RoomLiveEntity> getRoomList() {
        return mRoomList;
    }


    @Override
    public ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String roomKey) {
        return HttpUtils.requestPkRoomInfo(roomKey);
    }

    @Override
    public String getNextAnchorFaceUrl() {
        if (!canListScroll()) {
            return null;
        }
        int position = mListPosition + 1;
        // Wraps past the end: with 3 rooms and position 2, index 3 equals the size and becomes 0.
        if (position == mRoomList.size()) {
            position = 0;
        }
        return UiTool.getSrcPic(mRoomList.get(position).getFace());
    }

    @Override
    public String getPreAnchorFaceUrl() {
        if (!canListScroll()) {
            return null;
        }
        int position = mListPosition - 1;
        // Wraps before the start: with 3 rooms and position 0, index -1 becomes 2.
        if (position == -1) {
            position = mRoomList.size() - 1;
        }
        return UiTool.getSrcPic(mRoomList.get(position).getFace());
    }

    @Override
    public boolean canListScroll() {
        // Scrolling needs at least two rooms; a null, empty or single-item list makes both
        // face-url getters return null.
        return mRoomList != null && !mRoomList.isEmpty() && mRoomList.size() != 1;
    }

    @Override
    public int getLivePositionInList() {
        return mListPosition;
    }

    @Override
    public void reset(int mliveType,
                      RoomLiveEntity mRoomEntity,
                      Bitmap loadingBitmap,
                      String key,
                      List<RoomLiveEntity> list,
                      int position) {
        mLiveType = mliveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        roomKey = key;
        mRoomList = list;
        mListPosition = position;
        // Needs a non-null entity, as in the entity constructor.
        this.mRoomId = this.mRoomEntity.getRoomId();
        // Clears the previous room's join result so getJoinRoomResult returns null until the new
        // room is joined.
        mRespJoinRoom = null;
        mIsNewUserHongbao = mListPosition == -1;
    }

    public void setNewUserHongbao(boolean mIsNewUserHongbao) {
        this.mIsNewUserHongbao = mIsNewUserHongbao;
    }

}
