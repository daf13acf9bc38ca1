package com.ixnetor.common.provider

import com.ixnetor.common.helper.SingletonServiceHelper
import kotlin.reflect.KClass

/**
 * Gives the provider of a route path (ProviderConstant) when it is of the asked type.
 */
class BaseProviderManager private constructor() {

    fun provideByKClass(kClass: KClass<*>, path: String): Any? =
        SingletonServiceHelper.getInstance().getByPath(path)?.takeIf { kClass.isInstance(it) }

    companion object {
        val instance by lazy { BaseProviderManager() }
    }
}
