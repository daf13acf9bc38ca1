/*
 * One friend group: its id, its name and the Friend objects in it.
 */
package com.ixnetor.community.entity.biz;

import java.util.List;

/**
 * 一个好友分组和组内的好友
 */
public class SetFriend {
    public String setId;
    public String setName;
    public List<Friend> friends;
}
