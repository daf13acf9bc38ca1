/*
 * Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide, the
 * views it highlights.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights view in this shape, with corner radius round and padding pixels around it. */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding,
                                             HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
