/*
 * Reads and applies the app's language: the saved language preference with a configured fallback,
 * the device language limited to three supported codes, and a Context rebuilt for a chosen locale.
 * Every lookup goes through AppSettings.context, so that context must be set before any call.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.locale

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.AppSettings.Companion.PrefDefValues
import com.quadevio.toeflsatactexamprep.common.app.Enum.Language
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import java.util.Locale

object TMLocale {

    private val mContext: Context get() = AppSettings.context

    fun getLocale(): String {
        // The default is cast to String, so a non-String default value throws ClassCastException
        // here before the preference is read.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(TMSettings.LANGUAGE.key, PrefDefValues.language as String)!!
    }

    fun getSystemLocale(): String {

        //Get the device locale
        val locale: String = mContext.resources.configuration.locales[0].language

        // Any device language not equal to one of the three listed iso codes falls back to
        // props.language.defLanguage.
        return when (locale) {
            Language.SPANISH.iso, Language.ENGLISH.iso, Language.CHINESE.iso -> locale
            else -> AppSettings.props.language.defLanguage
        }
    }

    fun getStringResourceByResId(resId: Int): String {
        return mContext.getString(resId)
    }

    /**
     * The JvmName keeps this wrapper from clashing with the extension below, which also compiles
     * to a static method taking (Context, String).
     */
    @JvmName("setAppLocaleOf")
    fun setAppLocale(context: Context, language: String) = context.setAppLocale(language)
    fun Context.setAppLocale(language: String): Context {

        val locale = Locale(language)
        // This also changes the JVM-wide default, so later Locale.getDefault() callers see the new
        // language.
        Locale.setDefault(locale)
        val configuration: android.content.res.Configuration = this.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        // Callers must use the returned context for resources in the new language.
        return createConfigurationContext(configuration)
    }
}
