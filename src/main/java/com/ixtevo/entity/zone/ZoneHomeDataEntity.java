/*
 * Either part is null when the answer leaves it out, so callers check both before use.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 空间页：用户资料与空间数据。
 */
public class ZoneHomeDataEntity extends BaseBean {
    public ZoneInfoEntityV1 zoneInfo;
    public ZoneDataEntityV1 zoneData;
}
