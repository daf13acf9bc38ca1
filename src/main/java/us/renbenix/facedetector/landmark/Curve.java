/*
 * Holds a type code and a flat array of normalized x,y pairs. It can produce a copy scaled to
 * pixels for a reference size, optionally flipped horizontally. Its text form is the type followed
 * by every value, separated by commas.
 */
package us.renbenix.facedetector.landmark;

import us.renbenix.facedetector.Converter;

public class Curve implements Converter {
    public int type;
    public float[] values;

    public Curve() {

    }

    @Override
    public Object convert(int refWidth, int refHeight, boolean mirror) {
        return scaled(refWidth, refHeight, mirror);
    }

    /**
     * Even indices are x and odd indices are y. With refWidth 640, refHeight 480 and the pair
     * (0.25, 0.5), mirroring gives (480, 240) and no mirroring gives (160, 240). A null values
     * array throws NullPointerException here.
     */
    public Curve scaled(int refWidth, int refHeight, boolean mirror) {
        Curve nr = new Curve();
        int i;
        nr.type = type;
        nr.values = new float[values.length];
        if (mirror) {
            for (i = 0; i < values.length; i += 2) {
                nr.values[i] = (1 - values[i]) * refWidth;

            }
        } else {

            for (i = 0; i < values.length; i += 2) {
                nr.values[i] = values[i] * refWidth;
            }
        }

        for (i = 1; i < values.length; i += 2) {
            nr.values[i] = values[i] * refHeight;
        }

        return nr;
    }

    public String toString() {

        String result;
        result = "" + type;
        if (values != null) {
            for (float cor : values) {
                result = result + "," + cor;

            }
        }

        return result;
    }

    @Override
    public void setDefaultValue(int refWidth, int refHeight) {

    }

}
