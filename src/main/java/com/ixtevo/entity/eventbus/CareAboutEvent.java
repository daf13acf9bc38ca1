package com.ixtevo.entity.eventbus;

/**
 * 关注列表变化，刷新关注的直播。
 */
public class CareAboutEvent {
}
