/*
 * Carries message ids and a return type code; the list reference is stored as passed, not copied.
 */
package com.ixnetor.community.entity.eventbus;

import java.util.List;

// 露水返还：消息的服务端id和返还类型
public class DewReturnEvent {
    public List<String> service;
    public int type;

    public DewReturnEvent(List<String> service, int type) {
        this.service = service;
        this.type = type;
    }
}
