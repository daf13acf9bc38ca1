/*
 * Reads one string resource as it appears in a requested locale. The app's own Resources are
 * fetched through PackageManager, their configuration is switched to that locale, and the string
 * is then resolved against it. A package that cannot be found gives null instead of an exception.
 */
package com.ixtevo.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object LanguageResourceUtils {

    fun getStringByLocale(context: Context, stringId: Int, locale: Locale): String? {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        val packageName = context.packageName
        val resource = getApplicationResource(packageManager, packageName, locale)
        return resource?.getString(stringId)
    }

    private fun getApplicationResource(packageManager: PackageManager, packageName: String, locale: Locale): Resources? {
        val resource: Resources?
        try {
            resource = packageManager.getResourcesForApplication(packageName)
            // The locale has to be applied before getString in getStringByLocale runs, or the
            // string resolves against the current locale.
            updateResource(resource, locale)
        } catch (e: PackageManager.NameNotFoundException) {
            // Through the safe call in getStringByLocale, this null becomes that method's result.
            return null
        }

        return resource
    }

    private fun updateResource(resource: Resources, locale: Locale) {
        val configuration = resource.configuration
        configuration.locale = locale
        // Passing null metrics keeps the existing display metrics and changes only the
        // configuration.
        resource.updateConfiguration(configuration, null)
    }
}
