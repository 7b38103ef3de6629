package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.UUID

/** Audio lessons, from the test menu after the tests are downloaded, with the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
class AudioLessonJobsTest {
    /** A user of this run only, so the records in DynamoDB are this run's. */
    private val userId = UUID.randomUUID().toString()

    @Before
    fun loggedIn() {
        AppSettings.foregroundSynchroDone = false
        AppSettings.tipAlreadyShown = false
        val user = User().apply { id = userId; email = "student@testme.example"; alias = "Student One" }
        AppStart.rememberedLogIn(user)
        // TMSession's companion keeps the preferences of the first test's application: it is told the user too.
        TMSession.userSession = user
    }

    /** Home, its offer to download the tests accepted (the app's download path), then the AI TOEFL test menu. */
    private fun testMenu(): Activity {
        val home = AppStart.started()
        AppStart.takeDownloadOffer(home)
        AppStart.tap(AppStart.views(home, R.id.cvTestType).first { it.findViewById<TextView>(R.id.tvTestType).text == "AI TOEFL" })
        return AppStart.open(AppStart.nextStarted()!!)
    }

    private fun checkBox(activity: Activity, answerId: String): View {
        AppStart.loadPages(activity, R.id.webViewQuestion) // the question's page loaded builds the answers
        return AppStart.views(activity, R.id.ivCheckBox).first { it.tag == answerId }
    }

    private fun shownImage(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The first review page: the chosen wrong answer shows as an error, the correct one gray-checked, with the explanations. */
    private fun assertReview(review: Activity) {
        assertTrue(review is AudioLessonActivity)
        AppStart.loadPages(review, R.id.webViewQuestion)
        val rows = AppStart.views(review, R.id.ivCheckBox).map { shownImage(it as ImageView) }
        assertEquals(listOf(R.drawable.checkbox_error, R.drawable.checkbox_checked_gray, R.drawable.checkbox_unchecked, R.drawable.checkbox_unchecked), rows.take(4))
        val explanations = AppStart.views(review, R.id.webViewExplanations).first() as WebView
        assertEquals("The speaker says the library opens at eight in the morning.", shadowOf(explanations).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun listeningLessonFromTestMenuPlaysAnswersSavesAndReviews() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val menu = testMenu()
        AppStart.views(menu, R.id.btnTest).single { it.tag.toString().contains("t-toefl-listening-01-01") }.performClick()
        AppStart.settle()
        val lesson = AppStart.open(AppStart.nextStarted()!!) as AudioLessonActivity

        // The default voice (michelle, US) picks the file; it is fetched from the audio bucket into the files dir.
        val audio = File(lesson.getDir("filesdir", Context.MODE_PRIVATE), "al_01_01_us_michelle.aac")
        AppStart.settleUntil(90) { audio.isFile }
        assertTrue(audio.readBytes().contentEquals(File("stubs/services/seed/s3/testme-audio/us/level_01/al_01_01_us_michelle.aac").readBytes()))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(60000, 0))
        val speaker = lesson.findViewById<View>(R.id.ivSpeaker)
        speaker.performClick()
        assertTrue(players.single().isPlaying)
        lesson.findViewById<View>(R.id.ivPause).performClick()
        assertFalse(players.single().isPlaying)
        // Easy (level 1) allows three playbacks; a fourth press plays nothing.
        repeat(3) { speaker.performClick() }
        assertEquals(3, players.size)
        assertEquals("Playback 3 / 3", lesson.findViewById<TextView>(R.id.tvPlaybackNumber).text.toString())

        // q1 wrong, q2 and q3 right; "end test" opens the results.
        for ((i, answer) in listOf("q1-a1", "q2-a3", "q3-a2").withIndex()) {
            if (i > 0) AppStart.tap(lesson.findViewById(R.id.btnNext))
            checkBox(lesson, "t-toefl-listening-01-01-$answer").performClick()
        }
        // Unchecking q3 leaves it unanswered: "end test" asks first, and "no" goes back to check it again.
        checkBox(lesson, "t-toefl-listening-01-01-q3-a2").performClick()
        lesson.findViewById<TextView>(R.id.tvEndTest).performClick()
        AppStart.tap(AppStart.dialogs(lesson.getString(R.string.activitytest_alert_endtest_testnotcompleted)).single().findViewById(R.id.button_dialog_no))
        checkBox(lesson, "t-toefl-listening-01-01-q3-a2").performClick()
        lesson.findViewById<TextView>(R.id.tvEndTest).performClick()
        AppStart.settle()
        val results = AppStart.open(AppStart.nextStarted()!!) as ResultsActivity
        assertTrue(lesson.isFinishing)
        assertTrue(AppStart.visibleTexts(results).toString(), "2 / 3" in AppStart.visibleTexts(results).joinToString())

        // The record is saved locally and in DynamoDB.
        val deps = EntryPointAccessors.fromApplication(results, Dependencies.IEntryPoint::class.java)
        val state = "t-toefl-listening-01-01-q1#t-toefl-listening-01-01-q1-a1#t-toefl-listening-01-01-q1-a2"
        val local = deps.recordService().getRecords(userId)!!.single { it.testId == "t-toefl-listening-01-01" }
        assertTrue(local.testState, local.testState.startsWith(state))
        AppStart.settleUntil(90) { deps.awsRecordService().getRecords(userId)!!.any { it.recordId == local.recordId } }

        // Review from the results screen, then from the records screen.
        AppStart.tap(results.findViewById(R.id.tvAnalyze))
        assertReview(AppStart.open(AppStart.nextStarted()!!))
        menu.findViewById<View>(R.id.btnRecords).performClick()
        val records = AppStart.open(AppStart.nextStarted()!!)
        AppStart.views(records, R.id.tvTestType).single { (it as TextView).text == "AI TOEFL" }.performClick()
        AppStart.settleUntil(90) { AppStart.visibleTexts(records).any { it.startsWith("TOEFL LISTENING") } }
        AppStart.views(records, R.id.tvTestScore).single().performClick()
        AppStart.settle()
        assertReview(AppStart.open(AppStart.nextStarted()!!))
    }

    /** The file name and S3 folder follow the test's level and number, its type's language and the voice preference; the playback limit follows the level. */
    @Test
    fun audioFileFolderAndPlaybackLimitFollowTestAndPreferences() {
        val home = AppStart.started() as ComponentActivity
        TestTypeService().createTestType(TestTypeDTO("tt-toefl", "AI TOEFL", "", AppSettings.testsLang, 0))
        TestTypeService().createTestType(TestTypeDTO("tt-es", "DELE", "", AppSettings.testsLang, 0))
        val vm = ViewModelProvider(home)[TestFragmentViewModel::class.java]
        val prefs = PreferenceManager.getDefaultSharedPreferences(home)
        val toefl = TestDTO().apply { testTypeId = "tt-toefl"; testLevel = 2; testLevelNumber = 1 }
        val spanish = TestDTO().apply { testTypeId = "tt-es"; testLevel = 1; testLevelNumber = 12 }
        fun fileAndFolder(test: TestDTO) = vm.getListeningAudioFilename(test) to vm.getListeningAudioS3Folder(test)

        prefs.edit().putString(TMSettings.VOICE_EN.key, "sonia").commit()
        assertEquals("al_02_01_uk_sonia.aac" to "uk/level_02", fileAndFolder(toefl))
        assertEquals("al_01_12_es_elvira.aac" to "es/level_01", fileAndFolder(spanish))
        // A random voice is one voice: the file is looked for in the folder of its own locale.
        prefs.edit().putString(TMSettings.VOICE_EN.key, "random").commit()
        repeat(20) { fileAndFolder(toefl).let { (file, folder) -> assertEquals(file, file.split("_")[3], folder.substringBefore("/")) } }

        val testViewModel = ViewModelProvider(home)[TestViewModel::class.java]
        assertEquals(listOf("Playback 0 / 3", "Playback 0 / 2", "Playback 0 / 1"), (1..3).map { testViewModel.getPlaybackNumberText(0, it) })
    }
}
