/*
 * Generic one-field wrapper that lets any payload type travel as an event.
 */
package com.ixnetor.community.entity.eventbus;

// 携带数据的通用事件（按 tag 区分用途）
public class Event<T> {
    public T data;

    public Event(T data) {
        this.data = data;
    }
}
