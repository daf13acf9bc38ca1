/*
 * Call-state notice carrying only the type value set at construction.
 */
package com.ixtevo.entity.eventbus;

/**
 * 接听通话的通知：type 0 通话开始（暂停正在播放的媒体），其它为通话结束。
 */
public class AnswerCallSuccessEvent {
    public int type;

    public AnswerCallSuccessEvent(int type) {
        this.type = type;
    }
}
