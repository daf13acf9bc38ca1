/*
 * Reply with the remaining chances to change nickname and sex, held as two public ints in a nested
 * object.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;

/**
 * 资料修改次数限制
 */
public class InfoChangedBean extends BaseBean {
    private InfoChanged infoChanged;

    /**
     * 还能修改昵称和性别的次数
     */
    public static class InfoChanged {
        public int nickname;
        public int sex;
    }

    public InfoChanged getInfoChanged() {
        return infoChanged;
    }
}
