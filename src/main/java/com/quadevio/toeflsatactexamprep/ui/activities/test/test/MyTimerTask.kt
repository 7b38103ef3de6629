/*
 * Open TimerTask carrying an Int formatTime; its own run does nothing.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import java.util.TimerTask

open class MyTimerTask(val formatTime: Int) : TimerTask() {
    override fun run() {}
}
