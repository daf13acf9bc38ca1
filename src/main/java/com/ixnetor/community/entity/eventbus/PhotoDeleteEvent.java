/*
 * Carries the URL of the album photo that was deleted.
 */
package com.ixnetor.community.entity.eventbus;

// 相册删除照片
public class PhotoDeleteEvent {
    public String photoUrl;

    public PhotoDeleteEvent(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
