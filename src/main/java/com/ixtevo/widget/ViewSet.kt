/*
 * Groups several views so that one property assignment reaches them all. Each setter stores the
 * value and copies it to every view in views; each getter returns only the last value set here,
 * starting at 0, not what the views currently hold.
 */
package com.ixtevo.widget

import android.view.View

class ViewSet(vararg views: View) {

    /**
     * Replacing this array does not push earlier values onto the new views; only later assignments
     * reach them.
     */
    var views: Array<out View> = views

    var alpha: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.alpha = value
            }
        }
    var pivotX: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.pivotX = value
            }
        }

    var scaleX: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.scaleX = value
            }
        }

    var scaleY: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.scaleY = value
            }
        }

    var translationX: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.translationX = value
            }
        }
    var translationY: Float = 0f
        set(value) {
            field = value
            for (view in views) {
                view.translationY = value
            }
        }
}
