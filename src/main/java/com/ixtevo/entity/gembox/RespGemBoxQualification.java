/*
 * Qualification reply: box details in redInfo, whether the condition is met, its text, and a
 * command with a parameter to run from the condition.
 */
package com.ixtevo.entity.gembox;

import com.ixtevo.base.BaseBean;

/**
 * 抢宝盒的资格：宝盒信息、资格条件与未满足时要执行的指令。
 */
public class RespGemBoxQualification extends BaseBean {
    public RedInfo redInfo;
    /** 1 已满足条件 */
    public int condition;
    /** 条件说明 */
    public String qualifications;
    /** 点击条件时执行的指令，0 无 */
    public Integer conditionCommand;
    /**
     * conditionCommand above is an Integer, as is waittime in RedInfo a Long, so a missing value
     * is null and unboxing it throws.
     */
    public String conditionCommandParam;

    public static class RedInfo {
        /** 发宝盒的人的头像 */
        public String face;
        public String title;
        public String describe;
        /** 口令宝盒的口令 */
        public String keyword;
        /** 开抢前的等待毫秒数 */
        public Long waittime;
    }
}
