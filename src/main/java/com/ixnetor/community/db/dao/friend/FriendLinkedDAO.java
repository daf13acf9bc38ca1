/*
 * Reads and writes friends across three tables: friend_info holds profile columns, friend_set maps
 * a set id to a set name, and friend_config_table holds a per-uid draft. Lookups join friend_info
 * to friend_set through getLinkedSql and map rows with getLinkFriend, while keyword search reads
 * friend_info alone through getFriend, so its results carry no set name. replace and delete each
 * run inside one transaction on the writable database, so their tables change together or not at
 * all.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表：联表查询好友表、标签表，或同时操作好友配置表
 */

public class FriendLinkedDAO extends BaseDAO {

	/**
	 * 查询全部好友
	 */
	
	public List<Friend> queryAllFriends() {
		// The inner JOIN leaves out any friend whose friend_setid has no row in friend_set.
		String sql = getLinkedSql();
		LogUtils.debug("queryAllFriends: " + sql);
		// The list stays null only when rawQuery gives no cursor; an exception while reading is
		// logged and the rows read so far are returned.
		List<Friend> result = null;
		Cursor cursor = rawQuery(sql, null);
		if (cursor != null) {
			result = new ArrayList<Friend>();
			try {
				while (cursor.moveToNext()) {
					result.add(getLinkFriend(cursor));
				}
			} catch (Exception e) {
				e.printStackTrace();
				 LogUtils.e(e + " FriendLinkedDAO ");
			}finally{
				close(cursor);
			}
		}
		return result;
	}

	/**
	 * 通过uid去查询好友
	 * 
	 * @param uid
	 * @return
	 */
	public Friend queryByUid(String uid) {
		// Returns the first joined row for this uid, or null when the friend is absent or its set
		// id has no friend_set row; String.valueOf binds a null uid as the text "null".
		String sql = getLinkedSql() + " WHERE friend_uid=?";
		Cursor cursor = rawQuery(sql, new String[]{String.valueOf(uid)});
		Friend friend = null;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					friend = getLinkFriend(cursor);
				}
			} finally {
				close(cursor);
			}
		}
		return friend;
	}

	/**
	 * 通过setId去查询好友
	 * 
	 * @param setId
	 * @return
	 */
	public List<Friend> queryBySetId(String setId) {
		// Same handling as queryAllFriends: an empty list when the set has no friends, null only
		// when no cursor is returned.
		String sql = getLinkedSql() + " WHERE friend_setid=?";
		List<Friend> result = null;
		Cursor cursor = rawQuery(sql, new String[]{String.valueOf(setId)});
		if (cursor != null) {
			result = new ArrayList<Friend>();
			try {
				while (cursor.moveToNext()) {
					result.add(getLinkFriend(cursor));
				}
			} catch (Exception e) {
				e.printStackTrace();
				 LogUtils.e(e + " FriendLinkedDAO");
			}finally{
				close(cursor);
			}
		}
		return result;
	}

	/**
	 * 通过关键字查询本地好友
	 * 
	 * @param keyWord
	 * @param size 分页起始位置
	 * @return
	 */
	public List<Friend> getMatchingFriends(String keyWord,int size) {
		// Example: keyword "123" with size 40 matches uid or nickname and returns matches 41 to
		// 60; keyword "tom" matches nickname only.
		String sql = getMatchingFriendSql(keyWord,size);
		// 关键字以参数绑定；数字关键字同时匹配uid和昵称
		String pattern = "%" + keyWord + "%";
		// The argument count must equal the placeholders getMatchingFriendSql builds, which uses
		// the same strIsNumber test, so both branches change together; % or _ typed in the keyword
		// act as LIKE wildcards.
		String[] args = StringUtils.strIsNumber(keyWord) ? new String[]{pattern, pattern} : new String[]{pattern};
		List<Friend> result = null;
		Cursor cursor = rawQuery(sql, args);
		if (cursor != null) {
			LogUtils.i("size："+cursor.getCount()+" ThreadName："+Thread.currentThread());
			result = new ArrayList<Friend>();
			try {
				while (cursor.moveToNext()) {
					result.add(getFriend(cursor));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				close(cursor);
			}
		}
		return result;
	}
	
	/**
	 * 删除好友
	 * @param uid
	 * @return
	 */
	public int delete(String uid){
		String selection;
		// Both deletes must remove at least one row; an early return of 0 skips
		// setTransactionSuccessful, so endTransaction rolls back the friend_info delete as well.
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			int ret;
			// 1. 删除好友
			selection = "friend_uid=?";
			ret = delete("friend_info", selection, new String[]{uid});
			if(ret < 1){
				return 0;
			}
			// 2. 删除好友配置信息
			selection = "uid=?";
			ret = delete("friend_config_table", selection, new String[]{uid});
			if(ret < 1){
				return 0;
			}
			db.setTransactionSuccessful();
			return 1;
		} catch (Exception e) {
			LogUtils.e(e+" FriendLinkedDAO");
			return 0;
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * 插入或更新好友，同时补上好友配置行（已有的草稿保留）和所在分组（分组名未知时用分组id）
	 * @param f
	 * @return
	 */
	public int replace(Friend f) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// friend_info is replaced whole; the config insert uses CONFLICT_IGNORE, so a
			// conflicting insert is skipped and an existing row keeps its draft.
			replace("friend_info", getFriendContentValues(f));
			db.insertWithOnConflict("friend_config_table", null, getFriendConfigContentValues(f), SQLiteDatabase.CONFLICT_IGNORE);
			// The set row is added only when no friend_set row has this set id, so the JOIN in
			// getLinkedSql can find the friend; the cursor is closed before the insert.
			Cursor cursor = query("friend_set", "set_id=?", new String[]{f.setId});
			boolean hasSet = cursor != null && cursor.moveToFirst();
			close(cursor);
			if (!hasSet) {
				if (StringUtils.isEmpty(f.setName)) {
					// This writes to the caller's Friend object, so after the call f.setName holds
					// the set id.
					f.setName = f.setId;
				}
				insert("friend_set", getSetContentValues(f));
			}
			// Any exception returns 0 and endTransaction discards all writes made so far.
			db.setTransactionSuccessful();
			return 1;
		} catch (Exception e) {
			LogUtils.e(e + " FriendLinkedDAO");
			return 0;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 给FriendInfo插表用的ContentValues
	 * @param f
	 * @return
	 */
	private ContentValues getFriendContentValues(Friend f) {
		// These column names must match those read in getLinkFriend and getFriend and listed in
		// getLinkedSql.
		ContentValues values = new ContentValues();
		values.put("friend_uid", f.uid);
		values.put("friend_nickname", f.nickname);
		values.put("friend_remark_name", f.remarkName);
		values.put("friend_face", f.face);
		values.put("friend_sex", f.sex);
		values.put("friend_age", f.age);
		values.put("friend_level", f.level);
		values.put("friend_lev", f.lev);
		values.put("friend_constellation", f.constellation);
		values.put("friend_setid", f.setId);
		return values;
	}

	/**
	 * 给FriendConfig插表用的ContentValues
	 * @param f
	 * @return
	 */
	private ContentValues getFriendConfigContentValues(Friend f){
		ContentValues values = new ContentValues();
		values.put("uid", f.uid);
		values.put("friend_config_draft", f.draft);
		return values;
	}
	/**
	 * 给FriendSet插表用的ContentValues
	 * @param f
	 * @return
	 */
	private ContentValues getSetContentValues(Friend f){
		ContentValues values = new ContentValues();
		values.put("set_id", f.setId);
		values.put("set_name", f.setName);
		return values;
	}
	/**
	 * 从联表查询结果读取Friend（含标签名）
	 * @param cursor
	 * @return
	 */
	private Friend getLinkFriend(Cursor cursor) {
		Friend f = new Friend();
		f.uid = getString(cursor, "friend_uid");
		f.nickname = getString(cursor, "friend_nickname");
		f.remarkName = getString(cursor, "friend_remark_name");
		f.face = getString(cursor, "friend_face");
		f.sex =  getInt(cursor, "friend_sex");
		f.age =  getInt(cursor, "friend_age");
		f.level =  getInt(cursor, "friend_level");
		f.lev =  getInt(cursor, "friend_lev");
		f.constellation = getString(cursor, "friend_constellation");
		f.setId = getString(cursor, "friend_setid");
		// set_name is only present in rows from the JOIN in getLinkedSql, which is why keyword
		// search uses getFriend instead.
		f.setName = getString(cursor, "set_name");
		return f;
	}

	/**
	 * 从好友表查询结果读取Friend（不含标签名）
	 * @param cursor
	 * @return
	 */
	private Friend getFriend(Cursor cursor) {
		Friend f = new Friend();
		f.uid = getString(cursor, "friend_uid");
		f.nickname = getString(cursor, "friend_nickname");
		f.remarkName = getString(cursor, "friend_remark_name");
		f.face = getString(cursor, "friend_face");
		f.sex =  getInt(cursor, "friend_sex");
		f.age =  getInt(cursor, "friend_age");
		f.level =  getInt(cursor, "friend_level");
		f.lev =  getInt(cursor, "friend_lev");
		f.constellation = getString(cursor, "friend_constellation");
		f.setId = getString(cursor, "friend_setid");
		return f;
	}

	/**
	 * 获取模糊查询sql语句
	 * @param keyWord
	 * @return
	 */
	private String getMatchingFriendSql(String keyWord,int size) {
		String sql;
		if(StringUtils.strIsNumber(keyWord)){
			// size is the row offset and 20 the page size: size 0 gives the first 20 matches, size
			// 20 the next 20. The keyword is not in the text; it is bound to the ? placeholders.
			sql = "SELECT * from friend_info where friend_uid "+ " like ? or friend_nickname like ? limit "+size+",20";
			LogUtils.i("查询本地好友关键字是数字： "+keyWord+"   sql语句："+sql);
		}else {
			sql = "SELECT * from friend_info where friend_nickname "+ " like ? limit "+ size +",20";
			LogUtils.i("查询本地好友关键字不是数字： "+keyWord+"   sql语句："+sql);
		}
		return sql;
	}
	
	/**
	 * 获取连表sql查询语句
	 * @return
	 */
	private String getLinkedSql() {
		// Callers append WHERE friend_uid or friend_setid without the f alias, which works because
		// those names belong only to friend_info.
		return "SELECT f.friend_uid, f.friend_nickname, f.friend_remark_name, f.friend_face, f.friend_sex, f.friend_age, f.friend_level, f.friend_lev, f.friend_constellation, f.friend_setid, s.set_name FROM friend_info f JOIN friend_set s ON f.friend_setid=s.set_id";
	}
}
