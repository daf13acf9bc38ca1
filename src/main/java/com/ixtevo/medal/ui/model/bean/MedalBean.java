package com.ixtevo.medal.ui.model.bean;

import com.ixnetor.common.entity.medal.entity.RespScoreOrGloryDataBean;

import java.util.List;

/**
 * One row of the medal wall: the medals shown side by side in it.
 */
public class MedalBean {
    private List<RespScoreOrGloryDataBean> medalList;

    public List<RespScoreOrGloryDataBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<RespScoreOrGloryDataBean> medalList) {
        this.medalList = medalList;
    }
}
