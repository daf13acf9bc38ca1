/*
 * Stand-in for the PG beauty engine's option types: image orientations, pixel formats and skin
 * soften algorithms.
 */
package us.renbenix.pgskinprettifyengine;

public class PGSkinPrettifyEngine {
    public enum PG_Orientation {
        PG_OrientationRightRotate90, PG_OrientationRightRotate270
    }

    public enum PG_PixelFormat {
        PG_Pixel_NV21
    }

    public enum PG_SoftenAlgorithm {
        PG_SoftenAlgorithmDenoise
    }
}
