/*
 * Target type of the Gson parse in RespDynamicBean.parserContent; text and images may each be
 * null.
 */
package com.ixtevo.entity.main;

import java.util.List;

/**
 * 动态的正文（由动态的 content 字段解出）：其中的文字和图片。
 */
public class ContentBean {
    public String text;
    public List<Image> images;

    public static class Image {
        public String url;
    }
}
