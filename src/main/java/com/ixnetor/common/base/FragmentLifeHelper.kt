/*
 * Maps host lifecycle and hidden-state changes onto the fragment's onResumeFragment and
 * onPauseFragment, so hiding counts as a pause and showing again as a resume.
 */
package com.ixnetor.common.base

class FragmentLifeHelper(private val fragment: BaseFragment<*, *, *>) {

    fun onResume() {
        callOnResumeToFragment()
    }

    fun onPause() {
        callOnPauseToFragment()
    }

    fun onHiddenChange(isHidden: Boolean) {
        if (isHidden) {
            callOnPauseToFragment()
        } else {
            callOnResumeToFragment()
        }
    }

    private fun callOnResumeToFragment() {
        fragment.onResumeFragment()
    }


    private fun callOnPauseToFragment() {
        fragment.onPauseFragment()
    }
}
