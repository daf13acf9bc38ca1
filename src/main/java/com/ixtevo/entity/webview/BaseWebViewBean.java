package com.ixtevo.entity.webview;

/**
 * 网页通过 appCollaboration 调用 App 时传来的 JSON 的公共部分：命令号与请求码。
 */
public class BaseWebViewBean {
    public int cid;
    public long reqCode;
}
