/*
 * Persists friend applications in friend_application, one column per bean field, with updates and
 * lookups filtered on uid. getContentValues is the write mapping and itemFromCursor the read
 * mapping, so a field added to one must be added to the other with the same column name.
 */
package com.ixnetor.community.db.dao.friendapply;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.db.Table.FriendApplicationBean;

public class FriendApplicationDAO extends BaseSingleTableDAO<Table.FriendApplicationBean> {
	
	@Override
	protected ContentValues getContentValues(FriendApplicationBean application) {
		ContentValues values = new ContentValues();
		values.put("uid", application.uid);
		values.put("face", application.face);
		values.put("nickname", application.nickname);
		values.put("sex", application.sex);
		values.put("age", application.age);
		values.put("lev", application.lev);
		values.put("constellation", application.constellation);
		// isDeadline is a boolean field; when read back, only a stored int of 1 counts as true and
		// any other value gives false.
		values.put("is_deadline", application.isDeadline);
		values.put("access_state", application.accessState);
		values.put("read_state", application.readState);
		values.put("type", application.type);
		values.put("apply_way", application.applyWay);
		values.put("reason", application.reason);
		values.put("set_id", application.setId);
		values.put("time", application.time);
		return values;
	}

	@Override
	protected FriendApplicationBean itemFromCursor(Cursor cursor) {
		FriendApplicationBean friendApplication = new FriendApplicationBean();
		friendApplication.uid = getString(cursor, "uid");
		friendApplication.face = getString(cursor, "face");
		friendApplication.nickname = getString(cursor, "nickname");
		friendApplication.sex = getInt(cursor, "sex");
		friendApplication.age = getInt(cursor, "age");
		friendApplication.lev = getInt(cursor, "lev");
		friendApplication.constellation = getString(cursor, "constellation");
		friendApplication.isDeadline = getInt(cursor, "is_deadline") == 1;
		friendApplication.accessState = getInt(cursor, "access_state");
		friendApplication.readState = getInt(cursor, "read_state");
		friendApplication.type = getInt(cursor, "type");
		friendApplication.applyWay = getInt(cursor, "apply_way");
		friendApplication.reason = getString(cursor, "reason");
		friendApplication.setId = getString(cursor, "set_id");
		// time is read with getLong, so it keeps values past the int range that the other numeric
		// columns are read into.
		friendApplication.time = getLong(cursor, "time");
		return friendApplication;
	}

	@Override
	protected String getTableName() {
		return "friend_application";
	}

	public int updateByUid(String uid, FriendApplicationBean bean) {
		// The uid argument picks the rows to update, apart from bean.uid, which commonUpdate
		// receives with the rest of the bean.
		return commonUpdate(bean, "uid=?", new String[] {uid});
	}
	
	/**
	 * 通过uid去查询申请
	 * 
	 * @param uid
	 * @return
	 */
	public FriendApplicationBean queryByUid(String uid) {
		// Returns a single bean for the uid through commonQuery, not a list.
		return commonQuery("uid=?", new String[] {uid});
	}
}
