package com.ixtevo.entity.eventbus;

/**
 * 亲密度记录变化，刷新亲密好友列表。
 */
public class UpdateIntimacyRecordEvent {
}
