/*
 * Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model): one highlighted view, the
 * shape of the hole around it and its options.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    /**
     * Only two shapes here; NewbieGuide's HighLight.Shape also offers CIRCLE and OVAL.
     */
    public enum Shape {RECTANGLE, ROUND_RECTANGLE}

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
