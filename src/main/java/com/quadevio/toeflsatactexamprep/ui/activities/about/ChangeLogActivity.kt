/*
 * Shows the bundled changelog text resource as styled HTML in a zoomable WebView under a footer
 * menu and a localized, upper-cased action bar title. The binding is set up before startActivity
 * because the overridden hooks below read it. The HTML styling goes through TestViewModel, which
 * setClassVariables creates, so setClassVariables has to run before setActivityLayout, or the
 * lateinit field throws when it is read. If the resource can't be read, the error is logged and
 * the WebView gets no content.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.databinding.ActivityChangelogBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtFile
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.ExtView.applyZoomFromSettings
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel
import java.io.IOException

class ChangeLogActivity : BaseActivity() {

    private lateinit var binding: ActivityChangelogBinding
    private lateinit var testViewModel: TestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_changelog)
        startActivity()
    }

    override fun setActivityLayout() {
        super.setActivityLayout()

        setFooterMenu(binding.footermenu)

        showChangeLog()
    }

    override fun setClassVariables() {
        super.setClassVariables()

        testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llChangeLog)
    }

    override fun createActionBar() {
        val versionHistory = TMLocale.getStringResourceByResId(R.string.activityversionhistory_title).uppercase()
        super.createActionBar(versionHistory, true, true)
    }

    private fun showChangeLog() {
        var changelog: String

        try {
            // A failed read is turned into an empty string, so the isNotEmpty check below skips
            // all rendering.
            val inputStream = resources.openRawResource(R.raw.changelog)
            changelog = ExtFile.readRawTextFile(inputStream)
        } catch (ex: IOException) {
            ExceptionHandler.logException(ex)
            changelog = ""
        }

        if (changelog.isNotEmpty()) {
            // The text is wrapped as HTML with left alignment before the tab markers are replaced.
            changelog = testViewModel.getHtmlText(changelog, "left", this)
            // Each "#tab" marker becomes four non-breaking spaces followed by a bullet and one
            // more space, so it reads as an indented list item.
            changelog = changelog.replace("#tab", "&nbsp;&nbsp;&nbsp;&nbsp;\u2022&nbsp;")

            val webViewChangeLog = setWebViewChangeLog(changelog)

            // Zoom from settings is applied only after the content is loaded and the zoom controls
            // are turned on.
            webViewChangeLog.applyZoomFromSettings()
        }
    }

    private fun setWebViewChangeLog(changelog: String): WebView {
        val webViewChangeLog = binding.webViewChangeLog

        webViewChangeLog.setBackgroundColor(Color.WHITE)
        webViewChangeLog.tag = true
        webViewChangeLog.isVerticalScrollBarEnabled = false
        webViewChangeLog.webChromeClient = WebChromeClient()
        // The content is loaded from a string with an empty base URL and an empty history URL, so
        // it is not fetched from anywhere.
        webViewChangeLog.loadDataWithBaseURL("", changelog, "text/html", "UTF-8", "")

        configure2FingerZoom(webViewChangeLog)

        return webViewChangeLog
    }

    private fun configure2FingerZoom(webViewChangeLog: WebView) {
        // Overview mode plus built-in zoom controls let the user pinch to zoom with two fingers.
        webViewChangeLog.settings.loadWithOverviewMode = true
        webViewChangeLog.settings.setSupportZoom(true)
        webViewChangeLog.settings.builtInZoomControls = true
    }
}
