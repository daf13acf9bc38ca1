/*
 * Generic data access for a DAO that maps one table to one Java type. A subclass supplies the
 * table name and two conversions, item to ContentValues and current cursor row to item. Every
 * method here builds on those and on BaseDAO's helpers over the shared UserDatabaseOpenHelper.
 * Queries close their cursors before returning, and the batch writers wrap all their rows in one
 * transaction.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseSingleTableDAO<T> extends BaseDAO {

	protected abstract ContentValues getContentValues(T item);

	/**
	 * Reads the row the cursor currently points at; callers position the cursor and close it.
	 * Every column is present, since BaseDAO.query ignores selectColumns.
	 */
	protected abstract T itemFromCursor(Cursor cursor);

	protected abstract String getTableName();

	/**
	 * 将int 类型的值放入ContentValue的Key中
	 */
	public void putContentValue(ContentValues contentValues, String key, Integer value) {
		// A null value leaves the key out, so an update keeps the stored column and an insert gets
		// the column default, rather than writing NULL.
		if (value != null) {
			contentValues.put(key, value);
		}
	}

	public void putContentValue(ContentValues contentValues, String key, Long value) {
		if (value != null) {
			contentValues.put(key, value);
		}
	}

	/**
	 * 将String 类型的值放入ContentValue的Key中
	 */
	public void putContentValue(ContentValues contentValues, String key, String value) {
		if (value != null) {
			contentValues.put(key, value);
		}
	}

	/**
	 * 通用单独查询
	 */
	protected T commonQuery(String selection, String[] selectionArgs) {
		Cursor cursor = query(getTableName(), selection, selectionArgs);

		T result = null;
		try {
			// Only the first matching row is read; no match or no database gives null.
			if (cursor != null && cursor.moveToFirst()) {
				result = itemFromCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 通用列表查询
	 */
	protected List<T> commondQueryList(String selection, String[] selectionArgs) {
		return commondQueryList(selection, selectionArgs, null);
	}

	/**
	 * 通用列表查询
	 */
	protected List<T> commondQueryList(String selection, String[] selectionArgs, String orderBy) {
		return commondQueryList(selection, selectionArgs, orderBy, null);
	}

	/**
	 * 通用列表查询
	 */
	protected List<T> commondQueryList(String selection, String[] selectionArgs, String orderBy,
			String limit) {
		Cursor cursor = query(getTableName(), selection, selectionArgs, orderBy, limit);

		// Stays null when no database handle exists, while a query with no rows gives an empty
		// list.
		List<T> result = null;
		try {
			if (cursor != null) {
				result = new ArrayList<T>();
				while (cursor.moveToNext()) {
					T t = itemFromCursor(cursor);
					result.add(t);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 通过rawQuery 直接查询某一行
	 */
	protected T commonRawQuery(String rawSql, String[] selectionArgs) {
		Cursor cursor = null;
		T result = null;
		try {
			cursor = rawQuery(rawSql, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				result = itemFromCursor(cursor);
			}
		} catch (Exception e) {
			LogUtils.e(e + " " + "BaseSingleTableDAO");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 通过rawQuery 直接查询列表
	 */
	protected List<T> commonRawQueryList(String rawSql, String[] selectionArgs) {
		Cursor cursor = null;
		List<T> result = null;
		try {
			cursor = rawQuery(rawSql, selectionArgs);
			if (cursor != null) {
				result = new ArrayList<T>();
				while (cursor.moveToNext()) {
					T t = itemFromCursor(cursor);
					result.add(t);
				}
			}
		} catch (Exception e) {
			// Rows read before an exception are kept, so a failing row yields a partial list.
			LogUtils.e(e + " " + "BaseSingleTableDAO");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 通用更新
	 */
	protected int commonUpdate(T item, String where, String[] args) {
		return update(getTableName(), getContentValues(item), where, args);
	}

	/**
	 * Null or empty text gives null without parsing.
	 */
	public <R> R getObjectFromJson(Cursor cursor, String columnName, Class<R> cls) {
		String jsonString = getString(cursor, columnName);
		return TextUtils.isEmpty(jsonString) ? null : JsonUtils.getBean(cls, jsonString);
	}

	public <R> R getObjectFromJson(Cursor cursor, String columnName, Type type) {
		String jsonString = getString(cursor, columnName);
		return TextUtils.isEmpty(jsonString) ? null : JsonUtils.getBean(type, jsonString);
	}

	/**
	 * 插入单个Item
	 */
	public synchronized int insert(T item) {
		long result = insert(getTableName(), getContentValues(item));
		// -1, the failure value of SQLiteDatabase.insert, counts as 0; any other value counts as
		// one row.
		int successCount = result == -1 ? 0 : 1;
		return successCount;
	}

	public synchronized int replace(T item) {
		long result = replace(getTableName(), getContentValues(item));
		int successCount = result == -1 ? -1 : 1;
		return successCount;
	}

	/**
	 * 在一个事务中插入列表，出错时返回0
	 */
	public synchronized int insertItems(List<T> items) {
		SQLiteDatabase database = getWritableDatabase();
		// insert(T) gets this same cached handle from the helper, so its rows join this
		// transaction.
		database.beginTransaction();
		int successCount = 0;
		try {
			Iterator<T> iterator = items.iterator();
			int count = 0;
			while (iterator.hasNext()) {
				T t = iterator.next();
				if (insert(t) > 0) {
					count++;
				}
			}
			// The count is set only after the loop completes. On any exception, including a null
			// list, the rows roll back and 0 is returned. With 3 items where one insert returns
			// -1, 2 rows commit and 2 is returned.
			successCount = count;
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtils.e(e + " " + "BaseSingleTableDAO");
		} finally {
			database.endTransaction();
		}
		return successCount;
	}

	public synchronized int replaceItems(List<T> items) {
		SQLiteDatabase database = getWritableDatabase();
		database.beginTransaction();
		int successCount = 0;
		try {
			Iterator<T> iterator = items.iterator();
			int count = 0;
			while (iterator.hasNext()) {
				T t = iterator.next();
				// SQLiteDatabase.replace returns the row id or -1, so only rows actually written
				// are counted.
				if (database.replace(getTableName(), null, getContentValues(t)) > 0) {
					count++;
				}
			}
			successCount = count;
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(e + " " + "BaseSingleTableDAO");
		} finally {
			database.endTransaction();
		}
		return successCount;
	}

	/**
	 * 查询表中所有记录
	 * 
	 * @return
	 */
	public List<T> queryAll() {
		Cursor cursor = query(getTableName(), null, null);
		List<T> resultList = null;
		if (cursor != null) {
			try {
				resultList = new ArrayList<T>();
				while (cursor.moveToNext()) {
					T t = itemFromCursor(cursor);
					resultList.add(t);
				}
			} finally {
				cursor.close();
			}
		}
		return resultList;
	}

	/**
	 * @param where
	 * @param args
	 * @return
	 */
	public int delete(String where, String[] args) {
		return delete(getTableName(), where, args);
	}

	/**
	 * 删除表中所有记录
	 * 
	 * @return
	 */
	public int delete() {
		return delete(getTableName(), null, null);
	}
}
