/*
 * Groups all the landmark pieces of one face: six regions, a point set, a curve and two outlines.
 * Scaling builds a new model by asking each piece for its own scaled copy with the same size and
 * mirror flag, so the result shares no piece with the source. The constructor fills every field
 * with an empty object, and each piece reads its arrays' lengths when scaled, so those arrays must
 * be set before calling scaled.
 */
package us.renbenix.facedetector.landmark;

import us.renbenix.facedetector.Converter;

public class FaceModel implements Converter {
    public FaceRegion boundary;
    public FaceRegion leftEye;
    public FaceRegion rightEye;
    public FaceRegion nose;
    public FaceRegion mouth;
    public FaceRegion chin;

    public PartPoints contour;
    public Curve brows;
    public Outline eyeShape;
    public Outline pupil;

    public FaceModel() {
        boundary = new FaceRegion();
        leftEye = new FaceRegion();
        rightEye = new FaceRegion();
        nose = new FaceRegion();
        mouth = new FaceRegion();
        chin = new FaceRegion();

        contour = new PartPoints();
        brows = new Curve();
        eyeShape = new Outline();
        pupil = new Outline();
    }

    @Override
    public Object convert(int refWidth, int refHeight, boolean mirror) {
        return scaled(refWidth, refHeight, mirror);
    }

    public FaceModel scaled(int refWidth, int refHeight, boolean mirror) {
        // The empty pieces the constructor creates for fm are each replaced by a scaled copy
        // below.
        FaceModel fm = new FaceModel();
        fm.boundary = boundary.scaled(refWidth, refHeight, mirror);
        fm.leftEye = leftEye.scaled(refWidth, refHeight, mirror);
        fm.rightEye = rightEye.scaled(refWidth, refHeight, mirror);
        fm.nose = nose.scaled(refWidth, refHeight, mirror);
        fm.mouth = mouth.scaled(refWidth, refHeight, mirror);
        fm.chin = chin.scaled(refWidth, refHeight, mirror);
        fm.contour = contour.scaled(refWidth, refHeight, mirror);
        fm.brows = brows.scaled(refWidth, refHeight, mirror);
        fm.eyeShape = eyeShape.scaled(refWidth, refHeight, mirror);
        fm.pupil = pupil.scaled(refWidth, refHeight, mirror);
        return fm;
    }

    /**
     * Pieces are written in this fixed order, with contour last rather than in field order,
     * separated by slashes; changing the order changes the string layout.
     */
    public String toString() {
        return boundary.toString() + "/" + leftEye.toString() + "/" + rightEye.toString()
                + "/" + nose.toString() + "/" + mouth.toString()

                + "/" + chin.toString()

                + "/" + brows.toString() + "/" + eyeShape.toString() + "/" + pupil.toString()
                + "/" + contour.toString();
    }

    @Override
    public void setDefaultValue(int refWidth, int refHeight) {

    }
}
