/*
 * Stores official messages in yz_gf_msg_table through a private DAO, converting between
 * YzGfMessage and the row bean with toYzGfBean and fromYzGfBean. Single lookups go by message id,
 * additions are plain inserts, and getAllMessages maps every row back and then reverses the order
 * queryAll returned.
 */
package com.ixnetor.community.db.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;

/**
 * 官方消息（yz_gf_msg_table），整条消息以 json 保存
 */
public class YzGfMessageManager {
    private static volatile YzGfMessageManager instance;

    private final YzGfDAO mDAO = new YzGfDAO();

    private YzGfMessageManager() {
    }

    public static YzGfMessageManager getInstance() {
        if (instance == null) {
            synchronized (YzGfMessageManager.class) {
                if (instance == null) {
                    instance = new YzGfMessageManager();
                }
            }
        }
        return instance;
    }

    public YzGfMessage getMessageByMsgid(String msgid) {
        Table.YzGfBean bean = mDAO.queryByMsgid(msgid);
        // A missing row returns null instead of a converted message.
        return bean == null ? null : YzGfMessage.fromYzGfBean(bean);
    }

    public boolean addMessage(YzGfMessage message) {
        // A plain insert with no update by id; the result is true only when insert returns a value
        // above 0.
        return mDAO.insert(message.toYzGfBean()) > 0;
    }

    /** Every stored message, the newest first. */
    public List<YzGfMessage> getAllMessages() {
        List<YzGfMessage> messages = new ArrayList<>();
        List<Table.YzGfBean> beans = mDAO.queryAll();
        // If queryAll returns null, the result is an empty list, not null.
        if (beans != null) {
            for (Table.YzGfBean bean : beans) {
                messages.add(YzGfMessage.fromYzGfBean(bean));
            }
        }
        // The newest-first order comes only from reversing whatever order queryAll produced.
        Collections.reverse(messages);
        return messages;
    }

    private static class YzGfDAO extends BaseSingleTableDAO<Table.YzGfBean> {

        Table.YzGfBean queryByMsgid(String msgid) {
            // The message id is bound as a selection argument.
            return commonQuery("yz_msg_id=?", new String[]{msgid});
        }

        @Override
        protected ContentValues getContentValues(Table.YzGfBean item) {
            ContentValues values = new ContentValues();
            // These column names must match the ones itemFromCursor reads, or fields come back
            // empty.
            values.put("yz_msg_type", item.msgType);
            values.put("yz_msg_id", item.msgid);
            values.put("yz_msg_json", item.json);
            values.put("yz_msg_time", item.time);
            return values;
        }

        @Override
        protected Table.YzGfBean itemFromCursor(Cursor cursor) {
            Table.YzGfBean bean = new Table.YzGfBean();
            // Reads the same four columns that getContentValues writes.
            bean.msgType = getInt(cursor, "yz_msg_type");
            bean.msgid = getString(cursor, "yz_msg_id");
            bean.json = getString(cursor, "yz_msg_json");
            bean.time = getLong(cursor, "yz_msg_time");
            return bean;
        }

        @Override
        protected String getTableName() {
            return "yz_gf_msg_table";
        }
    }
}
