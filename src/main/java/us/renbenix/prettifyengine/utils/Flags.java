package us.renbenix.prettifyengine.utils;

// Process-wide boolean switches, all off until set.
public class Flags {
    /**
     * Not volatile, so other threads may not see writes without synchronization.
     */
    public static boolean directRotation;
    public static boolean faceDetected;
    public static boolean useRawRotation;
}
