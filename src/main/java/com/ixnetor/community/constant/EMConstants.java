package com.ixnetor.community.constant;

/**
 * 环信 IM 的 appkey（测试服和正式服）
 */
public interface EMConstants {
    String EM_TEST_KEY = "community-test#im";
    String EM_RELEASE_KEY = "community#im";
}
