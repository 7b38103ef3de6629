/*
 * Returns a context whose resources use the given language, and also makes that locale the JVM
 * default and sets the layout direction from it.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ExtLocale {
    fun Context.setAppLocale(language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return createConfigurationContext(config)
    }
}
