/*
 * Looks up the app provider for the moment widgets.
 */
package com.ixtevo.post.widget

import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.provider.IProviderApp

object LauncherHelper {
    fun iProviderApp(): IProviderApp? = YzRouter.get(IProviderApp::class.java)
}
