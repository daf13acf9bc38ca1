/*
 * Combines the two halves of a user's space page, the statistics in ZoneDataEntityV1 and the
 * profile in ZoneInfoEntityV1, each read through its own getter.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 个人空间首页数据
 */
public class ZoneHomeDataEntity extends BaseBean {
    private ZoneDataEntityV1 data;
    private ZoneInfoEntityV1 zoneInfo;

    public ZoneDataEntityV1 getData() {
        return data;
    }

    public ZoneInfoEntityV1 getZoneInfo() {
        return zoneInfo;
    }
}
