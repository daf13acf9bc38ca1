/*
 * Stand-in for the Agora RTC transcoding layout of a relayed (CDN) stream: output size, rates
 * and where each user's video goes.
 */
package io.agora.rtc.live;

import java.util.ArrayList;

public class LiveTranscoding {
    /** One user's place in the mixed picture. */
    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1f;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public int userCount;
    private ArrayList<TranscodingUser> users = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        this.users = users == null ? new ArrayList<TranscodingUser>() : users;
        userCount = this.users.size();
    }
}
