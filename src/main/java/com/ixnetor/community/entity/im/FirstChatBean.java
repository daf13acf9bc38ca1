package com.ixnetor.community.entity.im;

import java.util.List;

/**
 * 已经提示过首次聊天的对方 uid 列表
 */
public class FirstChatBean {
    public List<String> uidList;
}
