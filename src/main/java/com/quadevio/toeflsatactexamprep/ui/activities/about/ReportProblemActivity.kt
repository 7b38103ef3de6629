/*
 * Lets a user pick a subject from a spinner, type a message and send it, checking the input here
 * and handing the send to ReportProblemViewModel. After the base setup, startActivity subscribes
 * to the view model's reportProblemResult, so the observer is in place before any send can start.
 * A "BEFORESENDEMAIL" event hides the keyboard and shows a wait dialog, keeping its ProgressBar in
 * progressBar. The following "EMAILSENT" event clears that dialog, toasts the outcome and finishes
 * the activity. Pressing back asks for confirmation only while the message box holds text.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler.logException
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale.getStringResourceByResId
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http.isOnline
import com.quadevio.toeflsatactexamprep.databinding.ActivityReportproblemBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.leaveActivityWithConfirmation
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.showWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.toast
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.translateAndToast
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric.clearWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtSound.playButtonSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView.configureSendButton
import com.quadevio.toeflsatactexamprep.pojo.ContactUs
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast
import java.lang.ref.WeakReference
import java.util.Locale

class ReportProblemActivity : BaseActivity() {
    /**
     * Size of the prompt-plus-options array (5 with four options); isValidMessage compares the
     * adapter count to it to tell whether the spinner still shows the first list, whose position 0
     * is the prompt.
     */
    private var fullSpinnerArrayCount = 0
    private lateinit var binding: ActivityReportproblemBinding
    private lateinit var reportProblemViewModel: ReportProblemViewModel
    /**
     * Set in beforeSendingEmail and read with !! in emailSent, so a BEFORESENDEMAIL event must
     * come before EMAILSENT.
     */
    private lateinit var progressBar: WeakReference<ProgressBar>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reportproblem)
        startActivity()
        onBackPressedListener()
    }

    private fun onBackPressedListener() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Any text counts, even whitespace only, because the check is isNotEmpty on the
                // raw text.
                public override fun handleOnBackPressed() {
                    if (binding.etMessage.text.toString().isNotEmpty()) {
                        val message = getStringResourceByResId(R.string.activityreportproblem_alert_discardmessage)
                        this@ReportProblemActivity.leaveActivityWithConfirmation(message)
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * The observer is registered after super.startActivity, so reportProblemViewModel must already
     * be set by then.
     */
    override fun startActivity() {
        super.startActivity()
        setReportProblemObserver()
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        setButtonAppearance()
        createSubjectsSpinner()
        binding.etMessage.setTextColor(Color.parseColor(getAppTextColor(this)))
    }

    override fun setClassVariables() {
        super.setClassVariables()
        reportProblemViewModel = ViewModelProvider(this).get(ReportProblemViewModel::class.java)
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llReportProblemMain)
        super.setActivityBackGround(binding.llReportProblem)
    }

    override fun createActionBar() {
        super.createActionBar(
            getStringResourceByResId(R.string.activityaboutus_textview_reportproblem)
                .uppercase(Locale.ROOT), true, true)
    }

    /**
     * First adapter: index 0 is the prompt and indexes 1..4 are the four ContactUs literals, e.g.
     * [prompt, reportProblem, requestFeature, leaveComment, contactSupport], so
     * fullSpinnerArrayCount becomes 5.
     */
    private fun createSubjectsSpinner() {
        val contactUs = ContactUs()
        val subjectPrefixText = getStringResourceByResId(R.string.activityreportproblem_textview_subject)
        val subjectOptions = arrayOf(contactUs.reportProblemLiteral,
                                     contactUs.requestFeatureLiteral,
                                     contactUs.leaveCommentLiteral,
                                     contactUs.contactSupportLiteral)
        val fullSpinnerArray = Array(subjectOptions.size + 1) { "" }
        fullSpinnerArrayCount = fullSpinnerArray.size
        fullSpinnerArray[0] = subjectPrefixText
        for (i in subjectOptions.indices) {
            fullSpinnerArray[i + 1] = subjectOptions[i]
        }
        // Returning false leaves the touch to the Spinner, so it still opens its dropdown after
        // the adapter swap on ACTION_UP.
        binding.spSubject.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                spinnerOnTouch(subjectOptions, binding.spSubject)
            }
            false
        }
        val spinnerBackgroundColor = getActivityBackgroundColor(AppSettings.context)
        binding.spSubject.setBackgroundColor(Color.parseColor(spinnerBackgroundColor))
        binding.spSubject.adapter = CustomSubjectSpinnerAdapter(this, fullSpinnerArray)
    }

    /**
     * Replaces the adapter with the four options and no prompt; this runs on every tap-up, not
     * just the first. Once swapped, the count is 4, not 5, so the prompt check in isValidMessage
     * no longer fires.
     */
    private fun spinnerOnTouch(subjectOptions: Array<String>, spSubject: Spinner) {
        val updatedAdapter = CustomSubjectSpinnerAdapter(this, subjectOptions)
        spSubject.isSelected = true
        spSubject.adapter = updatedAdapter
    }

    private fun setButtonAppearance() {
        val btnSend = binding.btnSend
        btnSend.configureSendButton()
        btnSend.setOnClickListener {
            playButtonSound(this)
            reportProblem()
        }
    }

    private fun setReportProblemObserver() {
        reportProblemViewModel.reportProblemResult.observe(this) { reportProblemResult ->
            val result = reportProblemResult.first
            val rpEvent = reportProblemResult.second
            when (rpEvent) {
                "BEFORESENDEMAIL" -> beforeSendingEmail()
                "EMAILSENT" -> emailSent(result)
            }
        }
    }

    private fun beforeSendingEmail() {
        val editText = binding.etMessage
        hideKeyboardInEditTextFocus(editText)
        progressBar = WeakReference(showWaitDialog(R.id.llReportProblemMain))
    }

    /**
     * When offline, only a long toast is shown and nothing is sent; otherwise the subject text
     * shown in the spinner and the raw message go to the view model after validation.
     */
    private fun reportProblem() {
        if (!isOnline()) {
            translateAndToast(this, R.string.general_no_internet, Toast.LENGTH_LONG)
        } else {
            val spinner = binding.spSubject
            val strData = binding.etMessage.text.toString()
            if (isValidMessage(spinner, strData)) {
                val strSubject = getSpinnerSelectedText(spinner)
                reportProblemViewModel.sendMessage(strSubject, strData)
            }
        }
    }

    /**
     * Reads the text of the R.id.subject view inside the selected row. It falls back to the fixed
     * subject when no row is selected, the row lacks that child, or the lookup throws (the
     * exception is logged).
     */
    private fun getSpinnerSelectedText(spinner: Spinner): String {
        val // Default subject in case we're not able to retrieve one from the spinner
                defaultSubject = "Send Us A Comment"
        val subjectView = spinner.selectedView
        if (subjectView != null) {
            try {
                val subjectViewText = subjectView.findViewById<AppCompatTextView>(R.id.subject)
                if (subjectViewText != null) {
                    return subjectViewText.text.toString()
                }
            } catch (e: Exception) {
                logException(e)
            }
        }
        return defaultSubject
    }

    private fun isValidMessage(spinner: Spinner, strProblem: String): Boolean {
        // Fails only while the first adapter is still attached and the prompt is selected, e.g.
        // count 5 and position 0; after a tap swaps the adapter, position 0 is a real option.
        if (spinner.adapter.count == fullSpinnerArrayCount && spinner.selectedItemPosition == 0) {
            val errorMessage = getStringResourceByResId(R.string.aboutus_reportproblem_nosubjectselected)
            displayValidationError(errorMessage, spinner)
            return false
        }
        // Only an exactly empty message fails; whitespace passes.
        if (strProblem.isEmpty()) {
            val errorMessage = getStringResourceByResId(R.string.aboutus_reportproblem_messagecannotbeblank)
            displayValidationError(errorMessage, spinner)
            return false
        }
        return true
    }

    /**
     * Both callers pass the spinner, so focus moves to it even when the message is the problem.
     */
    private fun displayValidationError(validationMessage: String, oView: View) {
        val toast = TMToast(this)
        toast.show(validationMessage, Toast.LENGTH_SHORT)
        oView.requestFocus()
    }

    private fun emailSent(result: String) {
        // Needs the bar from beforeSendingEmail to still be reachable through the weak reference,
        // or get() yields null and !! throws.
        clearWaitDialog(progressBar.get()!!)

        // display outcome of email sent attempt
        showResultMessage(result)
        finish()
    }

    private fun showResultMessage(strResult: String) {
        // Only the exact string "OK" counts as success; any other result, including an empty one,
        // shows the failure message.
        val resultMessage: String = if (strResult == "OK") {
            getStringResourceByResId(R.string.activityreportproblem_sendemail_emailsent)
        } else {
            getStringResourceByResId(R.string.activityreportproblem_sendemail_problemsendingemail)
        }
        toast(this, resultMessage, Toast.LENGTH_LONG)
    }
}
