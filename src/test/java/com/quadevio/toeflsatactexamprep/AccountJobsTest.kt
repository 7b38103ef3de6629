/*
 * Robolectric tests of the account flows: first-run welcome, routing by remembered session,
 * sign-up with a mailed activation code, log-in online and offline, password reset, Facebook
 * sign-in, log-out and the drawer picture. Most tests start from the launcher through AppStart and
 * step from screen to screen with next(). Results are checked in the session (TMSession), the
 * local user table (userService) and the remote users read through awsUserService. Mail is read
 * back from .eml files in a run directory, while gallery and Facebook answers are fed back as
 * activity results.
 */
package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.extensions.ExtImage
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.Properties
import java.util.UUID
import javax.mail.Session
import javax.mail.internet.MimeMessage

/** The account jobs, from the app's launcher with the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /** The Facebook SDK's requests go out as on a device (see AndroidHttp). */
    @Before
    fun androidHttpInstalled() {
        AndroidHttp.install()
    }

    private fun launch(): Activity = AppStart.open(AppStart.launcherIntent())

    /** Starts the app once (its settings loaded), dropping the screen it went to. */
    private fun firstStart() = launch().let { AppStart.nextStarted() }

    /**
     * Opens whatever the last step started. The !! makes a step that started nothing fail here,
     * not at a later view lookup.
     */
    private fun next(): Activity = AppStart.open(AppStart.nextStarted()!!)

    /**
     * Null when nothing was started, so an assertEquals against a class name reports null instead
     * of throwing.
     */
    private fun startedClass(): String? = AppStart.nextStarted()?.component?.className

    private fun text(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /**
     * Takes the newest dialog that is showing and contains the app's dialog text view, so
     * dismissed dialogs and dialogs without that view are passed over.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<View>(R.id.textview_dialog_text) != null
    }

    /** Presses the app's dialog button [id] (yes / accept) of the dialog on show. */
    private fun answerDialog(id: Int) {
        // The dialog may appear only after background work, so the button must be found before it
        // is tapped.
        AppStart.settleUntil { shownDialog()?.findViewById<View>(id) != null }
        AppStart.tap(shownDialog()!!.findViewById(id))
    }

    /** The text of the newest message the SMTP stand-in kept for [address]. */
    private fun mailTo(address: String): String? {
        val session = Session.getInstance(Properties())
        // A missing directory makes listFiles return null, which orEmpty turns into an empty list
        // and so a null result. Sorting by modification time makes lastOrNull pick the newest
        // message, and contains also matches recipients written with a display name.
        return File("stubs/services/run/mail").listFiles { f -> f.name.endsWith(".eml") }.orEmpty()
            .sortedBy { it.lastModified() }
            .map { f -> f.inputStream().use { MimeMessage(session, it) } }
            .lastOrNull { m -> m.allRecipients.orEmpty().any { it.toString().contains(address) } }
            ?.content?.toString()
    }

    /** A first start, past the welcome screen ("don't show again"), through a card to sign-up. */
    private fun signUpScreen(): RegistrationActivity {
        // The activity already on screen is expected to be the welcome screen. Ticking the box
        // before the card click stores the setting before sign-up opens.
        val welcome = AppStart.started()
        welcome.findViewById<CheckBox>(R.id.chkDontShowAgain).performClick()
        welcome.findViewById<View>(R.id.cvOurTests).performClick()
        return next() as RegistrationActivity
    }

    private fun loginScreen(): LoginActivity {
        val signUp = signUpScreen()
        // The log-in screen is reached only through welcome and sign-up, via the sign-in link.
        signUp.findViewById<View>(R.id.tvSignIn).performClick()
        return next() as LoginActivity
    }

    private fun logIn(login: Activity, email: String, password: String) {
        text(login, R.id.etEmail, email)
        text(login, R.id.etPassword, password)
        AppStart.tap(login.findViewById(R.id.btnLogin))
    }

    /** Answers the image picker that [activity] opened with a 300 x 200 picture, as the gallery would. */
    private fun answerPicker(activity: Activity) {
        // The picker must be the next activity started for a result, and its action is checked
        // before it is answered.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, asked.intent.action)
        val png = ByteArrayOutputStream()
        // A solid 300 x 200 PNG is made in memory. The sign-up test later expects the stored
        // picture's larger side to equal userPictureSize.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, png)
        // A random suffix from 0 to 65535 gives each call its own URI, so a stream registered by
        // an earlier call for another URI is not read.
        val image = Uri.parse("content://com.android.providers.media.documents/document/image%3A${UUID.randomUUID().hashCode() and 0xffff}")
        // The resolver serves the PNG bytes for that URI, and the result intent carries the URI as
        // its data.
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(image))
        AppStart.settle()
    }

    /**
     * Signs in with Facebook from [login]: the run answers the log-in the button started as the SDK's
     * FacebookActivity does once the Facebook app has signed [fb] (a stand-in seed user) in, with
     * their token; the SDK then asks the stand-in's Graph /me. Waits for home to open.
     */
    private fun signInWithFacebook(login: Activity, fb: JSONObject) {
        AppStart.tap(login.findViewById(R.id.btnFacebookLogin))
        val asked = shadowOf(login).nextStartedActivityForResult
        // The SDK's own request is read back from the started intent, so the token carries the
        // application id and permissions the app asked for.
        val request = asked.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Token and user id come from the JSON entry, and the token source marks it as coming from
        // the native Facebook app.
        val token = AccessToken(fb.getString("accessToken"), request.applicationId, fb.getString("id"), request.permissions,
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null, null)
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        // Sign-in counts as finished once the test type menu is the next screen started.
        AppStart.settleUntil { startedClass() == TestTypeMenuActivity::class.java.name }
        assertEquals(fb.getString("name"), TMSession().userSession.alias)
    }

    /** The user's item in DynamoDB's community_users, read through the app's AWS service. */
    private fun awsUser(activity: BaseActivity, email: String): JSONObject? =
        activity.awsUserService.getUser("""{"email" : "$email"}""").takeIf { it.isNotEmpty() }?.let { JSONObject(it) }

    /** A user that exists only in DynamoDB, made through the app's AWS service. */
    private fun awsOnlyUser(activity: BaseActivity, password: String): User {
        // A random id and address keep runs apart. The password is held as its SHA-1 hash, which
        // the log-in tests compare against.
        val user = User(UUID.randomUUID().toString(), "acc-${UUID.randomUUID()}@testme.example",
            Cryptography.getSHA1(password), "Account Tester", "")
        // Anything but "OK" from createUser fails the test before the user is used.
        assertEquals("OK", activity.awsUserService.createUser(com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson.serializeUser(user, "CREATE_USER")))
        return user
    }

    @Test
    fun firstRunOpensWelcomeWhoseCardsRouteToSignUpUntilTurnedOff() {
        val splash = launch()
        // The first launch writes defaults: tips on, welcome screen on and language "en".
        assertTrue(TMPreferences.getPrefs().getBoolean(TMSettings.SHOWTIP.key, false))
        assertTrue(TMPreferences.getPrefs().getBoolean(TMSettings.WELCOMESCREEN.key, false))
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(splash).getString(TMSettings.LANGUAGE.key, ""))
        val welcome = next()
        assertTrue(AppStart.visibleTexts(welcome).any { it.startsWith("Welcome!") })
        // The speaker reads the welcome text aloud once the engine is ready with its language.
        welcome.findViewById<View>(R.id.ivSpeaker).performClick()
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The spoken text doubles as the failure message, so a mismatch shows what was actually
        // spoken.
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Welcome!"))
        welcome.findViewById<CheckBox>(R.id.chkDontShowAgain).performClick()
        welcome.findViewById<View>(R.id.cvCollegeSearch).performClick()
        // With the box ticked, the college-search card still routes to sign-up, since no one is
        // signed in.
        assertEquals(RegistrationActivity::class.java.name, startedClass())
        // The welcome screen is off now: the next start goes straight to sign-up.
        assertEquals(RegistrationActivity::class.java.name, launch().let { startedClass() })
    }

    @Test
    fun welcomeCardWithRememberedSessionOpensItsScreen() {
        // With a user in the session and rememberMe on, the same card opens its own screen instead
        // of sign-up.
        firstStart()
        TMSession().userSession = User("u1", "student@testme.example", "", "Student One", "")
        PreferenceManager.getDefaultSharedPreferences(AppSettings.context).edit().putBoolean("rememberMe", true).commit()
        val welcome = AppStart.started()
        welcome.findViewById<View>(R.id.cvCollegeSearch).performClick()
        assertEquals(CollegeSearchActivity::class.java.name, startedClass())
    }

    @Test
    fun checkRememberMeRoutesBySessionRememberMeAndFirstRun() {
        // Cases in order: first run gives signup; with firstapprun false it gives login; a session
        // user alone still gives login; rememberMe true gives start; and userLoggedIn gives start
        // even with rememberMe false.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppSettings.context = activity
        AppSettings.userLoggedIn = false
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        fun route() = TMSession().checkRememberMe(activity)
        assertEquals("signup", route())
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
        assertEquals("login", route())
        TMSession().userSession = User("u1", "a@b.example", "", "A", "")
        assertEquals("login", route())
        prefs.edit().putBoolean("rememberMe", true).commit()
        assertEquals("start", route())
        prefs.edit().putBoolean("rememberMe", false).commit()
        AppSettings.userLoggedIn = true
        assertEquals("start", route())
        // The flag is reset so that later tests don't start logged in.
        AppSettings.userLoggedIn = false
    }

    @Test
    fun registerWithEmailedActivationCodeCreatesUserEverywhere() {
        val signUp = signUpScreen()
        val email = "reg-${UUID.randomUUID()}@testme.example"
        text(signUp, R.id.etEmail, email)
        text(signUp, R.id.etPassword, "Secret123")
        // A repeat password that differs is entered first to check the mismatch toast; the
        // register button is pressed again once it matches.
        text(signUp, R.id.etRepeatPassword, "Secret12")
        text(signUp, R.id.etName, "New Student")
        signUp.findViewById<View>(R.id.btnUploadPicture).performClick()
        answerPicker(signUp)
        AppStart.tap(signUp.findViewById(R.id.btnReg))
        assertEquals("The passwords do not match.", AppStart.toast())
        text(signUp, R.id.etRepeatPassword, "Secret123")
        AppStart.tap(signUp.findViewById(R.id.btnReg))
        // After the dialog is accepted, the code is the first standalone five-digit number in the
        // newest message for the address.
        answerDialog(R.id.button_dialog_accept)
        val code = Regex("\\b\\d{5}\\b").find(mailTo(email)!!)!!.value
        text(signUp, R.id.etActivationCode, code)
        AppStart.tap(signUp.findViewById(R.id.btnReg))
        // Registration ends by finishing the sign-up screen, so the stores are checked only after
        // that.
        AppStart.settleUntil { signUp.isFinishing }
        assertEquals(email, TMSession().userSession.email)
        val aws = awsUser(signUp, email)!!
        assertEquals("New Student", aws.getString("user"))
        val picture = ExtImage.base64ToBitmap(aws.getString("picture"))
        // The 300 x 200 upload must come back with its larger side equal to the configured picture
        // size.
        assertEquals(AppSettings.props.general.userPictureSize, maxOf(picture.width, picture.height))
        val local = signUp.userService.getUserByEmail(email)
        // The local row stores the SHA-1 of the password, and its id equals the remote user_id, so
        // both stores share one id.
        assertEquals(Cryptography.getSHA1("Secret123"), local.password)
        assertEquals(aws.getString("user_id"), local.id)
    }

    @Test
    fun registerRefusesAnEmailAlreadyInCommunityUsers() {
        val signUp = signUpScreen()
        // This address is expected to already exist in the remote users, so registration must stop
        // with the already-registered toast.
        text(signUp, R.id.etEmail, "student@testme.example")
        text(signUp, R.id.etPassword, "Secret123")
        text(signUp, R.id.etRepeatPassword, "Secret123")
        text(signUp, R.id.etName, "Copy Cat")
        AppStart.tap(signUp.findViewById(R.id.btnReg))
        val refused = signUp.getString(R.string.register_user_emailalreadyregistered)
        AppStart.settleUntil { AppStart.toast() == refused }
    }

    @Test
    fun logInWithAwsOnlyUserCreatesLocalUserAndRememberMeOpensHomeNextStart() {
        val login = loginScreen()
        // The user is created remotely only, so a successful log-in must add a local row with the
        // same id.
        val user = awsOnlyUser(login, "Pass1234")
        logIn(login, user.email, "Pass1234")
        AppStart.settleUntil { startedClass() == TestTypeMenuActivity::class.java.name }
        assertEquals(user.id, login.userService.getUserByEmail(user.email).id)
        assertEquals(user.email, TMSession().userSession.email)
        // A new start of the app (a new process): remember me opens home directly.
        AppSettings.userLoggedIn = false
        assertEquals(TestTypeMenuActivity::class.java.name, launch().let { startedClass() })
    }

    @Test
    fun logInRefusesWrongPasswordUnknownEmailAndEmptyFieldAndWorksOfflineForLocalUser() {
        val login = loginScreen()
        // An empty password is refused at once with a toast. A wrong password and an unknown
        // address are answered only after background work, hence settleUntil.
        logIn(login, "student@testme.example", "")
        assertEquals(login.getString(R.string.activitylogin_missingemailorpassword), AppStart.toast())
        logIn(login, "student@testme.example", "Wrong999")
        AppStart.settleUntil { AppStart.toast() == login.getString(R.string.activitylogin_incorrectpassword) }
        logIn(login, "nobody-${UUID.randomUUID()}@testme.example", "Wrong999")
        AppStart.settleUntil { AppStart.toast() == login.getString(R.string.activitylogin_emailnotfound) }
        // Offline, a local user logs in against the local users table.
        login.userService.createUser(User("local-1", "local@testme.example", Cryptography.getSHA1("Local123"), "Local", ""))
        // Going offline comes after the local user is stored, so only the log-in itself runs
        // offline.
        AppStart.setOnline(false)
        logIn(login, "local@testme.example", "Local123")
        AppStart.settleUntil { startedClass() == TestTypeMenuActivity::class.java.name }
        assertEquals("local-1", TMSession().userSession.id)
    }

    @Test
    fun forgottenPasswordIsReplacedStoredAndEmailedAndLogsIn() {
        val login = loginScreen()
        val user = awsOnlyUser(login, "Before123")
        // The user is put in both stores, so the reset has to update each of them.
        login.userService.createUser(user)
        text(login, R.id.etEmail, user.email)
        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        answerDialog(R.id.button_dialog_yes)
        // Yes on the confirm dialog starts the reset, and the mail may arrive only after
        // background work.
        AppStart.settleUntil { mailTo(user.email) != null }
        val body = mailTo(user.email)!!
        // #newline# markers become line breaks first. The password is the text after "password is:
        // " up to "<br", a line break or the end, so "password is: Ab1x<br/>" gives Ab1x.
        val password = Regex("password is: (.*?)(<br|\\n|$)").find(body.replace("#newline#", "\n"))!!.groupValues[1]
        // Both stores must hold the SHA-1 of the mailed password, and that password must then log
        // in.
        assertEquals(Cryptography.getSHA1(password), awsUser(login, user.email)!!.getString("pass"))
        assertEquals(Cryptography.getSHA1(password), login.userService.getUserByEmail(user.email).password)
        logIn(login, user.email, password)
        AppStart.settleUntil { startedClass() == TestTypeMenuActivity::class.java.name }
    }

    @Test
    fun newPasswordsAreTypeableAndReachTheEmailBodyIntact() {
        // 200 draws of 20 characters each. Every character must lie between '!' and '~' and be
        // outside the excluded set; '~' ends the range but is also excluded, so it never passes.
        repeat(200) {
            val password = TMString.generateRandomString(20)
            assertEquals(20, password.length)
            assertTrue(password, password.all { it in '!'..'~' && it !in "\"<>?^{}:;`'()|[]~," })
        }
        // As ResetPasswordViewModel.sendEmail and TMEmail.send treat the body.
        val mail = object { var body = "is: #newpassword#\n" }
        with(Extensions) {
            // After substitution, encode and decode, the backslash must survive and the line break
            // must end up as <br/>.
            mail::body.setGenericPassword("a\\b")
            mail::body.encode()
            assertEquals("is: a\\b<br/>", mail.body.decode())
        }
    }

    @Test
    fun facebookSignInCreatesUserLocallyThenInDynamoAndOpensHome() {
        // The first seeded entry supplies the Facebook id, name and access token.
        val fb = JSONArray(File("stubs/services/seed/facebook/users.json").readText()).getJSONObject(0)
        val id = fb.getString("id")
        val login = loginScreen()
        // Any remote item left for this id by an earlier run is deleted, so the test starts with
        // no remote user.
        awsUser(login, id)?.let { login.awsUserService.deleteUser(it.toString()) }
        signInWithFacebook(login, fb)
        // Facebook users are stored with their Facebook id in the email field, so every lookup
        // here goes by that id.
        assertEquals(fb.getString("name"), login.userService.getUserByEmail(id).alias)
        // A new Facebook user is created locally; the next sign-in finds it and, online, creates it in DynamoDB.
        TMSession().logout(false)
        // A new log-in screen is opened for the second sign-in, after which the remote user_id
        // must equal the local id.
        signInWithFacebook(AppStart.open(Intent(login, LoginActivity::class.java)), fb)
        assertEquals(login.userService.getUserByEmail(id).id, awsUser(login, id)!!.getString("user_id"))
    }

    @Test
    fun logOutFromDrawerClearsSessionAndOpensLogIn() {
        firstStart()
        TMSession().userSession = User("u1", "student@testme.example", "pass-hash", "Student One", "")
        PreferenceManager.getDefaultSharedPreferences(AppSettings.context).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean(TMSettings.WELCOMESCREEN.key, false).commit()
        val home = AppStart.started()
        val drawer = home.findViewById<ListView>(R.id.left_drawer)
        val logOut = home.resources.getStringArray(R.array.menuitems_array_default).last()
        // The log-out entry is the last item of the default menu array, found by matching each
        // row's "option" value.
        drawer.performItemClick(drawer, (0 until drawer.count).first { (drawer.getItemAtPosition(it) as? Map<*, *>)?.get("option") == logOut }, 0)
        AppStart.settle()
        // Log-out must clear the logged-in state and the stored password, and open the log-in
        // screen.
        assertTrue(!TMSession().isUserLoggedIn)
        assertEquals("", TMSession().userSession.password)
        assertEquals(LoginActivity::class.java.name, startedClass())
    }

    @Test
    fun drawerPictureIsReplacedByPickedImageAndDeletedByLongPress() {
        val login = loginScreen()
        val user = awsOnlyUser(login, "Picture123")
        logIn(login, user.email, "Picture123")
        // After log-in, next() opens home, whose drawer list holds the picture view.
        val home = next() as BaseActivity
        val picture = home.findViewById<ListView>(R.id.left_drawer).findViewById<ImageView>(R.id.ivMyPicture)
        picture.performClick()
        answerPicker(home)
        // The upload is done once the local row has a picture; the same encoded picture must then
        // be in the remote item and in the session.
        AppStart.settleUntil { home.userService.getUserByEmail(user.email).picture.isNotEmpty() }
        val stored = home.userService.getUserByEmail(user.email).picture
        assertEquals(stored, awsUser(home, user.email)!!.getString("picture"))
        assertEquals(stored, TMSession().userSession.picture)
        // A long press, answered yes, deletes the picture, and all three places must go back to
        // empty.
        picture.performLongClick()
        answerDialog(R.id.button_dialog_yes)
        AppStart.settleUntil { home.userService.getUserByEmail(user.email).picture.isEmpty() }
        assertEquals("", awsUser(home, user.email)!!.getString("picture"))
        assertEquals("", TMSession().userSession.picture)
    }
}
