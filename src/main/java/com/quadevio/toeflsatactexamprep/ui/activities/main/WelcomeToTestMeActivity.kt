package com.quadevio.toeflsatactexamprep.ui.activities.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.Enum.LogoffRedirection
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.WelcomeTarget
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.voiceRecognition.text2Speech
import com.quadevio.toeflsatactexamprep.databinding.ActivityWelcometotestmeBinding
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.setStatusBarColor
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity
import com.quadevio.toeflsatactexamprep.ui.activities.resources.ResourcesActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

/**
 * First-run screen: the "what is TestMe" text and three cards (our tests, learning sites, college
 * search). A card goes through the same routing as the splash screen: sign-up or log-in when there
 * is no remembered session, otherwise straight to the screen the card names.
 */
@AndroidEntryPoint
class WelcomeToTestMeActivity : Hilt_WelcomeToTestMeActivity() {
    private lateinit var binding: ActivityWelcometotestmeBinding
    private lateinit var howToUseViewModel: HowToUseViewModel
    private var welcomeText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before startActivity(), because every setup step reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcometotestme)
        startActivity()
    }

    override fun setClassVariables() {
        super.setClassVariables()
        howToUseViewModel = ViewModelProvider(this)[HowToUseViewModel::class.java]
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        setWelcomeText()
        setSpeaker()
        setCards()
        setDontShowAgainCheckBox()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llWelcomeToTestMe)
    }

    override fun createActionBar() {
        // Like the log-in screen, this screen has no action bar; only the status bar is colored.
        setStatusBarColor()
    }

    /**
     * This screen has no footer menu.
     */
    override fun setFooterMenu(footerMenu: FootermenuBinding) {
    }

    private fun setWelcomeText() {
        welcomeText = howToUseViewModel.readWhatIsTestMeFile()
        binding.tvWelcomeToTestMe.text = Html.fromHtml(welcomeText, Html.FROM_HTML_MODE_LEGACY)
        binding.tvWelcomeToTestMe.setTextColor(Color.parseColor(getAppTextColor(this)))
    }

    /**
     * The speaker reads the welcome text aloud.
     */
    private fun setSpeaker() {
        ExtView.setIconColor(binding.ivSpeaker)
        binding.ivSpeaker.setOnClickListener {
            text2Speech(this, welcomeText)
        }
    }

    private fun setCards() {
        setCard(binding.cvOurTests, binding.tvOurTests, R.string.mainmenu_button_tests, WelcomeTarget.TESTS)
        setCard(binding.cvLearningSites, binding.tvLearningSites,
            R.string.activitycommunity_textview_onlinelearningresources, WelcomeTarget.RESOURCES)
        setCard(binding.cvCollegeSearch, binding.tvCollegeSearch,
            R.string.activitycommunity_textview_findcolleges, WelcomeTarget.COLLEGE)
    }

    private fun setCard(card: CardView, text: TextView, textId: Int, target: String) {
        text.text = TMLocale.getStringResourceByResId(textId)
        text.setTextColor(Color.parseColor(getCardViewTextColor(this)))
        card.setCardBackgroundColor(Color.parseColor(getCardViewBackColor(this)))
        // In dark mode the border drawable replaces the card's background, as on the menu cards.
        if (isDarkMode(this)) {
            card.background = getBorderGradient()
        }
        card.setOnClickListener {
            ExtSound.playButtonSound(this)
            openTarget(target)
        }
    }

    /**
     * The state of the box is the opposite of the welcome-screen preference, which SplashActivity
     * reads on the next start.
     */
    private fun setDontShowAgainCheckBox() {
        val chkDontShowAgain = binding.chkDontShowAgain
        chkDontShowAgain.setTextColor(Color.parseColor(getAppTextColor(this)))
        chkDontShowAgain.isChecked = !TMPreferences.getPrefs().getBoolean(TMSettings.WELCOMESCREEN.key, true)
        chkDontShowAgain.setOnCheckedChangeListener { _, isChecked ->
            TMPreferences.getPrefs().edit().putBoolean(TMSettings.WELCOMESCREEN.key, !isChecked).apply()
        }
    }

    /**
     * Without a remembered session the user signs up (first run) or logs in first, as
     * SplashActivity.redirectTo does; with one, the card's own screen opens.
     */
    private fun openTarget(target: String) {
        val tmSession = TMSession()
        when (tmSession.checkRememberMe(this)) {
            LogoffRedirection.Signup -> tmSession.openSignUp(this)

            LogoffRedirection.Login -> tmSession.openLogin(this)

            LogoffRedirection.Start -> openWelcomeTarget(target)
        }
    }

    private fun openWelcomeTarget(target: String) {
        when (target) {
            WelcomeTarget.TESTS -> TMSession().openApp(this, BaseActivity.isFirstAppRun())

            WelcomeTarget.RESOURCES -> {
                startActivity(Intent(this, ResourcesActivity::class.java))
                finish()
            }

            WelcomeTarget.COLLEGE -> {
                startActivity(Intent(this, CollegeSearchActivity::class.java))
                finish()
            }
        }
    }
}
