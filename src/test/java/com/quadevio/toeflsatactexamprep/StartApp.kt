package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app from its launcher under Robolectric, printing each
 * screen and saving its PNG under target/screens. A new install shows the splash screen, then the
 * welcome screen; there the user ticks "Don't show again" and taps "Tests", which opens the sign-up
 * screen, and from there the login screen; there the user logs in online, with "Remember me", to an
 * account of the DynamoDB stand-in's seed, and takes home's offer to download the tests. Started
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
        welcome.findViewById<View>(R.id.cvOurTests).performClick()
        val signUp = AppStart.run(1, AppStart.nextStarted()!!, prefix = "2-").single()
        signUp.findViewById<View>(R.id.tvSignIn).performClick()
        val login = AppStart.open(AppStart.nextStarted()!!)
        login.findViewById<EditText>(R.id.etEmail).setText("student@testme.example")
        login.findViewById<EditText>(R.id.etPassword).setText("Student123")
        login.findViewById<CheckBox>(R.id.chkRemember).isChecked = true
        AppStart.show(login, "2-2-LoginActivity")
        AppStart.tap(login.findViewById(R.id.btnLogin))
        var home: Activity? = null
        AppStart.settleUntil { AppStart.nextStarted()?.let { home = AppStart.open(it) } != null }
        AppStart.show(home!!, "2-3-TestTypeMenuActivity")
        AppStart.takeDownloadOffer(home!!).dismiss()
        AppStart.settle()
        AppStart.show(home!!, "2-4-TestTypeMenuActivity")
        println("-- the app starts again, with the remembered session --")
        AppStart.run(steps, prefix = "3-")
    }
}
