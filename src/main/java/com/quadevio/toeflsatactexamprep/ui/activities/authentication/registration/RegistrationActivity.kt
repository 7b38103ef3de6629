/*
 * Runs the sign-up screen: it styles the email, password, repeat-password, name and
 * activation-code fields, lets the user pick a profile picture and stores it as a resized base64
 * string, and hands the form to RegisterViewModel. The activity then reacts to status strings that
 * the view model posts on registerResult. Those statuses drive the progress dialog and toasts,
 * call back into the view model to create the remote user, create the local user or roll the
 * remote user back, reveal the activation-code field, or close the screen when the user has been
 * saved.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.databinding.ActivityRegistrationBinding
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.setStatusBarColor
import com.quadevio.toeflsatactexamprep.extensions.ExtImage
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.ExtView.configureSignInUpButton
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setButton
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection entry point for the registration form. Screen setup runs through the hook methods
 * overridden below.
 */
@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {

    /**
     * Latest picked picture as a resized base64 string, empty until a picture is chosen. It is
     * copied into the User built by startRegistration.
     */
    var base64Image = ""
    private lateinit var binding: ActivityRegistrationBinding
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var progressDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        // Runs only after binding is assigned, because every setup step below reads views through
        // binding.
        startActivity()
    }

    override fun startActivity()
    {
        super.startActivity()
        // Reads registerViewModel, a lateinit assigned in setClassVariables, so that method must
        // already have run when this line is reached.
        setRegistrationObserver()
        passwordFilter()
        setUploadPictureButton()
        // Registers the picker callback during creation, since AndroidX only accepts
        // registerForActivityResult before the activity is started.
        setSelectPictureResultListener()
        setSignInLink()
    }

    override fun setActivityLayout()
    {
        super.setActivityLayout()
        setRegisterButton()
        setEditTextsStyle()
        focusEditTextEmail()
    }

    override fun setClassVariables()
    {
        super.setClassVariables()
        // The spots dialog built here is shown with a message for the sending-email and
        // verifying-email statuses and dismissed on several later statuses.
        progressDialog = ExtActivity.createSpotsWaitDialog(this, R.style.CustomSpotsDialogLight)
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
    }

    override fun setFooterMenu(footerMenu: FootermenuBinding) {
        //No menu to set
    }

    private fun setSignInLink()
    {
        // The text gets both a click listener, which opens the login screen, and
        // LinkMovementMethod, so link spans inside the text also react to taps.
        val tvSignIn = binding.tvSignIn
        tvSignIn.setOnClickListener { openSignIn() }
        tvSignIn.isClickable = true
        tvSignIn.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openSignIn()
    {
        // Starts the login screen without finishing this one, so registration stays on the back
        // stack behind it.
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    private fun setSelectPictureResultListener()
    {
        // Reacts only to RESULT_OK with non-null data. A cancelled pick leaves base64Image and the
        // button image unchanged.
        selectPictureResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK)
            {
                val data: Intent? = result.data
                if (data != null)
                {
                    compressImage(data)
                    showUserPicture(base64Image)
                }
            }
        }
    }

    private fun compressImage(selectedFileData: Intent)
    {
        // Decodes the picked image, shrinks it to AppSettings.props.general.userPictureSize and
        // re-encodes it. If the first conversion returns an empty string, no resize happens.
        base64Image = ExtImage.getBase64Image(selectedFileData, this)

        if (base64Image.isNotEmpty()) {
            var bitmap = ExtImage.base64ToBitmap(base64Image)
            bitmap = ExtImage.resizeBitmap(bitmap, AppSettings
                .props
                .general
                .userPictureSize)
            base64Image = ExtImage.bitmapToBase64String(bitmap)
        }
    }

    private fun showUserPicture(base64: String) {
        // Decodes the stored string back to a bitmap and uses Glide to draw it circle-cropped onto
        // the upload button.
        val bitmap = ExtImage.base64ToBitmap(base64)
        Glide.with(this)
            .load(bitmap)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.btnUploadPicture)
    }

    private fun setUploadPictureButton()
    {
        binding.btnUploadPicture.setOnClickListener {

            val intent = Intent(Intent.ACTION_PICK)

            intent.type = "image/*"
            selectPictureResultLauncher.launch(intent)
        }
    }

    override fun setActivityBackground()
    {
        val llRegistrationMain = binding.llRegistrationMain
        super.setActivityBackGround(llRegistrationMain)
    }

    override fun createActionBar() {
        // Only the status bar colour is set; no action bar is built.
        setStatusBarColor()
    }

    private fun focusEditTextEmail()
    {
        binding.etEmail.requestFocus()
    }

    private fun setRegisterButton()
    {
        // The button's click action is wrapped in a Runnable that calls registerButtonClick, which
        // chooses between code validation and a new registration.
        val button = findViewById<TMButton>(R.id.btnReg)
        val runnable = Runnable { this.registerButtonClick() }
        button.configureSignInUpButton()
        button.applyStyle()
        button.setButton(runnable)
    }

    private fun setEditTextsStyle()
    {
        // configureEditTexts reads this list by position (0 email, 1 password, 2 repeat password,
        // 3 name, 4 activation code), so the add order must stay as it is.
        val allEditText = ArrayList<View>()

        allEditText.add(binding.etEmail)
        allEditText.add(binding.etPassword)
        allEditText.add(binding.etRepeatPassword)
        allEditText.add(binding.etName)
        allEditText.add(binding.etActivationCode)

        configureEditTexts(allEditText)
        // Must run after configureEditTexts: the focus listeners cast each tag to Int, and the
        // tags are assigned there.
        setEditTextOnClickListener( allEditText)
    }

    private fun setEditTextOnClickListener(allEditText: ArrayList<View>)
    {
        val etEmail = binding.etEmail
        setEditTextOnClickListener(etEmail, allEditText)

        val etPassword = binding.etPassword
        setEditTextOnClickListener(etPassword, allEditText)

        val etRepeatPassword = binding.etRepeatPassword
        setEditTextOnClickListener(etRepeatPassword, allEditText)

        val etName = binding.etName
        setEditTextOnClickListener(etName, allEditText)

        val etActivationCode = binding.etActivationCode
        setEditTextOnClickListener(etActivationCode, allEditText)
    }

    private fun configureEditTexts(allEditText: ArrayList<View>)
    {
        // The colour string from the settings is parsed with Color.parseColor, which throws
        // IllegalArgumentException if the string is not a colour it recognises.
        val colors = AppSettings.props.appearance.colors
        val editTextTextColor = colors.editTextTextColor

        (allEditText[0] as EditText).setTextColor(Color.parseColor(editTextTextColor))
        (allEditText[1] as EditText).setTextColor(Color.parseColor(editTextTextColor))
        (allEditText[2] as EditText).setTextColor(Color.parseColor(editTextTextColor))
        (allEditText[3] as EditText).setTextColor(Color.parseColor(editTextTextColor))
        (allEditText[4] as EditText).setTextColor(Color.parseColor(editTextTextColor))

        ExtView.setRoundedEditText(allEditText[0])
        ExtView.setRoundedEditText(allEditText[1])
        ExtView.setRoundedEditText(allEditText[2])
        ExtView.setRoundedEditText(allEditText[3])
        ExtView.setRoundedEditText(allEditText[4])

        // Tag 1 marks the highlighted field and 0 the others. Email starts at 1, which matches
        // focusEditTextEmail giving it the initial focus.
        allEditText[0].tag = 1
        allEditText[1].tag = 0
        allEditText[2].tag = 0
        allEditText[3].tag = 0
        allEditText[4].tag = 0

        //Bottom margin for each field; the last one gets a larger margin.
        val marginDP = ExtScreen.dp2px(20)
        // All four of the first fields share one params object, each with a bottom margin of 20dp
        // in pixels.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, marginDP)

        allEditText[0].layoutParams = params
        allEditText[1].layoutParams = params
        allEditText[2].layoutParams = params
        allEditText[3].layoutParams = params

        val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The activation-code field gets three times the margin: 20dp × 3 = 60dp below it.
        params2.setMargins(0, 0, 0, marginDP * 3)
        allEditText[4].layoutParams = params2
    }

    private fun setEditTextOnClickListener(et: View, allEditText: ArrayList<View>)
    {
        // Runs on every focus change of et, whether it gains or loses focus. It restyles every
        // field, then sets et's tag to 1 and restyles et last.
        et.setOnFocusChangeListener { _, _ ->
            for (view in allEditText) {
                //Reset all views
                val tag = view.tag as Int
                // Clears the highlight tag on whichever field holds it before every field is
                // restyled.
                if (tag == 1)
                    view.tag = 0
                ExtView.setRoundedEditText(view)
            }

            et.tag = 1
            ExtView.setRoundedEditText(et)
        }
    }

    private fun setRegistrationObserver()
    {
        // Each emission pairs an optional User with a status string. A status that matches no
        // branch below does nothing.
        val observer = Observer<Pair<User?, String?>> { registerResult ->
            val user = registerResult.first
            // Branches that use user!! throw NullPointerException if the view model posts those
            // statuses with a null User.
            val result = registerResult.second

            //If the result is null, there is nothing to do
            if (result == null) return@Observer

            when (result) {
                //Various verification steps
                "INPUTDATAVALIDATIONERROR" -> ExtActivity.translateAndToast(this, user!!.registerResult, Toast.LENGTH_SHORT)
                "NOTONLINE" -> ExtActivity.translateAndToast(this, R.string.internet_connection_not_detected, Toast.LENGTH_LONG)
                "EMAILALREADYREGISTERED" -> {
                    // Registration stops here, so the waiting dialog is closed before the error
                    // toast.
                    progressDialog.dismiss()

                    ExtActivity.translateAndToast(this, R.string.register_user_emailalreadyregistered, Toast.LENGTH_SHORT)
                }
                "SENDINGEMAIL" -> {
                    val spotsDialogMessageText = TMLocale.getStringResourceByResId(R.string.activityregistration_sendingemail)
                    ExtView.showDialog(progressDialog,spotsDialogMessageText)
                }

                "EMAILACTIVATIONCODEOK" -> {
                    progressDialog.dismiss()
                    showActivationCodeSentDialog()
                }

                "EMAILACTIVATIONCODEKO" -> {
                    ExtActivity.translateAndToast(this, R.string.entered_activation_code_invalid, Toast.LENGTH_LONG)
                    // Shows the activation-code field again and focuses it, so the user can enter
                    // a new code.
                    enableActivationCodeField()
                }

                "VERIFYEMAILALREADYREGISTERED" -> {
                    val spotsDialogMessageText = TMLocale.getStringResourceByResId(R.string.activityregistration_verifyingemail)
                    ExtView.showDialog(progressDialog,spotsDialogMessageText)

                    // While the verifying dialog is shown, the view model is asked for the remote
                    // user. Its outcome comes back through this same observer.
                    registerViewModel.getAwsUser(user!!)
                }

                "CREATEAWSUSERKO" -> {
                    progressDialog.dismiss()

                    ExtActivity.translateAndToast(this, R.string.activityregistration_registeringproblem, Toast.LENGTH_SHORT)
                }
                "CREATEAWSUSEROK" -> {
                    progressDialog.dismiss()

                    // Chains the next step: a successful remote creation leads straight to
                    // creating the local user, which reports CREATELOCALUSEROK or
                    // CREATELOCALUSERKO.
                    registerViewModel.createLocalUser(user!!)
                }

                "CREATELOCALUSERKO" -> {
                    //User created in Aws, but not in local, rollback user in Aws.
                    registerViewModel.deleteAwsUser(user!!)
                    // The toast appears right after the delete request, without waiting for the
                    // rollback's outcome.
                    ExtActivity.translateAndToast(this, R.string.activityregistration_registeringproblem, Toast.LENGTH_SHORT)
                }
                "CREATELOCALUSEROK" -> {
                    ExtActivity.translateAndToast(this, R.string.activityregistration_registeringsuccessful, Toast.LENGTH_SHORT)
                    // Closes the screen only after the local user has been created.
                    finish()
                }
            }
        }

        // Bound to this activity's lifecycle, so statuses are delivered only while the activity is
        // at least started.
        registerViewModel.registerResult.observe(this, observer)
    }

    private fun passwordFilter()
    {
        // Checks the newly typed range source[start until end]. For example, typing "a!" yields
        // one toast, for the "!". Returning null tells Android to keep the input unchanged, so the
        // characters stay in the field.
        val inputFilter = InputFilter { charSequence, i, i2, _, _, _ ->
            for (k in i until i2) {
                if (!Character.isLetterOrDigit(charSequence[k])) {
                    ExtActivity.translateAndToast(this,
                            R.string.password_only_numbers_and_digits,
                            Toast.LENGTH_SHORT)
                }
            }
            null
        }

        val etPassword = binding.etPassword

        // Assigning the filters array replaces any filters set earlier on this field.
        etPassword.filters = arrayOf(inputFilter)
    }

    private fun registerButtonClick()
    {
        val activationCode = binding.etActivationCode.text.toString()

        // Any text in the activation-code field switches the button from starting a registration
        // to validating that code.
        if (activationCode.isNotEmpty())
            registerViewModel.validateActivationCode (activationCode)
        else
            startRegistration()
    }

    private fun startRegistration()
    {
        val email = binding.etEmail.text.toString()

        val password = binding.etPassword.text.toString()
        val repeatPassword = binding.etRepeatPassword.text.toString()
        val name = binding.etName.text.toString()

        // The repeated password is passed along with the first one, and no match check is made in
        // this activity.
        val user = User("", email, password, name, base64Image, repeatPassword)
        registerViewModel.startRegistration(user)
    }

    private fun showEmailNotSentDialog(user: User?) {
        val title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val dialogText = TMLocale.getStringResourceByResId(R.string.email_not_sent)
        // Builds the message as the not-sent text, a space, then the user's rescueCode. A null
        // user throws NullPointerException here.
        val acceptMessage = dialogText + " " + user!!.rescueCode
        val textPositiveButton = TMLocale.getStringResourceByResId(R.string.customalert_accept)
        // The empty runnable means accepting only closes the dialog, through closeOnAccept.
        val runnable = Runnable {}
        val tmDialog = TMDialog().apply {
            this.title = title
            this.message = acceptMessage
            this.positiveButtonText = textPositiveButton
            this.positiveRunnable = runnable
            this.closeOnAccept = true
            createAcceptDialog()
        }
    }

    private fun showActivationCodeSentDialog()
    {
        val title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val acceptMessage = TMLocale.getStringResourceByResId(R.string.email_with_verification_code_sent)

        val acceptText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        // Accepting this dialog reveals and focuses the activation-code field.
        val runnable = Runnable { enableActivationCodeField() }
        val tmDialog = TMDialog().apply {
            this.title = title
            this.message = acceptMessage
            this.positiveButtonText = acceptText
            this.positiveRunnable = runnable
            this.closeOnAccept = true
            createAcceptDialog()
        }
    }

    private fun enableActivationCodeField()
    {
        val etActivationCode = binding.etActivationCode
        // The field is both enabled and made visible, so the user can type the emailed code into
        // it.
        etActivationCode.isEnabled = true
        etActivationCode.visibility = View.VISIBLE

        // The keyboard is forced visible only when the field actually takes focus.
        if (etActivationCode.requestFocus())
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
    }
}
