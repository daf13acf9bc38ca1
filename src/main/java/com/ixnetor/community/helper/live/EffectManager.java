/*
 * Holds only the EffectType enum, which has the single value PREVIEW.
 */
package com.ixnetor.community.helper.live;

/**
 * 字节美颜效果的使用场景
 */
public class EffectManager {
    public enum EffectType {
        // 摄像头预览
        PREVIEW
    }
}
