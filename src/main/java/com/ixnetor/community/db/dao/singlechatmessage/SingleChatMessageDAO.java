/*
 * Stores one-to-one chat messages in a separate table per conversation partner, named from the
 * pattern yz_single_message_table_{0} with the target id and then quoted. Inserting asks
 * UserDatabaseOpenHelper to create that table first. The other operations run directly against the
 * per-target table name. Rows map to Table.SingleMessageBean through getContentValues and
 * itemFromCursor. Every public method except queryMessagesByJsonAttr is synchronized on the DAO
 * instance.
 */
package com.ixnetor.community.db.dao.singlechatmessage;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊消息DAO
 */
public class SingleChatMessageDAO extends BaseSingleTableDAO<Table.SingleMessageBean> {
    public synchronized int insert(String targetId, Table.SingleMessageBean item) {
        // The table is requested on every insert, before the row is written.
        UserDatabaseOpenHelper.getInstance().createSingleMessageTable(targetId);
        return insert(getTableName(targetId), getContentValues(item));
    }

    public synchronized int delete(String targetId, String msgId) {
        return delete(getTableName(targetId), "msgid=?", new String[]{msgId + ""});
    }

    public synchronized int insert(Table.SingleMessageBean item) {
        // The message is filed under its sender, item.fromUid, not under another id.
        return insert(item.fromUid, item);
    }

    public synchronized void deleteSingleChatRecorder(String targetId) {
        UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(targetId);
    }

    public synchronized int updateByMsgid(String targetId, String msgId, Table.SingleMessageBean item) {
        return update(getTableName(targetId), getContentValues(item), "msgid=?", new String[]{msgId});
    }

    public synchronized Table.SingleMessageBean queryByBid(String targetId, String bid) {
        // Returns the first row of the LIKE matches. The SQL sets no order, so when several rows
        // match, which one comes first is not fixed.
        List<Table.SingleMessageBean> res = queryMessagesByJsonAttr(targetId, "bId", bid);
        if (CollectionsUtils.isNotEmpty(res)) {
            return res.get(0);
        }
        return null;
    }

    public synchronized Table.SingleMessageBean queryByMsgId(String targetId, String msgId) {
        if (StringUtils.isEmpty(msgId) || StringUtils.isEmpty(targetId)) {
            return null;
        }
        Cursor cursor = null;
        Table.SingleMessageBean res = null;
        try {
            cursor = query(getTableName(targetId), "msgid=?", new String[]{msgId});
            if (cursor.moveToFirst()) {
                res = itemFromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e + " SingleChatMessageDAO");
        } finally {
            close(cursor);
        }
        return res;
    }

    //类型：json  内容 字段  like 查询
    public List<Table.SingleMessageBean> queryMessagesByJsonAttr(String targetId, String attrNmae, String attrValue) {
        //%sqlite进行模糊查询，%相当于通配符 *,用like模糊查询字符串 要写上双引号，不然得不到结果
        String sql = "SELECT * FROM " + getTableName(targetId) + " WHERE json like ?";
        // For attribute "bId" and value "42", the pattern is %"bId":"42"%. It matches only JSON
        // text holding that key with a quoted string value and no space around the colon.
        return commonRawQueryList(sql, new String[]{"%" + "\"" + attrNmae + "\":\"" + attrValue + "\"" + "%"});
    }


    public synchronized List<Table.SingleMessageBean> queryByMsgType(String targetId, int msgType) {
        if (StringUtils.isEmpty(targetId)) {
            return null;
        }
        Cursor cursor = null;
        List<Table.SingleMessageBean> res = null;
        try {
            // Oldest first by msg_time. No matches give an empty list, while an empty targetId or
            // an exception gives null.
            cursor = query(getTableName(targetId), "msg_type=?", new String[]{msgType + ""}, "msg_time ASC");
            res = new ArrayList<>();
            while (cursor.moveToNext()) {
                res.add(itemFromCursor(cursor));
            }
        } catch (Exception e) {
            res = null;
            e.printStackTrace();
            LogUtils.e(e + " queryByMsgType");
        } finally {
            close(cursor);
        }
        return res;
    }

    public synchronized Table.SingleMessageBean queryLatest(String targetId) {
        if (StringUtils.isEmpty(targetId)) {
            return null;
        }
        // Every message sharing the largest msg_time passes the WHERE, but commonRawQuery returns
        // a single bean.
        String sql = "SELECT * FROM " + getTableName(targetId) + " a WHERE a.msg_time=( SELECT MAX(msg_time) FROM " + getTableName(targetId) + ")";
        return commonRawQuery(sql, null);
    }

    /**
     * 分页
     */

    public synchronized List<Table.SingleMessageBean> queryRecentMessage(String targetId, int start, int pageSize) {
        // start is an offset and pageSize a count: start 20 with pageSize 20 gives the 21st to
        // 40th newest messages. The outer ORDER BY keeps the page newest first.
        String sql = "SELECT * FROM (SELECT * FROM " + getTableName(targetId) + " a ORDER BY a.msg_time DESC LIMIT " + start + "," + pageSize + ") ORDER BY msg_time DESC";
        return commonRawQueryList(sql, null);
    }

    protected ContentValues getContentValues(Table.SingleMessageBean item) {
        ContentValues cv = new ContentValues();
        put(cv, "from_uid", item.fromUid);
        put(cv, "msgid", item.msgid);
        put(cv, "msg_type", item.msgType);
        put(cv, "time_state", item.timeState);
        put(cv, "read_status", item.readState);
        put(cv, "msg_time", item.msgTime);
        put(cv, "json", item.json);
        return cv;
    }

    protected Table.SingleMessageBean itemFromCursor(Cursor cursor) {
        Table.SingleMessageBean item = new Table.SingleMessageBean();
        item.fromUid = getString(cursor, "from_uid");
        item.msgid = getString(cursor, "msgid");
        item.timeState = getInt(cursor, "time_state");
        item.msgType = getInt(cursor, "msg_type");
        item.readState = getInt(cursor, "read_status");
        item.msgTime = getLong(cursor, "msg_time");
        item.json = getString(cursor, "json");
        return item;
    }

    private String getTableName(String targetId) {
        String name = StringUtils.format(getTableName(), targetId);
        // The formatted name is wrapped in double quotes with each embedded quote doubled, so
        // SQLite reads it as one quoted identifier. A formatted name x"y becomes "x""y".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    @Override
    protected String getTableName() {
        return "yz_single_message_table_{0}";
    }
}
