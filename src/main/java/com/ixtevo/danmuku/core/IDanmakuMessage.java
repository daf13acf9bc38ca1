/*
 * Describes one danmaku message by its type and the priority used to order it.
 */
package com.ixtevo.danmuku.core;

/**
 * 一条弹幕消息：类型决定用哪种弹幕条显示，优先级小的先出（默认按类型排）
 */
public interface IDanmakuMessage {
    int getDanmakuType();

    default int priority() {
        return getDanmakuType();
    }
}
