/*
 * Builds a snapshot of the user's settings from SharedPreferences. getPreferences makes a fresh
 * instance and reads each setting under its TMSettings key, falling back to a default from
 * AppSettings.Companion.PrefDefValues. Test time, font size and the notification interval are
 * stored as strings, and the first two are parsed to Int. Nothing is written back to
 * SharedPreferences.
 */
package com.quadevio.toeflsatactexamprep.pojo

import android.content.SharedPreferences

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings

class Preferences{
    /**
     * These initial values remain only on an instance created directly. getPreferences overwrites
     * every field, and notificationsInterval is reset to -1.
     */
    var testTime = 0
    var fontSize = 0
    var shuffleQuestions = false
    var loopie = true
    var language = ""
    var notificationsInterval = -1
    var randomNotifications = false
    var videoRecommendations = false
    var notifyOfNewTests = false
    var buttonSound = false
    var pageFlipSound = false
    var endTestSound = false
    var voice = ""
    var voiceES = ""
    var reportCrashes = false


    companion object{
        /**
         * Each default is cast to String or Boolean, so a default of any other type throws
         * ClassCastException. SharedPreferences also throws that exception if a key was stored
         * with a different type than the one read here.
         */
        @JvmStatic fun getPreferences(sharedPref: SharedPreferences): Preferences{
            val p = Preferences()
            val testTimeStr = sharedPref.getString(TMSettings.TESTTIME.key, AppSettings.Companion.PrefDefValues.testTime as String)!!
            // Integer.parseInt turns a stored "60" into 60, but text such as "" or "60s" throws
            // NumberFormatException and the whole load fails.
            p.testTime = Integer.parseInt(testTimeStr)
            val fontSizeStr = sharedPref.getString(TMSettings.FONTSIZE.key, AppSettings.Companion.PrefDefValues.fontSize as String)!!
            p.fontSize = Integer.parseInt(fontSizeStr)
            p.shuffleQuestions = sharedPref.getBoolean(TMSettings.SHUFFLEQUESTIONS.key, AppSettings.Companion.PrefDefValues.shuffleQuestions as Boolean)
            p.loopie = sharedPref.getBoolean(TMSettings.LOOPIE.key, AppSettings.Companion.PrefDefValues.loopie as Boolean)
            p.language = sharedPref.getString(TMSettings.LANGUAGE.key, AppSettings.Companion.PrefDefValues.language as String)!!
            // The stored interval is read but not applied; notifications always use -1
            p.notificationsInterval = -1
            val nInverval = sharedPref.getString(TMSettings.NOTIFICATIONS_INTERVAL.key, AppSettings.Companion.PrefDefValues.notificationsInterval as String)!!
            p.randomNotifications = sharedPref.getBoolean(TMSettings.NOTIFICATIONS_RANDOMNOTIFICATIONS.key, AppSettings.Companion.PrefDefValues.randomNotifications as Boolean)
            p.videoRecommendations = sharedPref.getBoolean(TMSettings.VIDEORECOMMENDATIONS.key, AppSettings.Companion.PrefDefValues.videoRecommendations as Boolean)
            p.notifyOfNewTests = sharedPref.getBoolean(TMSettings.NOTIFICATIONS_NOTIFYOFNEWTESTS.key, AppSettings.Companion.PrefDefValues.notifyOfNewTests as Boolean)
            p.buttonSound = sharedPref.getBoolean(TMSettings.BUTTONSOUND.key, AppSettings.Companion.PrefDefValues.buttonSound as Boolean)
            p.pageFlipSound = sharedPref.getBoolean(TMSettings.PAGEFLIPSOUND.key, AppSettings.Companion.PrefDefValues.pageFlipSound as Boolean)
            p.endTestSound = sharedPref.getBoolean(TMSettings.ENDTESTSOUND.key, AppSettings.Companion.PrefDefValues.endTestSound as Boolean)
            // The English voice goes into voice and the Spanish voice into voiceES, each read
            // under its own key.
            p.voice = sharedPref.getString(TMSettings.VOICE_EN.key, AppSettings.Companion.PrefDefValues.voice_EN as String)!!
            p.voiceES = sharedPref.getString(TMSettings.VOICE_ES.key, AppSettings.Companion.PrefDefValues.voice_ES as String)!!
            p.reportCrashes = sharedPref.getBoolean(TMSettings.CRASH_REPORTS.key, AppSettings.Companion.PrefDefValues.reportCrashes as Boolean)
            return p
        }
    }
}
