/*
 * Push packet for a refused PK request; all details, including the refuse code, arrive in the
 * nested RefuseInfo under data, where pkid is an int rather than a String.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk某人拒绝了你
 */
public class PushPkSomeoneRefuseYou extends RoomPacket {
    public RefuseInfo data;

    public static class RefuseInfo {
        public String matchid;//	匹配唯一id
        public int pkid;//	pk唯一id
        public int refuse;//	刷新类型，0:对方拒绝或没有反应，1:自己取消，2：被邀请方忙，无法选择，网站给出这个pk状态码
        public int status;//10方按时间逻辑变化，20方会把大类型变化
        public int lev;//	等级
        public String nickname;//	昵称
        public String uid;//	pk对方uid
        public int oncemore;
        public int type;
    }
}
