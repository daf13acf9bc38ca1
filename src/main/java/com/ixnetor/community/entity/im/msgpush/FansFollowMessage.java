/*
 * Flat payload with the follower's uid, nickname, face and a time value.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 粉丝关注推送（2042）：谁关注了你
 */
public class FansFollowMessage {
    public String uid;
    public String nickname;
    public String face;
    public long time;
}
