/*
 * Untyped carrier; receivers cast object back to read the image list and the tapped index.
 */
package com.ixtevo.entity.eventbus;

/**
 * 点击富文本中的图片预览，object 为 WebViewGetWebImgIndex。
 */
public class WebImgPreviewEvent {
    public Object object;

    public WebImgPreviewEvent(Object object) {
        this.object = object;
    }
}
