/*
 * Stand-in for the Megvii Face++ face detector (its member names are the short ones the app's
 * detector calls). There is no detection model in this host: the detector keeps its settings and
 * finds no face in any image.
 */
package com.megvii.facepp.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

public class Facepp {
    /** A detected face: confidence (c), bounds (g) and landmark points (h). */
    public static class a {
        public float c;
        public Rect g = new Rect();
        public PointF[] h;
    }

    /** Detector settings: a, b (the face orientation, degrees), c and d. */
    public static class b {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    private byte[] model;
    private b config = new b();

    /** Loads the detection model. */
    public void a(Context context, byte[] model) {
        this.model = model;
    }

    /** A copy of the current settings. */
    public b a() {
        b copy = new b();
        copy.a = config.a;
        copy.b = config.b;
        copy.c = config.c;
        copy.d = config.d;
        return copy;
    }

    public void a(b config) {
        this.config = config;
    }

    /** Detects the faces in an image: none are found here. */
    public a[] a(byte[] image, int width, int height, int format) {
        return new a[0];
    }

    /** Fills in the face's landmark points (count of them); with no face found, never reached. */
    public void a(a face, int pointCount) {
        if (face.h == null || face.h.length < pointCount) {
            face.h = new PointF[pointCount];
            for (int i = 0; i < pointCount; i++) {
                face.h[i] = new PointF();
            }
        }
    }

    /** Frees the detector. */
    public void b() {
        model = null;
    }
}
