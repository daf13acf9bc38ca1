/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows the guide's pages one
 * after another over the activity's content, each a dimmed layer with holes around its highlighted
 * views and their tip layouts beside them. A tap on a highlight runs its click listener; a tap
 * elsewhere moves to the next page, and past the last one removes the guide. Unless alwaysShow is
 * set, a labelled guide shows only once.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Builder builder;
    private GuideLayout layout;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences shown = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // A null label makes this stub show the guide every time and record nothing, unlike
        // NewbieGuide, which requires a label and fails with an exception when none is set.
        if (builder.label != null) {
            if (!builder.alwaysShow && shown.getBoolean(builder.label, false)) {
                return;
            }
            shown.edit().putBoolean(builder.label, true).apply();
        }
        showPage(0);
    }

    private void showPage(int index) {
        remove();
        pageIndex = index;
        if (index >= builder.pages.size()) {
            return;
        }
        layout = new GuideLayout(builder.activity, builder.pages.get(index));
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the guide off the screen. */
    /** True while a page of the guide is on screen. */
    public boolean isShowing() {
        return layout != null && layout.getParent() != null;
    }

    public void remove() {
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    private class GuideLayout extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<HighLight> highLights;
        private final List<View> tips = new ArrayList<>();

        GuideLayout(Activity activity, GuidePage page) {
            super(activity);
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            highLights = page.getHighLights();
            for (HighLight highLight : highLights) {
                View tip = highLight.getOptions() == null || highLight.getOptions().relativeGuide == null ? null
                        : highLight.getOptions().relativeGuide.getGuideLayout(this, Controller.this);
                tips.add(tip);
                if (tip != null) {
                    addView(tip);
                }
            }
        }

        private RectF rectOf(HighLight highLight) {
            int[] own = new int[2];
            int[] target = new int[2];
            getLocationInWindow(own);
            View view = highLight.getView();
            view.getLocationInWindow(target);
            int padding = highLight.getPadding();
            float left = target[0] - own[0] - padding;
            float top = target[1] - own[1] - padding;
            return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (int i = 0; i < highLights.size(); i++) {
                View tip = tips.get(i);
                if (tip != null) {
                    RectF rect = rectOf(highLights.get(i));
                    tip.setX(rect.left);
                    boolean above = highLights.get(i).getOptions().relativeGuide.getGravity() == Gravity.TOP;
                    tip.setY(above ? rect.top - tip.getHeight() : rect.bottom);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(null, null);
            canvas.drawColor(0xB0000000);
            for (HighLight highLight : highLights) {
                float round = highLight.getShape() == HighLight.Shape.ROUND_RECTANGLE ? highLight.getRound() : 0;
                canvas.drawRoundRect(rectOf(highLight), round, round, clear);
            }
            canvas.restoreToCount(saved);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (HighLight highLight : highLights) {
                    if (highLight.getOptions() != null && highLight.getOptions().onClickListener != null
                            && rectOf(highLight).contains(event.getX(), event.getY())) {
                        highLight.getOptions().onClickListener.onClick(this);
                        return true;
                    }
                }
                showPage(pageIndex + 1);
            }
            return true;
        }
    }
}
