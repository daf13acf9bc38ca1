/*
 * result carries both payload fields side by side, with type choosing which one to read.
 * OpenScreenData adds nothing to RespOpenScreen.PicBean, and SignData adds state on top of
 * DailySignEntity.ListBean.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.dailysign.DailySignEntity;

/**
 * 启动后首页要弹的内容：开屏图（type 1）或每日签到。
 */
public class RespStartPageBean extends BaseBean {
    public Result result;

    public static class Result {
        /** 1 开屏图，其它为签到 */
        public int type;
        public OpenScreenData openScreenData;
        public SignData signData;
    }

    public static class OpenScreenData extends RespOpenScreen.PicBean {
    }

    public static class SignData extends DailySignEntity.ListBean {
        /** 0 今天未签到 */
        public int state;
    }
}
