/*
 * Represents an outline as an offset point plus a flat array of normalized x,y pairs, with a type
 * code. Scaling creates a new outline in which the offset and the pairs are converted to pixels
 * the same way, with x mirrored as 1 minus x before it is multiplied by the width.
 */
package us.renbenix.facedetector.landmark;

import us.renbenix.facedetector.Converter;

public class Outline implements Converter {
    public float offsetX;
    public float offsetY;
    public int type;
    public float[] values;

    public Outline() {

    }

    @Override
    public Object convert(int refWidth, int refHeight, boolean mirror) {
        return scaled(refWidth, refHeight, mirror);
    }

    public Outline scaled(int refWidth, int refHeight, boolean mirror) {
        Outline nr = new Outline();
        nr.values = new float[values.length];
        nr.type = type;
        int i;
        if (mirror) {
            nr.offsetX = (1 - offsetX) * refWidth;
            for (i = 0; i < values.length; i += 2) {
                nr.values[i] = (1 - values[i]) * refWidth;

            }
        } else {
            nr.offsetX = offsetX * refWidth;
            for (i = 0; i < values.length; i += 2) {
                nr.values[i] = values[i] * refWidth;
            }
        }

        // Offset y and the odd indices use the height whatever the mirror flag; for example,
        // offsetY 0.25 at height 800 gives 200.
        nr.offsetY = offsetY * refHeight;
        for (i = 1; i < values.length; i += 2) {
            nr.values[i] = values[i] * refHeight;
        }

        return nr;
    }

    public String toString() {

        String result;
        result = "" + offsetX + "," + offsetY + "," + type;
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
