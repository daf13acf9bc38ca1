package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnetor.community.db.UserDatabaseOpenHelper;

/**
 * Base for all DAOs. Every call fetches the helper singleton anew, so after closeAllDbConnection
 * the next call reaches the current account's file. Without a database handle, write methods
 * return 0 and query methods return null.
 */
public abstract class BaseDAO {

	public SQLiteDatabase getWritableDatabase() {
		return UserDatabaseOpenHelper.getInstance().getWritableDatabase();
	}

	/**
	 * 获得只读数据库
	 * 
	 * @return
	 */
	public SQLiteDatabase getReadableDatabase() {
		return UserDatabaseOpenHelper.getInstance().getReadableDatabase();
	}

	/**
	 * replace 操作表
	 * 
	 * @param table
	 * @param values
	 * @return
	 * @see SQLiteDatabase#replace(java.lang.String, String, ContentValues)
	 */
	public int replace(String table, ContentValues values) {
		SQLiteDatabase database = getWritableDatabase();
		if (database == null) {
			return 0;
		}
		// replace returns the row id or -1. This collapses it to 1 for a stored row and 0
		// otherwise.
		return database.replace(table, null, values) > 0 ? 1 : 0;
	}

	/**
	 * 更新表
	 * 
	 * @param table
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 * @see SQLiteDatabase#update(String, ContentValues, String, String[])
	 */
	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		SQLiteDatabase database = getWritableDatabase();
		if (database == null) {
			return 0;
		}
		// Number of rows changed, or 0 with no database.
		return database.update(table, values, whereClause, whereArgs);
	}

	/**
	 * 查询
	 * 
	 * @param table
	 * @param selection
	 * @param selectionArgs
	 * @return
	 * @see SQLiteDatabase#query(String, String[], String, String[], String,
	 *      String, String, String)
	 */
	public Cursor query(String table, String selection, String[] selectionArgs) {
		return query(table, selection, selectionArgs, null);
	}

	/**
	 * @param table
	 * @param selection
	 * @param selectionArgs
	 * @param orderBy
	 * @return
	 * @see SQLiteDatabase#query(String, String[], String, String[], String,
	 *      String, String, String)
	 */
	public Cursor query(String table, String selection, String[] selectionArgs, String orderBy) {
		return query(table, selection, selectionArgs, orderBy, null);
	}

	/**
	 * @param table
	 * @param selection
	 * @param selectionArgs
	 * @param orderBy
	 * @param limit
	 * @return
	 * @see SQLiteDatabase#query(String, String[], String, String[], String,
	 *      String, String, String)
	 */
	public Cursor query(String table, String selection, String[] selectionArgs, String orderBy, String limit) {
		return query(table, null, selection, selectionArgs, orderBy, limit);
	}

	/**
	 * 查询（始终返回所有列，selectColumns 不生效）
	 * 
	 * @param table
	 * @param selectColumns
	 * @param selection
	 * @param selectionArgs
	 * @param orderBy
	 * @param limit
	 * @return
	 * @see SQLiteDatabase#query(String, String[], String, String[], String,
	 *      String, String, String)
	 */
	public Cursor query(String table, String[] selectColumns, String selection, String[] selectionArgs, String orderBy, String limit) {
		SQLiteDatabase database = getReadableDatabase();
		if (database == null) {
			return null;
		}
		// The cursor comes from the readable handle. The caller must close it.
		return database.query(table, null, selection, selectionArgs, null, null, orderBy, limit);
	}

	/**
	 * SQLiteDatabase.rawQuery()
	 * 
	 * @param sql
	 * @param args
	 * @return
	 * @see SQLiteDatabase#rawQuery(String, String[])
	 */
	public Cursor rawQuery(String sql, String[] args) {
		SQLiteDatabase database = getReadableDatabase();
		if (database == null) {
			return null;
		}
		// The caller must close the returned cursor.
		return database.rawQuery(sql, args);
	}

	/**
	 * 删除
	 * 
	 * @param table
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 * @see SQLiteDatabase#delete(String, String, String[])
	 */
	public int delete(String table, String whereClause, String[] whereArgs) {
		SQLiteDatabase database = getWritableDatabase();
		if (database == null) {
			return 0;
		}
		// A null whereClause deletes every row. Returns the number of rows removed.
		return database.delete(table, whereClause, whereArgs);
	}

	/**
	 * 插入
	 * 
	 * @param table
	 * @param values
	 * @return
	 * @see SQLiteDatabase#insert(String, String, ContentValues)
	 */
	public int insert(String table, ContentValues values) {
		SQLiteDatabase database = getWritableDatabase();
		if (database == null) {
			return 0;
		}
		// Returns the new row id, or -1 on failure. The cast cuts row ids beyond int range.
		return (int) database.insert(table, null, values);
	}

	/**
	 * 从Cursor中获取int
	 * 
	 * @param cursor
	 * @param columnName
	 * @return
	 * @see Cursor#getInt(int)
	 */
	public int getInt(Cursor cursor, String columnName) {
		if (cursor == null) {
			return 0;
		}
		// An unknown column name gives index -1, which the cursor getters do not accept. A null
		// cursor gives 0.
		return cursor.getInt(cursor.getColumnIndex(columnName));
	}

	/**
	 * 从Cursor中获取String
	 * 
	 * @param cursor
	 * @param columnName
	 * @return
	 * @see Cursor#getString(int)
	 */
	public String getString(Cursor cursor, String columnName) {
		if (cursor == null) {
			// A null cursor gives "". A SQL NULL in the column still comes back as null.
			return "";
		}
		return cursor.getString(cursor.getColumnIndex(columnName));
	}

	/**
	 * 从Cursor中获取long
	 * 
	 * @param cursor
	 * @param columnName
	 * @return
	 * @see Cursor#getLong(int)
	 */
	public long getLong(Cursor cursor, String columnName) {
		if (cursor == null) {
			return 0L;
		}
		return cursor.getLong(cursor.getColumnIndex(columnName));
	}

	/**
	 * 从Cursor中获取float
	 * 
	 * @param cursor
	 * @param columnName
	 * @return
	 * @see Cursor#getFloat(int)
	 */
	public float getFloat(Cursor cursor, String columnName) {
		if (cursor == null) {
			return 0f;
		}
		return cursor.getFloat(cursor.getColumnIndex(columnName));
	}

	/**
	 * 从Cursor中获取double
	 * 
	 * @param cursor
	 * @param columnName
	 * @return
	 * @see Cursor#getDouble(int)
	 */
	public double getDouble(Cursor cursor, String columnName) {
		if (cursor == null) {
			return 0d;
		}
		return cursor.getDouble(cursor.getColumnIndex(columnName));
	}

	/**
	 * 存入int属性值
	 * 
	 * @param columnName
	 * @param columnValue
	 */
	public void put(ContentValues contentValues, String columnName, int columnValue) {
		// Silently does nothing when the key or the target is null. The same holds for the other
		// put overloads.
		if (columnName == null || contentValues == null) {
			return;
		}
		contentValues.put(columnName, columnValue);
	}

	/**
	 * 存入long属性值
	 * 
	 * @param columnName
	 * @param columnValue
	 */
	public void put(ContentValues contentValues, String columnName, long columnValue) {
		if (columnName == null || contentValues == null) {
			return;
		}
		contentValues.put(columnName, columnValue);
	}

	/**
	 * 存入String属性值
	 * 
	 * @param columnName
	 * @param columnValue
	 */
	public void put(ContentValues contentValues, String columnName, String columnValue) {
		if (columnName == null || contentValues == null) {
			return;
		}
		contentValues.put(columnName, columnValue);
	}

	/**
	 * 存入float属性值
	 * 
	 * @param columnName
	 * @param columnValue
	 */
	public void put(ContentValues contentValues, String columnName, float columnValue) {
		if (columnName == null || contentValues == null) {
			return;
		}
		contentValues.put(columnName, columnValue);
	}

	/**
	 * 关闭游标
	 * 
	 * @param cursor
	 * @see Cursor#close()
	 */
	public void close(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
