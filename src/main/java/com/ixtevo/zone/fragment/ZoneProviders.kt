/*
 * The app module as the zone pages reach it: its pages and actions behind IProviderApp.
 */
package com.ixtevo.zone.fragment

import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp

internal val app: IProviderApp
    get() = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
