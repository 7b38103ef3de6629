/*
 * Lets the user type a topic, sends it with a page token to KhanViewModel, and shows the returned
 * video items in a vertical RecyclerView with previous and next paging. A search or arrow click
 * goes through findTopicInKhan and executeQuery, which open a wait dialog and build a KhanAPI
 * payload. The view model's LiveData then delivers a Pair of the response JSON and a status string
 * to the observer set in setKhanObserver. On success the response's prevPageToken and
 * nextPageToken become the arrow buttons' tags, so a later arrow click reads its tag and requests
 * that page. The progressBar field is shared between executeQuery, which opens the dialog, and the
 * observer branches, which clear it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Types
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler.logException
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.databinding.ActivityKhanBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.showWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.translateAndToast
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric.clearWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound.playButtonSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.ExtView.setEditTextKeyPress
import com.quadevio.toeflsatactexamprep.pojo.KhanVideo
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt supplies Hilt_KhanActivity as the superclass, and it performs the injection of the crypto
 * field below.
 */
@AndroidEntryPoint
class KhanActivity : Hilt_KhanActivity() {
    private lateinit var binding: ActivityKhanBinding
    @Inject
    lateinit var crypto: Cryptography
    private lateinit var khanViewModel: KhanViewModel
    /**
     * Only assigned in executeQuery, so findTopicInKhan checks isInitialized before clearing it on
     * the offline path, which can run before any query.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before startActivity, because the layout and background setup read their
        // views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_khan)
        startActivity()
    }

    override fun startActivity() {
        super.startActivity()
        // khanViewModel is lateinit and only assigned in setClassVariables, so that override must
        // already have run inside super.startActivity() before the observer is attached here.
        setKhanObserver()
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        setButtonSearch()
        setNavigationButtons()
        // setNavigationButtons configures all four arrows first; only after that are first and
        // last hidden, leaving previous and next for paging.
        hideFirstLastArrows()
        setEditTextsStyle()
        setHintText()
        // setHintText has to run first, so the text read from tvHint here is the localized hint.
        setTopicEditTextKeyPress()
    }

    override fun setClassVariables() {
        super.setClassVariables()
        khanViewModel = ViewModelProvider(this)[KhanViewModel::class.java]
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llKhanMain)
    }

    override fun createActionBar() {
        val title = TMLocale.getStringResourceByResId(
            R.string.activitykhan_title
        ).uppercase(Locale.ROOT)
        super.createActionBar(title, true, true)
    }

    private fun hideFirstLastArrows() {
        binding.findcollegenavigation.btnArrowFirst.visibility = View.GONE
        binding.findcollegenavigation.btnArrowLast.visibility = View.GONE
    }

    private fun setNavigationButtons() {
        setNavigationButton(
            binding.findcollegenavigation.btnArrowFirst,
            "RR", "FIRST"
        )
        setNavigationButton(
            binding.findcollegenavigation.btnArrowPrevious,
            "R", "PREVIOUS"
        )
        setNavigationButton(
            binding.findcollegenavigation.btnArrowNext,
            "Q", "NEXT"
        )
        setNavigationButton(
            binding.findcollegenavigation.btnArrowLast,
            "QQ", "LAST"
        )
        // The whole navigation bar stays hidden until a query succeeds and setNavButtons shows it.
        setNavButtonsVisibility(View.GONE)
    }

    private fun setNavigationButton(button: TMButton, text: String, tag: String) {
        button.marginRight = ExtScreen.dp2px(5)
        button.marginLeft = ExtScreen.dp2px(5)
        button.text = text
        // For previous and next, this starting tag is replaced by a page token in
        // setPrevNextPageTokens, and a click sends whatever tag is present at that moment.
        button.tag = tag
        button.textSize = ExtScreen.sp2px(10F).toFloat()
        // 2: arrow (page navigation) button
        setButtonsAppearance(
            button,
            2
        )
        button.typeface = Typeface.createFromAsset(
            assets, AppSettings.props.appearance.font.arrowsFont
        )
    }

    private fun setTopicEditTextKeyPress() {
        val lblHint = binding.tvHint.text.toString()
        binding.etTopic.setEditTextKeyPress(
            binding.tvHint, lblHint
        )
    }

    private fun setEditTextsStyle() {
        val editTextTextColor = AppSettings.props.appearance.colors.editTextTextColor
        binding.etTopic.setTextColor(Color.parseColor(editTextTextColor))
        ExtView.setRoundedEditText(binding.etTopic)
    }

    private fun setHintText() {
        binding.tvHint.text = TMLocale.getStringResourceByResId(R.string.activitykhan_textview_hint)
        val appTextColor = BaseActivity.getAppTextColor(this)
        binding.tvHint.setTextColor(Color.parseColor(appTextColor))
    }

    private fun setButtonSearch() {
        // 0: search button
        setButtonsAppearance(
            binding.btnSearch,
            0
        )
    }

    private fun setKhanObserver() {
        // first is cast to a nullable JSONObject and second to a nullable status string. Any
        // status other than the three handled below is ignored, and the wait dialog is then left
        // open.
        khanViewModel.getFindCollegeResult().observe(this) { khanSearchResult: Pair<*, *> ->
            val objJSON = khanSearchResult.first as JSONObject?
            when (khanSearchResult.second as String?) {
                "SERVERCONNECTIONPROBLEM" -> {
                    clearWaitDialog(progressBar)
                    toastServerConnectionProblem()
                }

                "SENDQUERYDONE" -> {
                    clearWaitDialog(progressBar)
                    // Only this branch renders anything; the JSON is parsed and shown by
                    // getResultsFromJson.
                    getResultsFromJson(objJSON)
                }

                "NOVIDEOSFOUND" -> {
                    clearWaitDialog(progressBar)
                    toastNoVideosFound()
                }
            }
        }
    }

    private fun toastNoVideosFound() {
        setNavButtonsVisibility(View.GONE)
        clearWaitDialog(progressBar)
        // Earlier results are removed so that no stale list stays on screen under the no-videos
        // message.
        clearResultsTable()
        this.translateAndToast(
            R.string.activitykhan_findtopic_novideosfound,
            Toast.LENGTH_LONG
        )
    }

    private fun toastServerConnectionProblem() {
        this@KhanActivity.translateAndToast(
            R.string.activitykhan_serverconnectionproblem,
            Toast.LENGTH_LONG
        )
    }

    private fun getResultsFromJson(objJSON: JSONObject?) {
        try {
            // Tokens and arrow states are set before "items" is read, so they reflect the new
            // response even if parsing then throws.
            setNavButtons(objJSON)
            // Each page replaces the whole RecyclerView instead of updating an existing adapter.
            binding.llResults.removeAllViews()
            val jsonObject = objJSON!!.getJSONArray("items")
            // A Moshi adapter for List<KhanVideo> is built from a parameterized type and fed the
            // JSON text of the items array.
            val videos = TMJson.moshi.adapter<List<KhanVideo>>(
                Types.newParameterizedType(List::class.java, KhanVideo::class.java)
            ).fromJson(
                jsonObject.toString()
            )!!
            createRecyclerView(videos)
        } catch (ex: JSONException) {
            // A JSON error is only logged; by then the navigation bar is visible and the old
            // results are already removed.
            logException(ex)
        }
    }

    private fun setNavButtons(objJSON: JSONObject?) {
        setNavButtonsVisibility(View.VISIBLE)
        setPrevNextPageTokens(objJSON)
        setButtonsState()
    }

    private fun setNavButtonsVisibility(btnVisibility: Int) =
        binding.findcollegenavigation.llFindCollegeNavigation.setVisibility(btnVisibility)

    private fun setPrevNextPageTokens(objJSON: JSONObject?) {
        try {
            val json = objJSON!!
            // A missing key yields "", which setButtonsState reads as no page in that direction.
            val prevPageToken =
                if (json.has("prevPageToken")) json.getString("prevPageToken") else ""
            val nextPageToken = if (json.has("nextPageToken")) json.getString(
                "nextPageToken"
            ) else ""
            binding.findcollegenavigation.btnArrowPrevious.tag = prevPageToken
            // For example, a response with nextPageToken "abc" and no prevPageToken leaves
            // previous tagged "" and next tagged "abc", so only next is enabled.
            binding.findcollegenavigation.btnArrowNext.tag = nextPageToken
        } catch (ex: JSONException) {
            logException(ex)
        }
    }

    private fun findTopicInKhan(pageToken: String) {
        // When offline, any open dialog is cleared and a toast is shown; no query is sent.
        if (!Http.isOnline()) {
            if (::progressBar.isInitialized) clearWaitDialog(progressBar)
            this.translateAndToast(
                R.string.general_no_internet,
                Toast.LENGTH_LONG
            )
        } else {
            executeQuery(pageToken)
        }
    }

    private fun executeQuery(pageToken: String) {
        val topic = binding.etTopic.text.toString()
        // With an empty topic nothing happens at all: no dialog, no toast and no query.
        if (topic.isNotEmpty()) {
            // The dialog is kept in progressBar so the observer can clear it when the status
            // arrives.
            progressBar = this.showWaitDialog(binding.root)
            // apiKey and channelId are produced on every query by passing the
            // AppSettings.props.api values through Cryptography.decrypt with
            // AppSettings.cryptoParams().
            val apiKey = Cryptography.decrypt(
                AppSettings.props.api.yeKIPAebutuoY, AppSettings.cryptoParams()
            )
            val channelId = Cryptography.decrypt(
                AppSettings.props.api.dIlennahCnahK, AppSettings.cryptoParams()
            )
            // The search button sends whatever its tag holds, or "" when it has none; an arrow
            // sends its stored page token.
            val payload = KhanAPI(topic, apiKey, channelId, pageToken)
            khanViewModel.sendQuery(payload)
        }
    }

    private fun clearResultsTable() {
        if (binding.llResults.childCount > 0) {
            binding.llResults.removeAllViews()
        }
    }

    /**
     * action 2 makes an arrow button and action 0 the search button; any other value attaches a
     * listener that only plays the button sound. A null button is left untouched.
     */
    private fun setButtonsAppearance(
        button: TMButton?,
        action: Int
    ) {
        if (button != null) {
            ExtView.configureSendButton(button)
            button.setOnClickListener { clickView: View ->
                playButtonSound(this@KhanActivity)
                // A null tag becomes "", and any other tag is sent in its string form.
                val pageToken = if (clickView.tag == null) "" else clickView.tag.toString()
                when (action) {
                    // arrow button: load the page named by its tag
                    2 ->
                        findTopicInKhan(
                            pageToken
                        )

                    // search button
                    0 -> {
                        // The keyboard is hidden before the search is sent.
                        hideKeyboardInEditTextFocus(binding.etTopic)
                        findTopicInKhan(pageToken)
                    }
                }
            }
        }
    }

    private fun setButtonsState() {
        // The tags compared here are the Strings written by setPrevNextPageTokens, so an empty
        // token disables its arrow.
        binding.findcollegenavigation.btnArrowPrevious.isEnabled =
            (binding.findcollegenavigation.btnArrowPrevious.tag != "")
        binding.findcollegenavigation.btnArrowNext.isEnabled =
            (binding.findcollegenavigation.btnArrowNext.tag != "")
    }

    /**
     * This builds a vertical list filling llResults, with RVAdapterListKhanVideos binding the
     * parsed videos.
     */
    private fun createRecyclerView(videos: List<KhanVideo>) {
        val manager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        val recyclerView = RecyclerView(this)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The view is added first and receives its layout manager and adapter afterwards.
        binding.llResults.addView(recyclerView)
        recyclerView.layoutManager = manager
        recyclerView.adapter = RVAdapterListKhanVideos(videos)
    }
}
