package com.ixtevo.line;

/**
 * PACKAGE_NAME is the install check before sharing; CHANNEL_ID goes into the login intent.
 */
public interface Constant {
    /**
     * LINE 包名
     */
    String PACKAGE_NAME = "jp.naver.line.android";
    /**
     * LINE channel id
     */
    String CHANNEL_ID = "YOUR_LINE_CHANNEL_ID";
}
