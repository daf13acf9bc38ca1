/*
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide.model): a tip layout shown next
 * to a highlight, above it for Gravity.TOP, else below it, from its left edge. onLayoutInflated
 * lets the caller fill the inflated tip.
 */
package com.app.hubert.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    private final int layout;
    private final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public View getGuideLayout(ViewGroup parent, Controller controller) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        onLayoutInflated(view, controller);
        return view;
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }
}
