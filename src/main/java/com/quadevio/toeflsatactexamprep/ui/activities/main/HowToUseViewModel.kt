/*
 * Picks a raw text resource by the current app locale and returns its contents through ExtFile,
 * read with AppSettings.context. That context must already be set, as SplashActivity does. The
 * view model holds no state of its own. Both lookups follow the same rule: Chinese or Spanish get
 * their own file, and everything else falls back to English.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main

import androidx.annotation.RawRes
import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.extensions.ExtFile

class HowToUseViewModel : ViewModel() {
    fun readHowToUseFile(): String {
        val how2UseFileID: Int = getHow2UseFile()
        return ExtFile.readRawTextFile(AppSettings.context, how2UseFileID)
    }

    fun readWhatIsTestMeFile(): String {
        val whatIsTestMeFileID: Int = getWhatIsTestMeFile()
        return ExtFile.readRawTextFile(AppSettings.context, whatIsTestMeFileID)
    }

    //Gets the file to show based on the language selected by the user
    @RawRes
    private fun getHow2UseFile(): Int {
        // Compares the locale string with each Language iso value. An exact match with SPANISH.iso
        // picks the _es file, while a locale outside the enum, or an empty one, gets the _en file.
        return when (TMLocale.getLocale()) {
            Enum.Language.CHINESE.iso -> R.raw.how_to_use_testme_zh
            Enum.Language.SPANISH.iso -> R.raw.how_to_use_testme_es
            else -> R.raw.how_to_use_testme_en
        }
    }

    //Gets the file to show based on the language selected by the user
    @RawRes
    private fun getWhatIsTestMeFile(): Int {
        return when (TMLocale.getLocale()) {
            Enum.Language.CHINESE.iso -> R.raw.what_is_testme_zh
            Enum.Language.SPANISH.iso -> R.raw.what_is_testme_es
            else -> R.raw.what_is_testme_en
        }
    }
}
