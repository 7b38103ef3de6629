/*
 * Runs a college search screen with a scope picker, a state or country picker, a query field and
 * four paging buttons, and shows the results as a list. A search or paging click builds a Moshi
 * JSON query and passes it to CollegeSearchViewModel. Its LiveData answer pairs a raw JSON string
 * with an outcome tag and returns through the observer to a parser that fills a RecyclerView. The
 * US scope asks the view model again for every page and reads the total from the response
 * metadata. The worldwide scope queries only after a new search and then pages through the cached
 * lastSearch locally. currentPage (one-based) and numPages are shared by the parser, the page
 * label and the paging-button states, and every scope-dependent step needs the scope spinner to
 * have set collegeSearchScope first.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Types
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.toJson
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.pojo.College
import com.quadevio.toeflsatactexamprep.databinding.ActivityCollegesearchBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.showWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.Spinners
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import org.json.JSONException

@AndroidEntryPoint
class CollegeSearchActivity : Hilt_CollegeSearchActivity() {
    private lateinit var binding: ActivityCollegesearchBinding

    /**
     * Page count from the last parsed result, zero until one arrives; the Last button jumps to it,
     * and the label and button states read it.
     */
    private var numPages = 0
    /**
     * One-based page shown to the user; queries and the local slicing use currentPage - 1 as the
     * zero-based offset.
     */
    private var currentPage = 1
    /**
     * Set only by the scope spinner listener; because it is lateinit, isScopeUS and
     * isScopeWorldwide throw if they are read before that listener has run.
     */
    private lateinit var collegeSearchScope: String
    private lateinit var collegeSearchViewModel: CollegeSearchViewModel
    /**
     * Set by the Search button in the worldwide scope so that sendQuery goes to the view model
     * instead of re-slicing lastSearch; sendQuery clears it once it has been used.
     */
    private var searchChanged = false
    /**
     * Raw JSON of the last worldwide response, reused for paging; empty until the first worldwide
     * result arrives.
     */
    private var lastSearch = ""
    private lateinit var progressBar: ProgressBar
    /**
     * Both pickers hold the toString of the chosen spinner item, or an empty string until a
     * selection is reported; they are read only when a query is built.
     */
    private var selectedCountry = ""
    private var selectedState = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before startActivity, because the overrides below all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collegesearch)
        startActivity()
    }

    override fun startActivity() {
        super.startActivity()
        setCollegeSearchObserver()
    }

    /**
     * The spinners read collegeSearchViewModel, so setClassVariables has to run before this
     * method.
     */
    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        setButtonSearch()
        setNavigationButtons()
        createCollegeSearchScopesSpinner()
        createStatesSpinner()
        createCountriesSpinner()
        setEditTextsStyle()
    }

    override fun setClassVariables() {
        super.setClassVariables()
        // ViewModelProvider(this) scopes the view model to this activity, so it and its LiveData
        // outlive configuration changes.
        collegeSearchViewModel = ViewModelProvider(this)[CollegeSearchViewModel::class.java]
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llCollegeSearchMain)
    }

    override fun createActionBar() {
        val title =
            TMLocale.getStringResourceByResId(R.string.activitycommunity_textview_findcolleges).uppercase(Locale.ROOT)
        super.createActionBar(title, true, true)
    }

    /**
     * The tags set here are what calculatePage switches on; the whole paging row stays hidden
     * until a result arrives.
     */
    private fun setNavigationButtons() {
        setNavigationButton(binding.collegesearchnavigation.btnArrowFirst, "RR")
        setNavigationButton(binding.collegesearchnavigation.btnArrowPrevious, "R")
        setNavigationButton(binding.collegesearchnavigation.btnArrowNext, "Q")
        setNavigationButton(binding.collegesearchnavigation.btnArrowLast, "QQ")
        binding.collegesearchnavigation.btnArrowFirst.setTag("FIRST")
        binding.collegesearchnavigation.btnArrowPrevious.setTag("PREVIOUS")
        binding.collegesearchnavigation.btnArrowNext.setTag("NEXT")
        binding.collegesearchnavigation.btnArrowLast.setTag("LAST")
        setNavigationButtonClick(binding.collegesearchnavigation.btnArrowFirst)
        setNavigationButtonClick(binding.collegesearchnavigation.btnArrowPrevious)
        setNavigationButtonClick(binding.collegesearchnavigation.btnArrowNext)
        setNavigationButtonClick(binding.collegesearchnavigation.btnArrowLast)
        setNavButtonsVisibility(View.GONE)
    }

    @SuppressLint("SetTextI18n")
    private fun setNavigationButton(button: TMButton, text: String) {
        button.text = text
        button.cornerRadius = ExtScreen.dp2px(100)
        ExtView.configureSendButton(button)
        button.pWidth = ExtScreen.dp2px(23)
        button.pHeight = ExtScreen.dp2px(23)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // The arrow labels are drawn with the arrows font asset named in app settings.
        button.typeface =
            Typeface.createFromAsset(assets, AppSettings.props.appearance.font.arrowsFont)
        button.applyStyle()
    }

    private fun createCollegeSearchScopesSpinner() {
        val scopes = populateCollegeSearchScope()
        val adapter = ArrayAdapter(
            this,
            R.layout.testme_spinner_item,
            scopes
        )

        binding.spCollegeSearchScope.setAdapter(adapter)
        // Android also reports the initially selected item, and that is how collegeSearchScope
        // first gets a value. Changing scope clears old results and hides paging. "US", compared
        // case-insensitively, shows the state picker; any other scope shows the country picker.
        binding.spCollegeSearchScope.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.spCollegeSearchScope.selectedItem != null) {
                    clearResultsTable()
                    setNavButtonsVisibility(View.GONE)
                    val scope =
                        binding.spCollegeSearchScope.selectedItem as Spinners.CollegeSearchScope
                    collegeSearchScope = scope.toString()
                    if (collegeSearchScope.equals("US", ignoreCase = true)) {
                        binding.spStates.visibility = View.VISIBLE
                        binding.spCountries.visibility = View.GONE
                    } else {
                        binding.spStates.visibility = View.GONE
                        binding.spCountries.visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Each scope name the view model derives from the worldwide JSON is wrapped with a fresh
     * random UUID string as its second argument; an empty list gives an empty spinner.
     */
    private fun populateCollegeSearchScope(): ArrayList<Spinners.CollegeSearchScope> {
        val scopes = ArrayList<Spinners.CollegeSearchScope>()
        val scopesArray = tmJson.findCollegeWorldwideJson
        val scopesList = collegeSearchViewModel.generateCollegeSearchScopes(scopesArray)
        if (scopesList.isNotEmpty()) {
            for (question in scopesList) {
                val next = UUID.randomUUID().toString()
                scopes.add(Spinners.CollegeSearchScope(question, next))
            }
        }
        return scopes
    }

    private fun createCountriesSpinner() {
        val countries = collegeSearchViewModel.populateCountries()
        val adapter = ArrayAdapter(this, R.layout.testme_spinner_item, countries)
        binding.spCountries.setAdapter(adapter)
        binding.spCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.spCountries.selectedItem != null) {
                    val country = binding.spCountries.selectedItem as Spinners.SpinnerCountries
                    selectedCountry = country.toString()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun createStatesSpinner() {
        val states = collegeSearchViewModel.populateStates()
        val adapter = ArrayAdapter(this, R.layout.testme_spinner_item, states)
        binding.spStates.setAdapter(adapter)
        binding.spStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (binding.spStates.selectedItem != null) {
                    val state = binding.spStates.selectedItem as Spinners.SpinnerStates
                    selectedState = state.toString()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setEditTextsStyle() {
        // Color.parseColor throws if the settings colour string cannot be parsed.
        binding.etCollege.setTextColor(
            Color.parseColor(AppSettings.props.appearance.colors.editTextTextColor)
        )
        binding.etCollege.setHintTextColor(
            Color.parseColor(AppSettings.props.appearance.colors.hintTextColor)
        )
        ExtView.setRoundedEditText(binding.etCollege)
    }

    private fun setButtonSearch() {
        binding.btnSearch.setText(TMLocale.getStringResourceByResId(R.string.community_collegesearch_button_search))
        binding.btnSearch.configureSearchButton()
    }

    private fun setCollegeSearchObserver() {
        val collegeSearchResultsObserver =
            Observer { collegeFindCollegeResult: Pair<String, String> ->
                // A result redelivered before the scope spinner reports a selection is skipped.
                if (!::collegeSearchScope.isInitialized) return@Observer
                val result = collegeFindCollegeResult.first
                val collegeSearchIntent: String? = collegeFindCollegeResult.second
                when (collegeSearchIntent) {
                    "GENERATECOLLEGESWORLDWIDE" -> collegesFoundWorldwide(result!!)
                    "NOCOLLEGESFOUND" -> noCollegesFound()
                    "GENERATECOLLEGESUS" -> collegesFoundUS(result!!)
                }
            }
        collegeSearchViewModel.collegeSearchResult.observe(this, collegeSearchResultsObserver)
    }

    /**
     * Hides paging, dismisses any wait dialog, empties the list and shows a localized toast.
     */
    private fun noCollegesFound() {
        setNavButtonsVisibility(View.GONE)
        if (::progressBar.isInitialized) ExtGeneric.clearWaitDialog(progressBar)
        clearResultsTable()
        ExtActivity.translateAndToast(
            this,
            R.string.activityfindcolleges_findcolleges_nocollegesfound,
            Toast.LENGTH_LONG
        )
    }

    /**
     * Both success handlers show paging and dismiss the dialog before parsing; the parser shows
     * paging again itself.
     */
    private fun collegesFoundUS(result: String) {
        setNavButtonsVisibility(View.VISIBLE)
        if (::progressBar.isInitialized) ExtGeneric.clearWaitDialog(progressBar)
        generateCollegesUS(result)
    }

    private fun collegesFoundWorldwide(result: String) {
        setNavButtonsVisibility(View.VISIBLE)
        if (::progressBar.isInitialized) ExtGeneric.clearWaitDialog(progressBar)
        generateCollegesWorldwide(result)
    }

    /**
     * page is zero-based. When offline, only a toast is shown and no wait dialog appears, so the
     * current list stays.
     */
    private fun findCollege(page: Int) {
        if (!Http.isOnline()) {
            ExtActivity.translateAndToast(this, R.string.general_no_internet, Toast.LENGTH_LONG)
        } else {
            val jsonCollegeSearch = createCollegeSearchJSON(page)
            if (jsonCollegeSearch.isNotEmpty()) {
                hideKeyboardInEditTextFocus(binding.etCollege)
                sendQuery(jsonCollegeSearch)
            }
        }
    }

    private fun createCollegeSearchJSON(page: Int): String {
        val querySearchString = binding.etCollege.text.toString()
        var jsonCollegeSearch: String
        // The US query builds College and puts selectedState in two of its fields. The worldwide
        // query builds CollegeIntermediate with three null fields (the state picker is hidden
        // there). Both carry the zero-based page.
        if (isScopeUS) {
            val college = College(
                querySearchString,
                selectedState,
                page,
                selectedCountry,
                selectedState
            )
            val collegeAdapter = TMJson.moshi.adapter(College::class.java)
            jsonCollegeSearch = collegeAdapter.toJson(college)
        } else {
            val collegeIntermediate = College.CollegeIntermediate(
                querySearchString,
                null,
                selectedCountry,
                null,
                null,
                page
            )
            val collegeAdapter = TMJson.moshi.adapter(College.CollegeIntermediate::class.java)
            jsonCollegeSearch = collegeAdapter.toJson(collegeIntermediate)
        }
        return jsonCollegeSearch
    }

    private fun sendQuery(jsonCollegeSearch: String) {
        // The US scope always asks the view model. The worldwide scope asks only after a new
        // search; otherwise it re-parses lastSearch for the new currentPage. For example, pressing
        // Next after a worldwide search moves currentPage to 2, builds a query that is then
        // unused, and slices the second page out of the cached result.
        if (isScopeUS) {
            startSearch(jsonCollegeSearch)
        } else {
            if (searchChanged) {
                searchChanged = false
                currentPage = 1
                startSearch(jsonCollegeSearch)
            } else {
                generateCollegesWorldwide(lastSearch)
            }
        }
    }

    private fun startSearch(jsonCollegeSearch: String) {
        // progressBar is lateinit and set only here. The observer callbacks clear it only once it
        // has been set.
        progressBar = showWaitDialog(R.id.llCollegeSearchMain)
        collegeSearchViewModel.sendQuery(jsonCollegeSearch, collegeSearchScope)
    }

    private fun generateCollegesUS(result: String) {
        findCollege(result)
    }

    private fun generateCollegesWorldwide(result: String) {
        // The result is cached only while the scope is still worldwide, so a late reply after a
        // scope change does not replace lastSearch.
        if (isScopeWorldwide) {
            lastSearch = result
        }
        findCollege(result)
    }

    /**
     * Parses a raw response, works out the page count, updates the label and button states and
     * renders one page; a JSONException is logged, and if it happens before the table is cleared,
     * the old list stays on screen.
     */
    private fun findCollege(result: String) {
        try {
            var collegesTotal: Int
            // Items per page, taken from app settings.
            val collegeRadio = AppSettings.props.general.findCollegeItemsPerPage
            val jsonResults = result.toJson()!!
            val collegesJsonArray = jsonResults.getJSONArray("results")
            // The US total is the server's metadata.total string converted to an Int. The
            // worldwide total is the length of the whole returned array, which is then paged
            // locally.
            collegesTotal = if (isScopeUS) {
                val minJsonObject = jsonResults.getJSONObject("metadata")
                minJsonObject.getString("total").toInt()
            } else {
                collegesJsonArray.length()
            }
            numPages = collegeSearchViewModel.calculateLastPage(collegesTotal, collegeRadio)
            setNavButtonsVisibility(View.VISIBLE)
            clearResultsTable()
            // Arithmetic example: numPages 3, 10 per page and 25 results give collegesRest 5. For
            // US it replaces collegesTotal, which after this point only the worldwide slicing
            // reads.
            val collegesRest = numPages * collegeRadio - collegesTotal
            if (isScopeUS) {
                collegesTotal = collegesRest
            }
            // Moshi turns the whole results array into College objects; a null result from
            // fromJson leaves the cleared table empty and skips the label and button updates.
            val adapter = TMJson.moshi
                .adapter<MutableList<College>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        College::class.java
                    )
                ).fromJson(collegesJsonArray.toString())
            if (adapter != null) {
                var collegesList = adapter
                if (isScopeWorldwide) {
                    val filteredColleges = ArrayList<College>()
                    // Keeps positions (currentPage - 1) * collegeRadio + i below the total.
                    // Example: 10 per page, page 3 and 25 results check 20..29 and keep 20..24, so
                    // five colleges are shown.
                    for (i in 0 until collegeRadio) {
                        val position = (currentPage - 1) * collegeRadio + i
                        if (position < collegesTotal) {
                            val college = adapter[position]
                            // webPages must be non-null and non-empty; otherwise this throws
                            // something other than a JSONException, which the catch below does not
                            // handle.
                            college.url = college.webPages!![0]
                            filteredColleges.add(college)
                        }
                    }
                    collegesList = filteredColleges
                }
                setPageNumberText()
                setButtonState()
                createRecyclerView(collegesList)
            }
        } catch (ex: JSONException) {
            ExceptionHandler.logException(ex)
        }
    }

    private fun setNavButtonsVisibility(btnVisibility: Int) {
        binding.collegesearchnavigation.llFindCollegeNavigation.visibility = btnVisibility
    }

    /**
     * Removes the RecyclerView that createRecyclerView added, so each render leaves exactly one
     * list in the container.
     */
    private fun clearResultsTable() {
        if (binding.CollegeSelectorLayout.childCount > 0) {
            binding.CollegeSelectorLayout.removeAllViews()
        }
    }

    private fun TMButton.configureSearchButton() {
        ExtView.configureSendButton(this)
        // A new search always restarts at page 1, sent as zero-based page 0; only the worldwide
        // scope needs searchChanged to force a new request.
        setOnClickListener {
            ExtSound.playButtonSound(context)
            if (isScopeWorldwide) {
                searchChanged = true
            }
            currentPage = 1
            findCollege(0)
        }
    }

    private fun setNavigationButtonClick(button: TMButton) {
        // The page is changed first, then queried zero-based, so Next from page 2 requests page
        // index 2, which is the third page.
        button.setOnClickListener {
            ExtSound.playButtonSound(button.context)
            calculatePage(button)
            findCollege(currentPage - 1)
        }
    }

    /**
     * Both getters delegate the scope test to the view model's companion functions and need
     * collegeSearchScope to be set.
     */
    private val isScopeUS: Boolean
        get() = CollegeSearchViewModel.isScopeUS(collegeSearchScope)

    private val isScopeWorldwide: Boolean
        get() = CollegeSearchViewModel.isScopeWorldwide(collegeSearchScope)

    /**
     * currentPage is not clamped here; setButtonState disables First and Previous on page 1 and
     * Next and Last on the last page.
     */
    private fun calculatePage(button: TMButton) {
        when (button.tag.toString()) {
            "FIRST" -> currentPage = 1
            "PREVIOUS" -> currentPage--
            "NEXT" -> currentPage++
            "LAST" -> currentPage = numPages
        }
    }

    private fun setButtonState() {
        // Cases are checked in order. Page 1 of 5 enables only Next and Last; page 1 of 1 disables
        // all four; page 5 of 5 enables only First and Previous; a middle page enables all four.
        if (currentPage == 1 && numPages != 1) {
            setButtonsState(false, false, true, true)
        } else if (currentPage == numPages && numPages == 1) {
            setButtonsState(false, false, false, false)
        } else if (currentPage == numPages) {
            setButtonsState(true, true, false, false)
        } else {
            setButtonsState(true, true, true, true)
        }
    }

    private fun setButtonsState(
        btnFirstEnabled: Boolean,
        btnPreviousEnabled: Boolean,
        btnNextEnabled: Boolean,
        btnLastEnabled: Boolean
    ) {
        binding.collegesearchnavigation.btnArrowFirst.isEnabled = btnFirstEnabled
        binding.collegesearchnavigation.btnArrowPrevious.isEnabled = btnPreviousEnabled
        binding.collegesearchnavigation.btnArrowNext.isEnabled = btnNextEnabled
        binding.collegesearchnavigation.btnArrowLast.isEnabled = btnLastEnabled
    }

    @SuppressLint("SetTextI18n")
    private fun setPageNumberText() {
        binding.collegesearchnavigation.tvPageNumber.configureTextViewPageNumber()
        val page = TMLocale.getStringResourceByResId(R.string.activitycommunity_listquestions_page)
        binding.collegesearchnavigation.tvPageNumber.text =
            "$page $currentPage / $numPages"
    }

    private fun TMTextView.configureTextViewPageNumber() {
        // The text colour follows the activity's dark-mode state: white in dark mode and black
        // otherwise.
        setTextColor(
            if (BaseActivity.isDarkMode(this@CollegeSearchActivity))
                Color.WHITE
            else
                Color.BLACK
        )
    }

    /**
     * Método para criar a lista de faculdades
     */
    private fun createRecyclerView(colleges: MutableList<College>) {
        // A new vertical RecyclerView with a new adapter is built for every render and added to
        // CollegeSelectorLayout, which clearResultsTable has just emptied.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val recView: RecyclerView = RecyclerView(this)
        recView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        binding.CollegeSelectorLayout.addView(recView)
        recView.layoutManager = layoutManager
        val adapter = RVAdapterListColleges(colleges)
        recView.adapter = adapter
    }
}
