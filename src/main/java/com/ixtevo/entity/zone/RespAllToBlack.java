/*
 * Pairs a UserBean from this same package with the string setid.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 拉黑或取消拉黑的结果：被拉黑的用户与这条拉黑记录的 id。
 */
public class RespAllToBlack extends BaseBean {
    public UserBean user;
    public String setid;
}
