package com.ixtevo.entity.moments;

import com.ixtevo.base.BaseBean;

/**
 * 给动态点赞的结果，只看结果码。
 */
public class RespLikeMomentResult extends BaseBean {
}
