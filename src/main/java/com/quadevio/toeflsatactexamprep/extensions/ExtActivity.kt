/*
 * Gathers Activity, Context and helper extensions: toolbar and status-bar theming from AppSettings
 * colors, spinner overlays added to a host layout, a confirm-and-leave dialog, toasts, and
 * storage-permission checks with routing of their results. Several extensions have a separately
 * named non-extension twin taking the receiver as an argument. createToolbar calls
 * setActionBarBackground and then setStatusBarColor, so the layout holding R.id.toolbar must
 * already be set. permissionsManager reads AppSettings.requestPermissionSource to pick which share
 * flow resumes once WRITE_EXTERNAL_STORAGE is granted.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.satyajit.thespotsdialog.SpotsDialog
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.helpers.activity.ClazzEnum
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawerMenu
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast

import java.io.Serializable
import java.util.Locale

import org.apache.commons.text.WordUtils

object ExtActivity {

    /**
     * localClassName includes any subpackage below the app package, so it is lowercased, cut after
     * the last dot and stripped of every "activity". For example,
     * "ui.activities.authentication.login.LoginActivity" becomes "login".
     */
    fun Activity.getActivityName(): String{
        return this.localClassName.lowercase(Locale.getDefault()).substringAfterLast(".").replace("activity", "")
    }

    @JvmName("isTabletOf")
    fun isTablet(context: Context) = context.isTablet()
    fun Context.isTablet(): Boolean {
        // Infix "and" binds tighter than >=, so the size bits are masked first. LARGE and XLARGE
        // layouts both count as tablet.
        return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * API 33 added the PackageInfoFlags overload and deprecated the Int one, so flags is widened
     * to Long only there. An unknown package throws NameNotFoundException on either path.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

    @JvmName("sortListStringOf")
    fun sortListString(list: MutableList<String>) = list.sortListString()
    fun MutableList<String>.sortListString(){
        // Sorts in place, ignoring case. Because the list sort is stable, strings equal apart from
        // case keep their relative order.
        sortWith { str1, str2 -> str1.compareTo(str2, ignoreCase = true) }
    }

    /**
     * The activity finishes only on the positive button, while the negative runnable is empty. All
     * three labels come from tmLocale, declared further down.
     */
    fun Activity.leaveActivityWithConfirmation(message: String) {
        val headerTitle: String = tmLocale.getStringResourceByResId(R.string.alert_activitysettings_caution)
        val yesLabel: String = tmLocale.getStringResourceByResId(R.string.customalert_yes)
        val NoLabel: String = tmLocale.getStringResourceByResId(R.string.customalert_no)

        val onClickPositive: Runnable = Runnable { finish() }
        val onClickNegative: Runnable = Runnable {
            // Handle the negative button click if needed
        }

        val dialog = TMDialog()
        dialog.title = headerTitle
        dialog.message = message
        dialog.positiveButtonText = yesLabel
        dialog.negativeButtonText = NoLabel
        dialog.positiveRunnable = onClickPositive
        dialog.negativeRunnable = onClickNegative
        dialog.createYesNoDialog()
    }

    /**
     * Builds a full-size RelativeLayout overlay with a centered large spinner and adds it to
     * layout only when layout is a RelativeLayout or LinearLayout. For null or any other type
     * nothing is attached, but the spinner is still returned.
     */
    fun Activity.showWaitDialog(layout: View?): ProgressBar {
        val ctx = this
        val spinnerProgress = ProgressBar(ctx, null, android.R.attr.progressBarStyleLarge)

        val progressBarParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        val linearLayout = RelativeLayout(ctx)
        linearLayout.addView(spinnerProgress, progressBarParams)

        linearLayout.setOnTouchListener { _, _ ->
            // Do consume this event to avoid any touch events to underlying views
            true
        }

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        // A RelativeLayout draws later children on top, so the overlay covers its content. A
        // LinearLayout instead places the overlay after its existing children.
        when (layout) {
            is RelativeLayout -> layout.addView(linearLayout, params)
            is LinearLayout -> layout.addView(linearLayout, params)
            else -> {}
        }

        spinnerProgress.indeterminateDrawable = AppCompatResources.getDrawable(ctx, R.drawable.custom_loading)
        return spinnerProgress
    }

    /**
     * Builds the same overlay as the View variant, but the host is found by id in this activity's
     * layout. An unknown id gives null, so nothing is attached.
     */
    fun Activity.showWaitDialog(viewId: Int): ProgressBar {
        val ctx = this
        val spinnerProgress = ProgressBar(ctx, null, android.R.attr.progressBarStyleLarge)
        val hostView = findViewById<View>(viewId)

        val progressBarParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        val linearLayout = RelativeLayout(ctx)
        linearLayout.addView(spinnerProgress, progressBarParams)

        linearLayout.setOnTouchListener { _, _ ->
            // Do consume this event to avoid any touch events to underlying views
            true
        }

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        when (hostView) {
            is RelativeLayout -> hostView.addView(linearLayout, params)
            is LinearLayout -> hostView.addView(linearLayout, params)
            else -> {}
        }

        spinnerProgress.indeterminateDrawable = AppCompatResources.getDrawable(ctx, R.drawable.custom_loading)
        return spinnerProgress
    }

    @JvmName("createSpotsWaitDialogOf")
    fun createSpotsWaitDialog(activity: Activity, style: Int) = activity.createSpotsWaitDialog(style)
    fun Activity.createSpotsWaitDialog(style: Int): AlertDialog {
        return SpotsDialog.Builder()
            .setContext(this)
            .setTheme(style)
            .build()
    }

    /**
     * Themes the R.id.toolbar view and sets its title. When the layout has no such toolbar it
     * returns null, but the status-bar color is still set. The local var shadows the parameter so
     * the title can be reassigned after capitalizing.
     */
    fun Activity.createToolbar(actionbarTitle: String, capitalizeTitle: Boolean = true): Toolbar? {
        var actionbarTitle = actionbarTitle
        val viewToolbar = findViewById<Toolbar>(R.id.toolbar)

        if (viewToolbar != null) {
            setActionBarBackground(this, viewToolbar)

            if (capitalizeTitle) {
                // capitalizeFully lowercases each word and then uppercases its first letter, so
                // "MY test RESULTS" becomes "My Test Results".
                actionbarTitle = WordUtils.capitalizeFully(actionbarTitle)
            }

            val eActionBarTitle = viewToolbar.findViewById<TextView>(R.id.tvActionBarTitle)
            // The color arrives as a string and goes through Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse.
            eActionBarTitle.setTextColor(Color.parseColor(BaseActivity.getAppTextColor(AppSettings.context)))

            eActionBarTitle?.text = actionbarTitle

            // The runtime class name is mapped to a ClazzEnum.Clazz. Only Records makes the sheet
            // menu visible; every other screen leaves it as laid out.
            when (ClazzEnum.Clazz.get(this::class.java.name)) {
                ClazzEnum.Clazz.Records -> {
                    val llSheetMenu = viewToolbar.findViewById<LinearLayout>(R.id.llSheetMenu)
                    llSheetMenu?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // This solid color is set after the gradient call, so it is the last background change
        // made to the toolbar here.
        val strActionBarBackgroundColor = BaseActivity.getActionBarBackgroundColor(AppSettings.context)
        viewToolbar?.setBackgroundColor(
            Color.parseColor(
                strActionBarBackgroundColor
            )
        )

        setStatusBarColor()

        return viewToolbar
    }

    /**
     * The !! operators throw NullPointerException if actionBarEndColor is unset. For screens not
     * excluded by mustExcludeActivity, they also throw if actionBarStartColor is unset.
     */
    private fun setActionBarBackground(activity: Activity, toolbar: Toolbar) {
        val intStartColor = AppSettings.props.appearance.colors.actionBarStartColor

        // Login and registration screens use the end color for both gradient stops
        val intStartColor2: String = if (mustExcludeActivity(activity)) {
            AppSettings.props.appearance.colors.actionBarEndColor!!
        } else {
            intStartColor!!
        }

        ExtView.setGradient(toolbar, intStartColor2, AppSettings.props.appearance.colors.actionBarEndColor!!)
    }

    /**
     * Matches by type, so subclasses of LoginActivity or RegistrationActivity are excluded as
     * well.
     */
    private fun mustExcludeActivity(activity: Activity): Boolean {
        return activity is LoginActivity || activity is RegistrationActivity
    }

    // Method to set status bar color
    fun Activity.setStatusBarColor() {
        // Window.statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so
        // the flag is added first. Any exception, such as an unparseable color, is printed and not
        // rethrown.
        try {
            // Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(this.window)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatusBarColor(window: Window) {
        // The color comes from getAppActionBarColor, which is not the getActionBarBackgroundColor
        // source used for the toolbar in createToolbar.
        window.statusBarColor = Color.parseColor(BaseActivity.getAppActionBarColor(AppSettings.context))
    }

    // Method to set navigation icon color
    fun Toolbar.setNavigationIconColor(color: Int): Unit? {
        // Returns null when no navigation icon is set. Otherwise it returns Unit after assigning
        // the tinted copy back to the toolbar.
        val drawable = this.navigationIcon
        // Mutate so the tint doesn't affect other users of the shared drawable state
        return drawable?.mutate()?.let { mDrawable ->
            mDrawable.setTint(color)
            this.navigationIcon = mDrawable
        }
    }

    fun Activity.setBackButtonOnTouchListener(btn: ImageView){
        // Plays the sound on press and finishes on release, even if the finger slid off the
        // button; ACTION_CANCEL does neither. Returning true consumes every event, so the view's
        // own click handling never runs.
        btn.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ExtSound.playButtonSound(v.context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }
    }

    @JvmName("translateAndToastOf")
    fun translateAndToast(activity: Activity, resId: Int, duration: Int) = activity.translateAndToast(resId, duration)
    fun Activity.translateAndToast(resId: Int, duration: Int) {
        // Translates through the TMLocale object directly and passes duration to a new TMToast
        // unchanged.
        val message = TMLocale.getStringResourceByResId(resId)
        TMToast(this).show(message, duration)
    }

    @JvmName("toastOf")
    fun toast(activity: Activity, message: String, duration: Int) = activity.toast(message, duration)
    fun Activity.toast(message: String, duration: Int) {
        TMToast(this).show(message, duration)
    }

    private const val REQUEST_EXTERNAL_STORAGE = 1
    /**
     * Both storage permissions are requested together under request code 1, whichever one was
     * missing.
     */
    private val PERMISSIONS_STORAGE = arrayOf<String>(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Points at the TMLocale object; leaveActivityWithConfirmation reads its labels through it.
     */
    private var tmLocale: TMLocale = TMLocale

    /**
     * Handles the arrays from a permission result. SHARETHISAPP leads to confirmShareThisApp, and
     * SHARERESULTS to confirmShareResults with view. index keeps grantResults aligned with
     * permissions. Only a granted WRITE_EXTERNAL_STORAGE proceeds; a denial or any other source
     * does nothing, and a repeated WRITE entry confirms twice.
     */
    fun permissionsManager(permissions: Array<String>, grantResults: IntArray, activity: Activity, view: View?){
        val requestPermissions = AppSettings.requestPermissionSource
        if (requestPermissions == "SHARETHISAPP"){
            var index = 0
            for (permission in permissions){
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE){
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        TMDrawerMenu.confirmShareThisApp(activity)
                    }
                }
                index++
            }
        }else if (requestPermissions == "SHARERESULTS"){
            var index = 0
            for (permission in permissions){
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE){
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        TMDrawerMenu.confirmShareResults(activity, view)
                    }
                }
                index++
            }
        }
    }

    @JvmName("verifyStorageWritePermissionsOf")
    fun verifyStorageWritePermissions(activity: Activity) = activity.verifyStorageWritePermissions()
    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     */
    fun Activity.verifyStorageWritePermissions(): Boolean{
        // Returns true only when permission is already held. Otherwise it starts the request and
        // returns false at once, so the outcome arrives later through the activity's permission
        // result callback.
        var permission = true
        // Check if we have write permission
        val writePermission: Int = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permission = false
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        }
        return permission
    }

    /**
     * Checks if the app has permission to Read from device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     */
    fun Activity.verifyStorageReadPermissions(): Boolean{
        // Works like the write check but is keyed on READ_EXTERNAL_STORAGE, and a miss still
        // requests both storage permissions.
        var permission = true
        // Check if we have read permission
        val readPermission: Int = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permission = false
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        }
        return permission
    }

    /**
     * Checks if the app has permission to write to device storage
     */
    fun Activity.hasWritePermission(): Boolean{
        // Checks through AppSettings.context and not through the receiver activity.
        val res: Int = AppSettings.context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return res == PackageManager.PERMISSION_GRANTED
    }

    fun Activity.hasReadPermission(): Boolean{
        val res: Int = AppSettings.context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Lookup uses className, not the reified T, on API 33+. A missing key throws on both paths: !!
     * throws above, and casting null to non-null T throws below. A wrong type gives null, and so
     * !!, on 33+, or a ClassCastException from the cast before that.
     */
    inline fun <reified T : Serializable> Bundle.customGetSerializable(key: String, className: Class<T>): T {
        return if (Build.VERSION.SDK_INT >= 33) {
            getSerializable(key, className)!!
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as T
        }
    }
}
