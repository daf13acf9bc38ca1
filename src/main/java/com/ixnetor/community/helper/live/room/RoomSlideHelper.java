/*
 * init records the starting page and the model's list position as the base. onPageSelected maps
 * each page to a list index from that base and resets the model to that room. deleteEndLiveAnchor
 * removes the current room and leaves deletedIndex for the next onPageSelected to rebase from,
 * while listChange rebases on the current page. addRoom and deleteEndLiveAnchor edit the list that
 * getRoomList returns.
 */
package com.ixnetor.community.helper.live.room;

import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;

import java.util.List;

/**
 * 直播间上下滑动时，把滑动页码换算成房间列表里的房间（列表首尾相接），并把观众端的 model
 * 切到那个房间。基准：basePage 页对应列表的 baseIndex。
 */
public class RoomSlideHelper {
    private static RoomSlideHelper instance;

    private ViewerContract.ViewerModel model;
    private int basePage;
    private int baseIndex;
    private int currentPage;
    // 已下播并从列表删除的房间原来的位置，-1 表示没有
    private int deletedIndex = -1;

    public static synchronized RoomSlideHelper getInstance() {
        if (instance == null) {
            instance = new RoomSlideHelper();
        }
        return instance;
    }

    private RoomSlideHelper() {
    }

    public void init(ViewerContract.ViewerModel model, int startPage) {
        this.model = model;
        this.basePage = startPage;
        this.currentPage = startPage;
        this.baseIndex = model.getLivePositionInList();
        this.deletedIndex = -1;
    }

    public List<RoomLiveEntity> getRoomList() {
        return model == null ? null : model.getRoomList();
    }

    /**
     * 滑到 position 页：换算出房间，model 切到该房间
     */
    public void onPageSelected(int position) {
        List<RoomLiveEntity> list = getRoomList();
        if (list == null || list.isEmpty()) {
            currentPage = position;
            return;
        }
        // After a deletion, the rooms past it have shifted back one place. Moving forward, the
        // base becomes deletedIndex - 1, so page + 1 lands on deletedIndex, the room that followed
        // the removed one. Moving back, the base becomes deletedIndex, so page - 1 lands on
        // deletedIndex - 1, the room before it.
        if (deletedIndex != -1) {
            // 删除的房间后面的房间前移了一位
            baseIndex = position > currentPage ? deletedIndex - 1 : deletedIndex;
            basePage = currentPage;
            deletedIndex = -1;
        }
        currentPage = position;
        // floorMod keeps the index in range on both sides of the base. For example, with base page
        // 1000, base index 2 and 5 rooms, page 997 gives (2 - 3) mod 5 = 4.
        int index = Math.floorMod(baseIndex + position - basePage, list.size());
        model.reset(model.getmLiveType(), list.get(index), null, model.getRoomKey(), list, index);
    }

    /**
     * 不在列表里的房间插到当前房间后面，model 切到该房间
     */
    public void addRoom(RoomLiveEntity entity) {
        List<RoomLiveEntity> list = getRoomList();
        if (list == null) {
            return;
        }
        int index = indexOf(list, entity.getRoomId());
        if (index == -1) {
            // The room goes right after the model's position, capped at the list size, so a
            // position at the end appends. An entity already in the list is not moved; the model
            // switches to its existing index.
            index = Math.min(model.getLivePositionInList() + 1, list.size());
            list.add(index, entity);
        }
        model.reset(model.getmLiveType(), entity, model.getLoadingBitmap(), model.getRoomKey(), list, index);
    }

    /**
     * 列表或当前房间换了：以当前页、当前房间重新作为基准
     */
    public void listChange() {
        if (model == null) {
            return;
        }
        basePage = currentPage;
        baseIndex = model.getLivePositionInList();
        deletedIndex = -1;
    }

    /**
     * 当前主播已下播：从列表里去掉，之后上下滑到的是它前后的房间
     */
    public void deleteEndLiveAnchor() {
        List<RoomLiveEntity> list = getRoomList();
        // A null model gives a null list, so the check returns before model.getRoomEntity is
        // reached.
        if (list == null || model.getRoomEntity() == null) {
            return;
        }
        int index = indexOf(list, model.getRoomEntity().getRoomId());
        if (index == -1) {
            return;
        }
        list.remove(index);
        // The page mapping is not changed here. The shift takes effect on the next onPageSelected.
        deletedIndex = index;
    }

    /**
     * A linear scan by room id, where the first match wins.
     */
    private int indexOf(List<RoomLiveEntity> list, int roomId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRoomId() == roomId) {
                return i;
            }
        }
        return -1;
    }
}
