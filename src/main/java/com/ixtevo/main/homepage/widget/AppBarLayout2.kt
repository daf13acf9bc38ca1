/*
 * Thin AppBarLayout subclass that adds no behavior, only forwarding the code and XML-inflation
 * constructors to the Material base.
 */
package com.ixtevo.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class AppBarLayout2 : AppBarLayout {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
