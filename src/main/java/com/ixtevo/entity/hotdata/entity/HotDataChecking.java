/*
 * Carries six md5 strings, one for each kind of hot data, and each is matched against a cached
 * bean's md5.
 */
package com.ixtevo.entity.hotdata.entity;

import com.ixtevo.base.BaseBean;

/**
 * 热数据更新检查的结果：各份数据在服务器上的最新 md5，与本地不同的需要更新。
 */
public class HotDataChecking extends BaseBean {
    public String rechargeMd5;
    public String motringMd5;
    public String giftCountMd5;
    public String expressionMd5;
    public String bannerMd5;
    public String levelMd5;
}
