/*
 * The option list keeps the order of the answer, and each item carries only its numeric value,
 * with no label.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 资料编辑中可选的性别：1 男，0 女，-1 保密。
 */
public class SexConfBean extends BaseBean {
    public List<SexItemBean> list;

    public static class SexItemBean {
        public int value;
    }
}
