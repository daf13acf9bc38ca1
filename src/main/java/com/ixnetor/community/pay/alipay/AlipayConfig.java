package com.ixnetor.community.pay.alipay;

/**
 * The Alipay configuration the server gives for paying through Alipay.
 */
public class AlipayConfig {
}
