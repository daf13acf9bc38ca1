package com.ixtevo.entity.common;

/**
 * 粉丝列表一项的用户；绑定类只持有它，不读其字段。
 */
public class UserEntity {
}
