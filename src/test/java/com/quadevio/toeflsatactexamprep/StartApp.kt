package com.quadevio.toeflsatactexamprep

import android.widget.CheckBox
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app from its launcher under Robolectric, printing each
 * screen and saving its PNG under target/screens. A new install shows the splash screen, then the
 * welcome screen; there the user ticks "Don't show again" and logs in with "Remember me"; started
 * again, the app goes from the splash screen to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val steps = Integer.getInteger("steps", 6)
        val welcome = AppStart.run(steps, prefix = "1-").last()
        welcome.findViewById<CheckBox>(R.id.chkDontShowAgain).isChecked = true
        AppStart.addLocalTests()
        AppStart.show(AppStart.logIn(), "2-1-LoginActivity")
        AppStart.run(1, AppStart.nextStarted()!!, prefix = "2-2-")
        println("-- the app starts again, with the remembered session --")
        AppStart.run(steps, prefix = "3-")
    }
}
