package com.ixnetor.common.entity.medal.entity;

import java.util.List;

/**
 * The new medals not seen yet, newest first, as stored on the device.
 */
public class CacheMedalMessageBean {
    private List<RespMedalInfoBean> medalList;

    public List<RespMedalInfoBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<RespMedalInfoBean> medalList) {
        this.medalList = medalList;
    }
}
