/*
 * Converts a friend application between the object used in code and its database row. The
 * applicant's profile sits in a nested Friend, which is flattened into the row and rebuilt from
 * it.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.db.Table;

/**
 * 好友申请（friend_application 表一行），申请人的资料在 friend 中
 */
public class FriendApplication {
    public Friend friend;
    public long time;
    public int type;
    public String reason;
    public int readState;
    /**
     * accessState values: 1 pending, 2 accepted, 3 rejected.
     */
    public int accessState;//1 申请验证，2 已接受，3 已拒绝
    public boolean isDeadline;
    public String setId;
    public int applyWay;

    /**
     * friend must be set first or this throws NullPointerException. Only uid, face, nickname, age,
     * sex, lev and constellation are copied from it; remarkName, level and the Friend's own setId
     * are not stored.
     */
    public Table.FriendApplicationBean toDbBean() {
        Table.FriendApplicationBean bean = new Table.FriendApplicationBean();
        bean.uid = friend.uid;
        bean.face = friend.face;
        bean.nickname = friend.nickname;
        bean.age = friend.age;
        bean.sex = friend.sex;
        bean.lev = friend.lev;
        bean.constellation = friend.constellation;
        bean.time = time;
        bean.type = type;
        bean.reason = reason;
        bean.readState = readState;
        bean.accessState = accessState;
        bean.isDeadline = isDeadline;
        bean.setId = setId;
        bean.applyWay = applyWay;
        return bean;
    }

    /**
     * Builds a new Friend from the same seven columns, so a round trip keeps those fields and
     * loses any other data on the original Friend. setId is restored on the application, not on
     * the Friend.
     */
    public static FriendApplication fromDbBean(Table.FriendApplicationBean bean) {
        FriendApplication application = new FriendApplication();
        Friend friend = new Friend();
        friend.uid = bean.uid;
        friend.face = bean.face;
        friend.nickname = bean.nickname;
        friend.age = bean.age;
        friend.sex = bean.sex;
        friend.lev = bean.lev;
        friend.constellation = bean.constellation;
        application.friend = friend;
        application.time = bean.time;
        application.type = bean.type;
        application.reason = bean.reason;
        application.readState = bean.readState;
        application.accessState = bean.accessState;
        application.isDeadline = bean.isDeadline;
        application.setId = bean.setId;
        application.applyWay = bean.applyWay;
        return application;
    }
}
