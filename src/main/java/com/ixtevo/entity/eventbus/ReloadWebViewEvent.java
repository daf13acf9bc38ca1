package com.ixtevo.entity.eventbus;

/**
 * 重新加载网页。
 */
public class ReloadWebViewEvent {
}
