package com.ixtevo.entity.hotdata.entity;

import com.ixtevo.base.BaseBean;

/**
 * 热数据（服务器下发、本地缓存、按 md5 判断是否要更新的配置数据）的公共部分。
 */
public class BaseHotDataBean extends BaseBean {
    /** 本份数据的版本 */
    public String md5;
}
