/*
 * Describes one facial region as four corner points plus two flat coordinate arrays, all
 * normalized, together with type and flag codes. Scaling returns a new region in which every x
 * (the four corners and the even indices of both arrays) is multiplied by the reference width, and
 * every y by the reference height. When mirrored, each x is first subtracted from 1. Type and
 * flags carry over unchanged.
 */
package us.renbenix.facedetector.landmark;

import us.renbenix.facedetector.Converter;

public class FaceRegion implements Converter {
    public float x0;
    public float y0;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    public int type;
    public int flags;

    public float[] evenCoords;
    public float[] oddCoords;

    public FaceRegion() {

    }

    @Override
    public Object convert(int refWidth, int refHeight, boolean mirror) {
        return scaled(refWidth, refHeight, mirror);
    }

    /**
     * Both arrays must be non-null, or this throws NullPointerException. Example: x0 of 0.2 with
     * refWidth 720 gives 144, or 576 when mirrored; y0 of 0.5 with refHeight 1280 gives 640.
     */
    public FaceRegion scaled(int refWidth, int refHeight, boolean mirror) {
        FaceRegion nr = new FaceRegion();
        int i;
        nr.evenCoords = new float[evenCoords.length];
        nr.oddCoords = new float[oddCoords.length];

        nr.flags = flags;
        nr.type = type;
        if (mirror) {
            nr.x0 = (1 - x0) * refWidth;
            nr.x1 = (1 - x1) * refWidth;
            nr.x2 = (1 - x2) * refWidth;
            nr.x3 = (1 - x3) * refWidth;
            nr.evenCoords = new float[evenCoords.length];
            for (i = 0; i < evenCoords.length; i += 2) {
                nr.evenCoords[i] = (1 - evenCoords[i]) * refWidth;

            }

            nr.oddCoords = new float[oddCoords.length];
            for (i = 0; i < oddCoords.length; i += 2) {
                nr.oddCoords[i] = (1 - oddCoords[i]) * refWidth;
            }
        } else {
            nr.x0 = x0 * refWidth;
            nr.x1 = x1 * refWidth;
            nr.x2 = x2 * refWidth;
            nr.x3 = x3 * refWidth;
            for (i = 0; i < evenCoords.length; i += 2) {
                nr.evenCoords[i] = evenCoords[i] * refWidth;

            }

            for (i = 0; i < oddCoords.length; i += 2) {
                nr.oddCoords[i] = oddCoords[i] * refWidth;

            }
        }

        // The y values are scaled after either branch because mirroring only changes horizontal
        // positions.
        nr.y0 = y0 * refHeight;
        nr.y1 = y1 * refHeight;
        nr.y2 = y2 * refHeight;
        nr.y3 = y3 * refHeight;
        for (i = 1; i < evenCoords.length; i += 2) {
            nr.evenCoords[i] = evenCoords[i] * refHeight;

        }

        for (i = 1; i < oddCoords.length; i += 2) {
            nr.oddCoords[i] = oddCoords[i] * refHeight;
        }

        return nr;
    }

    public String toString() {

        String result;
        result = "" + x0 + "," + y0 + "," + x1 + "," + y1 + "," + x2 + "," + y2 + "," + x3 + "," + y3 + "," + type + "," + flags;
        // If either array is null, neither array is written, so the string then holds only the ten
        // fixed fields.
        if (evenCoords != null && oddCoords != null) {

            for (float cor : evenCoords) {
                result = result + "," + cor;

            }

            for (float cor : oddCoords) {
                result = result + "," + cor;
            }
        }

        return result;
    }

    @Override
    public void setDefaultValue(int refWidth, int refHeight) {

    }

}
