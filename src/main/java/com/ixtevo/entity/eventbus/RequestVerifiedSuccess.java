package com.ixtevo.entity.eventbus;

/**
 * 认证申请已提交，刷新认证状态。
 */
public class RequestVerifiedSuccess {
}
