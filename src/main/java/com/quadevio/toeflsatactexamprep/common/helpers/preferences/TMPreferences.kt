/*
 * Wraps SharedPreferences through the shared AppSettings context. Writes go to both the file named
 * after the app package and the default preferences, while reads and removals use only the
 * package-named file.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings

object TMPreferences {

    fun setSharedPreference(prefName: String?, prefValue: String) {
        val packName = AppSettings.context.packageName
        val prefs = AppSettings.context.getSharedPreferences(packName, Context.MODE_PRIVATE)
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following read in the same process sees the new value.
        prefs.edit().putString(prefName, prefValue).apply()

        PreferenceManager.getDefaultSharedPreferences(AppSettings.context).edit()
            .putString(prefName, prefValue).apply()
    }

    fun getSharedPreference(prefName: String, defValue: String): String? {
        val packName: String = AppSettings.context.packageName
        val prefs: SharedPreferences =
            AppSettings.context.getSharedPreferences(packName, Context.MODE_PRIVATE)
        return prefs.getString(prefName, defValue)
    }

    fun setCryptPreferences() {
        // These are the keys that Cryptography.getCryptoParams reads back, in algorithm,
        // transformation, charset order.
        setSharedPreference("CRYPT_ALGORITHM", "AES")
        setSharedPreference("PADDING", "AES/CBC/PKCS5Padding")
        setSharedPreference("CHAR_ENCODING", "UTF-8")
    }

    /**
     * Removal runs only on the package-named file, so copies written to the default preferences
     * stay.
     */
    fun clearSoundPreferences() {
        clearPreference(TMSettings.BUTTONSOUND.key)
        clearPreference(TMSettings.PAGEFLIPSOUND.key)
        clearPreference(TMSettings.ENDTESTSOUND.key)
    }

    fun clearPreference(preference: String) {
        getPrefs().edit().remove(preference).apply()
    }

    fun getPrefs(): SharedPreferences {
        val packageName = AppSettings.context.packageName
        return AppSettings.context.getSharedPreferences(packageName, Context.MODE_PRIVATE)
    }
}
