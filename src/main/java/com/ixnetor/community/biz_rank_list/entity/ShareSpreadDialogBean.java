package com.ixnetor.community.biz_rank_list.entity;

import com.ixtevo.base.BaseBean;

/**
 * How many people the user brought in by sharing a room, with the user's level and face.
 */
public class ShareSpreadDialogBean extends BaseBean {
    public int num;
    public int level;
    public String face;
}
