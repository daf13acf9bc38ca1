/*
 * Plain mutable fields for the alert: title, message, jump button title, jump url and package id.
 */
package com.ixtevo.entity.eventbus;

/**
 * 首充成功后的提示弹窗内容。
 */
public class RechargeSuccessAlertBean {
    public String title;
    public String msg;
    public String jumpTitle;
    public String jumpUrl;
    public String packageid;
}
