/*
 * Opens and owns one SQLite database per signed-in account, named after the current uid, and
 * creates or migrates its fixed set of tables. getInstance builds one shared helper, and the
 * overridden getWritableDatabase and getReadableDatabase cache their handles, so every DAO reuses
 * the same connection until closeAllDbConnection closes both handles and the helper and clears the
 * singleton. onCreate builds every table, while onUpgrade runs the step migrations and then builds
 * the tables again. Per-friend message tables are created, dropped and listed at run time.
 */
package com.ixnetor.community.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class UserDatabaseOpenHelper extends SQLiteOpenHelper {
	/**
	 * Volatile so that the double-checked lock in getInstance never gives another thread a
	 * reference to a partly built helper; it is null again after closeAllDbConnection.
	 */
	private static volatile UserDatabaseOpenHelper instance = null;
	/**
	 * Cached on the first successful open and reused by every later call; only
	 * closeAllDbConnection clears these.
	 */
	private SQLiteDatabase writableDatabase;
	private SQLiteDatabase readableDatabase;

	public UserDatabaseOpenHelper(String name) {
		// Schema version 24: opening a file that stores a lower version calls onUpgrade with that
		// old version.
		super(BaseApplication.getAppContext(), name, null, 24);
	}

	public static UserDatabaseOpenHelper getInstance() {
		if (instance == null) {
			synchronized (UserDatabaseOpenHelper.class) {
				if (instance == null) {
					String name = "test.db";
					// Without a current uid the data goes to a shared test.db, while uid 1001
					// gives 1001.db. The name is fixed when the singleton is built, so after an
					// account switch closeAllDbConnection must run before the next getInstance can
					// pick up the new uid.
					if (StringUtils.isNotEmpty(AccountInfoUtils.getCurrentUid())) {
						name = AccountInfoUtils.getCurrentUid() + ".db";
					}
					instance = new UserDatabaseOpenHelper(name);
					LogUtils.i("实例化数据库连接 -->> ");
				}
			}
		}
		return instance;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		try {
			LogUtils.i("获得数据库写入实例");
			if (writableDatabase == null)
			{
				LogUtils.i("重新获得数据库写入实例");
				// The first open can create or upgrade the file, so onCreate or onUpgrade runs
				// inside this call.
				writableDatabase = super.getWritableDatabase();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure is not cached: the field stays null, the next call tries the open again,
			// and callers such as BaseDAO must handle null.
			return null;
		}

		return writableDatabase;
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {

		try {
			LogUtils.i("获得数据库读取实例");
			if (readableDatabase == null)
			{
				readableDatabase = super.getReadableDatabase();
				LogUtils.i("重新获得数据库读取实例");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return readableDatabase;
	}

	public synchronized void closeAllDbConnection() {
		if (instance != null) {
			if (writableDatabase != null) {
				writableDatabase.close();
				writableDatabase = null;
			}
			if (readableDatabase != null) {
				readableDatabase.close();
				readableDatabase = null;
			}
			// The helper is closed after its cached handles, and the static instance is cleared so
			// that the next getInstance builds a helper from the uid current at that time.
			instance.close();
			instance = null;
			LogUtils.i("关闭数据库 -->> ");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	/**
	 * Every statement uses IF NOT EXISTS, so this runs both on a fresh file and after each upgrade
	 * without touching tables that already exist.
	 */
	private void createTable(SQLiteDatabase db) {
		LogUtils.i("数据库创建表");
		// 缓存接口返回数据
		executeSql(db, "CREATE TABLE IF NOT EXISTS http_cache_2 ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "http_url_key VARCHAR,http_json_data"
				+ " VARCHAR,http_time LONG)");
		// 好友信息表
		executeSql(db,
				"CREATE TABLE IF NOT EXISTS friend_info (_id"
						+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "friend_uid VARCHAR UNIQUE NOT NULL,"
						+ "friend_remark_name VARCHAR,"
						+ "friend_face VARCHAR,"
						+ "friend_nickname VARCHAR,"
						+ "friend_sex INTEGER,"
						+ "friend_age INTEGER,"
						+ "friend_level INTEGER,"
						+ "friend_lev INTEGER,"
						+ "friend_constellation VARCHAR,"
						+ "friend_setid VARCHAR" + ")");
		// 最近联系人配置表 （暂时保存草稿）
		executeSql(db, "CREATE TABLE IF NOT EXISTS friend_config_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "uid VARCHAR UNIQUE NOT NULL,"
				+ "friend_config_draft VARCHAR" + ")");
		// 分组表
		executeSql(db, "CREATE TABLE IF NOT EXISTS friend_set ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "set_id VARCHAR,set_name"
				+ " VARCHAR" + ")");
		// 好友申请
		executeSql(db, "CREATE TABLE IF NOT EXISTS friend_application ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "uid VARCHAR,"
				+ "face VARCHAR,"
				+ "nickname VARCHAR,"
				+ "sex INTEGER,"
				+ "age INTEGER,"
				+ "lev INTEGER,"
				+ "constellation VARCHAR,"
				+ "is_deadline INTEGER,"
				+ "access_state INTEGER,"
				+ "read_state INTEGER,"
				+ "type INTEGER,"
				+ "apply_way INTEGER,"
				+ "reason VARCHAR,"
				+ "set_id INTEGER,"
				+ "time INTEGER" + ")");
		// 近期聊天表
		executeSql(db, "CREATE TABLE IF NOT EXISTS recent_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "recent_chatType INTEGER,"
				+ "recent_uid VARCHAR,"
				+ "recent_time INTEGER,"
				+ "recent_content VARCHAR,"
				+ "recent_json VARCHAR,"
				+ "recent_unread_count INTEGER" + ")");

		// Firefly官方消息表
		executeSql(db, "CREATE TABLE IF NOT EXISTS yz_gf_msg_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yz_msg_type INTEGER DEFAULT "
				+ "14,"
				+ "yz_msg_id VARCHAR,"
				+ "yz_msg_json VARCHAR,"
				+ "yz_msg_time INTEGER" + ")");
		// Firefly通知消息表
		executeSql(db, "CREATE TABLE IF NOT EXISTS yz_notify_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yz_notify_msgid VARCHAR,"
				+ "yz_notify_json VARCHAR,"
				+ "yz_notify_time INTEGER" + ")");
		// 易币红包消息提醒
		executeSql(db, "CREATE TABLE IF NOT EXISTS yb_hongbao_notice_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "yb_hongbao_msgid"
				+ " VARCHAR,"
				+ "hongbao_key"
				+ " VARCHAR,"
				+ "yb_hongbao_json"
				+ " VARCHAR,"
				+ "yb_hongbao_time"
				+ " INTEGER"
				+ ")");
		
		//陌生人
		executeSql(db, "CREATE TABLE IF NOT EXISTS stranger (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"uid VARCHAR,"
				+"face VARCHAR,"
				+"content VARCHAR,"
				+"draft VARCHAR,"
				+"nickname VARCHAR,"
				+"time INTEGER,"
				+"unread_count INTEGER)");
		// 用户资料（最近会话的昵称、头像和草稿）
		executeSql(db, "CREATE TABLE IF NOT EXISTS user_info_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"uid VARCHAR UNIQUE NOT NULL,user_name VARCHAR,user_avatar VARCHAR,user_draft VARCHAR,user_flag INTEGER,user_json VARCHAR)");
		// 黑名单
		executeSql(db, "CREATE TABLE IF NOT EXISTS blacklist_user (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"uid VARCHAR,face VARCHAR,nickname VARCHAR)");
		// 动态消息
		executeSql(db, "CREATE TABLE IF NOT EXISTS dynamic_message (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"uid VARCHAR,face VARCHAR,nickname VARCHAR,topicId VARCHAR,commentId VARCHAR,type INTEGER,content VARCHAR,msgTime INTEGER)");
	}

	/**
	 * 执行sql语句
	 * 
	 * @param db
	 * @param sql
	 */
	private void executeSql(SQLiteDatabase db, String sql) {
		// A null handle skips the statement silently; errors from execSQL are not caught here and
		// reach the caller.
		if (db == null) {
			return;
		}
		db.execSQL(sql);
		LogUtils.i("执行sql语句：" + sql);
	}

	/**
	 * 创建单聊记录表
	 * 
	 * @param singleFid
	 */
	public void createSingleMessageTable(String singleFid) {
		// {0} is filled with singleFid, so fid 1001 gives the table yz_single_message_table_1001.
		// IF NOT EXISTS makes repeated calls for the same friend harmless.
		executeSql(getWritableDatabase(), StringUtils
				.format("CREATE TABLE IF NOT EXISTS "
						+ "yz_single_message_table"
						+ "_{0} ("
						+ "_id"
						+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "from_uid"
						+ " VARCHAR,"
						+ "msgid"
						+ " VARCHAR,"
						+ "msg_time"
						+ " INTEGER,"
						+ "msg_type"
						+ " INTEGER,"
						+ "time_state"
						+ " INTEGER,"
						+ "read_status"
						+ " INTEGER,"
						+ "json" + " VARCHAR" + ")", singleFid));
	}

	/**
	 * 删除单聊记录表
	 * 
	 * @param singleFid
	 */
	public void deleteSingleMessageTable(String singleFid) {
		// Only SQLiteException is caught, so a failed DROP is logged and ignored.
		try {
			executeSql(
					getWritableDatabase(),
					StringUtils.format("DROP TABLE IF EXISTS "
							+ "yz_single_message_table" + "_{0}", singleFid));
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	private void updateTable(SQLiteDatabase db, int oldVersion) {
		// Migrations chain from the stored version: 7 or 8 runs steps 22, 23 and 24, 22 runs 23
		// and 24, and 23 runs only 24 by falling through to default. Any other old version runs no
		// step and relies on the createTable call in onUpgrade.
		switch (oldVersion) {
		case 7:
		case 8:
			updateToVersion22(db);
			updateToVersion23(db);
			updateToVersion24(db);
			break;
		case 22:
			updateToVersion23(db);
			updateToVersion24(db);
			break;
		case 23:
			updateToVersion24(db);
		default:
			break;
		}
	}

	/***
	 * 数据库版本升到22的时候
	 * 
	 * @param db
	 */
	private void updateToVersion22(SQLiteDatabase db) {
		// Adds the type column to the official message table, with the same default of 14 that
		// createTable declares for it.
		executeSql(db, "ALTER TABLE yz_gf_msg_table ADD yz_msg_type INTEGER DEFAULT 14");
		LogUtils.i("数据库升级"+"ALTER TABLE yz_gf_msg_table ADD yz_msg_type INTEGER DEFAULT 14");
	}

	/**
	 * 清空系统消息
	 * 
	 * @param db
	 */
	private void updateToVersion23(SQLiteDatabase db) {

		// Empties both Firefly message tables and removes recent-chat rows of chat types 14 and
		// 20; rows of other chat types stay.
		executeSql(db, "DELETE FROM yz_notify_table");
		executeSql(db, "DELETE FROM yz_gf_msg_table");
		executeSql(db,
				"DELETE FROM recent_table WHERE recent_chatType = 14");
		executeSql(db,
				"DELETE FROM recent_table WHERE recent_chatType = 20");
		LogUtils.i("数据库版本低于22清空Firefly通知数据库"+"DELETE FROM yz_notify_table  "
				+ "清空Firefly官方消息数据库"+"DELETE FROM yz_gf_msg_table");
	}

	/**
	 * 添加陌生人聊天
	 * @param db
	 */
	private void updateToVersion24(SQLiteDatabase db)
	{
		// Same definition as in createTable; IF NOT EXISTS keeps this harmless when createTable
		// runs right after it in onUpgrade.
		executeSql(db, "CREATE TABLE IF NOT EXISTS stranger (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"uid VARCHAR,"
				+"face VARCHAR,"
				+"content VARCHAR,"
				+"draft VARCHAR,"
				+"nickname VARCHAR,"
				+"time INTEGER,"
				+"unread_count INTEGER)");
	}
	
	/**
	 * 所有单聊记录表名
	 * 
	 * @return
	 */
	public synchronized List<String> getAllSingleMessageTableFids() {
		List<String> values = new ArrayList<String>();
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return values;
		}
		Cursor cursor = null;
		try {
			// In LIKE the underscore matches any single character, so the indexOf check below
			// keeps only names that contain the literal prefix followed by an underscore.
			cursor = db
					.rawQuery(
							"SELECT name from sqlite_master WHERE type='table' and name like 'yz_single_message_table%'",
							null);
			while (cursor.moveToNext()) {
				String tmpFid = cursor.getString(0);
				LogUtils.i("所有单聊消息记录表的表名：" + tmpFid);
				if (tmpFid.indexOf("yz_single_message_table_") != -1) {
					// Stripping the prefix turns yz_single_message_table_1001 into 1001, the same
					// fid that createSingleMessageTable and deleteSingleMessageTable take.
					tmpFid = tmpFid.replace("yz_single_message_table_",
							"");
					values.add(tmpFid);
				}
			}
		} catch (SQLiteException e) {
			// On a query error the fids collected so far are returned; an unavailable database
			// gives an empty list.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return values;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Migrations run against the old tables first; createTable then adds any table the old
		// schema lacked.
		updateTable(db, oldVersion);
		createTable(db);
		LogUtils.i("数据库升级,newVersion："+newVersion);
		LogUtils.i("数据库升级,oldVersion："+oldVersion);
	}
}
