/*
 * Stand-in for the MVVMLight view binding adapters (com.kelin.mvvmlight): the visibility, long-click
 * and pre-draw bindings that the generated binding classes call.
 */
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewBindingAdapter {

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Shown when true, else gone. */
    public static void setViewShowOrGone(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Gone when true, else shown. */
    public static void setViewHideOrShow(View view, boolean hide) {
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Shown when true, else invisible (keeps its room). */
    public static void setViewShowOrInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** A long press runs the click listener and is consumed. */
    public static void setViewLongClick(View view, View.OnClickListener listener) {
        view.setOnLongClickListener(listener == null ? null : v -> {
            listener.onClick(v);
            return true;
        });
    }

    public static void onPreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }
}
