package com.ixtevo.entity.live;

/**
 * 一条文案的某一语言版本：lang 1 英文，2 繁体中文，7 阿拉伯文。
 */
public class MultiContentsBean {
    public int lang;
    public String content;
}
