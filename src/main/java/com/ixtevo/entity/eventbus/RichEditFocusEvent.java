/*
 * Carries one editor state code, set when the event is created.
 */
package com.ixtevo.entity.eventbus;

/**
 * 富文本编辑器状态：type 1 为获得焦点。
 */
public class RichEditFocusEvent {
    public int type;

    public RichEditFocusEvent(int type) {
        this.type = type;
    }
}
