package us.renbenix.prettifyengine.utils;

// Process-wide boolean switches, all off until set.
public class Flags {
    /**
     * Not volatile, so other threads may not see writes without synchronization.
     */
    public static boolean firstSwitch;
    public static boolean secondSwitch;
    public static boolean thirdSwitch;
}
