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
        /**
         * Must be set through init() before first read; reading a lateinit earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        var activity: Activity? = null
        /**
         * Nothing in this class assigns props, so it must be set elsewhere before first read.
         */
        lateinit var props: AppSettingsData

        var appColor = ""
        var testsLang = Enum.Language.ENGLISH.id.toString()
        val protectedEmails = listOf("owner@company.example", "support@company.example")

        /**
         * Holds the algorithm, cipher transformation and charset names in that order, and is
         * passed whole to getCryptoParams.
         */
        var defCryptValues = arrayOf("AES", "AES/CBC/PKCS5Padding", "UTF-8")
        var requestPermissionSource = ""

        /**
         * Alpha 1 out of 255, so nearly but not fully transparent.
         */
        var colorTransparent = Color.argb(1, 0, 0, 0)

        fun init(appContext: Context) {
            context = appContext
        }

        fun cryptoKeys() = arrayOf("CRYPTO_KEY_PLACEHOLDER_1", "CRYPTO_KEY_PLACEHOLDER_2")
        /**
         * Recomputed on every call, because this is a function rather than a stored value.
         */
        fun cryptoParams() = Cryptography.getCryptoParams(defCryptValues)

        var database: SQLiteDatabase? = null
        lateinit var dialog: AlertDialog

        var foregroundSynchroDone = false
        var onShareAppPressed = false
        var playbackNumber = 0

        var tipAlreadyShown = false
        var userLoggedIn = false

        @Retention(AnnotationRetention.RUNTIME)
        annotation class PrefDefValues {
            /**
             * Typed Any and lateinit, so each default must be assigned before being read.
             */
            companion object {
                lateinit var ButtonSound: Any
                lateinit var DarkMode: Any
                lateinit var EndTestSound: Any
                lateinit var FontSize: Any
                lateinit var Language: Any
                lateinit var Loopie: Any
                lateinit var NotificationsInterval: Any
                lateinit var NotifyOfNewTests: Any
                lateinit var PageFlipSound: Any
                lateinit var RandomNotifications: Any
                lateinit var RecordsToShow: Any
                lateinit var ReportCrashes: Any
                lateinit var ShowTip: Any
                lateinit var ShuffleQuestions: Any
                lateinit var TestTime: Any
                lateinit var TipOfTheDay: Any
                lateinit var VideoRecommendations: Any
                lateinit var Voice_EN: Any
                lateinit var Voice_ES: Any
                lateinit var WelcomeScreen: Any
            }
        }
    }
//endregion
}
