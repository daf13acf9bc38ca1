package com.ixtevo.entity.hotdata.entity;

/**
 * 表情热数据；表情本身由 ExpressionUtils 提供，这里只用于判断是否已更新。
 */
public class ExpressionHotData extends BaseHotDataBean {
}
