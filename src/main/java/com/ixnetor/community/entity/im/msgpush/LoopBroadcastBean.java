/*
 * Deserialized list of home-page broadcasts; each RadioEntity can render its own content as a
 * coloured SpannableString.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.SpannableString;

import com.ixtevo.base.BaseBean;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;

/**
 * 首页循环广播列表
 */
public class LoopBroadcastBean extends BaseBean {
    public List<RadioEntity> radio;

    /**
     * 一条广播：rtype 为展示位置，inter 为与下一条的间隔（秒），color/mark 为 content 的染色信息
     */
    public static class RadioEntity {
        public int rtype;
        public int priority;
        public int inter;
        public String content;
        public List<String> color;
        public List<String> mark;

        /**
         * Passes the raw content, colour list and mark list to YzBusinessUtils, which decides how
         * colours pair with ranges.
         */
        public SpannableString getColorfulString() {
            return YzBusinessUtils.getColorfulString(content, color, mark);
        }
    }
}
