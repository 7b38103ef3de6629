/*
 * Builds the About screen, which shows a scaled logo, a report-problem button, links to a change
 * log and web pages, credit lines, and a license link for each bundled library. onCreate inflates
 * the data-binding layout and gets the view model, then hands control to BaseActivity through
 * startActivity(). The overridden hooks fill in the layout, background and action bar.
 * setActivityLayout fans out to private setters that each style one group of views. Colors come in
 * as strings and go through Color.parseColor, and text comes from TMLocale or from literals.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.databinding.ActivityAboutusBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setButtonAppearance
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView

/**
 * Every view reference goes through binding. Every helper here therefore assumes that onCreate has
 * already assigned it.
 */
class AboutUsActivity : BaseActivity() {
    /**
     * This is a lateinit field, so reading it before the assignment in onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAboutusBinding
    /**
     * This field is used only by setLogo, to get the logo's reduction factor and height.
     */
    private lateinit var mainViewModel: AboutUsViewModel

    /**
     * Both lateinit fields are assigned before startActivity(), so any override that BaseActivity
     * calls from there finds binding and mainViewModel ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus)
        // ViewModelProvider scoped to this activity returns the same AboutUsViewModel instance
        // across configuration changes, instead of a new one each time.
        mainViewModel = ViewModelProvider(this)[AboutUsViewModel::class.java]
        startActivity()
    }

    /**
     * The base setup runs first and the footer menu is attached next. Logo, button and text views
     * follow in that order, and all of them read binding.
     */
    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        setLogo()
        setReportProblemButton()
        setTextViews()
    }

    /**
     * The root LinearLayout of this screen is passed to the base class, which paints the
     * background onto it.
     */
    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llMainAboutUs)
    }

    /**
     * The title is the localized about-us menu label converted to upper case. It is passed with
     * two true flags, and the last flag is the logo switch.
     */
    public override fun createActionBar() {
        val actionBarTitle = TMLocale.getStringResourceByResId(R.string.mainmenu_button_aboutus).uppercase()
        val showLogo = true
        super.createActionBar(actionBarTitle, true, showLogo)
    }

    /**
     * The width is the screen width times a factor from the view model, truncated to whole pixels,
     * and the height is derived from that width. For example, a factor of 0.5 on a screen 1080
     * pixels wide gives a width of 540. Fresh LinearLayout.LayoutParams replace any size that the
     * layout file gave the image.
     */
    private fun setLogo() {
        val logoWidth = calculateFactorReducedScreenWidth(mainViewModel.calculateLogoReductionFactor(this))
        val logoHeight = mainViewModel.calculateLogoHeight(logoWidth)
        binding.testmelogo.imgLogo.layoutParams = LinearLayout.LayoutParams(logoWidth, logoHeight)
        binding.testmelogo.imgLogo.setImageResource(R.drawable.logo_testme)
    }

    private fun setReportProblemButton() {
        // Typeface.createFromAsset throws a RuntimeException if this asset file is missing, and
        // the font is loaded again on every call.
        val font = Typeface.createFromAsset(assets, "Novecentowide-DemiBold.ttf")
        val resetButtonText =
            TMLocale.getStringResourceByResId(R.string.activityaboutus_textview_reportproblem)
        binding.btnReportProblem.setTextColor(Color.WHITE)
        binding.btnReportProblem.typeface = font
        binding.btnReportProblem.text = resetButtonText
        // The Runnable is handed to setButtonAppearance, which wires it to the button. A tap then
        // reaches reportProblem().
        val onButtonClickListener: Runnable = Runnable {
            reportProblem()
        }
        binding.btnReportProblem.setButtonAppearance(onButtonClickListener)
    }

    /**
     * Two color strings are read once here. appLabelColTheme colors plain labels and appColor
     * colors links. Both must be in a format that Color.parseColor accepts, or the setters throw
     * IllegalArgumentException.
     */
    private fun setTextViews() {
        val appLabelColTheme = getAppTextColor(this)
        val appColor = AppSettings.appColor

        setLogoLink()
        setOurWebsiteLink(appColor)
        setPrivacyPolicyLink(appColor)
        setVersion(appLabelColTheme)
        setDevelopedBy(appLabelColTheme, appColor)
        setMindspire(appLabelColTheme, appColor)
        setKhan(appLabelColTheme, appColor)
        setTTS(appLabelColTheme, appColor)
        setLibrariesTitle(appLabelColTheme)
        setLibrary1(appLabelColTheme, appColor)
        setLibrary2(appLabelColTheme, appColor)
        setLibrary3(appLabelColTheme, appColor)
        setLibrary4(appLabelColTheme, appColor)
        setLibrary5(appLabelColTheme, appColor)
        setLibrary6(appLabelColTheme, appColor)
        setLibrary7(appLabelColTheme, appColor)
        setLibrary8(appLabelColTheme, appColor)
        setLibrary9(appLabelColTheme, appColor)
        setLibrary10(appLabelColTheme, appColor)
        setLibrary11(appLabelColTheme, appColor)
        setLibrary12(appLabelColTheme, appColor)
        setAboutUsText(appLabelColTheme)
        setTestMeReview(appLabelColTheme)
    }

    /**
     * A tap plays the button sound before it opens ChangeLogActivity. This view reads
     * AppSettings.appColor directly and colors all of its text, while the link setters color only
     * link spans.
     */
    private fun setLogoLink() {
        binding.tvChangeLogLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvChangeLogLink.setOnClickListener {
            ExtSound.playButtonSound(this)
            openChangeLog()
        }
        binding.tvChangeLogLink.setTextColor(Color.parseColor(AppSettings.appColor))
    }

    /**
     * LinkMovementMethod makes the link spans in the view's text respond to taps. The visible text
     * comes from the layout, and only the link color is set here.
     */
    private fun setOurWebsiteLink(appColor: String) {
        binding.tvTestMeWebLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTestMeWebLink.setLinkTextColor(Color.parseColor(appColor))
    }

    private fun setPrivacyPolicyLink(appColor: String) {
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyPolicy.setLinkTextColor(Color.parseColor(appColor))
    }

    /**
     * A fixed literal is added to whatever text the layout already holds. Calling this a second
     * time on the same view would therefore append the literal twice.
     */
    private fun setVersion(appLabelColor: String) {
        binding.tvAboutUsVersion.text = binding.tvAboutUsVersion.text.toString() + " 6.1.31848"
        binding.tvAboutUsVersion.setTextColor(Color.parseColor(appLabelColor))
    }

    /**
     * This setter and the three that follow share one pattern. The label gets localized text and
     * the label color. The paired link view keeps its layout text, becomes clickable and takes the
     * link color.
     */
    private fun setDevelopedBy(appLabelColor: String, appColor: String) {
        binding.tvDevelopedBy.text = TMLocale.getStringResourceByResId(R.string.activity_aboutus_developedby)
        binding.tvDevelopedBy.setTextColor(Color.parseColor(appLabelColor))
        binding.tvDevelopedByLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDevelopedByLink.setLinkTextColor(Color.parseColor(appColor))
    }

    private fun setMindspire(appLabelColor: String, appColor: String) {
        binding.tvMindspire.text = TMLocale.getStringResourceByResId(R.string.activity_aboutus_mindspire)
        binding.tvMindspire.setTextColor(Color.parseColor(appLabelColor))
        binding.tvMindspireLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMindspireLink.setLinkTextColor(Color.parseColor(appColor))
    }

    private fun setKhan(appLabelColor: String, appColor: String) {
        binding.tvKhan.text = TMLocale.getStringResourceByResId(R.string.activity_aboutus_khan)
        binding.tvKhan.setTextColor(Color.parseColor(appLabelColor))
        binding.tvKhanLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvKhanLink.setLinkTextColor(Color.parseColor(appColor))
    }

    private fun setTTS(appLabelColor: String, appColor: String) {
        binding.tvTTSConverter.text = TMLocale.getStringResourceByResId(R.string.activity_aboutus_ttsconverter)
        binding.tvTTSConverter.setTextColor(Color.parseColor(appLabelColor))
        binding.tvTTSConverterLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTTSConverterLink.setLinkTextColor(Color.parseColor(appColor))
    }

    /**
     * This is only a heading before the library entries, so it gets the label color and no link
     * handling.
     */
    private fun setLibrariesTitle(appLabelColor: String) {
        binding.tvLibrariesTitle.text = TMLocale.getStringResourceByResId(R.string.activity_aboutus_librariestitle)
        binding.tvLibrariesTitle.setTextColor(Color.parseColor(appLabelColor))
    }

    /**
     * The text itself comes from the layout, and only its color is applied here.
     */
    private fun setAboutUsText(appLabelColor: String) {
        binding.tvAboutUsText.setTextColor(Color.parseColor(appLabelColor))
    }

    private fun setTestMeReview(appLabelColor: String) {
        binding.tvTestMeReview.setTextColor(Color.parseColor(appLabelColor))
    }

    /**
     * Each setLibraryN setter pairs the Nth label and link views from the binding with a display
     * name and a license URL, then hands them to setLicense. To add an entry, you need the layout
     * views and a setter called from setTextViews.
     */
    private fun setLibrary1(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary1
        val tvLibraryLink = binding.tvLibrary1Link
        val tvLibraryText = "A Chart Engine."
        val tvLicenseUrl = "https://github.com/ddanny/achartengine/blob/master/LICENSE-2.0.txt"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary2(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary2
        val tvLibraryLink = binding.tvLibrary2Link
        val tvLibraryText = "Spots Dialog."
        val tvLicenseUrl = "https://github.com/dybarsky/spots-dialog/blob/master/LICENSE"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary3(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary3
        val tvLibraryLink = binding.tvLibrary3Link
        val tvLibraryText = "Glide."
        val tvLicenseUrl = "https://github.com/bumptech/glide/blob/master/LICENSE"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary4(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary4
        val tvLibraryLink = binding.tvLibrary4Link
        val tvLibraryText = "Circular Score."
        val tvLicenseUrl = "https://github.com/47rajat/CircularScore/blob/master/LICENSE"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary5(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary5
        val tvLibraryLink = binding.tvLibrary5Link
        val tvLibraryText = "Flat Dialog."
        val tvLicenseUrl = "https://github.com/mejdi14/Flat-Dialog-Android/blob/master/LICENSE"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary6(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary6
        val tvLibraryLink = binding.tvLibrary6Link
        val tvLibraryText = "Picasso."
        val tvLicenseUrl = "https://github.com/square/picasso/blob/master/LICENSE.txt"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary7(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary7
        val tvLibraryLink = binding.tvLibrary7Link
        val tvLibraryText = "Moshi json library."
        val tvLicenseUrl = "https://github.com/square/moshi#license"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary8(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary8
        val tvLibraryLink = binding.tvLibrary8Link
        val tvLibraryText = "Lightweight-Stream-API."
        val tvLicenseUrl = "https://github.com/aNNiMON/Lightweight-Stream-API/blob/master/LICENSE"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary9(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary9
        val tvLibraryLink = binding.tvLibrary9Link
        val tvLibraryText = "Model Mapper."
        val tvLicenseUrl = "https://github.com/modelmapper/modelmapper/blob/master/LICENSE.txt"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary10(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary10
        val tvLibraryLink = binding.tvLibrary10Link
        val tvLibraryText = "Facebook SDK."
        val tvLicenseUrl = "https://github.com/facebook/facebook-android-sdk/blob/main/LICENSE.txt"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary11(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary11
        val tvLibraryLink = binding.tvLibrary11Link
        val tvLibraryText = "The Finest Artist."
        val tvLicenseUrl = "https://github.com/TheFinestArtist/YouTubePlayerActivity/blob/master/LICENSE.md"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    private fun setLibrary12(appLabelColor: String, appColor: String) {
        val tvLibrary = binding.tvLibrary12
        val tvLibraryLink = binding.tvLibrary12Link
        val tvLibraryText = "PRDownloader."
        val tvLicenseUrl = "https://github.com/amitshekhariitbhu/PRDownloader?tab=readme-ov-file#license"
        setLicense(tvLibrary, tvLibraryLink, tvLibraryText, tvLicenseUrl, appLabelColor, appColor)
    }

    /**
     * Unlike the credit rows, the link view's text is replaced here. ExtGeneric.toHtmlLink builds
     * it from the license URL and the localized word for license, so the visible text is that word
     * and the tap target is the URL.
     */
    private fun setLicense(
        tvLibrary: TMTextView,
        tvLibraryLink: TMTextView,
        tvLibraryText: String,
        tvLicenseUrl: String,
        appLabelColor: String,
        appColor: String
    ) {
        tvLibrary.text = tvLibraryText
        tvLibrary.setTextColor(Color.parseColor(appLabelColor))
        // The movement method is what makes the anchor from toHtmlLink open when tapped. Without
        // it the link would only be colored.
        tvLibraryLink.movementMethod = LinkMovementMethod.getInstance()
        val license = TMLocale.getStringResourceByResId(R.string.activity_aboutus_license)
        tvLibraryLink.text = ExtGeneric.toHtmlLink(tvLicenseUrl, license)
        // setLinkTextColor affects link spans only, which is why the label view above uses
        // setTextColor instead.
        tvLibraryLink.setLinkTextColor(Color.parseColor(appColor))
    }

    /**
     * The result of toInt() truncates toward zero, so 1080 × 0.37 = 399.6 becomes 399.
     */
    private fun calculateFactorReducedScreenWidth(logoReductionFactor: Double): Int {
        return (ExtScreen.screenMetrics(this).width * logoReductionFactor).toInt()
    }

    /**
     * A plain explicit intent opens the change log on top of this screen.
     */
    private fun openChangeLog() {
        val intent = Intent(this, ChangeLogActivity::class.java)
        startActivity(intent)
    }

    /**
     * Unlike openChangeLog, this intent carries FLAG_ACTIVITY_NEW_TASK before it starts
     * ReportProblemActivity.
     */
    private fun reportProblem() {
        val intent = Intent(this, ReportProblemActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
