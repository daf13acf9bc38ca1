package com.ixtevo.entity.main;

/**
 * 动态消息里发送者的特权；目前没有字段被读取。
 */
public class PrivilegeBean {
}
