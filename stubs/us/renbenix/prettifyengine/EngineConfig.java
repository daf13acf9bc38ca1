/*
 * Stand-in for the beauty SDK's process-wide configuration: the face model data for the face
 * detector, none until the app sets it.
 */
package us.renbenix.prettifyengine;

public class EngineConfig {
    public static byte[] faceppModel;
}
