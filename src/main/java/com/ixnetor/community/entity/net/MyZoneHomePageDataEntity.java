/*
 * Read-only wrapper for the my-page response: zone data, zone info and an int flag, each behind a
 * getter. showWithdrawMenu is an int, so callers compare it to a value rather than test it as a
 * boolean.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 我的页面数据；showWithdrawMenu 为是否显示提现入口
 */
public class MyZoneHomePageDataEntity extends BaseBean {
    private ZoneDataEntityV1 data;
    private ZoneInfoEntityV1 zoneInfo;
    private int showWithdrawMenu;

    public ZoneDataEntityV1 getData() {
        return data;
    }

    public ZoneInfoEntityV1 getZoneInfo() {
        return zoneInfo;
    }

    public int getShowWithdrawMenu() {
        return showWithdrawMenu;
    }
}
