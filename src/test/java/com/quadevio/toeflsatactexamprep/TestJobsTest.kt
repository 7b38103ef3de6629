package com.quadevio.toeflsatactexamprep

import android.app.Dialog
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Issue 6: the test jobs, from the app's start with a logged-in user and the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
class TestJobsTest {

    /** The state LoginActivity.loginUser leaves (remember me on), on a later run of the app. */
    @Before
    fun loggedIn() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.context = app
        TMSession().userSession = User().apply {
            id = "4f1c2a9e-0000-4000-8000-000000000001"; email = "student@testme.example"; alias = "Student One"
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
    }

    private fun home(): BaseActivity = AppStart.open(AppStart.nextStarted(AppStart.open(AppStart.launcherIntent()))!!) as BaseActivity

    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == text
    }

    private fun settleUntil(seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; AppStart.settle(5) }
        assertTrue("timed out", done())
    }

    @Test
    fun downloadTestsFromHomeOfferFillsLocalTables() {
        val home = home()
        val offer = dialogWith(home.getString(R.string.activitytesttypemenu_dialognotests_text))!!
        offer.findViewById<TextView>(R.id.button_dialog_yes).performClick()
        val done = home.getString(R.string.testfooter_downloadtests_downloadingdone)
        settleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it is android.app.AlertDialog } }
        val tests = home.testService.getTests()!!
        assertEquals(8, tests.size)
    }
}
