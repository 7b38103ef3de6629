/*
 * Callbacks telling a listener when speech output begins and when it ends.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces

interface ITTSProcess {
    fun ttsSpeechStarted()
    fun ttsSpeechFinished()
}
