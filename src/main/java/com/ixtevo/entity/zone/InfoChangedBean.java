/*
 * Nests three int flags in infoChanged, one each for sex, birthday and nickname.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 哪些资料已经改过（1 已改过，性别与生日只能改一次）。
 */
public class InfoChangedBean extends BaseBean {
    public InfoChanged infoChanged;

    public static class InfoChanged {
        public int changedSex;
        public int changedBirth;
        public int changedNickName;
    }
}
