package com.ixtevo.entity.hotdata.entity;

/**
 * 通用文案配置。
 */
public class RespCommonContentConfig extends BaseHotDataBean {
    /** 送礼引导弹窗的文案 */
    public String guidePayTipsContent;
}
