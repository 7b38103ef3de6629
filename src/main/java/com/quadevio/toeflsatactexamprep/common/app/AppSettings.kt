/*
 * Holds app-wide state in a companion object, so every caller shares one copy of the context,
 * current activity, settings, crypto parameters, database handle and runtime flags. init must run
 * before context is read, because reading an unassigned lateinit property throws; props, dialog
 * and every PrefDefValues entry follow the same rule. Crypto parameters are rebuilt from
 * defCryptValues on each call, so a change to that array affects later calls.
 */
package com.quadevio.toeflsatactexamprep.common.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color

import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography

class AppSettings {
    //region Variables
    companion object {
        lateinit var context: Context
        var activity: Activity? = null
        lateinit var props: AppSettingsData

        var appColor = ""
        /**
         * Keeps the English language id as a string rather than the enum.
         */
        var testsLang = Enum.Language.ENGLISH.id.toString()
        val protectedEmails = listOf("owner@company.example", "support@company.example")

        /**
         * Holds the algorithm, transformation and charset names that cryptoParams passes to
         * Cryptography.getCryptoParams.
         */
        var defCryptValues = arrayOf("AES", "AES/CBC/PKCS5Padding", "UTF-8")
        var requestPermissionSource = ""

        /**
         * Alpha 1 out of 255 gives black that is almost but not fully transparent.
         */
        var colorTransparent = Color.argb(1, 0, 0, 0)

        fun init(appContext: Context) {
            context = appContext
        }

        fun cryptoKeys() = arrayOf("StandInCryptKey1", "StphbAtEqhkqTA53")
        fun cryptoParams() = Cryptography.getCryptoParams(defCryptValues)

        var database: SQLiteDatabase? = null
        lateinit var dialog: AlertDialog

        var foregroundSynchroDone = false
        var onShareAppPressed = false
        var playbackNumber = 0

        var tipAlreadyShown = false
        var userLoggedIn = false

        /**
         * Runtime retention keeps the annotation visible to reflection, and its companion holds
         * untyped defaults that throw if read before assignment.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class PrefDefValues {
            companion object {
                lateinit var buttonSound: Any
                lateinit var darkMode: Any
                lateinit var endTestSound: Any
                lateinit var fontSize: Any
                lateinit var language: Any
                lateinit var loopie: Any
                lateinit var notificationsInterval: Any
                lateinit var notifyOfNewTests: Any
                lateinit var pageFlipSound: Any
                lateinit var randomNotifications: Any
                lateinit var recordsToShow: Any
                lateinit var reportCrashes: Any
                lateinit var showTip: Any
                lateinit var shuffleQuestions: Any
                lateinit var testTime: Any
                lateinit var tipOfTheDay: Any
                lateinit var videoRecommendations: Any
                lateinit var voice_EN: Any
                lateinit var voice_ES: Any
                lateinit var welcomeScreen: Any
            }
        }
    }
//endregion
}
