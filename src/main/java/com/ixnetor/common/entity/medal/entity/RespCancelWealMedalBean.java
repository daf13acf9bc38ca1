package com.ixnetor.common.entity.medal.entity;

import com.ixtevo.base.BaseBean;

/**
 * The answer to taking a medal off (code 1 when done).
 */
public class RespCancelWealMedalBean extends BaseBean {
}
