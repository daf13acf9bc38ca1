/*
 * Carries the URL of a newly added album photo to subscribers.
 */
package com.ixnetor.community.entity.eventbus;

// 相册新增照片
public class AddPhotoEvent {
    public String url;

    public AddPhotoEvent(String url) {
        this.url = url;
    }
}
