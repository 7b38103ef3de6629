/*
 * Checks the launch path end to end: AppStart.run opens the launcher's activity and then the one
 * it starts, and the test expects exactly the splash screen followed by the welcome screen, in
 * that order.
 */
package com.quadevio.toeflsatactexamprep

import com.quadevio.toeflsatactexamprep.ui.activities.launch.SplashActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.WelcomeToTestMeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsFromTheLauncherAndReachesTheWelcomeScreen() {
        val shown = AppStart.run(steps = 2).map { it.javaClass }
        assertEquals(listOf(SplashActivity::class.java, WelcomeToTestMeActivity::class.java), shown)
    }
}
