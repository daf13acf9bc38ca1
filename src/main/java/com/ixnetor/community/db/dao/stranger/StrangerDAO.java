/*
 * Maps stranger records to and from the "stranger" table for the shared single-table base DAO:
 * getContentValues turns a bean into a row, itemFromCursor turns a row back into a bean, and the
 * lookup and update methods match rows by the uid column. The column names in the two mapping
 * methods must match each other and the table.
 */
package com.ixnetor.community.db.dao.stranger;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class StrangerDAO extends BaseSingleTableDAO<Table.StrangerBean>
{
    
    /**
     * Each bean field goes into the column of the same meaning; time and unreadCount are passed
     * boxed as Long and Integer.
     */
    @Override
    protected ContentValues getContentValues(Table.StrangerBean info)
    {
        ContentValues cv = new ContentValues();
        putContentValue(cv, "uid", info.uid);
        putContentValue(cv, "face", info.face);
        putContentValue(cv, "content", info.content);
        putContentValue(cv, "nickname", info.nickname);
        putContentValue(cv, "time", Long.valueOf(info.time));
        putContentValue(cv, "unread_count", Integer.valueOf(info.unreadCount));
        putContentValue(cv, "draft", info.draft);
        
        return cv;
    }
    
    /**
     * Synchronized on this DAO, so two inserts through the same instance do not run at the same
     * time.
     */
    @Override
    public synchronized int insert(Table.StrangerBean info)
    {
        return super.insert(info);
    }
    
    @Override
    protected Table.StrangerBean itemFromCursor(Cursor cursor)
    {
        Table.StrangerBean item = new Table.StrangerBean();
        
        item.uid = getString(cursor, "uid");
        item.face = getString(cursor, "face");
        item.content = getString(cursor, "content");
        item.nickname = getString(cursor, "nickname");
        item.time = getLong(cursor, "time");
        item.unreadCount = getInt(cursor, "unread_count");
        item.draft = getString(cursor, "draft");
        
        return item;
    }
    
    /**
     * Rewrites every row whose uid equals the given uid with all columns built from info,
     * returning the count from the base update.
     */
    public int updateByUid(String uid, Table.StrangerBean info)
    {
        String whereClause = "uid=?";
        String[] whereArgs = { uid };
        
        return commonUpdate(info, whereClause, whereArgs);
    }
    
    /**
     * Sets unread_count to 0 only on rows where it is not already 0, so rows with counts 3, 0 and
     * 5 give two changed rows and a return of 2.
     */
    public int cleanAllUnread()
    {
        String whereClause = "unread_count!=?";
        String[] whereArgs = { "0" };
        
        ContentValues cv = new ContentValues();
        cv.put("unread_count", Integer.valueOf(0));// 清空未读消息
        
        return update(getTableName(), cv, whereClause, whereArgs);
    }
    
    /**
     * Returns the bean that the base query yields for this uid.
     */
    public Table.StrangerBean queryByUid(String targetId)
    {
        String whereClause = "uid=?";
        String[] whereArgs = { targetId };
        return commonQuery(whereClause, whereArgs);
    }
    
    @Override
    protected String getTableName()
    {
        return "stranger";
    }
}
