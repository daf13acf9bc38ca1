/*
 * Response bean carrying four integer setting states and no logic of its own.
 */
package com.ixnetor.community.entity.net.settings;

import com.ixtevo.base.BaseBean;

public class RespMineConfig extends BaseBean {
    public int hideStatus;
    public int locatState;
    public int virtualState;
    public int strangerState;
}
