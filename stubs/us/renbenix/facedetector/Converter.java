/*
 * Stand-in for the beauty SDK's face-landmark converter interface: a landmark part stored as
 * fractions of a reference size turns into pixel values of that size (mirrored or not).
 */
package us.renbenix.facedetector;

public interface Converter {
    Object convert(int refWidth, int refHeight, boolean mirror);

    void setDefaultValue(int refWidth, int refHeight);
}
