/*
 * Dialog with two network detection entries. Each click requests external storage read and write
 * permission. Only when permission is granted does it close this dialog by its id and open the
 * detection web fragment with wsUrl or bsUrl. The click handlers read the public fields at click
 * time, so values assigned after construction are the ones used. lastCdn is stored but never read
 * here.
 */
package com.ixnetor.community.ui.widget.dialog

import android.os.Bundle
import android.widget.FrameLayout

import com.ixtevo.constants.DialogID
import com.ixtevo.lib.ui.dialog.BaseFireflyDialog
import com.ixtevo.permission.manager.PermissionMananger
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.R
import com.ixnetor.community.ui.biz.settings.fragment.NetworkDetectWebFragment

/**
 * baseView and its context must be non-null at construction, because the context is
 * force-unwrapped for the base dialog.
 */
class NetworkDetectDialog(baseView: BaseView?, wsUrl: String?, bsUrl: String?, lastCdn:Int? = 0) : BaseFireflyDialog(baseView?.context!!) {
    var baseView: BaseView? = baseView
    var wsUrl: String? = wsUrl
    var bsUrl: String? = bsUrl
    var lastCdn: Int? = lastCdn
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_network_detect)

        // A denied permission leaves this dialog open and starts nothing. wsUrl must be non-null
        // by the time this entry is granted, or the force-unwrap throws.
        findViewById<FrameLayout>(R.id.tv_network1).setOnClickListener {
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(
                    object : PermissionMananger.PermissionGrantedListener {
                        override fun granted(isGranted: Boolean) {
                            if (isGranted) {
                                baseView?.cancelDialog(DialogID.NETWORK_DETECT)
                                baseView?.startFragment(NetworkDetectWebFragment.getFragmentIntent(wsUrl!!))
                            }
                        }
                    }, baseView?.baseActivity)
        }

        // Same flow as the first entry, but the fragment is opened with bsUrl, which must then be
        // non-null.
        findViewById<FrameLayout>(R.id.tv_network2).setOnClickListener {
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(
                    object : PermissionMananger.PermissionGrantedListener {
                        override fun granted(isGranted: Boolean) {
                            if (isGranted) {
                                baseView?.cancelDialog(DialogID.NETWORK_DETECT)
                                baseView?.startFragment(NetworkDetectWebFragment.getFragmentIntent(bsUrl!!))
                            }
                        }
                    }, baseView?.baseActivity)
        }
    }
}
