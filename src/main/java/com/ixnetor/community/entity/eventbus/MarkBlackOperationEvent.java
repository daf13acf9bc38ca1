package com.ixnetor.community.entity.eventbus;

// 拉黑操作完成
public class MarkBlackOperationEvent {
}
