/*
 * Plays short interface and lesson sounds through one SoundPool that is filled when the object is
 * first accessed. Each public Context extension passes a raw resource id and a category string to
 * playSound. playSound reads the sound toggles from the default shared preferences and plays only
 * if the category's toggle is on. AUDIOLESSON plays whatever the toggles say, and an unknown
 * category plays nothing.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.SparseIntArray
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences

/**
 * This extension class is responsible for  to reproduce sounds.
 */
object ExtSound {

    /**
     * Loaded once, when ExtSound is first accessed, so AppSettings.context must already
     * return a usable context by then.
     */
    private lateinit var soundPool: SoundPool
    /**
     * Keys are raw resource ids and values are the sample ids returned by SoundPool.load, so
     * callers never handle sample ids.
     */
    private lateinit var soundPoolMap: SparseIntArray

    private val S1 = R.raw.page_flip
    private val S2 = R.raw.button_press
    private val S3 = R.raw.checkbox_click
    private val S4 = R.raw.fail2
    private val S5 = R.raw.success

    private val tmPreferences = TMPreferences

    init {
        val context = AppSettings.context
        initSounds(context)
    }

    private fun initSounds(context: Context) {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // At most two of these sounds can play at the same time.
        soundPool = SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(2).build()
        // The capacity of 2 is only a starting size, and the array grows to hold all five entries.
        soundPoolMap = SparseIntArray(2)
        soundPoolMap.put(S1, soundPool.load(context, R.raw.page_flip, 1))
        soundPoolMap.put(S2, soundPool.load(context, R.raw.button_press, 2))
        soundPoolMap.put(S3, soundPool.load(context, R.raw.checkbox_click, 3))
        soundPoolMap.put(S4, soundPool.load(context, R.raw.fail2, 4))
        soundPoolMap.put(S5, soundPool.load(context, R.raw.success, 5))
    }

    fun Context.playSpeech(speechId: Int) {
        playSound(this, speechId, "AUDIOLESSON")
    }

    @JvmName("playButtonSoundOf")
    fun playButtonSound(context: Context) = context.playButtonSound()
    fun Context.playButtonSound() {
        playSound(this, R.raw.button_press, "BUTTON")
    }

     fun Context.playTestFailSound() {
        playSound(this, R.raw.fail2, "ENDTEST")
    }

     fun Context.playTestSuccessSound() {
        playSound(this, R.raw.success, "ENDTEST")
    }

     @JvmName("playCheckboxSoundOf")
     fun playCheckboxSound(context: Context) = context.playCheckboxSound()
     fun Context.playCheckboxSound() {
        playSound(this, R.raw.checkbox_click, "BUTTON")
    }

     fun Context.playPageFlipSound() {
        playSound(this, R.raw.page_flip, "PAGEFLIP")
    }

    private fun playSound(
        context: Context,
        soundID: Int,
        soundType: String
    ) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        var buttonSound = false
        var pageFlipSound = false
        var finishTestSounds = false
        // true while the preferences have been read without error
        var error = false
        try {
            buttonSound = pref.getBoolean(TMSettings.BUTTONSOUND.key, AppSettings.Companion.PrefDefValues.buttonSound as Boolean)
            error = true
        } catch (e: Exception) {
        }
        // If the button toggle cannot be read as a Boolean, the sound preferences are cleared. All
        // toggles then stay false, so only AUDIOLESSON can play on this call.
        if(!error) tmPreferences.clearSoundPreferences()

        // The other two toggles are read only after the button toggle succeeded. They share one
        // try block, so a failure on either clears the preferences again.
        if(error) {
            error = false
            try {
                pageFlipSound = pref.getBoolean(
                    TMSettings.PAGEFLIPSOUND.key,
                    AppSettings.Companion.PrefDefValues.pageFlipSound as Boolean
                )

                finishTestSounds =
                    pref.getBoolean(TMSettings.ENDTESTSOUND.key, AppSettings.Companion.PrefDefValues.endTestSound as Boolean)
                error = true
            } catch (e: Exception) {
            }

            if(!error) tmPreferences.clearSoundPreferences()
        }

        // For example, ENDTEST with the end-test toggle false returns here before anything plays.
        when (soundType) {
            "AUDIOLESSON" -> {}
            "ENDTEST" -> if (!finishTestSounds) return
            "PAGEFLIP" -> if (!pageFlipSound) return
            "BUTTON" -> if (!buttonSound) return
            else -> return
        }

        // Plays at full volume on both channels with priority 1, no loop and normal rate.
        soundPool.play(soundPoolMap.get(soundID), 1f, 1f, 1, 0, 1f)
    }

}
