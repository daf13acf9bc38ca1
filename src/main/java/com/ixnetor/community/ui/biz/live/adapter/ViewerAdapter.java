/*
 * Backs the room's horizontal list of viewer avatars. Two structures are kept together: users is
 * the ordered display list, and backupMember maps realUid to user for duplicate checks. Adds,
 * removals and cleanAll update both. The comparator ranks an empty guardian placeholder first,
 * then guardians by guardian value, the monGuard user, level, isnew and entry time. It only orders
 * once respJoinRoom with a room is set; before that it returns 0. Single adds binary-insert and
 * notify ranges, while batch adds and updates re-sort the whole list; the private notify helpers
 * clear the recycled view pool first.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.Privilege;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.ui.biz.live.widget.FaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Synchronized list whose indices are the adapter positions; index 0 may hold the placeholder
     * built by addEmptyGuardianUser.
     */
    public List<RoomUser> users;
    private RecyclerView recyclerView;
    //房间中实际的用户列表
    private SparseArray<RoomUser> backupMember = new SparseArray<>();
    /**
     * Null until setRoomId runs; while null, no user is filtered out as self.
     */
    private Integer mRoomId;
    private ItemOnClickListener listener;

    private RespJoinRoom respJoinRoom;
    /**
     * Room type 3 suppresses the empty guardian placeholder.
     */
    private int roomType;
    private int anchorMode = 1;
    private Context context;

    public ViewerAdapter(Context context, RecyclerView recyclerView) {
        users = Collections.synchronizedList(new ArrayList<>());
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FaceView view = new FaceView(parent.getContext());
        return new MyViewHolder(view);
    }

    public void setRespJoinRoom(RespJoinRoom respJoinRoom) {
        this.respJoinRoom = respJoinRoom;
        LogUtils.debug("tracer, viewer -> setRespJoinRoom");
        // Users gathered before the join info arrived were left unsorted, because the comparator
        // needs the room data; they are sorted now.
        if (users.size() > 0) {
            order();
            notifyDataSetChange();
        }
    }

    public void addEmptyGuardianUser() {
        if (roomType == 3) {
            return;
        }
        // The placeholder is inserted only when the first row is not already a guardian, so
        // repeated calls add at most one.
        if (users.isEmpty() || !users.get(0).isGuardianUser()) { //第一位没守护的时候
            //用空位显示护主位
            RoomUser emptyGuard = new RoomUser(true);
            users.add(0, emptyGuard);//第一位
            notifyItemInserted(0);
        }
    }

    private Comparator<RoomUser> comparator = new Comparator<RoomUser>() {
        @Override
        public int compare(RoomUser lhs, RoomUser rhs) {
            // Returning 0 for every pair leaves the list in its current order, because
            // Collections.sort is stable.
            if (isRespJoinRoomNull() || lhs == null || rhs == null) {//没有直播间信息时不排序
                return 0;
            }
            if (rhs.emptyGuardian) {
                return 1;
            } else if (lhs.emptyGuardian) {
                return -1;
            }
            if (!lhs.isGuardianUser() && rhs.isGuardianUser()) {
                return 1;
            }
            if (lhs.isGuardianUser() && !rhs.isGuardianUser()) {
                return -1;
            }

            if (lhs.isGuardianUser() && rhs.isGuardianUser()) {
                // Guardians rank by guardian value, larger first: values 800 and 500 put the 800
                // user ahead.
                return (int) (rhs.guardian - lhs.guardian);
            }

            // The monGuard user ranks above other non-guardians but below all guardians, since
            // guardian cases have already returned.
            if (lhs.realUid == respJoinRoom.room.monGuard) {
                return -1;
            }
            if (rhs.realUid == respJoinRoom.room.monGuard) {
                return 1;
            }


            // Higher realLevel first, e.g. 20 before 15; ties fall through to isnew, then to later
            // enterTime first.
            if (rhs.realLevel - lhs.realLevel != 0) {
                return rhs.realLevel - lhs.realLevel;
            }
            if (rhs.isnew - lhs.isnew != 0) {
                return rhs.isnew - lhs.isnew;
            }
            return (int) (rhs.enterTime - lhs.enterTime);
        }
    };

    public synchronized void viewerAdd(RoomUser roomUser) {
        if (HandlerRoomBusiness.closeViewerList) {
            return;
        }
        // The placeholder is ensured before the self and duplicate filters, so even a skipped user
        // leaves it in place.
        addEmptyGuardianUser();
        if (mRoomId != null && roomUser.realUid == mRoomId) {//过滤自己
            return;
        }
        if (backupMember.get(roomUser.realUid) == null) {//检测重复
            if (roomUser.isGuardianUser() && !users.isEmpty() && users.get(0).emptyGuardian) {//当前为护主位，则移除空位
                users.remove(0);
                notifyItemRemove(0);
            }
            backupMember.put(roomUser.realUid, roomUser);
            int addIndex = 0;
            // binaryInsert is given the range 0 to size-1, so it is only called when at least one
            // user exists.
            if (!users.isEmpty()) {
                addIndex = CollectionsUtils.binaryInsert(users, roomUser, 0, users.size() - 1, comparator);
            }
            users.add(addIndex, roomUser);
            notifyItemInserted(addIndex);
            // Rows after the insertion point shift, and FaceView receives its position in setData,
            // so they are rebound. Example: with 5 users after inserting at 2, rows 3 and 4 are
            // refreshed.
            if (addIndex != users.size() - 1) {
                notifyItemRangeChanged(addIndex + 1, users.size() - addIndex - 1);
            }
            if (addIndex == 0) {
                //如果插入的是第一位，就让列表滚到最顶部
                recyclerView.scrollToPosition(0);
            }
        }
    }

    private void moveOldGuard(RoomUser roomUser) {
        // Same ordered insert as the single viewerAdd, but with no placeholder handling and a full
        // refresh instead of range notifications.
        if (backupMember.get(roomUser.realUid) == null) {//检测重复
            backupMember.put(roomUser.realUid, roomUser);
            int addIndex = 0;
            if (!users.isEmpty()) {
                addIndex = CollectionsUtils.binaryInsert(users, roomUser, 0, users.size() - 1, comparator);
            }
            users.add(addIndex, roomUser);
            notifyDataSetChange();
        }
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public synchronized void viewerAdd(List<RoomUser> roomUser) {
        LogUtils.debug("tracer, viewer -> viewerAdd []");
        addEmptyGuardianUser();
        // Users are appended unsorted and sorted once afterwards; placeholder removal here sends
        // no per-item notify, leaving the refresh below to cover it.
        for (int i = 0; i < roomUser.size(); i++) {
            RoomUser r = roomUser.get(i);
            if (mRoomId != null && r.realUid == mRoomId) {//过滤自己
                continue;
            }
            if (backupMember.get(r.realUid) == null) {//检测重复
                if (r.isGuardianUser() && !users.isEmpty() && users.get(0).emptyGuardian) {//当前为护主位，则移除空位
                    users.remove(0);
                }
                backupMember.put(r.realUid, r);
                users.add(r);
            }
        }
        // Without join info the list stays unsorted and unnotified until setRespJoinRoom sorts it.
        if (respJoinRoom != null) {//在排序之前，需要用户信息
            order();
            notifyDataSetChange();
        }
    }

    private boolean isRespJoinRoomNull() {
        if (respJoinRoom == null || respJoinRoom.room == null) {
            return true;
        }
        return false;
    }

    /**
     * Resets list, map, join info, own id and room type, so the adapter can start over for another
     * room.
     */
    public void cleanAll() {
        users.clear();
        backupMember.clear();
        respJoinRoom = null;
        mRoomId = null;
        roomType = 0;
        notifyDataSetChange();
    }

    private void order() {
        Collections.sort(users, comparator);
    }


    public void guardChange(int uid, int type) {
        if (isRespJoinRoomNull() || users == null || users.isEmpty()) {
            return;
        }
        RoomUser tempRoomUser = null;
        int index = -1;
        // Type 1 records uid as the room's monGuard before the user is repositioned, so the
        // comparator already sees the new value.
        if (type == 1) {
            respJoinRoom.room.monGuard = uid;
        }
        for (int i = 0; i < users.size(); i++) {
            RoomUser roomUser = users.get(i);
            if (roomUser.realUid == uid) {
                tempRoomUser = roomUser;
                index = i;
                break;
            }
        }
        guardChangeDataActs(tempRoomUser, index, 0);
    }

    /**
     * Removes the user and reinserts them at their comparator position. The row just below the new
     * spot is then also taken out and reinserted, so its place is recomputed against the new
     * order.
     */
    private void guardChangeDataActs(RoomUser tempRoomUser, int index, int state) {
        if (index != -1 && tempRoomUser != null) {//找到更新对象
            users.remove(index);
            int addIndex = CollectionsUtils.binaryInsert(users, tempRoomUser, 0, users.size() - 1, comparator);
            users.add(addIndex, tempRoomUser);

            if (addIndex + 1 < users.size()) {//防止数组越界
                RoomUser otherRoomUser = users.get(addIndex + 1);
                users.remove(addIndex + 1);
                int addIndex2 = CollectionsUtils.binaryInsert(users, otherRoomUser, 0, users.size() - 1, comparator);
                users.add(addIndex2, otherRoomUser);
            }

            notifyDataSetChange();
        }
    }

    /**
     * Refreshes at most the first three rows.
     */
    private void safeNotifyGuardRage() {
        if (users == null) {
            return;
        }
        notifyItemRangeChanged(0, getSafeTop3Count());
    }

    private int getSafeTop3Count() {
        return users.size() < 3 ? users.size() : 3;
    }

    private void notifyDataSetChange() {
        LogUtils.i("ViewerAdapter notifyDataSetChange");
        // Dropping pooled views makes the following rebinds use freshly created holders.
        recyclerView.getRecycledViewPool().clear();
        notifyDataSetChanged();
    }

    private void notifyItemRemove(int index) {
        LogUtils.i("ViewerAdapter notifyItemRemove");
        recyclerView.getRecycledViewPool().clear();
        notifyItemRemoved(index);
    }

    private void notifyItemChange(int index) {
        LogUtils.i("ViewerAdapter notifyItemChange");
        recyclerView.getRecycledViewPool().clear();
        notifyItemChanged(index);
    }

    public synchronized void viewerOut(int uid) {
        if (HandlerRoomBusiness.closeViewerList) {
            return;
        }
        // Departures are ignored until join info exists.
        if (isRespJoinRoomNull()) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            RoomUser user = users.get(i);
            if (user.realUid == uid) {
                if (user.emptyGuardian) {//空位不移除
                    continue;
                }
                users.remove(i);
                backupMember.remove(user.realUid);

                notifyItemRemove(i);
                // Rows after the removed one move up and are rebound, e.g. removing index 1 of 4
                // leaves 3 rows and refreshes rows 1 and 2.
                if (i < users.size()) {
                    notifyItemRangeChanged(i, users.size() - i);
                }
                break;
            }
        }
        // Restores the placeholder when the departing user was the guardian in the first row.
        addEmptyGuardianUser();//添加空位
    }

    public RoomUser getViewer(int targetUid) {
        // Linear scan of the display list; returns null when the uid is absent.
        for (int i = 0; i < users.size(); i++) {
            RoomUser user = users.get(i);
            if (user.realUid == targetUid) {
                return users.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final RoomUser roomUser = users.get(position);
        View itemView = holder.itemView;
        FaceView faceView = (FaceView) holder.itemView;


        // The guardian total is passed only when positive.
        if (respJoinRoom != null && respJoinRoom.guardTotal > 0) {
            faceView.setGuardianCount(respJoinRoom.guardTotal);
        }
        faceView.setData(roomUser, position);
        // The monGuard animation plays only for that user when they are not also a guardian; every
        // other row hides it.
        if (respJoinRoom != null && respJoinRoom.room != null&&respJoinRoom.room.monGuard == roomUser.realUid&&!roomUser.isGuardianUser()) {
            faceView.playMonGuardTop1Animation();
        }else {
            faceView.goneMonGuardTop1View();

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null&&users!=null) {
                    try {
                        // The user is looked up by the holder's current layout position, but the
                        // position captured at bind time is passed on; any exception from the
                        // lookup, such as an out-of-range index after a list change, is caught and
                        // printed.
                        listener.itemOnClick(users.get(holder.getLayoutPosition()), position);
                    }catch (Exception e){
                    e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        this.listener = listener;
    }

    public interface ItemOnClickListener {
        void itemOnClick(RoomUser roomUser, int position);
    }

    public void updateViewerList(int realUid, int realLevel, Privilege privilege, long time) {
        RoomUser lvUser = backupMember.get(realUid);
        if (lvUser != null) {
            // A negative guardian value means the user was not a guardian before this update.
            boolean wasNotGuardian = lvUser.guardian < 0;
            if (time > 0) {
                lvUser.guardian = time;
            }
            RoomUser roomUser = users.get(0);
            boolean isGuardianTurn = backupMember.get(realUid) != null && wasNotGuardian && lvUser.guardian >= 0;//本身在守护位，后来开通守护

            // The condition holds when the first row is a guardian with a lower guardian value
            // than this user, or when this user has just become a guardian.
            boolean isHaveEnGoughGuard = (roomUser.isGuardianUser() && (roomUser.realUid != realUid && lvUser.guardian > roomUser.guardian)) || isGuardianTurn;//该开通守护的已经变成守护状态，等级不够挤偏其他的
            if (isHaveEnGoughGuard && roomUser.emptyGuardian) {//当前为护主位，则移除空位
                users.remove(0);
            }
            LogUtils.debug("tracer, levelupdate -> "+lvUser.level+"-"+realLevel+"-"+(privilege==null?"null":privilege.richPower));
            lvUser.privilege = privilege;
            // && binds before ||, so the list is re-sorted when the level rises and richPower is
            // positive, or when the guardian condition holds; in the second case realLevel is
            // overwritten even if it is not higher.
            if (lvUser.realLevel < realLevel && (lvUser.privilege != null && lvUser.privilege.richPower > 0) || isHaveEnGoughGuard) {
                lvUser.realLevel = realLevel;
                LogUtils.debug("tracer, levelupdate -> notifyDataSetChange");
                order();
                notifyDataSetChange();
            }
        }
    }

    public void updateGuardianPoints(int uid, long time, int guardianLv) {
        RoomUser roomUser = backupMember.get(uid);
        if (roomUser != null) {
            roomUser.guardian = time;
            // A new guardian replaces the placeholder before the full re-sort.
            if (users.get(0).emptyGuardian) {
                users.remove(0);
            }
            order();
            notifyDataSetChange();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setRoomId(int roomId) {
        this.mRoomId = roomId;
    }


    public void setAnchorMode(int mode) {
        this.anchorMode = mode;
        // Every row is rebound after the mode changes.
        notifyDataSetChange();
    }
}
