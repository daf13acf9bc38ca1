/*
 * One tab of a home container: its title in the top indicator and the list page it shows.
 */
package com.ixtevo.main.homepage.fragment

import androidx.fragment.app.Fragment

class ChildListFragment(val title: String, val fragment: Fragment)
