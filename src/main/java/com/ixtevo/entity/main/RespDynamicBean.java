/*
 * Models one row of the moments feed. Server fields cover the author, the paywall and the like
 * state, while the local fields are set by the client for display. parserContent decodes content
 * into a ContentBean once and keeps the result.
 */
package com.ixtevo.entity.main;

import com.google.gson.Gson;
import com.ixtevo.ObfuseTableBase64;

/**
 * 动态列表中的一项：一条动态，或列表顶部的新消息提示条（messageNum &gt; 0），或占位项（emptyItem）。
 */
public class RespDynamicBean {
    public String topicId;
    /** 作者 */
    public String uid;
    public String nickname;
    public String face;
    public int richLevel;
    /** 1 作者正在直播，点击进直播间 */
    public int styleType;
    /** 解锁价格，0 为免费 */
    public int price;
    /** 解锁所用货币，3 为橙钻，其它为露水 */
    public int currency;
    /** 已解锁人数 */
    public int lock;
    /** 1 我已解锁 */
    public int selfLock;
    /** 1 我已点赞 */
    public int selfUp;
    public long up;
    /** 1 我付费点过赞 */
    public int hasUpPaid;
    /** 动态类型，1 为纯文字（卡片带背景色） */
    public int type;
    /** 编码后的正文 */
    public String content;

    /** 卡片背景色（本地） */
    public int dynamicBgColor;
    /** 解出的正文（本地） */
    public transient ContentBean contentBean;

    /** 新消息数，大于 0 时此项为提示条（本地） */
    public int messageNum;
    /** 占位项（本地） */
    public boolean emptyItem;
    /** 提示条第一次显示时播放动画（本地） */
    public boolean isFirstEnter;

    /**
     * 付费动态。
     */
    public boolean isPriceDynamic() {
        // Example: a price of 0 gives false and a price of 10 gives true. A negative price also
        // counts as free.
        return price > 0;
    }

    /**
     * 解出正文并缓存。
     */
    public ContentBean parserContent() {
        if (contentBean == null) {
            // ObfuseTableBase64.ObfuseBase64 turns content into the string that Gson parses. If
            // the parse yields null, the cache stays empty and the next call tries again. Gson
            // skips transient fields by default, so a re-serialized copy parses again.
            contentBean = new Gson().fromJson(ObfuseTableBase64.ObfuseBase64(content), ContentBean.class);
        }
        return contentBean;
    }
}
