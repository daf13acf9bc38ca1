/*
 * Builds the list of recent conversations by joining recent_table with the friend, friend-config
 * and friend-application tables, and turns each row into a RecentChat with a title, avatar and
 * profile fields. Every query passes its cursor to fromCursor, which fills the shared columns and
 * then picks extra fields by recent_chatType. A null from fromCursor marks a row to drop. queryAll
 * merges two queries and sorts the result. queryDeleteFriendUid lists uids of recent rows that
 * have no friend_info row.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.database.Cursor;
import android.text.TextUtils;

import com.ixtevo.entity.ChatInfo;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关联好友表和RecentTable 查询
 */
public class RecentLinkedDAO extends BaseDAO {

    /**
     * 查看所有的最近联系人
     */
    public List<RecentChat> queryAll() {
        // The list is filled from two queries, then sorted. In the first, the chatType=0 test sits
        // in the join condition, so friend columns are filled only for type 0. The WHERE keeps
        // every other type, but keeps a type 0 row only while its friend_info row exists. Type 10
        // rows are skipped here, as the second query supplies them.
        List<RecentChat> res = new ArrayList<>();
        //查询好友及非单聊的最近联系人
        String subscribeSql = "SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname, f.friend_sex, f.friend_uid, f.friend_age, f.friend_level, f.friend_lev, f.friend_constellation, fc.friend_config_draft FROM recent_table r LEFT JOIN friend_info f ON r.recent_uid=f.friend_uid AND r.recent_chatType=0 LEFT JOIN friend_config_table fc  ON f.friend_uid=fc.uid WHERE r.recent_chatType!=0 OR f.friend_uid IS NOT NULL";
        Cursor subscribeCursor = rawQuery(subscribeSql, null);
        if (subscribeCursor == null) {
            return res;
        }
        while (subscribeCursor.moveToNext()) {
            RecentChat item = fromCursor(subscribeCursor);
            // fromCursor gives null for a type 0 row with an empty uid and for any chat type it
            // does not list, so those rows never reach the list.
            if (null != item && item.chatType != 10) {
                res.add(item);
            }
        }
        close(subscribeCursor);

        //查询陌生人申请请求好友
        String recentSql = "SELECT r.*, f.face, f.nickname, f.sex, f.age, f.lev, f.constellation FROM recent_table r JOIN friend_application f ON r.recent_uid=f.uid AND r.recent_chatType=10";
        Cursor recentCursor = rawQuery(recentSql, null);
        // The inner JOIN keeps a type 10 row only while friend_application holds a row with the
        // same uid. fromCursor takes the profile of these rows from recent_json, not from the
        // selected application columns.
        while (recentCursor.moveToNext()) {
            RecentChat item = fromCursor(recentCursor);
            if (null != item) res.add(item);
        }
        close(recentCursor);

        //排序：在线客服置顶，其余按时间倒序
        Collections.sort(res, (recentChat, t1) -> {
            // The row whose targetId is "1000" sorts ahead of every other row. Ties between the
            // rest are broken by time, largest first, because the arguments to Long.compare are
            // swapped: times 500 and 900 come out as 900, then 500.
            if ("1000".equals(t1.targetId) && !"1000".equals(recentChat.targetId))
                return 1;
            if (!"1000".equals(t1.targetId) && "1000".equals(recentChat.targetId)) return -1;
            return Long.compare(t1.time, recentChat.time);
        });
        return res;
    }


    /**
     * Matches rows of every chat type, not only type 0, so any uid absent from friend_info is
     * returned. Null uids are left out.
     */
    public List<String> queryDeleteFriendUid() {
        List<String> res = new ArrayList<>();
        String notExistFriendSql = "SELECT recent_uid FROM recent_table r  WHERE  NOT EXISTS (SELECT 'X'  FROM friend_info WHERE friend_uid=recent_uid)";
        Cursor existCursor = rawQuery(notExistFriendSql, null);
        if (existCursor == null) return res;

        while (existCursor.moveToNext()) {
            String uid = existCursor.getString(existCursor.getColumnIndex("recent_uid"));
            if (uid != null) {
                res.add(uid);
            }
        }
        close(existCursor);
        return res;
    }

    /**
     * 根据目标ID查询最近联系人
     */
    public RecentChat queryByTargetId(String targetId) {
        // Unlike queryAll, no WHERE filter drops a type 0 row whose friend is gone, so such a row
        // still comes back. Only the first matching row is read.
        String sql = "SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname, f.friend_sex, f.friend_uid, f.friend_age, f.friend_level, f.friend_lev, f.friend_constellation, fc.friend_config_draft FROM recent_table r LEFT JOIN friend_info f ON r.recent_uid=f.friend_uid AND r.recent_chatType=0 LEFT JOIN friend_config_table fc  ON f.friend_uid=fc.uid WHERE recent_uid=?";
        Cursor cursor = null;
        RecentChat res = null;

        try {
            // A failure inside the try is caught and logged, and the method then returns null. The
            // finally block closes the cursor on both paths.
            cursor = rawQuery(sql, new String[]{targetId});
            if (cursor.moveToFirst()) {
                res = fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e + "RecentLinkedDAO");
        } finally {
            close(cursor);
        }
        return res;
    }


    public RecentChat queryByChatType(int chatType) {
        // Reads recent_table alone, with no join, and inlines the integer type into the SQL. Only
        // the first matching row is mapped.
        String sql = "SELECT * FROM recent_table WHERE recent_chatType=" + chatType;
        Cursor cursor = null;
        RecentChat res = null;
        try {
            cursor = rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                res = fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e + " RecentLinkedDAO");
        } finally {
            close(cursor);
        }
        return res;
    }

    private RecentChat fromCursor(Cursor cursor) {
        RecentChat item = new RecentChat();

        item.chatType = getInt(cursor, "recent_chatType");
        item.targetId = getString(cursor, "recent_uid");
        item.unreadCount = getInt(cursor, "recent_unread_count");
        item.time = getLong(cursor, "recent_time");
        item.json = getString(cursor, "recent_json");
        item.content = getString(cursor, "recent_content");

        // Each listed type sets its own fields. Any other type falls to default and is dropped by
        // the callers above.
        switch (item.chatType) {
            case 0:
                // An empty uid on a type 0 row is logged as an empty join result, and the row is
                // discarded.
                if (StringUtils.isEmpty(item.targetId)) {
                    LogUtils.e("出现联表查询空数据");
                    return null;
                }
                item.face = getString(cursor, "friend_face");
                item.draft = getString(cursor, "friend_config_draft");
                item.sex = getInt(cursor, "friend_sex");
                item.age = getInt(cursor, "friend_age");
                item.level = getInt(cursor, "friend_level");
                item.lev = getInt(cursor, "friend_lev");


                String remarkName = getString(cursor, "friend_remark_name");
                // A remark name, when it is set, wins over the nickname. A remark of "" with a
                // nickname "nick" gives the title "nick".
                item.title = StringUtils.isEmpty(remarkName) ? getString(cursor, "friend_nickname") : remarkName;
                item.constellation = getString(cursor, "friend_constellation");
                break;
            case 10:
                item.json = getString(cursor, "recent_json");
                // Profile fields are filled only when recent_json parses as JSON. Otherwise face,
                // sex, age, lev and constellation keep their defaults, and no title is set.
                if (item.json != null && JsonUtils.isJson(item.json)) {
                    AddFriendOrAcceptRequestBean acceptRequestBean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, item.json);
                    item.face = acceptRequestBean.userinfo.face;
                    item.sex = acceptRequestBean.userinfo.sex;
                    item.age = acceptRequestBean.userinfo.age;
                    item.lev = acceptRequestBean.userinfo.lev;
                    item.constellation = acceptRequestBean.userinfo.constellation;
                }
                break;
            case 106:
                // Types 106, 22, 20, 14 and 61441 take a fixed title from string resources and
                // nothing else beyond the shared columns.
                item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.anchor_reconmmend);
                break;
            case 22:
                item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.single_live_call_record_title);
                break;
            case 20:
                item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.ixnetor_gf_notify);
                break;
            case 14:
                item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.ixnetor_gf_msg);
                break;
            case 21:
                // Target "1000" gets the customer-service title, which queryAll's sort pins to the
                // top. Other type 21 rows read the name and face from recent_json as ChatInfo. The
                // title falls back to targetId when that name is empty.
                if ("1000".equals(item.targetId)) {
                    item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.on_line_customer_services);
                } else {
                    ChatInfo user = JsonUtils.getBean(ChatInfo.class, item.json);
                    item.title = TextUtils.isEmpty(user.getName()) ? item.targetId : user.getName();
                    item.face = user.getFace();
                }
                break;
            case 61441:
                item.title = com.ixnetor.common.util.ResourceUtils.getString(R.string.stranger_message);
                break;
            default:
                return null;
        }
        return item;
    }
}
