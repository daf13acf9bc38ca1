package com.ixtevo.entity.eventbus;

/**
 * 跳转到热门直播列表页。
 */
public class GoHotLiveListPageEvent {
}
