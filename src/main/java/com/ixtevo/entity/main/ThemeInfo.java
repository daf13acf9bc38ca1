/*
 * Read-only live count plus a list of avatar URLs; nothing ties the list length to liveCount.
 */
package com.ixtevo.entity.main;

import java.util.List;

/**
 * 主题房间的信息：正在直播的人数与部分主播头像。
 */
public class ThemeInfo {
    private int liveCount;
    private List<String> liveFaces;

    public int getLiveCount() {
        return liveCount;
    }

    public List<String> getLiveFaces() {
        return liveFaces;
    }
}
