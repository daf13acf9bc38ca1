/*
 * Stand-in for the ByteDance effect SDK (labcv) constants: image rotations and texture formats.
 */
package com.bytedance.labcv.effectsdk;

public class BytedEffectConstants {
    /** Clockwise rotation of an image, in quarter turns. */
    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }

    /** Kind of OpenGL texture a frame is in: external (camera OES) or 2D. */
    public enum TextureFormat {
        Texture_Oes, Texure2D
    }
}
