/*
 * Shows one fragment at a time inside a container view, using a child FragmentManager where each
 * fragment's tag is its class name, so each class is added once and shown again later. Adding
 * hides every fragment, then either shows the existing one or adds the new one. Removing commits
 * the removal, then shows the topmost remaining fragment, or invokes lastFragmentRemoveCallback
 * when none remains. currentFragment tracks the shown fragment so a back press can call its
 * finish(). The container's height starts at defaultHeight and can be set to a fraction of the
 * screen height and then restored.
 */
package com.allen.fragmentstack

import android.view.View

import androidx.fragment.app.FragmentManager

import com.ixtevo.utils.ScreenUtils

/**
 * Current Fragment Container
 */
class FragmentIntentManager(
        private val childFragmentManager: FragmentManager,
        //Fragment Container View
        private val containView: View,
        val defaultHeight: Int) {

    private var currentFragment: RootFragment? = null
    var lastFragmentRemoveCallback: (() -> Unit)? = null

    init {
        setContainerHeight(defaultHeight)
    }

    fun setContainerHeight(height: Int) {
        // Skips the write and the relayout when the height is already applied, so repeated calls
        // cost nothing.
        if (height != containView.layoutParams.height) {
            containView.layoutParams.height = height
            containView.requestLayout()
        }
    }

    fun setContainerHeightWithScreenPercent(screenPercent: Float) {
        // The fraction multiplies the screen height in pixels and the result is truncated, e.g.
        // 2000 * 0.45 = 900.
        setContainerHeight(((ScreenUtils.getScreenHeight(containView.context) * screenPercent).toInt()))
    }

    fun backToDefaultHeight() {
        setContainerHeight(defaultHeight)
    }

    /**
     * add Fragment
     */
    fun addFragment(fragment: RootFragment) {
        hideAllFragment()
        val fragmentName = fragment.javaClass.name
        // Because the tag is the class name, a second instance of an already added class is
        // dropped and the added one is reused.
        val existFragment = childFragmentManager.findFragmentByTag(fragmentName) as? RootFragment

        if (existFragment != null && existFragment.isAdded) {
            currentFragment = existFragment
            childFragmentManager.beginTransaction()
                    .show(existFragment)
                    .commit()
        } else {
            currentFragment = fragment
            childFragmentManager.beginTransaction()
                    .add(containView.id, fragment, fragmentName)
                    .commit()
        }


    }

    private fun hideAllFragment() {
        // Each fragment is hidden in its own transaction; the new fragment is shown or added in a
        // later one.
        childFragmentManager.fragments.forEach {
            childFragmentManager.beginTransaction()
                    .hide(it)
                    .commit()
        }
    }

    fun onBackKeyPress(): Boolean {
        // Returns false when nothing has been shown, so the caller can handle the back press
        // itself.
        return if (currentFragment == null) {
            false
        } else {
            currentFragment!!.finish()
            true
        }
    }

    /**
     * from fragment for back
     */
    fun removeFragment(fragment: RootFragment) {
        childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()

        var lastFragment: RootFragment? = null

        // topmost fragment other than the removed one
        for (i in childFragmentManager.fragments.size - 1 downTo 0) {
            if (childFragmentManager.fragments[i] != fragment) {
                lastFragment = childFragmentManager.fragments[i] as? RootFragment
                break
            }
        }
        if (lastFragment != null) {
            currentFragment = lastFragment
            childFragmentManager.beginTransaction()
                    .show(lastFragment)
                    .commit()
        } else {
            // Reached when no other fragment remains, or when the topmost other fragment is not a
            // RootFragment.
            currentFragment = null
            lastFragmentRemoveCallback?.invoke()
        }
    }

}
