/*
 * Sex options reply: a BaseBean carrying a list of entries, each exposing a single int value
 * through a getter.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 可选的性别
 */
public class SexConfBean extends BaseBean {
    private List<ListBean> list;

    public static class ListBean {
        private int value;

        public int getValue() {
            return value;
        }
    }

    public List<ListBean> getList() {
        return list;
    }
}
