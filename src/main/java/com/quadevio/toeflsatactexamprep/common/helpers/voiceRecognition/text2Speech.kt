/*
 * Speaks one piece of text once. HTML is stripped at construction, and a TextToSpeech engine is
 * started whose init callback picks US English when TMLocale reports "en" and Spanish (Spain)
 * otherwise. Speed and pitch come from the default shared preferences, and the text is spoken with
 * QUEUE_FLUSH. The engine is shut down on each exit path: failed init, missing or unsupported
 * language, and finished or failed utterance.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.voiceRecognition

import android.content.Context
import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import java.util.Locale

/**
 * The speech rate and pitch are applied, and the text spoken, in the engine's init callback, which
 * runs after construction: only when initialisation succeeds and the language is available.
 */
class text2Speech(private val context: Context, str: String) {
    private val str2Speech: String
    private lateinit var  tts: TextToSpeech

    init {
        // remove html tags
        str2Speech = TMString.stripHtml(str)
        tts = TextToSpeech(context) { status ->
            // get current language
            var langcode =
                TMLocale.getLocale().lowercase(Locale.getDefault()).trim { it <= ' ' }
            // if the langcode is "en" then set language to United States; else set it to Spanish
            val currentLang =
                if (langcode == "en") Locale.US else Locale("es", "ES")
            if (status == TextToSpeech.SUCCESS) {
                val language = tts!!.setLanguage(currentLang)
                // Both codes mean the voice cannot be used, so the engine is released without
                // speaking.
                if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) Log.e(
                    "error",
                    "This Language is not supported"
                ).also { tts.shutdown() } else {
                    var settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val C_TT2Settings = TMSettings.SPEECHSYNTHESIS_SPEED.key
                    // The settings hold percentages, so the defaults of 50 and 100 give a rate of
                    // 0.5 and a pitch of 1.0 after the division below.
                    val SpeechSynthesisSpeed = settings.getInt(C_TT2Settings, 50)
                    val PitchTT2Settings = TMSettings.SPEECHSYNTHESIS_PITCH.key
                    val SpeechSynthesisPitch = settings.getInt(PitchTT2Settings, 100)
                    tts!!.setSpeechRate((SpeechSynthesisSpeed.toFloat() / 100))
                    tts!!.setPitch((SpeechSynthesisPitch.toFloat() / 100))
                    // Because the engine is released when the utterance ends, each instance speaks
                    // only once and a new text2Speech is needed for each text.
                    tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}
                        override fun onDone(utteranceId: String?) { tts.shutdown() }
                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) { tts.shutdown() }
                    })
                    // QUEUE_FLUSH drops anything already queued on this engine, and "text2Speech"
                    // is the utterance id that the progress callbacks receive.
                    tts.speak(str2Speech, TextToSpeech.QUEUE_FLUSH, null, "text2Speech")
                }
            } else { Log.e("error", "Initilization Failed!"); tts.shutdown() }
        }
    }
}
