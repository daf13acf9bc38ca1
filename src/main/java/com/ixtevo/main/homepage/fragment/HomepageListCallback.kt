/*
 * What a home list page asks of the tab container above it: the height of the container's top
 * panel, and hiding or showing that panel as the list scrolls.
 */
package com.ixtevo.main.homepage.fragment

interface HomepageListCallback {
    fun topPanelHeight(): Int
    fun hidePanel()
    fun showPanel()
}

/**
 * The home list pages, bound into their item layouts as the homepageListView variable.
 */
interface homepageListView
