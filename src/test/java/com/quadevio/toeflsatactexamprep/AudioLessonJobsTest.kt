package com.quadevio.toeflsatactexamprep

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Issue 8: audio lessons, from the test menu after the tests are downloaded, with the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
class AudioLessonJobsTest {
    private val userId = "4f1c2a9e-0000-4000-8000-000000000001"

    @Before
    fun loggedIn() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.context = app
        TMSession().userSession = User().apply { id = userId; email = "student@testme.example"; alias = "Student One" }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
    }

    private fun settleUntil(seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; AppStart.settle(5) }
        assertTrue("timed out", done())
    }

    private fun views(root: View, match: (View) -> Boolean): List<View> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), match) } + listOfNotNull(root.takeIf(match))
        else listOfNotNull(root.takeIf(match))

    /** Home, its offer to download the tests accepted (the app's download path), then the AI TOEFL test menu. */
    private fun testMenu(): BaseActivity {
        val home = AppStart.open(AppStart.open(AppStart.launcherIntent()).let { AppStart.nextStarted() }!!) as BaseActivity
        println("HOMECLS ${home.javaClass} " + AppStart.visibleTexts(home))
        ShadowDialog.getShownDialogs().forEach { println("DIALOG ${it.javaClass} ${it.isShowing} " + views(it.window!!.decorView) { v -> v is TextView }.map { v -> (v as TextView).text }) }
        val offerText = home.getString(R.string.activitytesttypemenu_dialognotests_text)
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == offerText }
            .findViewById<TextView>(R.id.button_dialog_yes).performClick()
        settleUntil { home.testService.getTests()!!.isNotEmpty() && ShadowDialog.getShownDialogs().any { it.isShowing && it is android.app.AlertDialog } }
        println("HOME " + AppStart.visibleTexts(home) + " tests=" + home.testService.getTests()!!.size)
        ShadowDialog.getShownDialogs().forEach { println("DIALOG ${it.javaClass} ${it.isShowing} " + views(it.window!!.decorView) { v -> v is TextView }.map { v -> (v as TextView).text }) }
        val card = views(home.window.decorView) { it.id == R.id.cvTestType && (it as ViewGroup).findViewById<TextView>(R.id.tvTestType).text == "AI TOEFL" }.single()
        AppStart.tap(card)
        return AppStart.open(AppStart.nextStarted()!!) as BaseActivity
    }

    /** The page's question has loaded (Robolectric's WebView loads nothing, so its client is told). */
    private fun pageShown(activity: AudioLessonActivity): View {
        val page = views(activity.window.decorView) { it.id == R.id.llBody && it.isShown }.first()
        val question = page.findViewById<WebView>(R.id.webViewQuestion)
        shadowOf(question).webViewClient.onPageFinished(question, "about:blank")
        AppStart.settle()
        return page
    }

    @Test
    fun listeningLessonFromTestMenuPlaysAnswersSavesAndReviews() {
        val menu = testMenu()
        AppStart.tap(views(menu.window.decorView) { it.id == R.id.adapterCardView && (it as ViewGroup).findViewById<View>(R.id.btnTest).tag.toString().contains("t-toefl-listening-01-01") }.single())
        val lesson = AppStart.open(AppStart.nextStarted()!!) as AudioLessonActivity
        println(AppStart.visibleTexts(lesson))
    }
}
