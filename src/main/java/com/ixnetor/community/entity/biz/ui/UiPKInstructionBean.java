/*
 * PK instruction text that build copies from the network response. title is private and read only
 * through getTitle, while content is public.
 */
package com.ixnetor.community.entity.biz.ui;

import com.ixnetor.community.entity.net.pk.RespPkInstruction;

/**
 * PK 玩法说明
 */
public class UiPKInstructionBean {
    private String title;
    public String content;

    public static UiPKInstructionBean build(RespPkInstruction instruction) {
        UiPKInstructionBean bean = new UiPKInstructionBean();
        bean.title = instruction.title;
        bean.content = instruction.content;
        return bean;
    }

    public String getTitle() {
        return title;
    }
}
