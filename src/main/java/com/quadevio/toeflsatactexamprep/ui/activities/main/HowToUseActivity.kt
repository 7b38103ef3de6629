/*
 * Shows a help page as HTML in a WebView, recolored to match the current theme. Setup runs
 * onCreate, then startActivity, then setContentView to inflate the binding, then
 * setActivityLayout. That last step runs the base layout and footer and finally loads the page.
 * The page text comes from HowToUseViewModel, parseHtml swaps in theme colors, and
 * setWebViewHowToUse configures the view. Links to web pages open outside the app.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.databinding.ActivityHowtouseBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

class HowToUseActivity : BaseActivity() {
    private lateinit var binding: ActivityHowtouseBinding
    private lateinit var howToUseViewModel: HowToUseViewModel

    //Executed first - view initialization function
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the parameterless BaseActivity override declared below, not Android's
        // startActivity(Intent).
        startActivity()
    }

    override fun startActivity() {
        setContentView()
        setActivityLayout()
    }

    //Sets the layout
    private fun setContentView() {
        binding =
            DataBindingUtil.setContentView(this,
                R.layout.activity_howtouse)
    }

    //Initializes all the views and their properties and functions
    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        // The lateinit howToUseViewModel is assigned only in setClassVariables, so that override
        // must have run before this call or the property access throws.
        showHow2UseFileContents()
    }

    //Sets up the classes used by this activity
    override fun setClassVariables() {
        super.setClassVariables()
        howToUseViewModel =
            ViewModelProvider(this).get(HowToUseViewModel::class.java)
    }

    //Sets the background color
    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llHowToUse)
    }

    //Creates the action bar elements
    override fun createActionBar() {
        super.createActionBar(
            TMLocale.getStringResourceByResId(R.string.activityhowtouse_title),
            true,
            true
        )
    }

    //Load and process file content
    private fun showHow2UseFileContents() {
        val how2UseFile =
            howToUseViewModel.readHowToUseFile()
        val how2use: String = parseHtml(how2UseFile)
        // The empty base URL and empty history URL mean the page has no origin for relative links.
        // The HTML string is passed as UTF-8 text/html.
        this.setWebViewHowToUse()
            .loadDataWithBaseURL("", how2use, "text/html", "UTF-8", "")
    }

    //Sets the appropriate colors and returns the HTML back to caller
    private fun parseHtml(how2Use: String): String {
        val backgroundColor =
            getActivityBackgroundColor(this)
        val textColor = getAppTextColor(this)
        val arrowColor = getHowToUseArrowColor(this)

        // Plain, case-sensitive text replacement applied in sequence. Every "#3092a8" becomes the
        // app color and every "#b5b5b5" becomes the arrow color, while the two @@ tokens receive
        // background and text colors. A differently cased "#3092A8" would stay as written. If
        // appColor were itself "#b5b5b5", the second replace would turn it into the arrow color.
        return how2Use.replace("#3092a8", AppSettings.appColor)
            .replace("#b5b5b5", arrowColor)
            .replace("@@html-background-color@@", backgroundColor)
            .replace("@@p-text-color@@", textColor)
    }

    //Sets the webview settings and actions
    private fun setWebViewHowToUse(): WebView {
        val webview: WebView = binding.wbHowToUse
        //Set webview settings
        ExtView.setCommonSettings(webview)
        webview.settings.apply {
            //Zoom and some other settings
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
        }

        //What to do when the user clicks on a link
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView,
                                                  request: WebResourceRequest): Boolean {
                val linkPath: String = request.url.toString()

                return if (linkPath.startsWith("http://") || linkPath.startsWith("https://")) {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse(linkPath)))
                    true
                } else {
                    false
                }
            }
        }
        return webview
    }
}
