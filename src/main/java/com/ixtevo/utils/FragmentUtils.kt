/*
 * Reuses fragments already registered under a tag and switches their visibility through
 * FragmentManager transactions. A caller gets an instance from buildFragment, then passes it with
 * the same tag to showFragment, which adds it to the container on first use and only shows it
 * after that.
 */
package com.ixtevo.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    fun <T : Fragment> buildFragment(newFragment: () -> T, fragmentTag: String, fragmentManager: FragmentManager): T {
        val result = fragmentManager.findFragmentByTag(fragmentTag)
        // The cast is unchecked, so a tag already held by a fragment of another type surfaces as a
        // ClassCastException where the caller uses T.
        return if (result == null) newFragment() else result as T
    }

    fun showFragment(fragmentManager: FragmentManager, containerId: Int, fragmentTag: String, fragment: Fragment) {
        if (fragment.isAdded) {
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss()
        } else {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, fragmentTag)
                    .commitAllowingStateLoss()
        }

    }
    fun hideFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // A fragment that was never added is left alone instead of being hidden.
        if (fragment.isAdded) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commitAllowingStateLoss()
        }
    }
}
