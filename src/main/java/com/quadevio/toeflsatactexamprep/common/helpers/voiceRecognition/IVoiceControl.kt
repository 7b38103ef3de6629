/*
 * Callbacks that VoiceRecognitionListener invokes for UI updates, recognised phrases and restarts.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.voiceRecognition

interface IVoiceControl {
    fun updateUI(command: String?)
    fun processVoiceCommands(vararg voiceCommands: String?)
    fun restartListeningService()
}
