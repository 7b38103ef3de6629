/*
 * Forwards Android speech-recognition events to one IVoiceControl. Readiness becomes
 * updateUI("startListening"), results pass every candidate phrase on, and any error asks for a
 * restart; the other callbacks do nothing. Ready and result events dereference the listener with
 * !!, so setListener must run before recognition starts, while onError tolerates a null listener.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.voiceRecognition

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

class VoiceRecognitionListener private constructor() : RecognitionListener {
    private var listener: IVoiceControl? = null
    fun setListener(listener: IVoiceControl?) {
        this.listener = listener
    }

    private fun processVoiceCommands(vararg commands: String) {
        listener!!.processVoiceCommands(*commands)
    }

    override fun onReadyForSpeech(params: Bundle) {
        listener!!.updateUI("startListening")
    }

    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray) {}
    override fun onEndOfSpeech() {}
    override fun onError(error: Int) {
        if (listener != null) listener!!.restartListeningService()
    }

    override fun onResults(data: Bundle) {
        val matches = data.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (matches != null) {
            for (match in matches) {
                println(match)
            }
            // The list is spread into the vararg, so the target receives all matches in the
            // recognizer's order.
            processVoiceCommands(*matches.toTypedArray())
        }
    }

    override fun onPartialResults(partialResults: Bundle) {}
    override fun onEvent(eventType: Int, params: Bundle) {}
    companion object {
        private var instance: VoiceRecognitionListener? = null

        /**
         * Created on the first call and reused afterwards, so all callers share one listener slot.
         */
        fun getInstance(): VoiceRecognitionListener? {
            if (instance == null) {
                instance = VoiceRecognitionListener()
            }
            return instance
        }
    }
}
