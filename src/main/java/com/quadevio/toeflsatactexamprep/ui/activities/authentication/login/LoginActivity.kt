/*
 * Runs the sign-in screen: it reads the email and password fields, sends them to a local view
 * model, and reacts to string status codes posted back through LiveData by three view models
 * (local login, AWS login, password reset). Each code either shows a translated toast or dialog,
 * moves the flow on by calling another view-model method (for example LOGINAWS leads to
 * getAwsUser), or ends in loginUser, which opens the test menu. One progressDialog field is shared
 * by all these steps: it is shown before slow calls and dismissed when a result code arrives.
 * Facebook sign-in feeds the same local view model through a Graph "me" request. setClassVariables
 * must run before startActivity, because the observers read the lateinit view-model fields.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale.getStringResourceByResId
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http.isOnline
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography.decrypt
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.databinding.ActivityLoginBinding
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.createSpotsWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.isTablet
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.setStatusBarColor
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.toast
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.translateAndToast
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen.dp2px
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen.screenMetrics
import com.quadevio.toeflsatactexamprep.extensions.ExtView.configureSignInUpButton
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setButton
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setRoundedEditText
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setViewBackgroundColor
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Each view model comes from ViewModelProvider(this), so repeated gets for this activity
     * return the same instance, and it outlives configuration changes.
     */
    private lateinit var loginLocalViewModel: LoginLocalViewModel
    private lateinit var loginAWSViewModel: LoginAWSViewModel
    private lateinit var resetPasswordViewModel: ResetPasswordViewModel

    private lateinit var binding: ActivityLoginBinding

    /**
     * Set only when generateFacebookKeyHash returns true. Otherwise it stays uninitialized, and
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * Null until the first showProgressBar call. clearProgressBar dismisses the dialog but keeps
     * the reference.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Marks the session active from onStart to the matching onStop, that is, while the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        val tmSession = TMSession()
        tmSession.setActive(true)
    }

    override fun onStop() {
        super.onStop()
        val tmSession = TMSession()
        tmSession.setActive(false)
    }

    /**
     * Runs on every return to the screen, so the text colours and the stored-email prefill are
     * applied again each time, not just once.
     */
    override fun onResume() {
        super.onResume()
        val blueTextColor = AppSettings.props.appearance.colors.editTextTextColor
        setEmail(blueTextColor)
        setPassword(blueTextColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_login
            )
        // This is the base-class hook with no arguments, not Context.startActivity(Intent). It is
        // called only after the binding exists, because every step it triggers uses binding.
        startActivity()
    }

    /**
     * Observers are registered before the Facebook setup. The Facebook setup may call loginUser at
     * once for an existing session, and every later result code needs a listener in place.
     */
    override fun startActivity() {
        super.startActivity()
        setLoginLocalObserver()
        setLoginAWSObserver()
        setRememberPasswordObserver()
        // If the key-hash step fails, the Facebook button is disabled and no callback is
        // registered, so facebookCallbackManager stays uninitialized.
        if (generateFacebookKeyHash()) facebookCallBackManager()
        else findViewById<View>(R.id.btnFacebookLogin).isEnabled = false
        setSignUpLink()
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        setRememberMeCheckBox()
        setColors()
        setEditTextsWidth()
        setForgotPasswordLink()
        setLoginButton()
        setEditTextsStyle()
    }

    override fun setClassVariables() {
        super.setClassVariables()
        loginLocalViewModel =
            ViewModelProvider(this).get(LoginLocalViewModel::class.java)
        loginAWSViewModel =
            ViewModelProvider(this).get(LoginAWSViewModel::class.java)
        resetPasswordViewModel =
            ViewModelProvider(this).get(ResetPasswordViewModel::class.java)

    }

    /**
     * Tapping "sign up" pushes RegistrationActivity on top of this screen. Unlike startMain, it
     * does not finish the login activity.
     */
    private fun setSignUpLink() {
        binding.tvSignUp.setOnClickListener { openSignUp() }
        binding.tvSignUp.isClickable = true
        binding.tvSignUp.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openSignUp() {
        val intent = Intent(this, RegistrationActivity::class.java)
        startActivity(intent)
    }

    override fun setActivityBackground() {
        // Forwards this screen's root layout to the base helper. Note the different capitalization
        // of setActivityBackGround.
        super.setActivityBackGround(binding.llLoginMain)
    }

    /**
     * Left empty on purpose: this screen shows no footer menu.
     */
    override fun setFooterMenu(footerMenu: FootermenuBinding) {
    }

    /**
     * Only the status bar colour is set; no action bar is built here.
     */
    override fun createActionBar() {
        setStatusBarColor()
    }

    /**
     * Paints the text and other colors
     */
    private fun setColors() {
        val blueTextColor: Int =
            Color.parseColor(AppSettings.props.appearance.colors.loginForgotPasswordTextColor)
        binding.tvForgotPassword.setTextColor(blueTextColor)
        // Turns an opaque "#RRGGBB" colour into "#AARRGGBB" with alpha D9 (217/255, about 85%
        // opaque). For example, "#1E88E5" becomes "1E88E5" and then "#D91E88E5". This expects
        // appColor to be a '#' followed by six hex digits.
        var appColor: String = AppSettings.appColor
        appColor = "${appColor.substring(1)}"
        appColor = "#D9$appColor"
        binding.llRoundedCorners.setViewBackgroundColor(
            R.drawable.rounded_corners,
            appColor
        )
    }

    private fun setEditTextsWidth() {
        setEditTextWidth(binding.etEmail)
        setEditTextWidth(binding.etPassword)
    }

    private fun setEditTextWidth(et: EditText) {
        // Multiplies before dividing so the integer result keeps its precision. A 1080 px wide
        // phone gets 1080 * 85 / 100 = 918 px; a 1600 px tablet gets 1600 * 70 / 100 = 1120 px.
        et.width =
            (screenMetrics(this@LoginActivity).width.toInt() * (if (isTablet(this@LoginActivity)) 70 else 85)) / 100
    }

    private fun setForgotPasswordLink() {
        binding.tvForgotPassword.setOnClickListener {
            resetPassword()
        }
        binding.tvForgotPassword.isClickable = true
        binding.tvForgotPassword.movementMethod = LinkMovementMethod.getInstance()
        // The resource text is parsed as HTML in setForgotText, so the string can carry markup
        // such as underlining.
        val forgotText: String =
            getStringResourceByResId(R.string.login_forgot_password)
        setForgotText(binding.tvForgotPassword, forgotText)
    }

    private fun setForgotText(tvForgot: TMTextView, text: String) {
        tvForgot.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    }

    /**
     * Tags both fields with an Int before any focus change can happen. The focus listener casts
     * every field's tag with "as Int", so a field without an Int tag would throw there.
     */
    private fun setEditTextsStyle() {

        val allEditText = ArrayList<EditText>()
        allEditText.add(binding.etEmail)
        allEditText.add(binding.etPassword)

        setEditTextOnClickListener(
            binding.etEmail, allEditText
        )
        setEditTextOnClickListener(
            binding.etPassword, allEditText
        )
        // The email field starts marked as the highlighted one (tag 1) before its rounded style is
        // applied.
        binding.etEmail.tag = 1
        binding.etPassword.tag = 0

        setRoundedEditText(allEditText[0])
        setRoundedEditText(allEditText[1])

        val bottomMarging = dp2px(10)

        // A single LayoutParams object is shared by both fields: full width, wrapped height and a
        // 10 dp bottom margin converted to pixels.
        val llp =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        llp.setMargins(0, 0, 0, bottomMarging)
        binding.etEmail.layoutParams = llp
        binding.etPassword.layoutParams = llp
    }

    private fun setEditTextOnClickListener(et: EditText, allEditText: ArrayList<EditText>) {
        // The focused field gets tag 1 and its rounded style refreshed; the previously focused one gets tag 0.
        et.setOnFocusChangeListener { view, hasFocus ->
            for (text in allEditText) {
                // This loop clears the highlight from whichever field held it before the current
                // field's own state is set below.
                if (text.tag as Int == 1) {
                    text.tag = 0
                    setRoundedEditText(text)
                }
            }
            // When focus is lost, the field is left at tag 0. Because the loop above already reset
            // any tag-1 field, at most one field keeps tag 1.
            et.tag = if (hasFocus) 1 else 0
            setRoundedEditText(et)
        }

    }

    private fun setRememberMeCheckBox() {
        setCheckboxTextSeparation(binding.chkRemember)
        // The default of true means the box is checked on first launch, before
        // saveRememberMeStatus has ever stored a value.
        val rememberMe = sharedPreferences.getBoolean("rememberMe", true)
        binding.chkRemember.isChecked = rememberMe
    }

    private fun setCheckboxTextSeparation(chkRemember: CheckBox) {

        // The 10 is treated as dp and converted to pixels, and the +0.5f rounds to the nearest
        // pixel. With density 2.75, 10 * 2.75 + 0.5 = 28.0, which gives 28 px. This is added to
        // the existing left padding to push the label away from the box.
        val paddingPixel = 10
        val density = this@LoginActivity.resources.displayMetrics.density
        val paddingDp = (paddingPixel * density + 0.5f).toInt()
        chkRemember.setPadding(
            paddingDp + chkRemember.paddingLeft,
            chkRemember.paddingTop,
            chkRemember.paddingRight,
            chkRemember.paddingBottom
        );

    }

    /**
     * Returns false only when the package lookup throws NameNotFoundException or the "SHA" digest
     * is unavailable; either case is logged. On API 28 and above it reads
     * signingInfo.apkContentsSigners; older releases use GET_SIGNATURES. An empty signer list
     * still returns true.
     */
    private fun generateFacebookKeyHash(): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                for (signature in info.signingInfo.apkContentsSigners) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                }
            } else {
                val info = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                for (signature in info.signatures) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("Test Me! error:", "printHashKey: PackageManager.NameNotFoundException -> $e")
            return false
        } catch (e: NoSuchAlgorithmException) {
            Log.d("Test Me! error:", "printHashKey: NoSuchAlgorithmException -> $e")
            return false
        }
        return true
    }


    @Suppress("SameParameterValue")
    private fun facebookCallBackManager() {
        // 1. check if we have a Facebook user already logged in.
        if (tmSession.isLoggedIn) {
            // The Facebook SDK returns null here when there is no current Facebook login. In that
            // case nothing happens, and the user must press the button.
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken != null) {
                // Builds a User from the Facebook id alone and logs in straight away. loginUser
                // then starts the test menu and finishes this activity.
                val fbUserId = accessToken.userId
                val user = User(fbUserId)
                loginUser(user)
            }
        }

        // 2. Initializes Facebook callback manager.
        facebookCallbackManager = CallbackManager.Factory.create()

        // 3. Register callback function when user has logged in with Facebook.
        binding.btnFacebookLogin.registerCallback(facebookCallbackManager, object :
            FacebookCallback<LoginResult> {
            // On success, the profile is fetched asynchronously. Only a response with no error and
            // a non-null JSON object reaches getFacebookUserData, whose outcome arrives later as a
            // code in setLoginLocalObserver. A failed Graph response is dropped without a message.
            override fun onSuccess(result: LoginResult) {
                val accessToken = result.accessToken

                // Executes our code once we get the necessary data.
                val request = GraphRequest.newMeRequest(accessToken) { fbJsonObject, response ->
                    if (response != null && fbJsonObject != null && response.error == null) {
                        loginLocalViewModel.getFacebookUserData(fbJsonObject)
                    }
                }

                // Launch the request.
                request.executeAsync()
            }

            // A cancelled Facebook login leaves the screen as it was, with no message.
            override fun onCancel() {}
            // Connectivity is checked first, so an offline failure shows the translated
            // no-internet text instead of the SDK's own message. A null SDK message shows nothing.
            override fun onError(e: FacebookException) {

                if (!isOnline()) {
                    translateAndToast(
                        this@LoginActivity,
                        R.string.general_no_internet,
                        Toast.LENGTH_LONG
                    )
                } else {
                    if (e.message != null) {
                        toast(this@LoginActivity, e.message!!, Toast.LENGTH_LONG)
                    }
                }
            }
        })
    }

    /**
     * Fills the email field from the session only when the field is empty, so text the user typed
     * survives onResume. When a stored email exists, focus moves to the password field.
     */
    private fun setEmail(blueTextColor: String) {
        binding.etEmail.setTextColor(
            Color.parseColor(
                blueTextColor
            )
        )
        val userEmail =
            TMSession().userEmail
        if (userEmail.toString().isNotEmpty()) {
            if (binding.etEmail.text.toString().isEmpty()) binding.etEmail.setText(userEmail)
            binding.etPassword.requestFocus()
        }
    }

    private fun setPassword(blueTextColor: String) {
        binding.etPassword.setTextColor(
            Color.parseColor(
                blueTextColor
            )
        )
    }

    private fun setLoginButton() {
        // The button runs doLogin through this Runnable, handed over by setButton.
        val runnable = Runnable { doLogin() }
        binding.btnLogin.configureButton = false
        binding.btnLogin.configureSignInUpButton()
        binding.btnLogin.applyStyle()
        binding.btnLogin.setButton(runnable)
    }

    /**
     * Hides the keyboard before login starts. login returns nothing; its outcome comes back
     * asynchronously through loginLocalViewModel.loginResult.
     */
    private fun doLogin() {
        hideKeyboardInEditTextFocus(binding.etPassword)
        val user = createUser()
        loginLocalViewModel.login(user)
    }


    private fun createUser(): User {
        val email: String = binding.etEmail.text.toString()
        val password: String = binding.etPassword.text.toString()

        // Each attempt gets a fresh random UUID as the User id. The last two constructor arguments
        // are passed as empty strings.
        val uuid: String = UUID.randomUUID().toString()
        return User(uuid, email, password, "", "")
    }

    /**
     * Routes each status code from the local view model to a UI reaction. Branches that call
     * loginUser or an AWS method use user!!, so for those codes the view model must post a
     * non-null user, or this throws NullPointerException. Unknown codes fall through the when and
     * are ignored.
     */
    private fun setLoginLocalObserver() {
        val loginLocalResultObserver = Observer<Pair<User?, String>> {
            if (it != null) {
                val user = it.first
                when (it.second) {
                    "EMAILNOTFOUND" -> {
                        clearProgressBar()
                        translateAndToast(
                            this,
                            R.string.activitylogin_emailnotfound,
                            Toast.LENGTH_LONG
                        )
                    }
                    "EMPTYCRYPTEDPASSWORD" -> {}
                    "LOGINLOCALOK" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "MISSINGEMAILORPASSWORD" ->
                        translateAndToast(
                            this, R.string.activitylogin_missingemailorpassword,
                            Toast.LENGTH_LONG
                        )
                    "LOGINLOCALKO" -> {
                        clearProgressBar()
                        translateAndToast(
                            this, R.string.activitylogin_incorrectemailorpassword,
                            Toast.LENGTH_LONG
                        )
                    }
                    "LOGINAWS" -> {
                        // The progress dialog is skipped while the activity is finishing, but the
                        // AWS lookup still starts. Its answer arrives through setLoginAWSObserver,
                        // not here.
                        if (!isFinishing) {
                            showProgressBar(
                                getStringResourceByResId(
                                    R.string.loginactivity_dialog_loggingin
                                )
                            )
                        }
                        loginAWSViewModel.getAwsUser(user!!)
                    }
                    "GETAWSUSERRESULT" -> {
                        clearProgressBar()
                    }
                    "CREATEAWSUSER" -> {
                        showProgressBar(
                            getStringResourceByResId(
                                R.string.loginactivity_dialog_creatinglocaluser
                            )
                        )
                        loginAWSViewModel.createAwsUser(user!!)
                    }
                    "FACEBOOKLOGINOK" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "FACEBOOKLOGINKO" -> {
                        clearProgressBar()
                        translateAndToast(this, R.string.facebook_login_problem, Toast.LENGTH_LONG)
                    }
                    "FACEBOOKEMAILFOUND" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "FACEBOOKEMAILNOTFOUND" -> {
                        loginAWSViewModel.createFacebookAwsUser(user!!)
                    }
                    "CREATEFACEBOOKUSEROK" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "CREATEFACEBOOKUSERKO" -> {
                        clearProgressBar()
                        translateAndToast(
                            this,
                            R.string.activityregistration_registeringfacebookuserproblem,
                            Toast.LENGTH_LONG
                        )

                    }
                    "CREATEFACEBOOKAWSUSER" -> {
                        // Shows the "creating local user" dialog, then asks loginLocalViewModel to
                        // check the Facebook email. The FACEBOOKEMAILFOUND and
                        // FACEBOOKEMAILNOTFOUND branches above handle a found or missing email.
                        showProgressBar(
                            getStringResourceByResId(
                                R.string.loginactivity_dialog_creatinglocaluser
                            )
                        )
                        verifyFacebookEmailExists(user!!)

                    }
                }
            }
        }
        loginLocalViewModel.loginResult.observe(this, loginLocalResultObserver)
    }

    /**
     * Handles codes from the AWS view model. CREATEAWSUSER is handled the same way here as in the
     * local observer. Every success code here ends in loginUser, so its user must be non-null.
     */
    private fun setLoginAWSObserver() {
        val loginAWSObserver = Observer<Pair<User?, String>> {
            if (it != null) {
                val user = it.first
                when (it.second) {
                    "EMAILNOTFOUND" -> {
                        clearProgressBar()
                        translateAndToast(
                            this,
                            R.string.activitylogin_emailnotfound,
                            Toast.LENGTH_LONG
                        )
                    }
                    "INCORRECTPASSWORD" -> {
                        clearProgressBar()
                        translateAndToast(
                            this,
                            R.string.activitylogin_incorrectpassword,
                            Toast.LENGTH_LONG
                        )
                    }
                    "CREATEAWSUSER" -> {
                        showProgressBar(
                            getStringResourceByResId(
                                R.string.loginactivity_dialog_creatinglocaluser
                            )
                        )
                        loginAWSViewModel.createAwsUser(user!!)
                    }
                    "CREATEAWSUSERRESULT" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "CREATEFACEBOOKAWSUSERRESULT" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                    "LOGINAWSOK" -> {
                        clearProgressBar()
                        loginUser(user!!)
                    }
                }
            }
        }
        loginAWSViewModel.loginResult.observe(this, loginAWSObserver)
    }

    /**
     * The reset-password result type carries a non-null User. Only UPDATEPASSWORDDONE reads it;
     * the other branches use just the code.
     */
    private fun setRememberPasswordObserver() {
        val loginLocalObserver = Observer<Pair<User, String>> {
            if (it != null) {
                when (it.second) {
                    "EMAILNOTFOUND" -> {
                        clearProgressBar()
                        translateAndToast(
                            this,
                            R.string.activitylogin_emailnotfound,
                            Toast.LENGTH_LONG
                        )
                    }
                    "SHOWRESETPASSWORDINSTRUCTIONSDIALOG" -> {
                        // Reads the email field when the result arrives, not when resetPassword
                        // was called, so edits made in between are used.
                        val strEmail =
                            email
                        showResetPasswordInstructionsDialog(strEmail)
                    }
                    "UPDATEPASSWORDDONE" -> updatePasswordDone(it.first)
                    "NOEMAILENTERED" -> {
                        translateAndToast(
                            this,
                            R.string.activitylogin_resetpassword_noemail,
                            Toast.LENGTH_LONG
                        )
                    }
                    "UPDATINGUSERPROBLEM" -> showResetPasswordUpdatingUserProblemMessage()
                    "CANNOTUPDATELOCAL" -> {
                        clearProgressBar()
                    }
                    "UPDATEPASSWORDKO" -> showUpdatePasswordProblem()
                }
            }
        }
        resetPasswordViewModel.resetPasswordResult.observe(this, loginLocalObserver)
    }

    /**
     * Stores the user in the session, sets the global logged-in flag, saves the remember-me choice
     * and shows the welcome toast, all before startMain finishes this activity.
     */
    private fun loginUser(user: User) {
        TMSession().userSession = user
        AppSettings.userLoggedIn = true
        saveRememberMeStatus()
        showWelcomeMessage(user.alias)
        startMain()
    }

    private fun saveRememberMeStatus() {
        val spEditor = sharedPreferences.edit()
        spEditor.putBoolean("rememberMe", binding.chkRemember.isChecked)
        spEditor.apply()
    }

    private fun showWelcomeMessage(alias: String) {
        // Joins the translated text, a space, the alias and "!". With alias "reader1", this gives
        // "<translated text> reader1!".
        val welcomeMsg =
            getStringResourceByResId(
                R.string.activitylogin_loginsuccessful
            ) + " " + alias + "!"
        toast(this@LoginActivity, welcomeMsg, Toast.LENGTH_LONG)
    }

    private fun startMain() {
        val intent =
            Intent(
                this@LoginActivity,
                TestTypeMenuActivity::class.java
            )
        // Together with finish() below, these flags leave the login screen out of the back stack,
        // so Back from the test menu does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun showUpdatePasswordProblem() {
        val resetPasswordProblems = StringBuilder(
            getStringResourceByResId(
                R.string.activitylogin_resetpasswordproblemsupdatinguser
            )
        )
        resetPasswordProblems.append(" ")
        // The contact address is stored encrypted in settings and decrypted with the app's crypto
        // parameters each time this message is built. Here it is appended as plain text.
        val adminEmail = decrypt(
            AppSettings.props.email.troppuSliame,
            AppSettings.cryptoParams()
        )
        resetPasswordProblems.append(adminEmail)
        clearProgressBar()
        showDialog(resetPasswordProblems.toString())
    }

    /**
     * Sends the current email field to the reset view model. Its replies, such as NOEMAILENTERED
     * or SHOWRESETPASSWORDINSTRUCTIONSDIALOG, come back through setRememberPasswordObserver.
     */
    private fun resetPassword() {
        val email = email

        resetPasswordViewModel.resetPassword(email)

    }

    /**
     * Read live from the field on every access, so it always reflects what is typed now.
     */
    private val email: String
        get() = binding.etEmail.text.toString()

    private fun showResetPasswordInstructionsDialog(strEmail: String) {
        // The title reuses a string resource named for another screen's dialog. showDialog uses
        // the same one.
        val title = getStringResourceByResId(
            R.string.activitytesttypemenu_dialognotests_title
        )
        val labelDialogMessage = getStringResourceByResId(
            R.string.activitylogin_resetpassworddialogtext
        )
        val acceptButtonText = getStringResourceByResId(R.string.customalert_accept)
        val cancelButtonText = getStringResourceByResId(R.string.customalert_cancel)

        // Accept checks connectivity first. Only when online does it show the checking-email
        // progress dialog and start the email check.
        val acceptRunnable = Runnable {
            if (!isOnline()) {
                translateAndToast(
                    this, R.string.general_no_internet,
                    Toast.LENGTH_LONG
                )
            } else {
                verifyEmailExists(strEmail)
            }
        }

        val cancelRunnable = Runnable {
            // Do nothing.
        }

        val dialog = TMDialog()
        dialog.title = title
        dialog.message = labelDialogMessage
        dialog.positiveButtonText = acceptButtonText
        dialog.negativeButtonText = cancelButtonText
        dialog.positiveRunnable = acceptRunnable
        dialog.negativeRunnable = cancelRunnable
        dialog.closeOnAccept = true

        dialog.createYesNoDialog()
    }

    /**
     * The progress dialog is shown before the request, and a later result code dismisses it, for
     * example through clearProgressBar or updatePasswordDone.
     */
    private fun verifyEmailExists(strEmail: String) {
        showProgressBar(getStringResourceByResId(R.string.loginactivity_dialog_checkingemail))
        resetPasswordViewModel.verifyEmailExists(strEmail)
    }

    private fun verifyFacebookEmailExists(user: User) {
        loginLocalViewModel.verifyFacebookEmailExists(user)
    }

    private fun showResetPasswordUpdatingUserProblemMessage() {
        clearProgressBar()
        val adminEmail = decrypt(
            AppSettings.props.email.troppuSliame,
            AppSettings.cryptoParams()
        )
        val resetPasswordProblems = StringBuilder(
            getStringResourceByResId(
                R.string.activitylogin_resetpasswordproblemsupdatinguser
            )
        )
        // Unlike showUpdatePasswordProblem, this variant wraps the address in an HTML mailto
        // anchor, with the address as both the link target and the visible text.
        resetPasswordProblems.append(" <a href=\"mailto:$adminEmail\">$adminEmail</a>")
        showDialog(resetPasswordProblems.toString())
    }

    private fun updatePasswordDone(user: User) {
        clearProgressBar()
        binding.etPassword.requestFocus()
        // The dialog text comes from the loginResult field carried by the User posted with
        // UPDATEPASSWORDDONE.
        showDialog(user.loginResult)
    }

    private fun showDialog(message: String) {
        val title = getStringResourceByResId(
            R.string.activitytesttypemenu_dialognotests_title
        )
        val acceptButtonText = getStringResourceByResId(R.string.customalert_accept)
        // Accept only closes the dialog, because closeOnAccept is true and the runnable is empty.
        val acceptRunnable = Runnable {
            // Do nothing
        }
        val dialog = TMDialog()
        dialog.title = title
        dialog.message = message
        dialog.positiveButtonText = acceptButtonText
        dialog.positiveRunnable = acceptRunnable
        dialog.closeOnAccept = true
        dialog.createAcceptDialog()
    }

    /**
     * Each call dismisses any earlier dialog, creates a new one and replaces the reference. clearProgressBar dismisses only
     * the most recently created one.
     */
    private fun showProgressBar(message: String) {
        progressDialog?.dismiss()
        progressDialog = createSpotsWaitDialog(this, R.style.CustomSpotsDialogLight)
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    private fun clearProgressBar() {
        // Does nothing when no dialog has been created yet. Because the reference is kept, a later
        // showProgressBar dismisses the same dialog again before replacing it.
        progressDialog?.dismiss()
    }

}
