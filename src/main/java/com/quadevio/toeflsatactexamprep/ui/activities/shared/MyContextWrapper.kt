/*
 * Wraps a context so its resources follow the app's chosen language. wrap reads the language code
 * from TMLocale and compares it with the configuration's first locale. When the code is set and
 * differs, wrap changes both the JVM default locale and the configuration's locale. It then builds
 * a configuration context and returns it inside a new wrapper.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import java.util.Locale

class MyContextWrapper(base: Context?) : ContextWrapper(base) {
    companion object {
        fun wrap(_context: Context): ContextWrapper {
            val locale = TMLocale.getLocale()
            var context = _context

            val configuration = context.resources.configuration
            val systemLocale = getSystemLocale(configuration)

            // An empty stored language leaves the device locale in place, but a configuration
            // context is still created and wrapped.
            if (locale.isNotEmpty() && systemLocale.language != locale) {
                val newLocale = Locale(locale)
                Locale.setDefault(newLocale)
                setSystemLocale(configuration, newLocale)
            }

            context = context.createConfigurationContext(configuration)
            return MyContextWrapper(context)
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun getSystemLocale(config: Configuration): Locale {
            // Configuration.locales and setLocale exist only from API 24, which the TargetApi
            // annotations mark.
            return config.locales[0]
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
