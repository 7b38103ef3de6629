/*
 * Builds and shows the app's custom dialogs (yes/no, accept, tip, message and change-password
 * layouts) and a few AlertDialog helpers. Callers first set the public fields: title, message,
 * button texts, runnables, closeOnAccept and style. Then they call one create or show method. Each
 * create method requests no title bar, sets its layout, fills the shared dialogColor and
 * textColor, and runs private setters that read those fields before calling show(). Custom buttons
 * use touch listeners that play a sound on press and run the caller's runnable on release.
 */
package com.quadevio.toeflsatactexamprep.ui.component.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

/**
 * Built on the application-wide AppSettings.context, so no caller context is needed. The
 * AlertDialog helpers below build separate dialogs and do not display this one.
 */
class TMDialog : Dialog(AppSettings.context) {

    var title = ""
    var message = ""
    var positiveButtonText = ""
    var negativeButtonText = ""
    /**
     * The yes/no and accept buttons call these with !!, so they must be set before those dialogs
     * are created. showSyncTestsDoneDialog adds a button only for a non-null runnable.
     */
    var positiveRunnable: Runnable? = null
    var negativeRunnable: Runnable? = null
    /**
     * Read only by the accept button. When it is false the dialog stays open after the runnable
     * runs, unless the runnable dismisses it itself, as showProblemDownloadingTestsDialog does.
     */
    var closeOnAccept = false
    /**
     * Passed as the theme resource id to AlertDialog.Builder in showSyncTestsDoneDialog. Left at
     * 0, the builder falls back to the default alert dialog theme.
     */
    var style = 0
    /**
     * Shared state between the create methods and the setters. It must be assigned before
     * setDialogTitle, setDialogText or any button setter reads it.
     */
    private var dialogColor = 0
    var textColor = 0

    fun createYesNoDialog() {
        // Android requires requestWindowFeature before setContentView and throws otherwise, so
        // this order is the same in every create method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.testme_customdialog_yesno)

        dialogColor = getDialogColor()
        textColor = Color.WHITE
        findViewById<View>(R.id.dialog_container).setBackgroundColor(dialogColor)

        // Width is a percentage of screen width. For example, on a 1080 px phone, 80 gives 1080 *
        // 80 / 100 = 864 px.
        setDialogWidth(if (ExtActivity.isTablet(AppSettings.context)) 60 else 80)
        setDialogShadow()
        setDialogTitle()
        setDialogText()
        setYesNoDialogButtons()
        show()
    }

    fun createChangePasswordDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.testme_customdialog_changepassword)

        findViewById<LinearLayout>(R.id.dialog_container).setBackgroundResource(R.drawable.custom_border)
        dialogColor = getDialogColor()
        textColor = Color.WHITE
        // This layout is narrower on tablets (35%) than the yes/no one (60%), but it is the same
        // 80% on phones.
        setDialogWidth(if (ExtActivity.isTablet(AppSettings.context)) 35 else 80)
        setDialogTitle()
        setDialogEditTexts()
        setAcceptDialogButton()
        show()
    }

    /**
     * Paints the three password fields with the current dialogColor, so it must run after
     * dialogColor is assigned in createChangePasswordDialog.
     */
    private fun setDialogEditTexts() {
        val oldPassword = findViewById<View>(R.id.txtCurrentPassword) as EditText
        val newPassword = findViewById<View>(R.id.txtNewPassword) as EditText
        val confirmPassword = findViewById<View>(R.id.txtRepeatNewPassword) as EditText

        oldPassword.setBackgroundColor(dialogColor)
        newPassword.setBackgroundColor(dialogColor)
        confirmPassword.setBackgroundColor(dialogColor)
    }

    fun createTipDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.testme_customdialog_tip)

        ExtActivity.isTablet(AppSettings.context)
        // Sets dialogColor to transparent and textColor to the app color, and it must precede
        // setDialogTitle and setDialogText, which read both.
        setTipDialogCustomSettings()
        setDialogShadow()
        setDialogTitle()
        setDialogText()
        val w = window
        // This call comes after setDialogShadow, so the transparent drawable replaces the shadow
        // as the window background.
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        show()
    }

    /**
     * Same sequence as createTipDialog but with the info layout; both share the tip styling and
     * button handling.
     */
    fun createMessageDialog()  {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.testme_customdialog_info)

        ExtActivity.isTablet(AppSettings.context)
        setTipDialogCustomSettings()
        setDialogShadow()
        setDialogTitle()
        setDialogText()
        val w = window
        w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        show()
    }

    /**
     * Applies the outside-touch cancel flag before building, then delegates to the no-argument
     * overload.
     */
    fun createAcceptDialog(canceledOnTouchOutside: Boolean) {
        this.setCanceledOnTouchOutside(canceledOnTouchOutside)
        createAcceptDialog()
    }

    fun createAcceptDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.testme_customdialog_accept)

        var width = 80
        if (ExtActivity.isTablet(AppSettings.context)) {
            width = 50
        }
        // Colors are assigned before setDialogWidth, setDialogTitle, setDialogText and
        // setAcceptDialogButton, all of which read dialogColor or textColor.
        setDialogCustomSettings()
        setDialogWidth(width)
        setDialogShadow()
        setDialogTitle()
        setDialogText()
        setAcceptDialogButton()
        show()
    }

    /**
     * Styles the tip and info layouts: bold title and text, a transparent dialogColor with
     * app-colored text, and then the background and accept button.
     */
    private fun setTipDialogCustomSettings() {
        val titleTextView: TMTextView = findViewById(R.id.textview_dialog_title)
        titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)

        val msgTextView: TMTextView = findViewById(R.id.textview_dialog_text)
        msgTextView.setTypeface(msgTextView.typeface, Typeface.BOLD)

        dialogColor = Color.TRANSPARENT
        // Color.parseColor throws IllegalArgumentException if AppSettings.appColor is not a valid
        // color string.
        textColor = Color.parseColor(AppSettings.appColor)

        var color = AppSettings.appColor
        if(BaseActivity.isDarkMode(context)) {
            color = AppSettings.props.appearance.colors.buttonBorderColor
        }
        // The nullable cast lets layouts without the checkbox pass: findViewById returns null and
        // the styling is skipped.
        val dontShowAgainChkBox = findViewById(R.id.chkDontShowAgain) as CheckBox?
        dontShowAgainChkBox?.setTextColor(Color.parseColor(color))
        setTipDialogBackground()

        setTipDialogButton()
    }

    /***
     *  ############################################################################################
     *  Sets the dialog background
     *  ############################################################################################
     */

    private fun setTipDialogBackground() {
        val backgroundView: View = findViewById(R.id.dialog_container)

        // Chooses the bordered drawable by dark mode; the drawable replaces any background color
        // set on the container.
        val background = if(BaseActivity.isDarkMode(context)) { R.drawable.custom_border_dark } else { R.drawable.custom_border }
        backgroundView.background = ContextCompat.getDrawable(context, background)
    }

    /***
     *  ############################################################################################
     *  Sets the accept button gradient and touch handling
     *  ############################################################################################
     */

    private fun setTipDialogButton() {

        val hexColor = AppSettings.appColor
        val okBtn: TMButton = findViewById(R.id.button_dialog_accept)
        // cornerRadius takes pixels, so 10 dp is converted first.
        okBtn.cornerRadius = ExtScreen.dp2px(10)
        okBtn.setBackgroundColor(Color.parseColor(hexColor))

        // This replaces the plain color set just above, so the gradient is what the button shows.
        okBtn.setBackground(createGradient())

        // Returning true consumes every touch, so no click listener would fire. Unlike the accept
        // button, release never dismisses the dialog here; only positiveRunnable can close it.
        okBtn.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ExtSound.playButtonSound(v.context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                positiveRunnable?.run()
            }
            true
        }
    }

    /**
     * Both gradient stops are the same configured color, so the result is a solid fill with
     * rounded corners. The radius from the appearance settings is used directly as pixels.
     */
    private fun createGradient(): GradientDrawable {

        val hexColor = AppSettings.props.appearance.colors.appColor

        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor(hexColor),
                Color.parseColor(hexColor)
            )
        )
        gradient.cornerRadius = AppSettings.props.appearance.buttonCornerRadius.toFloat()
        gradient.setBounds(20, 20, 20, 20)
        return gradient
    }

    private fun setDialogCustomSettings() {
        dialogColor = getDialogColor()
        textColor = Color.WHITE
    }

    private fun setDialogShadow() {
        val myIcon = ResourcesCompat.getDrawable(AppSettings.context.resources, R.drawable.shadow, AppSettings.context.theme)
        // Alpha 100 of 255 draws the shadow at about 39% opacity.
        myIcon?.alpha = 100
        // A Dialog has a window once constructed, so the !! does not fail here.
        window!!.setBackgroundDrawable(myIcon)
    }

    private fun setDialogTitle() {
        val txtTitle = findViewById<View>(R.id.textview_dialog_title) as TMTextView
        txtTitle.setBackgroundColor(dialogColor)
        txtTitle.setTextColor(textColor)
        txtTitle.text = title
    }

    private fun setDialogText() {
        val txtContent = findViewById<View>(R.id.textview_dialog_text) as TMTextView
        txtContent.setBackgroundColor(dialogColor)
        txtContent.setTextColor(textColor)
        // HTML collapses raw newlines, so each \n becomes <br> first. For example, "Line1\nLine2"
        // renders on two lines.
        txtContent.text = Html.fromHtml(message.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
        // Needed for links in the HTML message to respond to taps.
        txtContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setYesNoDialogButtons() {
        val buttonContainer = findViewById<View>(R.id.tablelayout_dialog_buttons)
        buttonContainer.setBackgroundColor(dialogColor)
        val yes = findViewById<View>(R.id.button_dialog_yes) as Button
        yes.setBackgroundColor(Color.parseColor(AppSettings.props.appearance.colors.dialogButtonColor))
        yes.setTextColor(Color.parseColor(AppSettings.props.appearance.colors.dialogButtonTextColor))
        yes.text = positiveButtonText
        val no = findViewById<View>(R.id.button_dialog_no) as Button
        no.setBackgroundColor(Color.parseColor(AppSettings.props.appearance.colors.dialogButtonColor))
        no.setTextColor(Color.parseColor(AppSettings.props.appearance.colors.dialogButtonTextColor))
        no.text = negativeButtonText

        // The yes button dismisses before running its runnable, while the no button below runs its
        // runnable first and then dismisses.
        yes.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ExtSound.playButtonSound(v.context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                dismiss()
                // Throws NullPointerException if positiveRunnable was never set.
                positiveRunnable!!.run()
            }
            true
        }
        no.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ExtSound.playButtonSound(v.context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                negativeRunnable!!.run()
                dismiss()
            }
            true
        }
    }

    private fun setAcceptDialogButton() {
        val buttonContainer = findViewById<View>(R.id.dialog_button_container)
        val ok = findViewById<View>(R.id.button_dialog_accept) as Button
        ok.setBackgroundColor(Color.parseColor(AppSettings.props.appearance.colors.dialogButtonColor))
        ok.setTextColor(Color.parseColor(BaseActivity.getAppTextColor(AppSettings.context)))
        ok.text = positiveButtonText
        // The safe call allows accept layouts that have no separate button container.
        buttonContainer?.setBackgroundColor(dialogColor)

        ok.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ExtSound.playButtonSound(v.context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                // The runnable always runs first; the dialog closes afterward only when
                // closeOnAccept is true.
                positiveRunnable!!.run()
                if (closeOnAccept) {
                    dismiss()
                }
            }
            true
        }
    }

    /**
     * Same width calculation as setDialogWidth, but with RelativeLayout.LayoutParams, for a
     * container whose parent is a RelativeLayout.
     */
    private fun setTipDialogWidth(perWidth: Int) {
        val width = ExtScreen.screenMetrics(AppSettings.context).width.toInt() * perWidth / 100
        val lp = RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val dialogContainer = findViewById<View>(R.id.dialog_container) as LinearLayout
        dialogContainer.layoutParams = lp
        dialogContainer.setBackgroundColor(dialogColor)
    }

    /**
     * The multiplication happens before the integer division, so 1080 * 50 / 100 = 540 keeps
     * precision. FrameLayout params suit the frame that setContentView places the layout in.
     */
    private fun setDialogWidth(perWidth: Int) {
        val width = ExtScreen.screenMetrics(AppSettings.context).width.toInt() * perWidth / 100
        val lp = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        val dialogContainer = findViewById<View>(R.id.dialog_container) as LinearLayout
        dialogContainer.layoutParams = lp
        dialogContainer.setBackgroundColor(dialogColor)
    }

    /**
     * A ready-made accept dialog. The no-op runnable keeps the !! in setAcceptDialogButton from
     * failing, and closeOnAccept makes the button close it.
     */
    fun showAcceptDialog(message: String) {
        positiveButtonText = TMLocale.getStringResourceByResId(R.string.customalert_accept)
        title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)

        positiveRunnable = Runnable { }
        this.message = message
        closeOnAccept = true
        createAcceptDialog()
    }

    /**
     * Builds a standalone AlertDialog on the given context. The empty handler is enough, because
     * AlertDialog dismisses itself when a button is clicked.
     */
    fun alert(
        strTitle: String?,
        strMessage: String?,
        strPositiveButtonText: String?,
        icon: Drawable?,
        context: Context?
    ) {
        val b = AlertDialog.Builder(context)
        b.setTitle(strTitle)
        b.setMessage(strMessage)
        b.setPositiveButton(strPositiveButtonText) { dialog: DialogInterface?, id: Int -> }
        if (icon != null) {
            b.setIcon(icon)
        }
        b.show()
    }

    private fun getDialogColor(): Int = Color.parseColor(AppSettings.appColor)

    /**
     * Walks up through parents recursively. It returns the given view itself if that view is a
     * RelativeLayout, and null if it reaches a parent that is not a View or starts from null.
     * progressBar is only passed along.
     */
    fun getProgressBarBkg(progressBar: ProgressBar, view: View?): RelativeLayout? {
        if (view != null) {
            return if (view is RelativeLayout) {
                view
            } else {
                // walk up the view hierarchy until a RelativeLayout is found
                getProgressBarBkg(progressBar, view.parent as? View)
            }
        }
        return null
    }

    /**
     * Depends on a fixed layout: the view with id content must be a FrameLayout whose first child
     * is a LinearLayout whose first child is an AppCompatTextView. Any other structure throws
     * ClassCastException.
     */
    fun getProgressDialogMessage(dialog: AlertDialog): String {
        val frameLayout = dialog.findViewById<View>(R.id.content) as FrameLayout
        val linearLayout = frameLayout.getChildAt(0) as LinearLayout
        val tvLabel = linearLayout.getChildAt(0) as AppCompatTextView
        return tvLabel.text.toString()
    }

    /**
     * Builds an AlertDialog themed by style, with buttons only for the runnables that are set. It
     * shows the dialog only while the activity is not finishing.
     */
    fun showSyncTestsDoneDialog(activity: Activity) {
        val builder = AlertDialog.Builder(AppSettings.context, style)
        builder.setTitle(title)
        builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
        if (positiveRunnable != null) {
            builder.setPositiveButton(positiveButtonText) { dialog: DialogInterface?, which: Int -> positiveRunnable!!.run() }
        }
        if (negativeRunnable != null) {
            builder.setNegativeButton(negativeButtonText) { dialog: DialogInterface?, which: Int -> negativeRunnable!!.run() }
        }
        if (!activity.isFinishing) {
            val alert = builder.show()

            // change color of button
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }
    }

    /**
     * Shows message as HTML in a WebView inside an AlertDialog with a Close button.
     */
    fun showKnowMyLevelDialog() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val userInfoView =
            inflater.inflate(R.layout.testme_customdialog_knowmylevel, null).findViewById<View>(R.id.webview_dialog_text) as WebView

        // detach the web view from its inflated parent so it can be used as the dialog view
        (userInfoView.parent as LinearLayout).removeAllViews()
        val settings = userInfoView.settings
        settings.javaScriptEnabled = true
        // The empty base URL and history URL mean the HTML is loaded as inline data rather than
        // fetched.
        userInfoView.loadDataWithBaseURL("", message, "text/html", "utf-8", "")
        userInfoView.measure(100, 100)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        val alertDialog = AlertDialog.Builder(AppSettings.context).setTitle("").setView(userInfoView)
            .setPositiveButton("Close") { dialog, which -> dialog.dismiss() }
            .create()
        alertDialog.show()
    }

    /**
     * Returns the dialog so the caller can dismiss it later. With showDialog false, the caller
     * must call show() itself.
     */
    fun showChatGPTRequestInProgressDialog(activity: Activity, showDialog: Boolean = true): Dialog {

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val requestInProgressView = inflater.inflate(R.layout.testme_customdialog_chatgpt_requestinprogress, null)
        requestInProgressView.findViewById<TMTextView>(R.id.textview_dialog_message).text = message

        // Uses the given activity as context rather than AppSettings.context.
        val alertDialog = AlertDialog.Builder(activity as Context).setTitle("").setView(requestInProgressView)
            .create()
        val dialogCooperative = alertDialog as Dialog
        if(showDialog) {
            alertDialog.show()

        }
        return dialogCooperative
    }

    /**
     * Configures and shows a new TMDialog rather than this one. closeOnAccept stays false, so the
     * runnable dismisses that new dialog itself.
     */
    fun showProblemDownloadingTestsDialog(strMessage: String) {
        val title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val strOK = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val dialog = TMDialog()
        val positiveRunnable = Runnable {
            dialog.dismiss()
        }

        dialog.title = title
        dialog.message = strMessage
        dialog.positiveButtonText = strOK
        dialog.positiveRunnable = positiveRunnable
        dialog.createAcceptDialog()
    }

}
