/*
 * Robolectric tests that drive the college search, learning resources, Khan video, how-to-use,
 * about, change log, report-a-problem and share screens the way a user would, each starting from a
 * remembered login. Screens are reached either by tapping a footer button on the started home
 * screen (tap) or by picking a row in the side drawer (drawer), and the launched intent is then
 * opened with AppStart.open. The helpers work in sequence: drain queued started intents, click,
 * advance the main looper with frames or AppStart.settle, then read views, toasts, started intents
 * or loaded WebView HTML. A test that skips settling before an assertion reads state from before
 * the click.
 */
package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.resources.task.CollegeSearchWorldwideTask
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** College search, learning resources, Khan videos, how to use, about, change log, report a problem, share. */
@RunWith(RobolectricTestRunner::class)
class ResourcesJobsTest {

    /**
     * Runs before every test, so each screen sees a logged-in user; the report test later finds
     * this alias and email in the sent mail.
     */
    @Before
    fun loggedIn() {
        AppStart.rememberedLogIn(User().apply {
            id = "4f1c2a9e-0000-4000-8000-000000000001"; email = "student@testme.example"; alias = "Student One"
        })
    }

    /** Taps [viewId] on [from] and opens the screen it starts. */
    private fun tap(from: Activity, viewId: Int): Activity {
        // Empties the queue of already started intents so that the nextStarted below returns only
        // what this tap started; if the tap starts nothing, the !! fails the test.
        while (AppStart.nextStarted() != null) continue
        AppStart.tap(from.findViewById(viewId))
        return AppStart.open(AppStart.nextStarted()!!)
    }

    /** Opens the drawer with the footer's user button and taps its row [label]. */
    private fun drawer(from: Activity, label: String) {
        from.findViewById<View>(R.id.btnUser).performClick()
        frames(from)
        val list = from.findViewById<ListView>(R.id.left_drawer)
        // Drawer rows are maps with an "option" key; first throws NoSuchElementException when no
        // row carries the label.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Map<*, *>)?.get("option") == label }
        // A fresh row view from the adapter is passed with its position and id, the same arguments
        // a real touch would deliver to the item click listener.
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        frames(from)
    }

    /** Lays the screen out and draws frames while the clock moves, as the display would. */
    private fun frames(activity: Activity, count: Int = 40) {
        val root = activity.window.decorView
        repeat(count) {
            // Each pass moves the main looper clock 20 ms, so the default 40 passes cover 800 ms.
            // Drawing needs a laid-out decor view, because createBitmap rejects a zero width or
            // height.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        AppStart.settle(2)
    }

    private fun pick(activity: Activity, spinnerId: Int, item: String) {
        val spinner = activity.findViewById<Spinner>(spinnerId)
        // Items are matched by toString and first throws if none matches; the two frames let the
        // selection listener run before the caller continues.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == item })
        frames(activity, 2)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The rows of the one results list a screen shows inside [holderId], all of them as if scrolled through. */
    private fun rows(activity: Activity, holderId: Int): List<View> {
        frames(activity, 2)
        val holder = activity.findViewById<ViewGroup>(holderId)
        // Exactly one child is required, so a holder that shows no list, or stacks two lists,
        // fails here.
        assertEquals(1, holder.childCount)
        val list = holder.getChildAt(0) as RecyclerView
        // An exact height of 100000 px makes the RecyclerView bind every item rather than only
        // those a screen would show, so for example all 20 rows of a full page become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(holder.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, holder.width, 100000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun search(activity: Activity, fieldId: Int, text: String) {
        activity.findViewById<EditText>(fieldId).setText(text)
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // Forty settle rounds give the background search time to post its results back to the main
        // thread.
        AppStart.settle(40)
    }

    private fun loadedHtml(activity: Activity, webViewId: Int) =
        shadowOf(activity.findViewById<WebView>(webViewId)).lastLoadDataWithBaseURL.data

    @Test
    fun collegeSearchFromFooterUsAndWorldwide() {
        val colleges = tap(AppStart.started(), R.id.btnCollegeSearch)
        pick(colleges, R.id.spCollegeSearchScope, "US")
        // An empty name in US scope returns 25 colleges: 20 on the first page and 5 on the second,
        // hence "1 / 2" and then "2 / 2".
        search(colleges, R.id.etCollege, "")
        assertEquals(20, rows(colleges, R.id.CollegeSelectorLayout).size)
        assertTrue(text(colleges, R.id.tvPageNumber).endsWith(" 1 / 2"))
        colleges.findViewById<View>(R.id.btnArrowNext).performClick()
        AppStart.settle(40)
        assertEquals(5, rows(colleges, R.id.CollegeSelectorLayout).size)
        assertTrue(text(colleges, R.id.tvPageNumber).endsWith(" 2 / 2"))

        pick(colleges, R.id.spStates, "California")
        // State and word filters combine: California plus "university" leaves exactly the four
        // names below, compared sorted so row order does not matter.
        search(colleges, R.id.etCollege, "university")
        val found = rows(colleges, R.id.CollegeSelectorLayout)
        assertEquals(listOf("Stanford University", "University of California-Berkeley", "University of California-Los Angeles",
            "University of Southern California"), found.map { it.findViewById<TextView>(R.id.tvCollegeText).text.toString() }.sorted())
        // The first row's button must start an ACTION_VIEW intent, i.e. open the college link
        // outside the app.
        found.first().findViewById<View>(R.id.btnCollege).performClick()
        assertEquals(Intent.ACTION_VIEW, AppStart.nextStarted()!!.action)

        pick(colleges, R.id.spCollegeSearchScope, "Worldwide")
        pick(colleges, R.id.spCountries, "United Kingdom")
        search(colleges, R.id.etCollege, "")
        // Worldwide scope with an empty name lists four United Kingdom results; a name matching
        // nothing shows a toast instead of rows.
        assertEquals(4, rows(colleges, R.id.CollegeSelectorLayout).size)
        search(colleges, R.id.etCollege, "no such college")
        assertEquals(colleges.getString(R.string.activityfindcolleges_findcolleges_nocollegesfound), AppStart.toast())
    }

    /** The URLs both scopes build (state code, words with spaces, zero-based server page) and the page count. */
    @Test
    fun collegeQueriesAndPaging() {
        AppStart.open(AppStart.launcherIntent())
        // The query is JSON text and the page is zero-based, so with a total of 3, which fits on
        // page 0, page 1 comes back with an empty results array.
        fun us(page: Int) = JSONObject(CollegeSearchWorldwideTask(
            """{"name":"university of california","state-province":"California","page":$page}""", "US").call()!!)
        assertEquals(3, us(0).getJSONObject("metadata").getInt("total"))
        assertEquals(0, us(1).getJSONArray("results").length())
        val world = JSONArray(CollegeSearchWorldwideTask("""{"country":"United Kingdom","name":"university of"}""", "Worldwide").call()!!)
        assertEquals(setOf("University of Oxford", "University of Cambridge", "University of Edinburgh"),
            (0 until world.length()).map { world.getJSONObject(it).getString("name") }.toSet())
        val model = CollegeSearchViewModel(com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson)
        // calculateLastPage rounds count divided by page size up: 0→0, 20→1, 21→2, 40→2, 41→3.
        assertEquals(listOf(0, 1, 2, 2, 3), listOf(0, 20, 21, 40, 41).map { model.calculateLastPage(it, 20) })
    }

    @Test
    fun learningResourcesFromFooterOpenTheirLinks() {
        val resources = tap(AppStart.started(), R.id.btnResources)
        // View ids are built from number and kind, e.g. tvResource3AppLink, looked up through
        // getIdentifier. Each URLSpan is clicked in turn, and a view holding plain text
        // contributes no spans.
        val opened = (1..5).flatMap { n -> listOf("WebsiteLink", "AppLink").flatMap { kind ->
            val view = resources.findViewById<TextView>(resources.resources.getIdentifier("tvResource$n$kind", "id", resources.packageName))
            (view.text as? Spanned)?.getSpans(0, view.text.length, URLSpan::class.java).orEmpty().map { span ->
                span.onClick(view)
                AppStart.nextStarted()!!.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!
            }
        } }
        // Eight links come from the ten views checked, so some views carry no link.
        assertEquals(8, opened.size)
        assertTrue(opened.containsAll(listOf("https://www.khanacademy.org", "https://www.apprentus.com",
            "https://play.google.com/store/apps/details?id=com.duolingo")))
        assertEquals(View.GONE, resources.findViewById<View>(R.id.tvResource2VideoLink).visibility)
    }

    @Test
    fun khanVideosSearchListsPagesAndOpensAVideo() {
        AppStart.open(AppStart.launcherIntent())
        // The launcher is opened first, then KhanActivity is started directly rather than through
        // a tap.
        val khan = AppStart.open(Intent(RuntimeEnvironment.getApplication(), KhanActivity::class.java))
        assertEquals("Search", khan.findViewById<TextView>(R.id.btnSearch).text.toString())
        search(khan, R.id.etTopic, "geometry practice")
        // "geometry practice" yields 52 videos: 50 on the first page and 2 on the second, with
        // Previous disabled on the first page and Next disabled on the last.
        assertEquals(50, (khan.findViewById<ViewGroup>(R.id.ll_results).getChildAt(0) as RecyclerView).adapter!!.itemCount)
        val first = rows(khan, R.id.ll_results).first()
        assertEquals("Geometry practice: problem 01", first.findViewById<TextView>(R.id.tvVideoTitle).text.toString())
        // Extra frames give the thumbnail load time to set a drawable on the image view.
        frames(khan, 20)
        assertNotNull(first.findViewById<ImageView>(R.id.ivVideoThumbnail).drawable)
        // Drained so the click below is the only source of the next started intent.
        while (AppStart.nextStarted() != null) continue
        first.findViewById<View>(R.id.ivVideoThumbnail).performClick()
        assertEquals(Intent.ACTION_VIEW to "https://www.youtube.com/watch?v=geometry001", AppStart.nextStarted()!!.let { it.action to it.dataString })
        assertFalse(khan.findViewById<View>(R.id.btnArrowPrevious).isEnabled)
        khan.findViewById<View>(R.id.btnArrowNext).performClick()
        AppStart.settle(40)
        assertEquals(listOf("Geometry practice: problem 51", "Geometry practice: problem 52"),
            rows(khan, R.id.ll_results).map { it.findViewById<TextView>(R.id.tvVideoTitle).text.toString() })
        assertFalse(khan.findViewById<View>(R.id.btnArrowNext).isEnabled)
        khan.findViewById<View>(R.id.btnArrowPrevious).performClick()
        AppStart.settle(40)
        assertEquals(50, (khan.findViewById<ViewGroup>(R.id.ll_results).getChildAt(0) as RecyclerView).adapter!!.itemCount)
    }

    /** A refused query (here a wrong API key: HTTP 400, which connect2Url turns into "") must still be reported. */
    @Test
    fun khanSearchErrorIsReported() {
        AppStart.open(AppStart.launcherIntent())
        val model = KhanViewModel()
        val results = mutableListOf<Pair<JSONObject?, String>>()
        // observeForever needs no lifecycle owner, so every value the model posts is collected in
        // order.
        model.getFindCollegeResult().observeForever { results.add(it) }
        // The channel is decrypted with the app's own crypto parameters, so only the key is wrong
        // in the query.
        val channel = Cryptography.decrypt(AppSettings.props.api.dIlennahCnahK, AppSettings.cryptoParams())
        model.sendQuery(KhanAPI("geometry", "wrong-key", channel, ""))
        AppStart.settle(40)
        // Exactly one result is posted, and it carries the server problem label rather than
        // nothing.
        assertEquals(listOf("SERVERCONNECTIONPROBLEM"), results.map { it.second })
    }

    @Test
    fun howToUseFromDrawerShowsFilledPage() {
        val home = AppStart.started()
        drawer(home, "How to use")
        val howTo = AppStart.open(AppStart.nextStarted()!!)
        val html = loadedHtml(howTo, R.id.wbHowToUse)
        // The page must be filled in with the app colour; none of the three listed substrings may
        // remain in it.
        assertTrue(html.contains("How to use") && html.contains(AppSettings.appColor))
        assertFalse(html.contains("@@") || html.contains("#3092a8") || html.contains("#b5b5b5"))
    }

    @Test
    fun aboutUsChangeLogAndReportProblem() {
        val home = AppStart.started()
        drawer(home, "About us")
        val about = AppStart.open(AppStart.nextStarted()!!)
        // Only the version suffix after the label is checked.
        assertTrue(text(about, R.id.tvAboutUsVersion).endsWith(" 6.1.31848"))
        val changeLog = tap(about, R.id.tvChangeLogLink)
        val html = loadedHtml(changeLog, R.id.webViewChangeLog)
        assertTrue(html.contains("Version 1.0") && html.contains("\u2022&nbsp; First release"))
        // No brace or "#tab" may remain once the change log is turned into HTML.
        assertFalse(html.contains("{") || html.contains("#tab"))

        val report = tap(about, R.id.btnReportProblem)
        frames(report, 2)
        // After layout the message box must be taller than the send button.
        assertTrue(report.findViewById<View>(R.id.etMessage).height > report.findViewById<View>(R.id.btnSend).height)
        val subject = report.findViewById<Spinner>(R.id.spSubject)
        AppStart.tap(subject)
        // Index 1 is the subject later expected as "Request a feature" in the sent mail.
        subject.setSelection(1)
        frames(report, 2)
        report.findViewById<View>(R.id.btnSend).performClick()
        // Sending with an empty message stops at a toast, before any mail is written.
        assertEquals(report.getString(R.string.aboutus_reportproblem_messagecannotbeblank), AppStart.toast())

        // nanoTime makes the message unique, so the single() below finds exactly this run's mail
        // among files left by earlier runs.
        val message = "Listening audio stops at question ${System.nanoTime()}"
        report.findViewById<EditText>(R.id.etMessage).setText(message)
        (report as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppStart.settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(report.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        report.findViewById<View>(R.id.btnSend).performClick()
        AppStart.settle(60)
        assertEquals(report.getString(R.string.activityreportproblem_sendemail_emailsent), AppStart.toast())
        // The mail folder comes from the environment variable, otherwise from a relative path;
        // single throws if zero or several files hold the message.
        val mail = File(System.getenv("STANDIN_MAIL_DIR") ?: "stubs/services/run/mail").listFiles()!!
            .map { it.readText() }.single { it.contains(message) }
        assertTrue(mail.contains("Subject: Request a feature") && mail.contains("Student One") && mail.contains("student@testme.example"))
        // The envelope line must list two addresses separated by a comma.
        assertTrue(Regex("X-Stand-In-Envelope-To: \\S+@\\S+, \\S+@\\S+").containsMatchIn(mail))
        // No unfilled "{holder." template placeholder may remain in the mail.
        assertFalse(mail.contains("{holder."))
    }

    @Test
    fun shareTheAppFromDrawerSendsScreenshots() {
        val home = AppStart.started()
        drawer(home, "Share this app")
        // Settling lets the screenshots be written before the chooser intent is read.
        AppStart.settle(40)
        val chooser = AppStart.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(8, uris.size)
        // All eight streams go through the app's provider authority, and each must be backed by a
        // non-empty file in the cache folder named by its last path segment.
        assertTrue(uris.all { it.authority == "com.quadevio.toeflsatactexamprep.provider" })
        assertTrue(uris.all { File(home.cacheDir, it.lastPathSegment!!).length() > 0 })
    }
}
