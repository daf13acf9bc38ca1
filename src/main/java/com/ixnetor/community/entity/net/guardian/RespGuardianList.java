/*
 * An anchor's guardians as RoomUser entries, the same type RespRoomAllViewer uses, plus a
 * read-only title.
 */
package com.ixnetor.community.entity.net.guardian;

import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 主播的守护列表
 */
public class RespGuardianList extends BaseBean {
    private String title;
    public List<RoomUser> users;

    public String getTitle() {
        return title;
    }
}
