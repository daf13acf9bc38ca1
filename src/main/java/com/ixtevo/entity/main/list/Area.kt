package com.ixtevo.entity.main.list

/**
 * 首页筛选中的一个地区；目前没有字段被读取。
 */
class Area
