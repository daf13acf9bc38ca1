/*
 * Fields shared by room socket messages: result code, message text and per-language texts.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.live.MultiContentsBean;

import java.util.List;

/**
 * 包房（直播间）socket 消息的公共部分：结果码与提示。
 */
public class RoomPacket {
    /** 1 为成功 */
    public int code;
    public String msg;
    /** 按语言的多语种文案 */
    public List<MultiContentsBean> multiContents;
}
