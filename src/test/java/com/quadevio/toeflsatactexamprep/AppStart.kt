package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.services.local.AnswerService
import com.quadevio.toeflsatactexamprep.services.local.QuestionService
import com.quadevio.toeflsatactexamprep.services.local.TestService
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService
import com.quadevio.toeflsatactexamprep.services.local.UserService
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Starts the app as Android would, from the manifest's launcher activity, and follows each activity
 * that a screen opens: prints its class and visible texts and saves a PNG of it under
 * target/screens. Also sets up, through the app's own classes, the state a returning user has (an
 * account logged in with "remember me", downloaded tests). Used by StartApp and by the tests.
 */
object AppStart {
    const val EMAIL = "student@example.com"
    const val PASSWORD = "secret12"
    const val TEST_TYPE = "SAT"

    private val app get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent {
        signPackage()
        createProviders()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * An installed app is signed; Robolectric's package has no signing info, which the login
     * screen reads for the Facebook key hash.
     */
    private fun signPackage() {
        val info = app.packageManager.let { shadowOf(it).getInternalMutablePackageInfo(app.packageName) }
        if (info.signingInfo != null) return
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(Signature("0a0b0c0d")))
        info.signingInfo = signingInfo
    }

    /**
     * Android creates the manifest's content providers when the app's process starts (the Facebook
     * SDK and Picasso initialise from theirs); Robolectric creates them only on first use.
     */
    private fun createProviders() {
        if (providersOf === app) return
        providersOf = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }
    private var providersOf: Context? = null

    /** Switches the device's network on or off, as airplane mode would. */
    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return
        if (online) shadowOf(cm).setNetworkCapabilities(network, savedCapabilities)
        else {
            savedCapabilities = cm.getNetworkCapabilities(network)
            shadowOf(cm).setNetworkCapabilities(network, null)
        }
    }
    private var savedCapabilities: android.net.NetworkCapabilities? = null

    /** Creates, starts and resumes the activity that [intent] names, then lets its work settle. */
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    /** Starts the app from its launcher and opens the screen the start screen goes to. */
    fun started(): Activity {
        open(launcherIntent())
        return open(nextStarted()!!)
    }

    /** Runs the main looper until background tasks that post back to it have finished. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [done] holds; fails if it does not within [seconds]. */
    fun settleUntil(seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; settle(5) }
        assertTrue("timed out", done())
    }

    /** The next activity that a screen started. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** A finger press and release on [view], as the app's touch listeners expect. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, 1f, 1f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** The views with [id] on [activity]'s screen, list items included; waits up to 20 s for them. */
    fun awaitViews(activity: Activity, id: Int): List<View> {
        repeat(20) { views(activity, id).let { if (it.isNotEmpty()) return it }; settle() }
        return views(activity, id)
    }

    /** The views with [id] on [activity]'s screen, list items included. */
    fun views(activity: Activity, id: Int): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == id) found.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Robolectric's WebView loads nothing: the client of each WebView [id] on [activity]'s screen is told that its page has finished. */
    fun loadPages(activity: Activity, id: Int) {
        views(activity, id).forEach { shadowOf(it as WebView).webViewClient.onPageFinished(it, "about:blank") }
        settle()
    }

    /** The app's message dialogs on show whose text is [text]. */
    fun dialogs(text: String): List<Dialog> = ShadowDialog.getShownDialogs().filter {
        it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == text
    }

    /** Waits for the summary dialog that a download of the tests ends with; returns it. */
    fun downloadSummary(): AlertDialog {
        val title = app.getString(R.string.testfooter_downloadtests_downloadingdone)
        settleUntil(90) { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title == title } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** Accepts [home]'s offer to download the tests (none on the device yet); returns the download's summary dialog. */
    fun takeDownloadOffer(home: Activity): AlertDialog {
        tap(dialogs(home.getString(R.string.activitytesttypemenu_dialognotests_text)).single().findViewById(R.id.button_dialog_yes))
        return downloadSummary()
    }

    /** The text of the latest toast (the app's toast layout). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text_to_toast)?.text?.toString()

    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun savePng(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Prints the screen's class and visible texts and saves its PNG as target/screens/[name].png. */
    fun show(activity: Activity, name: String) {
        println("SCREEN $name: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  text: $it") }
        println("  png: ${savePng(activity, name).path}")
    }

    /** Opens [first] and follows the screens it opens, at most [steps]; returns them. */
    fun run(steps: Int = 6, first: Intent = launcherIntent(), prefix: String = ""): List<Activity> {
        val shown = mutableListOf<Activity>()
        var intent: Intent? = first
        while (intent != null && shown.size < steps) {
            val activity = open(intent)
            shown.add(activity)
            show(activity, "$prefix${shown.size}-${activity.javaClass.simpleName}")
            intent = nextStarted()
        }
        return shown
    }

    /**
     * The state the login screen leaves with "remember me" ticked, on a later run of the app: [user]
     * in the session, remembered, and the first run over.
     */
    fun rememberedLogIn(user: User) {
        AppSettings.context = app
        TMSession().userSession = user
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
    }

    /**
     * Logs in through the login screen with "remember me" ticked, to the account that registering
     * on this device left in the local database; the device is offline meanwhile, so the app checks
     * the local account. Returns the login screen; the screen it opened is [nextStarted].
     */
    fun logIn(): Activity {
        val userService = UserService()
        if (userService.getUserByEmail(EMAIL).id == "-1") {
            userService.createUser(User(userService.generateUserId(), EMAIL, Cryptography.getSHA1(PASSWORD), "Student", ""))
        }
        setOnline(false)
        val login = open(Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.etEmail).setText(EMAIL)
        login.findViewById<EditText>(R.id.etPassword).setText(PASSWORD)
        login.findViewById<CheckBox>(R.id.chkRemember).isChecked = true
        tap(login.findViewById(R.id.btnLogin))
        setOnline(true)
        return login
    }

    /**
     * Fills the local tables as downloading the tests does: a SAT test type with a Math subject
     * (one test at level 1) and a Listening subject (one audio lesson).
     */
    fun addLocalTests() {
        val lng = AppSettings.testsLang
        val now = System.currentTimeMillis()
        TestTypeService().createTestType(TestTypeDTO("tt-sat", TEST_TYPE, "", lng, now))
        TestSubjectService().createTestSubject(TestSubjectDTO("ts-math", "Math", "", lng, 0, now))
        TestSubjectService().createTestSubject(TestSubjectDTO("ts-listening", "Listening", "", lng, 1, now))
        val testService = testService()
        testService.createTestWithQuestions(test("t-math-1", "Math 1", "ts-math", listOf("2 + 3 = ?" to listOf("5", "6", "4", "23"), "7 x 6 = ?" to listOf("42", "36", "48", "13"))))
        testService.createTestWithQuestions(test("t-listening-1", "Listening 1", "ts-listening", listOf("What is the talk about?" to listOf("A library", "A lake", "A train", "A song"))))
    }

    /** The local test service, as the app's dependencies make it. */
    fun testService(): TestService {
        val sqLiteHelper = EntryPointAccessors.fromApplication(app, Dependencies.IEntryPoint::class.java).sqliteHelper()
        return TestService(AWSTestRepository(), QuestionService(), AnswerService(), sqLiteHelper)
    }

    private fun test(id: String, name: String, subjectId: String, questions: List<Pair<String, List<String>>>) = TestDTO().apply {
        testId = id; testName = name; testTypeId = "tt-sat"; testSubjectId = subjectId; testLng = AppSettings.testsLang
        testLevel = 1; testLevelNumber = 1; timeLimit = 10; permittedErrors = 1; timestamp = System.currentTimeMillis()
        questions.forEachIndexed { q, (text, answers) ->
            val qId = "$id-q${q + 1}"
            this.questions.add(QuestionDTO().apply {
                questionId = qId; testId = id; question = text; questionNumber = q + 1
                instructions = "Choose the correct answer."; explanations = "The first answer is correct."
                answers.forEachIndexed { a, answerText ->
                    this.answers.add(AnswerDTO().apply {
                        answerId = "$qId-a${a + 1}"; questionId = qId; answer = answerText
                        correct = a == 0; answerNumber = a + 1
                    })
                }
            })
        }
    }
}
