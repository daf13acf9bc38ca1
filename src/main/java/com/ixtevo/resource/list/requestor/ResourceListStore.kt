package com.ixtevo.resource.list.requestor

import com.ixnetor.common.helper.YzSharedPreferenceHelper

/**
 * The preferences file the requestors keep their last list in (the app's own, whoever is signed
 * in; each list's key names its class and language).
 */
internal fun createYzShareHelper() = YzSharedPreferenceHelper.buildCommonDefault(null)
