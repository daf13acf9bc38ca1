/*
 * Stores one config row per friend in friend_config_table, keyed by uid, whose only other column
 * is a draft string. getContentValues and itemFromCursor map the same two columns, so queryByUid
 * reads back what insert or update wrote.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class FriendConfigDAO extends BaseSingleTableDAO<Table.FriendConfigBean> {
	/**
	 * 查找是否存在FriendConfig
	 */
	public Table.FriendConfigBean queryByUid(String uid){
		String selection = "uid=?";
		String[] selectionArgs = {uid};
		// Only the first matching row is read; when none matches the method returns null, and the
		// finally block still closes the cursor.
		Cursor cursor = query(getTableName(), selection, selectionArgs);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				return itemFromCursor(cursor);
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	/**
	 * 更新FriendConfig(主要用来更新草稿)
	 */
	public int update(Table.FriendConfigBean friendConfig) {
		LogUtils.i("updateFriendConfigDAO："+friendConfig.toString());
		// Rows are matched by friendConfig.uid and the count of changed rows is returned, 0 when
		// the friend has no config row; no row is inserted in that case.
		return getReadableDatabase().update(getTableName(), getContentValues(friendConfig),
				"uid=?",
				new String[] { friendConfig.uid });
	}
	
	@Override
	public synchronized int insert(Table.FriendConfigBean item) {
		LogUtils.i("insertFriendConfigDAO："+item.toString());
		return super.insert(item);
	}

	@Override
	protected ContentValues getContentValues(Table.FriendConfigBean item) {
		ContentValues values = new ContentValues();
		values.put("uid", item.uid);
		// A null draft is left out of the values, so an update without a draft keeps the stored
		// draft instead of clearing it.
		if (item.draft != null) {
			values.put("friend_config_draft", item.draft);
		}
		return values;
	}

	@Override
	protected String getTableName() {
		return "friend_config_table";
	}

	@Override
	protected Table.FriendConfigBean itemFromCursor(Cursor cursor) {
		Table.FriendConfigBean friendConfig = new Table.FriendConfigBean();
		friendConfig.uid = getString(cursor, "uid");
		friendConfig.draft = getString(cursor, "friend_config_draft");
		return friendConfig;
	}

	public int deleteByUid(String uid) {
		return delete("uid=?", new String[]{uid});
	}

}
