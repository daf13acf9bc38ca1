/*
 * Builds a generic data-access layer for one table on top of BaseDAO. A subclass supplies the
 * table name, a mapping from the cursor's current row to an item, and a mapping from an item back
 * to ContentValues. Every query, insert, replace, update and delete here routes through those
 * three. Read methods move the cursor themselves and always close it in a finally block, so
 * itemFromCursor should only read the current row. Inserts and replaces are synchronized on the
 * DAO instance, and the batch writes run inside one transaction.
 */
package com.ixnetor.community.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils

import java.lang.reflect.Type
import java.util.ArrayList

abstract class BaseSingleTableDAO<T> : BaseDAO() {

    protected abstract val tableName: String

    protected abstract fun itemFromCursor(c: Cursor): T

    protected abstract fun getContentValues(result: T): ContentValues

    /**
     * Maps only the first matching row. No rows gives null, and an exception from itemFromCursor
     * propagates after the cursor is closed.
     */
    protected fun commonQuery(selection: String?, selectionArgs: Array<String>?): T? {
        var cursor: Cursor? = null
        try {
            cursor = query(tableName, selection, selectionArgs)
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }
            return itemFromCursor(cursor)
        } finally {
            cursor?.close()
        }
    }

    protected open fun commondQueryList(selection: String?, selectionArgs: Array<String>?): List<T>? {
        return commondQueryList(selection, selectionArgs, null)
    }

   /**
    * Returns null only when no cursor came back; a query with no matches gives an empty list.
    */
   protected fun commondQueryList(selection: String?, selectionArgs: Array<String>?,
                        orderBy: String? = null, limit: String? = null): List<T>? {
        var cursor: Cursor? = null
        var list: List<T>? = null
        try {
            cursor = query(tableName, selection, selectionArgs, orderBy, limit)
            if (cursor != null) {
                val items = ArrayList<T>()
                while (cursor.moveToNext()) {
                    items.add(itemFromCursor(cursor))
                }
                list = items
            }
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * Errors are logged and swallowed, so null means either no row or a failed query.
     */
    fun commonRawQuery(sql: String?, selectionArgs: Array<String>?): T? {
        var cursor: Cursor? = null
        try {
            cursor = rawQuery(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                return itemFromCursor(cursor)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString() + " BaseSingleTableDAO")
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Never returns null. If mapping fails partway, the rows read before the failure are kept and
     * returned.
     */
    protected fun commonRawQueryList(sql: String?, selectionArgs: Array<String>?): List<T> {
        var cursor: Cursor? = null
        val list = ArrayList<T>()
        try {
            cursor = rawQuery(sql, selectionArgs)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(itemFromCursor(cursor))
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString() + " BaseSingleTableDAO")
        } finally {
            cursor?.close()
        }
        return list
    }

    protected fun commonUpdate(item: T, whereClause: String?, whereArgs: Array<String>?): Int {
        return update(tableName, getContentValues(item), whereClause, whereArgs)
    }

    /**
     * Declares its own type parameter, independent of the class's T. A missing column or empty
     * text gives null without calling JsonUtils.
     */
    fun <T> getObjectFromJson(c: Cursor?, columnName: String?, cls: Class<T>): T? {
        val temp = getString(c, columnName)
        return if (TextUtils.isEmpty(temp)) null else JsonUtils.getBean(cls, temp)
    }

    fun <T> getObjectFromJson(c: Cursor?, columnName: String?, type: Type): T? {
        val temp = getString(c, columnName)
        return if (TextUtils.isEmpty(temp)) null else JsonUtils.getBean(type, temp)
    }

    @Synchronized
    open fun insert(item: T): Int {
        // Reports 1 for success and 0 when the table-level insert returned -1.
        return if (insert(tableName, getContentValues(item)) == -1) 0 else 1
    }

    @Synchronized
   open fun replace(item: T): Int {
        return if (replace(tableName, getContentValues(item)) == -1) -1 else 1
    }

    @Synchronized
    fun insertItems(items: List<T>): Int {
        var status = 0
        val writeDatabase = writableDatabase
        writeDatabase!!.beginTransaction()
        try {
            for (item in items) {
                if (insert(item) > 0) {
                    status++
                }
            }
            writeDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
            LogUtils.e(e.toString() + " BaseSingleTableDAO")
            status = 0
        } finally {
            writeDatabase.endTransaction()
        }
        return status
    }

    @Synchronized
    fun replaceItems(items: List<T>): Int {
        var status = 0
        val writeDatabase: SQLiteDatabase? = writableDatabase
        writeDatabase!!.beginTransaction()
        try {
            for (item in items) {
                // Calls the database directly, so a row counts only when replace yields a positive
                // row id.
                val result = writeDatabase.replace(tableName, null, getContentValues(item))
                if (result > 0) {
                    status++
                }
            }
            writeDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString() + " BaseSingleTableDAO")
            status = 0
        } finally {
            writeDatabase!!.endTransaction()
        }
        return status
    }

    /**
     * Returns every row mapped in cursor order, or an empty list when the cursor is null or empty.
     */
    fun queryAll(): List<T> {
        val cursor = query(tableName, null, null)
        val list = ArrayList<T>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(itemFromCursor(cursor))
            }
            cursor.close()
        }
        return list
    }

    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        return delete(tableName, whereClause, whereArgs)
    }

    fun delete(): Int {
        // A null where clause removes every row in the table.
        return delete(tableName, null, null)
    }

    /**
     * Unlike BaseDAO.put, only the value is null-checked here, and the key is passed through as
     * given.
     */
    fun putContentValue(values: ContentValues, key: String?, value: String?) {
        if (value != null) {
            values.put(key, value)
        }

    }

    fun putContentValue(values: ContentValues, key: String?, value: Int?) {
        if (value != null) {
            values.put(key, value)
        }
    }

    fun putContentValue(values: ContentValues, key: String?, value: Long?) {
        if (value != null) {
            values.put(key, value)
        }
    }
}
