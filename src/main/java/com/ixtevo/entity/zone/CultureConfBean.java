/*
 * Wraps the education choices as a list of name and value string pairs, which is null until
 * filled.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 资料编辑中可选的学历。
 */
public class CultureConfBean extends BaseBean {
    public List<CultureItemBean> list;

    public static class CultureItemBean {
        /** 显示的名字 */
        public String name;
        /** 提交的值 */
        public String value;
    }
}
