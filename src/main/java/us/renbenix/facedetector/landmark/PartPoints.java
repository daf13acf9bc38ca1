/*
 * Holds four flat arrays of normalized x,y pairs for contour, brow, nose and mouth points, plus
 * integer type, width, height and stride values. Scaling returns a new object that copies the four
 * integers unchanged and converts each array to pixels. Even indices become x times the reference
 * width (using 1 minus x when mirrored), and odd indices become y times the reference height. The
 * text form lists the integers first, then every value of each array in a fixed order, but only
 * when all four arrays exist.
 */
package us.renbenix.facedetector.landmark;

import us.renbenix.facedetector.Converter;

public class PartPoints implements Converter {

    public int type;
    public int width;
    public int height;
    public int stride;
    public float[] contourPoints;
    public float[] browPoints;
    public float[] nosePoints;
    public float[] mouthPoints;

    @Override
    public Object convert(int refWidth, int refHeight, boolean mirror) {
        return scaled(refWidth, refHeight, mirror);
    }

    /**
     * All four arrays must be non-null; a null one throws NullPointerException when its length is
     * read. Example: a contour pair (0.1, 0.9) at 1080 by 1920 becomes (108, 1728), or (972, 1728)
     * when mirrored.
     */
    public PartPoints scaled(int refWidth, int refHeight, boolean mirror) {
        PartPoints nr = new PartPoints();
        nr.type = type;
        // These integer fields are copied as they are, not multiplied by the reference size.
        nr.width = width;
        nr.height = height;
        nr.stride = stride;
        nr.contourPoints = new float[contourPoints.length];
        nr.browPoints = new float[browPoints.length];
        nr.nosePoints = new float[nosePoints.length];
        nr.mouthPoints = new float[mouthPoints.length];

        int i;
        if (mirror) {
            for (i = 0; i < contourPoints.length; i += 2) {
                nr.contourPoints[i] = (1 - contourPoints[i]) * refWidth;

            }

            for (i = 0; i < browPoints.length; i += 2) {
                nr.browPoints[i] = (1 - browPoints[i]) * refWidth;

            }

            for (i = 0; i < nosePoints.length; i += 2) {
                nr.nosePoints[i] = (1 - nosePoints[i]) * refWidth;

            }

            for (i = 0; i < mouthPoints.length; i += 2) {
                nr.mouthPoints[i] = (1 - mouthPoints[i]) * refWidth;

            }
        } else {
            for (i = 0; i < contourPoints.length; i += 2) {
                nr.contourPoints[i] = contourPoints[i] * refWidth;
            }

            for (i = 0; i < browPoints.length; i += 2) {
                nr.browPoints[i] = browPoints[i] * refWidth;

            }

            for (i = 0; i < nosePoints.length; i += 2) {
                nr.nosePoints[i] = nosePoints[i] * refWidth;

            }

            for (i = 0; i < mouthPoints.length; i += 2) {
                nr.mouthPoints[i] = mouthPoints[i] * refWidth;
            }
        }

        // Vertical values are handled outside the mirror branch because the flip is horizontal
        // only.
        for (i = 1; i < contourPoints.length; i += 2) {
            nr.contourPoints[i] = contourPoints[i] * refHeight;
        }

        for (i = 1; i < browPoints.length; i += 2) {
            nr.browPoints[i] = browPoints[i] * refHeight;
        }

        for (i = 1; i < nosePoints.length; i += 2) {
            nr.nosePoints[i] = nosePoints[i] * refHeight;
        }

        for (i = 1; i < mouthPoints.length; i += 2) {
            nr.mouthPoints[i] = mouthPoints[i] * refHeight;
        }

        return nr;
    }

    public String toString() {
        String result;

        result = "" + type + "," + width + "," + height + "," + stride;
        // If even one array is null, none of the point values are appended.
        if (contourPoints != null && browPoints != null && nosePoints != null
                && mouthPoints != null) {

            for (float cor : contourPoints) {
                result = result + "," + cor;

            }

            for (float cor : browPoints) {
                result = result + "," + cor;

            }

            for (float cor : nosePoints) {
                result = result + "," + cor;

            }

            for (float cor : mouthPoints) {
                result = result + "," + cor;

            }
        }

        return result;
    }

    @Override
    public void setDefaultValue(int refWidth, int refHeight) {

    }

}
