package com.ixtevo.entity.eventbus;

/**
 * “我的”页面条目的小红点变化。
 */
public class MineItemRedPointEvent {
}
