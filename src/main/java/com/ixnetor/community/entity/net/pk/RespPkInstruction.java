/*
 * PK rules text as two public strings, title and content.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

/**
 * PK 玩法说明
 */
public class RespPkInstruction extends BaseBean {
    public String title;
    public String content;
}
