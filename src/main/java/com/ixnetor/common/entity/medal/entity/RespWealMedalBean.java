package com.ixnetor.common.entity.medal.entity;

import com.ixtevo.base.BaseBean;

/**
 * The answer to wearing a medal (code 1 when done).
 */
public class RespWealMedalBean extends BaseBean {
}
