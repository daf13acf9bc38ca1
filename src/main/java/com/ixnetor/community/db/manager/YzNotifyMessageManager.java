/*
 * Stores notification-center messages in yz_notify_table through a private DAO, converting between
 * YzNotifyMessage and the row bean with toYzNotifyBean and fromYzNotifyBean. Single lookups go by
 * message id, additions are plain inserts, and getAllMessages maps every row back and then
 * reverses the order queryAll returned.
 */
package com.ixnetor.community.db.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 通知中心消息（yz_notify_table），整条消息以 json 保存
 */
public class YzNotifyMessageManager {
    private static volatile YzNotifyMessageManager instance;

    private final YzNotifyDAO mDAO = new YzNotifyDAO();

    private YzNotifyMessageManager() {
    }

    public static YzNotifyMessageManager getInstance() {
        if (instance == null) {
            synchronized (YzNotifyMessageManager.class) {
                if (instance == null) {
                    instance = new YzNotifyMessageManager();
                }
            }
        }
        return instance;
    }

    public YzNotifyMessage getMessageByMsgid(String msgid) {
        Table.YzNotifyBean bean = mDAO.queryByMsgid(msgid);
        // A missing row returns null instead of a converted message.
        return bean == null ? null : YzNotifyMessage.fromYzNotifyBean(bean);
    }

    public boolean addMessage(YzNotifyMessage message) {
        // A plain insert with no update by id; the result is true only when insert returns a value
        // above 0.
        return mDAO.insert(message.toYzNotifyBean()) > 0;
    }

    /** Every stored message, the newest first. */
    public List<YzNotifyMessage> getAllMessages() {
        List<YzNotifyMessage> messages = new ArrayList<>();
        List<Table.YzNotifyBean> beans = mDAO.queryAll();
        // If queryAll returns null, the result is an empty list, not null.
        if (beans != null) {
            for (Table.YzNotifyBean bean : beans) {
                messages.add(YzNotifyMessage.fromYzNotifyBean(bean));
            }
        }
        // The newest-first order comes only from reversing whatever order queryAll produced.
        Collections.reverse(messages);
        return messages;
    }

    private static class YzNotifyDAO extends BaseSingleTableDAO<Table.YzNotifyBean> {

        Table.YzNotifyBean queryByMsgid(String msgid) {
            // The message id is bound as a selection argument.
            return commonQuery("yz_notify_msgid=?", new String[]{msgid});
        }

        @Override
        protected ContentValues getContentValues(Table.YzNotifyBean item) {
            ContentValues values = new ContentValues();
            // Three columns are written here and no type column, unlike the official-message
            // table; itemFromCursor must read back the same three.
            values.put("yz_notify_msgid", item.msgid);
            values.put("yz_notify_json", item.json);
            values.put("yz_notify_time", item.time);
            return values;
        }

        @Override
        protected Table.YzNotifyBean itemFromCursor(Cursor cursor) {
            Table.YzNotifyBean bean = new Table.YzNotifyBean();
            // Reads the same three columns that getContentValues writes.
            bean.msgid = getString(cursor, "yz_notify_msgid");
            bean.json = getString(cursor, "yz_notify_json");
            bean.time = getLong(cursor, "yz_notify_time");
            return bean;
        }

        @Override
        protected String getTableName() {
            return "yz_notify_table";
        }
    }
}
