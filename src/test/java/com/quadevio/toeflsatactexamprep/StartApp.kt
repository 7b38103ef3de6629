package com.quadevio.toeflsatactexamprep

import android.widget.CheckBox
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app from its launcher under Robolectric, printing each
 * screen and saving its PNG under target/screens. firstRun is a new install; rememberedSession
 * ticks "don't show again" on the welcome screen, logs in through the app with "remember me",
 * then starts the app again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun firstRun() {
        AppStart.run(Integer.getInteger("steps", 6), prefix = "first-")
    }

    @Test
    fun rememberedSession() {
        val welcome = AppStart.run(2, prefix = "remembered-").last()
        welcome.findViewById<CheckBox>(R.id.chkDontShowAgain).isChecked = true
        AppStart.addLocalTests()
        AppStart.show(AppStart.logIn(), "remembered-3-LoginActivity")
        AppStart.run(1, AppStart.nextStarted()!!, prefix = "remembered-4-")
        println("-- the app starts again --")
        AppStart.run(Integer.getInteger("steps", 6), prefix = "remembered-again-")
    }
}
