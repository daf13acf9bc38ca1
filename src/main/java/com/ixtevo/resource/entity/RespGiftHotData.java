package com.ixtevo.resource.entity;

import com.ixtevo.entity.hotdata.entity.BaseHotDataBean;

/**
 * 礼物热数据；只用来判断礼物配置是否已更新。
 */
public class RespGiftHotData extends BaseHotDataBean {
}
