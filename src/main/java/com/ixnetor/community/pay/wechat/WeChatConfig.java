package com.ixnetor.community.pay.wechat;

/**
 * The WeChat Pay configuration the server gives for paying through WeChat.
 */
public class WeChatConfig {
}
