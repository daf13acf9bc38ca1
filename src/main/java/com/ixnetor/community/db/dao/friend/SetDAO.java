/*
 * Maps friend_set rows, a set id and its name, to Table.SetBean for the single-table base class;
 * update, lookup and delete all filter on set_id.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class SetDAO extends BaseSingleTableDAO<Table.SetBean> {

	@Override
	protected ContentValues getContentValues(Table.SetBean set) {
		ContentValues values = new ContentValues();
		values.put("set_id", set.setId);
		values.put("set_name", set.setName);
		return values;
	}

	@Override
	protected String getTableName() {
		return "friend_set";
	}

	@Override
	protected Table.SetBean itemFromCursor(Cursor cursor) {
		Table.SetBean set = new Table.SetBean();
		set.setId = getString(cursor, "set_id");
		set.setName = getString(cursor, "set_name");
		return set;
	}

	/**
	 * 更新一行
	 * @param key setId
	 * @param set 
	 */
	public int update(String key, Table.SetBean set) {
		// The row is chosen by key, not set.setId, so a bean with a different setId also rewrites
		// that row's set_id.
		return super.update(getTableName(), getContentValues(set), "set_id=?", new String[]{key});
	}

	/**
	 * 通过SetId查找Set
	 * @param uid
	 * @return
	 */
	public Table.SetBean queryBySetId(String uid) {
		// The parameter named uid is bound against set_id and the matching set is returned as one
		// bean.
		return super.commonQuery("set_id=?", new String[]{uid});
	}

	public int deleteBySetId(String id) {
		return super.delete("set_id=?", new String[]{id});
	}

}
