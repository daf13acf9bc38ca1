/*
 * Holds the names and SQL for a local SQLite schema: for each table, its name, its column names
 * and, in a nested Sql interface, its DDL and some fixed queries, all as constant strings. Each
 * CREATE_TABLE uses IF NOT EXISTS and an autoincrement _id key. Nine of the eleven table groups
 * also define DROP_TABLE; Stranger and YbHongbaoNotice do not, and Old defines names only.
 * RecentChat's queries link recent_table to friend_info, friend_config_table, stranger and
 * friend_application by matching recent_uid to each table's uid column. Another RecentChat query
 * lists every recent_uid that has no friend_info row, whatever its chat type.
 */
package com.ixnetor.community.db;

public interface DatabaseContract {

    int VERSION = 24;
    /**
     * Shared primary-key column. Every CREATE_TABLE here declares it INTEGER PRIMARY KEY
     * AUTOINCREMENT, so SQLite hands out increasing ids and does not reuse the id of a deleted
     * row.
     */
    String ID = "_id";
    // 特殊语句用来描述表的某个操作
    interface Set {
        /**
         * friend_set holds group ids and names; set_id is VARCHAR with no UNIQUE constraint, so
         * the same id can be stored more than once.
         */
        String TABLE_NAME = "friend_set";

        interface Columns {
            //分类id
            String SET_ID = "set_id";
            //分类名
            String SET_NAME = "set_name";
        }
        interface Sql {
            /**
             * With IF EXISTS, running a DROP_TABLE on a database that lacks the table does nothing
             * instead of raising an error.
             */
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * The pieces join into one statement with no spaces after commas: CREATE TABLE IF NOT
             * EXISTS friend_set (_id INTEGER PRIMARY KEY AUTOINCREMENT,set_id VARCHAR,set_name
             * VARCHAR).
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," // 主键自增
                    + Columns.SET_ID
                    + " VARCHAR," //分类id
                    + Columns.SET_NAME
                    + " VARCHAR" //分类名
                    + ")";
        }
    }
    /**
     * friend_info rows are found through friend_uid, which LINKED_SINGLE_MESSAGE and the
     * friend-delete query compare with recent_uid.
     */
    interface Friend {
        String TABLE_NAME = "friend_info";

        interface Columns {
            //uid
            String FRIEND_UID = "friend_uid";
            String FRIEND_REMARK_NAME = "friend_remark_name";
            String FRIEND_FACE = "friend_face";
            String FRIEND_NICKNAME = "friend_nickname";
            String FRIEND_SEX = "friend_sex";
            //年龄
            String FRIEND_AGE = "friend_age";
            //贵族等级
            String FRIEND_LEVEL = "friend_level";
            //用户等级
            String FRIEND_LEV ="friend_lev";
            //星座
            String FRIEND_CONSTELLATION="friend_constellation";
            //好友分组id
            String FRIEND_SETID = "friend_setid";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * friend_uid is UNIQUE NOT NULL, so inserting a second row with an existing uid, or a
             * row with a null uid, fails with a constraint error unless the insert uses a conflict
             * strategy such as REPLACE.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," // 主键自增
                    + Columns.FRIEND_UID
                    + " VARCHAR UNIQUE NOT NULL," //好友id,不能为空
                    + Columns.FRIEND_REMARK_NAME
                    + " VARCHAR," //好友备注名
                    + Columns.FRIEND_FACE
                    + " VARCHAR," //头像
                    + Columns.FRIEND_NICKNAME
                    + " VARCHAR," //昵称
                    + Columns.FRIEND_SEX
                    + " INTEGER," //性别
                    + Columns.FRIEND_AGE
                    + " INTEGER," //年龄
                    + Columns.FRIEND_LEVEL
                    + " INTEGER,"// 用户贵族等级
                    + Columns.FRIEND_LEV
                    + " INTEGER,"// 用户等级
                    + Columns.FRIEND_CONSTELLATION
                    + " VARCHAR,"// 星座
                    + Columns.FRIEND_SETID
                    + " VARCHAR"// 分组id
                    + ")";
        }
    }
    /**
     * friend_config_table stores one draft per uid and is reached only through friend_info in
     * LINKED_SINGLE_MESSAGE.
     */
    interface FriendConfig{
        String TABLE_NAME = "friend_config_table";

        interface Columns {
            //好友配置
            //uid
            String FRIEND_CONFIG_UID = "uid";
            //草稿
            String FRIEND_CONFIG_DRAFT = "friend_config_draft";
        }
        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * uid is UNIQUE NOT NULL, so each uid has at most one config row and the join in
             * LINKED_SINGLE_MESSAGE adds at most one draft per friend.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," // 主键自增
                    + Columns.FRIEND_CONFIG_UID
                    + " VARCHAR UNIQUE NOT NULL," //用户id,不能为空
                    + Columns.FRIEND_CONFIG_DRAFT
                    + " VARCHAR"// 草稿
                    + ")";
        }
    }
    /**
     * friend_application keeps application details per uid; its flag columns (is_deadline,
     * access_state, read_state) are INTEGER because SQLite has no boolean type.
     */
    interface FriendApplication {
        String TABLE_NAME = "friend_application";

        interface Columns {
            //uid
            String UID = "uid";
            //头像
            String FACE = "face";
            String NICKNAME = "nickname";
            String SEX = "sex";
            //年龄
            String AGE = "age";
            //用户等级
            String LEV ="lev";
            //星座
            String CONSTELLATION = "constellation";
            //是否过期
            String IS_DEADLINE = "is_deadline";
            //是否通过验证
            String ACCESS_STATE = "access_state";
            //是否已读
            String READ_STATE = "read_state";
            //申请方式
            String TYPE = "type";
            //好友申请操作
            String APPLY_WAY = "apply_way";
            //请求原因
            String REASON = "reason";
            //好友分组
            String SET_ID = "set_id";
            //时间
            String TIME = "time";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * uid has no UNIQUE constraint here, so several applications from one uid can coexist,
             * and each one joins separately in LINKED_FRIEND_APPLICATION_MESSAGE.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," // 主键自增
                    + Columns.UID
                    + " VARCHAR,"
                    + Columns.FACE
                    + " VARCHAR," //头像
                    + Columns.NICKNAME
                    + " VARCHAR," //昵称
                    + Columns.SEX
                    + " INTEGER," //性别
                    + Columns.AGE
                    + " INTEGER,"//年龄
                    + Columns.LEV
                    + " INTEGER,"// 用户等级
                    + Columns.CONSTELLATION
                    + " VARCHAR,"// 星座
                    + Columns.IS_DEADLINE
                    + " INTEGER,"//是否超时
                    + Columns.ACCESS_STATE
                    + " INTEGER,"// 是否通过验证
                    + Columns.READ_STATE
                    + " INTEGER,"//是否已读状态
                    + Columns.TYPE
                    + " INTEGER,"// 申请方式
                    + Columns.APPLY_WAY
                    + " INTEGER,"// 请求信息
                    + Columns.REASON
                    + " VARCHAR,"// 验证信息
                    + Columns.SET_ID
                    + " INTEGER,"// 分组id
                    + Columns.TIME
                    + " INTEGER"// 申请时间
                    + ")";
        }
    }
    /**
     * recent_table rows are matched by chat type and recent_uid; the Java name RECENT_TARGET_ID
     * refers to the column recent_uid.
     */
    interface RecentChat{

        String TABLE_NAME = "recent_table";

        interface Columns{
            //聊天类型
            String RECENT_CHAT_TYPE = "recent_chatType";
            //目标id：uid，gid，其他
            String RECENT_TARGET_ID = "recent_uid";
            //时间
            String RECENT_TIME = "recent_time";
            //文字
            String RECENT_CONTENT = "recent_content";
            //扩展字段 相关数据
            String RECENT_JSON = "recent_json";
            //消息未读数
            String RECENT_UNREAD_COUNT = "recent_unread_count";
        }
        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * Apart from _id, no column is UNIQUE or NOT NULL, so nothing in the schema stops two
             * rows with the same chat type and uid.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Columns.RECENT_CHAT_TYPE
                    + " INTEGER,"
                    + Columns.RECENT_TARGET_ID
                    + " VARCHAR,"
                    + Columns.RECENT_TIME
                    + " INTEGER,"
                    + Columns.RECENT_CONTENT
                    + " VARCHAR,"
                    + Columns.RECENT_JSON
                    + " VARCHAR,"
                    + Columns.RECENT_UNREAD_COUNT
                    + " INTEGER"
                    + ")";
            /**
             * The LEFT JOINs keep every recent row. Friend columns are filled only when the chat
             * type is 0 and a friend_info row has that uid, and the draft comes through
             * f.friend_uid, so it is null whenever the friend columns are. Example: type 0 with
             * uid a, where friend a and its config exist, gives face, names and draft; a type 10
             * row gives nulls for all of them.
             */
            String LINKED_SINGLE_MESSAGE =
                    "SELECT r.*, " +
                    "f." + Friend.Columns.FRIEND_FACE + ", " +
                    "f." + Friend.Columns.FRIEND_REMARK_NAME + ", " +
                    "f." + Friend.Columns.FRIEND_NICKNAME + ", " +
                    "f." + Friend.Columns.FRIEND_SEX + ", " +
                    "f." + Friend.Columns.FRIEND_UID + ", " +
                    "f." + Friend.Columns.FRIEND_AGE + ", " +
                    "f." + Friend.Columns.FRIEND_LEVEL + ", " +
                    "f." + Friend.Columns.FRIEND_LEV + ", " +
                    "f." + Friend.Columns.FRIEND_CONSTELLATION + ", " +
                    "fc." + FriendConfig.Columns.FRIEND_CONFIG_DRAFT + " " +
                    "FROM " + RecentChat.TABLE_NAME + " r " +
                    // 添加LEFT JOIN
                    "LEFT JOIN " + Friend.TABLE_NAME + " f ON r." + RecentChat.Columns.RECENT_TARGET_ID + "=f." + Friend.Columns.FRIEND_UID + " AND r." + RecentChat.Columns.RECENT_CHAT_TYPE + "=0 " +
                    "LEFT JOIN " + FriendConfig.TABLE_NAME + " fc  " +
                    "ON f." + Friend.Columns.FRIEND_UID + "=fc." + FriendConfig.Columns.FRIEND_CONFIG_UID;
            /**
             * Every recent row is returned. Stranger columns are filled only when the chat type
             * equals 61441 and a stranger row has that uid; if stranger holds two rows with one
             * uid, that recent row appears twice.
             */
            String LINKED_STRANGER_MESSAGE = "SELECT r.*, s.* FROM " + RecentChat.TABLE_NAME + " r " +
                    "LEFT JOIN " +  Stranger.TABLE_NAME + " s ON r." + RecentChat.Columns.RECENT_TARGET_ID + "=s." + Stranger.Columns.UID + " " +
                    "AND r."+ RecentChat.Columns.RECENT_CHAT_TYPE +"="+ 61441;
            // 查出所有不在好友列表里的好友消息
            String LINKED_FRIEND_DELETE_FRIEND_MESSAGE =
                    "SELECT " + RecentChat.Columns.RECENT_TARGET_ID + " " +
                    "FROM " + RecentChat.TABLE_NAME + " r " +
                    " WHERE  NOT EXISTS (SELECT 'X'  " +
                    "FROM " + Friend.TABLE_NAME + " WHERE " + Friend.Columns.FRIEND_UID +
                    "=" + RecentChat.Columns.RECENT_TARGET_ID  + ")";
            /**
             * An inner JOIN, so only recent rows whose chat type is 10 and whose uid has a
             * friend_application row are returned; a uid with three applications yields three
             * result rows.
             */
            String LINKED_FRIEND_APPLICATION_MESSAGE =
                    "SELECT r.*, " +
                        "f." + FriendApplication.Columns.FACE + ", " +
                        "f." + FriendApplication.Columns.NICKNAME + ", " +
                        "f." + FriendApplication.Columns.SEX + ", " +
                        "f." + FriendApplication.Columns.AGE + ", " +
                        "f." + FriendApplication.Columns.LEV + ", " +
                        "f." + FriendApplication.Columns.CONSTELLATION + " " +
                        "FROM " + RecentChat.TABLE_NAME + " r JOIN " + FriendApplication.TABLE_NAME +
                        " f ON r." + RecentChat.Columns.RECENT_TARGET_ID + "=f." + FriendApplication.Columns.UID + " " +
                        "AND r." + RecentChat.Columns.RECENT_CHAT_TYPE +
                        "=" + 10;
            /**
             * Ends at "= ", so a chat type must be appended before execution; appending 10 gives
             * DELETE FROM recent_table WHERE recent_chatType = 10.
             */
            String DELETE_FROM_RECENT_CHATTYPE = "DELETE FROM " + RecentChat.TABLE_NAME + " WHERE " + RecentChat.Columns.RECENT_CHAT_TYPE + " = ";
        }
    }


    /**
     * The Java name EXTRA_JSON refers to the column draft; this table has no DROP_TABLE.
     */
    interface Stranger{

        String TABLE_NAME = "stranger";

        interface Columns{
            //uid
            String UID = "uid";
            //头像
            String FACE = "face";
            //内容
            String CONTENT = "content";
            //草稿
            String EXTRA_JSON = "draft";
            //昵称
            String NICKNAME = "nickname";
            //时间
            String TIME = "time";
            //未读消息数
            String UNREAD_COUNT = "unread_count";
        }
        interface Sql {
            /**
             * uid is neither UNIQUE nor NOT NULL, so repeated inserts for one uid add rows instead
             * of replacing them.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Columns.UID
                    + " VARCHAR,"
                    + Columns.FACE
                    + " VARCHAR,"
                    + Columns.CONTENT
                    + " VARCHAR,"
                    + Columns.EXTRA_JSON
                    + " VARCHAR,"
                    + Columns.NICKNAME
                    + " VARCHAR,"
                    + Columns.TIME
                    + " INTEGER,"
                    + Columns.UNREAD_COUNT
                    + " INTEGER"
                    + ")";
        }
    }

    /**
     * Only column names for new_friend_table; no create or drop SQL for it is defined here.
     */
    public interface Old {
        String TABLE_NEW_FRIEND = "new_friend_table";

        //uid
        public static final String COLUMN_NEW_FRIEND_UID = "new_friend_uid";
        //nick_name
        public static final String COLUMN_NEW_FRIEND_NICK_NAME = "new_friend_nick_name";
        //face
        public static final String COLUMN_NEW_FRIEND_FACE = "new_friend_face";
        //sex
        public static final String COLUMN_NEW_FRIEND_SEX = "new_friend_sex";
        //age
        public static final String COLUMN_NEW_FRIEND_AGE
                = "new_friend_age";
        //constellation
        public static final String COLUMN_NEW_FRIEND_CONSTELLATION
                = "new_friend_constellation";
        //请求原因
        public static final String COLUMN_NEW_FRIEND_CONTENT = "new_friend_content";
        //time
        public static final String COLUMN_NEW_FRIEND_TIME = "new_friend_time";

        public static final String COLUMN_NEW_FRIEND_UNREAD = "new_friend_unread";


    }

    /**
     * http_cache_2 stores a JSON payload and a time for each URL key.
     */
    public interface HttpCache {

        String TABLE_NAME = "http_cache_2";

        interface Columns {


            /**
             * http key
             */
            String HTTP_URL_KEY = "http_url_key";
            /**
             * http json array data,
             */
            String HTTP_JSON_DATA = "http_json_data";

            /**
             * http time
             */
            String HTTP_TIME = "http_time";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

            /**
             * http_time is declared LONG, which SQLite gives NUMERIC affinity, so whole numbers
             * are stored as integers. http_url_key is not UNIQUE, so inserting the same key twice
             * keeps both rows.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Columns.HTTP_URL_KEY
                    + " VARCHAR,"
                    + Columns.HTTP_JSON_DATA
                    + " VARCHAR,"
                    + Columns.HTTP_TIME
                    + " LONG"
                    + ")";
        }
    }

    public interface SingleChat {

        /**
         * The {0} placeholder is part of the name itself, so both this constant and the SQL built
         * from it must have it substituted; for example, 123 yields yz_single_message_table_123.
         */
        String TABLE_NAME = "yz_single_message_table_{0}";

        interface Columns {
            //对方UID
            String SINGLE_FROM_UID = "from_uid";
            //消息ID
            String SINGLE_MSG_ID = "msgid";
            //消息时间
            String SINGLE_MSG_TIME = "msg_time";
            //消息类型
            String SINGLE_MSG_TYPE = "msg_type";
            //时间显示
            String SINGLE_TIME_STATE = "time_state";
            //消息读取状态
            String SINGLE_READ_STATE = "read_status";
            //content
            String SINGLE_JSON = "json";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * Concatenation keeps the literal {0} in CREATE TABLE IF NOT EXISTS
             * yz_single_message_table_{0} (...), so executing the text unchanged creates a table
             * with that literal name.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + SingleChat.Columns.SINGLE_FROM_UID
                    + " VARCHAR,"
                    + SingleChat.Columns.SINGLE_MSG_ID
                    + " VARCHAR,"
                    + SingleChat.Columns.SINGLE_MSG_TIME
                    + " INTEGER,"
                    + SingleChat.Columns.SINGLE_MSG_TYPE
                    + " INTEGER,"
                    + SingleChat.Columns.SINGLE_TIME_STATE
                    + " INTEGER,"
                    + SingleChat.Columns.SINGLE_READ_STATE
                    + " INTEGER,"
                    + SingleChat.Columns.SINGLE_JSON
                    + " VARCHAR"
                    + ")";
            /**
             * Lists the per-key message tables from sqlite_master. In LIKE, each underscore
             * matches any single character and % matches the rest, so the pattern also accepts
             * names that differ from the prefix at underscore positions.
             */
            String QUERY_ALL_TABLE_NAME = "SELECT name from sqlite_master WHERE type='table' and name like 'yz_single_message_table%'";
        }
    }


    /**
     * yz_gf_msg_table stores messages with a type, id, JSON body and time; it has both DROP_TABLE
     * and a statement that empties it.
     */
    public interface YzGf{
        String TABLE_NAME = "yz_gf_msg_table";

        interface Columns{
            //消息类型
            String MSG_TYPE = "yz_msg_type";
            //消息id
            String MSG_ID = "yz_msg_id";
            //数据
            String JSON = "yz_msg_json";
            //日期
            String TIME = "yz_msg_time";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * An insert that leaves yz_msg_type out gets 14. DELETE_ALL_DATA removes the rows but
             * keeps the table, and because of AUTOINCREMENT, new ids continue after the highest id
             * used before.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + YzGf.Columns.MSG_TYPE
                    + " INTEGER DEFAULT " +  14
                    + ","
                    + YzGf.Columns.MSG_ID
                    + " VARCHAR,"
                    + YzGf.Columns.JSON
                    + " VARCHAR,"
                    + YzGf.Columns.TIME
                    + " INTEGER"
                    + ")";
            // 清楚所有数据
            String DELETE_ALL_DATA = "DELETE FROM " + TABLE_NAME;
        }
    }

    /**
     * yz_notify_table has the same id, JSON and time shape as yz_gf_msg_table but no type column.
     */
    public interface YzNotify{
        String TABLE_NAME = "yz_notify_table";

        interface Columns{
            //消息id
            String MSG_ID = "yz_notify_msgid";
            //数据
            String JSON = "yz_notify_json";
            //日期
            String TIME = "yz_notify_time";
        }

        interface Sql {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            /**
             * As with yz_gf_msg_table, emptying the table through DELETE_ALL_DATA does not reset
             * the AUTOINCREMENT counter.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + YzNotify.Columns.MSG_ID
                    + " VARCHAR,"
                    + YzNotify.Columns.JSON
                    + " VARCHAR,"
                    + YzNotify.Columns.TIME
                    + " INTEGER"
                    + ")";
            // 清楚所有数据
            String DELETE_ALL_DATA = "DELETE FROM " + TABLE_NAME;
        }

    }

    // 红包消息表
    interface YbHongbaoNotice{
        /**
         * yb_hongbao_notice_table stores a msgid, a key, JSON and a time per row; this group
         * defines no DROP_TABLE.
         */
        String TABLE_NAME = "yb_hongbao_notice_table";

        interface Columns{
            //消息msgid
            String MSG_ID = "yb_hongbao_msgid";
            //红包Key
            String HONGBAO_KEY = "hongbao_key";
            //数据
            String JSON = "yb_hongbao_json";
            //时间
            String TIME = "yb_hongbao_time";
        }

        interface Sql {
            /**
             * Neither yb_hongbao_msgid nor hongbao_key is UNIQUE, so the same message can be
             * inserted more than once.
             */
            String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "// 存在跳过，不存在则创表
                    + TABLE_NAME
                    + " ("
                    + ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + YbHongbaoNotice.Columns.MSG_ID
                    + " VARCHAR,"
                    + YbHongbaoNotice.Columns.HONGBAO_KEY
                    + " VARCHAR,"
                    + YbHongbaoNotice.Columns.JSON
                    + " VARCHAR,"
                    + YbHongbaoNotice.Columns.TIME
                    + " INTEGER"
                    + ")";
        }

    }
}
