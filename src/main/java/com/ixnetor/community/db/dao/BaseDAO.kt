/*
 * Provides shared SQLite helpers for DAO subclasses. Thin wrappers cover insert, replace, update,
 * delete and query, and each one goes to the database obtained from the UserDatabaseOpenHelper
 * singleton. Null-tolerant readers pull a named column from a cursor, and writers fill
 * ContentValues only with non-null entries. The query methods hand their cursors to the caller,
 * who must close them, for example through close. The table-existence check is the one helper that
 * takes a database argument instead of using the shared one.
 */
package com.ixnetor.community.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.ixnetor.community.db.UserDatabaseOpenHelper

abstract class BaseDAO {
    /**
     * Read on every access rather than cached, so each call asks the helper singleton for the
     * database again.
     */
    val writableDatabase: SQLiteDatabase
        get() = UserDatabaseOpenHelper.getInstance().writableDatabase
    val readableDatabase: SQLiteDatabase
        get() = UserDatabaseOpenHelper.getInstance().readableDatabase

    /**
     * Collapses the row id to a flag: 1 when the replace produced a row id above zero, and 0
     * otherwise, including the -1 that SQLiteDatabase returns on error.
     */
    fun replace(tableName: String?, values: ContentValues?): Int {
        val database = writableDatabase
        return if (database != null && database.replace(tableName, null, values) > 0) 1 else 0

    }

    open fun update(tableName: String?, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int {
        val database = writableDatabase
        return if (database != null) database.update(tableName, values, whereClause, whereArgs) else 0

    }

    /**
     * Passes a null orderBy and takes the default null limit, which resolves to the five-argument
     * overload and then to a query over all columns.
     */
    open fun query(tableName: String?,
                   selection: String?, selectionArgs: Array<String>?): Cursor? {
        return query(tableName, selection, selectionArgs, null)
    }

    fun query(tableName: String?,
              selection: String?, selectionArgs: Array<String>?, orderBy: String? = null, limit: String? = null): Cursor? {
        return query(tableName, null, selection, selectionArgs, orderBy, limit)
    }

    fun query(tableName: String?, columns: Array<String>?,
              selection: String?, selectionArgs: Array<String>?, orderBy: String?, limit: String?): Cursor? {
        // Null columns select every column, and grouping and having are always left null.
        return readableDatabase.query(tableName, columns, selection, selectionArgs, null, null, orderBy, limit)
    }

    fun rawQuery(sql: String?, selectionArgs: Array<String>?): Cursor? {
        return readableDatabase.rawQuery(sql, selectionArgs)
    }

    fun delete(tableName: String?, whereClause: String?,
               whererArgs: Array<String>?): Int {
        return writableDatabase.delete(tableName, whereClause, whererArgs)
    }

    fun insert(tableName: String?, values: ContentValues?): Int {
        return writableDatabase.insert(tableName, null, values).toInt()
    }

    /**
     * getColumnIndex gives -1 for an unknown column, so a null cursor or a missing column both
     * yield 0 instead of throwing.
     */
    fun getInt(c: Cursor?, columnName: String?): Int {
        if (c != null) {
            val index = c.getColumnIndex(columnName)
            if (index >= 0)
                return c.getInt(index)
        }
        return 0
    }

    fun getString(c: Cursor?, columnName: String?): String? {
        if (c != null) {
            val index = c.getColumnIndex(columnName)
            if (index >= 0)
                return c.getString(index)
        }
        return null
    }

    /**
     * Looks the name up in sqlite_master with a bound argument after trimming leading and trailing
     * characters at or below space, so " user " is checked as "user"; returns true only when the
     * count is above zero.
     */
    fun tableIsExist(db: SQLiteDatabase, tableName: String?): Boolean {
        if (tableName == null) {
            return false
        }
        var cursor: Cursor? = null
        try {
            val sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? "
            cursor = db.rawQuery(sql, arrayOf(tableName.trim { it <= ' ' }))
            if (cursor!!.moveToNext()) {
                val count = cursor.getInt(0)
                if (count > 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            // a failed lookup counts as a missing table
        } finally {
            cursor?.close()
        }
        return false
    }

    fun getLong(c: Cursor?, columnName: String?): Long {
        if (c != null) {
            val index = c.getColumnIndex(columnName)
            if (index >= 0)
                return c.getLong(index)
        }
        return 0
    }

    /**
     * Unlike getInt and getLong, the floating-point readers return null, not zero, when the cursor
     * or column is missing.
     */
    fun getFloat(c: Cursor?, columnName: String?): Float? {
        if (c != null) {
            val index = c.getColumnIndex(columnName)
            if (index >= 0)
                return c.getFloat(index)
        }
        return null
    }

    fun getDouble(c: Cursor?, columnName: String?): Double? {
        if (c != null) {
            val index = c.getColumnIndex(columnName)
            if (index >= 0)
                return c.getDouble(index)
        }
        return null
    }

    /**
     * Skips the entry when either the key or the value is null, so the ContentValues never hold a
     * null for that column and an update leaves it untouched.
     */
    fun put(values: ContentValues, key: String?, value: Int?) {
        if (key != null && value != null) {
            values.put(key, value)
        }
    }

    fun put(values: ContentValues, key: String?, value: Long?) {
        if (key != null && value != null) {
            values.put(key, value)
        }
    }

    fun put(values: ContentValues, key: String?, value: String?) {
        if (key != null && value != null) {
            values.put(key, value)
        }
    }

    fun put(values: ContentValues, key: String?, value: Float?) {
        if (key != null && value != null) {
            values.put(key, value)
        }
    }

    fun close(cursor: Cursor?) {
        if (cursor != null) {
            cursor.close()
        }
    }
}
