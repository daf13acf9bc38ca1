/*
 * Carries a medal-wall response: the BaseBean answer plus a result holding the wall's medals, each
 * one a RespScoreOrGloryDataBean.
 */
package com.ixnetor.common.entity.medal.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * The medals of a medal wall.
 */
public class RespMedalListBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RespScoreOrGloryDataBean> scoreData;

        public List<RespScoreOrGloryDataBean> getScoreData() {
            return scoreData;
        }
    }
}
