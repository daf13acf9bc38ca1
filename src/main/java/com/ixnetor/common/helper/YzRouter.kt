/*
 * Returns the single shared instance of an IProvider service class through SingletonServiceHelper.
 */
package com.ixnetor.common.helper

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * wrapper
 */
object YzRouter {
    fun <T: IProvider> get(clazz: Class<T>) : T{
        return SingletonServiceHelper.getInstance().getSingleton(clazz)
    }
}
