/*
 * Carries the screenshot file path from the capture step to its subscribers.
 */
package com.ixtevo.entity.eventbus;

/**
 * 网络检测页截屏完成，path 为截图文件路径。
 */
public class OnNetworkDetectScreenShotEvent {
    public String path;

    public OnNetworkDetectScreenShotEvent(String path) {
        this.path = path;
    }
}
