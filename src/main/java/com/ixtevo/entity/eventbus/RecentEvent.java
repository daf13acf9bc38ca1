/*
 * Event naming a kind of change, with optional recent type, target id and payload.
 */
package com.ixtevo.entity.eventbus;

public class RecentEvent {

    public static final int RECENT_ADDED = 0;
    public static final int RECENT_UPDATE = 1;
    public static final int RECENT_DELETED =2;
    public static final int FRIEND_REFRESH =3;
    public static final int STRANGER_MESSAGE =4;
    public int type;
    public int recentType;
    public String targetId;

    public Object obj ;

    public RecentEvent(int type, int mType, String targetId) {
        this.type = type;
        this.recentType = mType;
        this.targetId = targetId;
    }

    /**
     * This constructor leaves recentType at 0, targetId null and obj unset.
     */
    public RecentEvent(int type) {
        this.type = type;
    }


}
