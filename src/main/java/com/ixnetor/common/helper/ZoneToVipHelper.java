package com.ixnetor.common.helper;

/**
 * Where the VIP page was opened from: 1 from a user's zone, 0 elsewhere.
 */
public class ZoneToVipHelper {
    private static int jumpFromZone;

    public static void setJumpFromZone(int from) {
        jumpFromZone = from;
    }

    public static int getJumpFromZone() {
        return jumpFromZone;
    }
}
