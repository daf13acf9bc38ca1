package com.ixtevo.medal.ui.model.bean;

import com.ixtevo.base.BaseBean;
import com.ixnetor.common.entity.medal.entity.RespMedalInfoBean;

/**
 * The answer of the medal detail request: the medal's icon, name, condition, level and dates.
 */
public class RespMedalDetailBean extends BaseBean {
    public RespMedalInfoBean result;
}
