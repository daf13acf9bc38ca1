package com.ixtevo.zone;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixnetor.community.AppHost;

/** Steps the profile and moment screen tests share: finding and tapping by text. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** The shown text view with this text, in the top window first; null if none. */
    public static View withText(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = wm.getRootView(names[i]);
            View found = root == null || !root.isShown() ? null : withText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with this text under v; null if none. */
    public static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it (or the nearest view around it that takes taps). */
    public static void tapText(AppHost host, String text) {
        assertTrue("no \"" + text + "\" on screen: " + host.visibleTexts(), host.runUntil(() -> withText(text) != null, 10000));
        View v = withText(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until the text shows; says whether it did. */
    public static boolean showsText(AppHost host, String text) {
        return host.runUntil(() -> withText(text) != null, 10000);
    }
}
