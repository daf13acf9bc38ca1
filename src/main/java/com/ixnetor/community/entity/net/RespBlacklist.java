/*
 * Holds the blocked users as a public list that callers read directly, with no getter.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.zone.UserBean;
import java.util.List;

/**
 * 黑名单列表
 */
public class RespBlacklist extends BaseBean {
    public List<UserBean> users;
}
