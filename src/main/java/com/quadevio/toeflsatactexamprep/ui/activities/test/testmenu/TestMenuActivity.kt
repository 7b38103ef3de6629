/*
 * Lists the tests of one test type as a vertical series of sections, each a text header followed
 * by a horizontal list of test cards. The test type id arrives as an intent extra. createButtons
 * asks TestMenuViewModel for a map of test groups, one per subject and level. It walks that map in
 * key order and appends a header and a RecyclerView to testSelectorLayout for each group. binding
 * and the view model are created in setClassVariables, and onCreate runs that before
 * startActivity, so later layout steps can use them.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.AppSettings.Companion.PrefDefValues
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestmenuBinding
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.app.Dependencies
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import dagger.hilt.android.EntryPointAccessors

class TestMenuActivity : BaseActivity() {

    /**
     * Lateinit: reading it before setClassVariables runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTestmenuBinding
    private lateinit var testMenuViewModel: TestMenuViewModel
    /**
     * Stays empty when no extras are present, and then no test sections are built.
     */
    private var testTypeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setClassVariables()
        setDependencies()
        startActivity()
    }

    override fun setClassVariables() {
        super.setClassVariables()

        // Read before the layout is inflated, because setActivityLayout and createActionBar both
        // depend on testTypeId.
        intent.extras?.let { xtras ->
            testTypeId = xtras.getString("testTypeId").toString()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_testmenu)
        testMenuViewModel = ViewModelProvider(this)[TestMenuViewModel::class.java]
    }

    private fun setDependencies() {
        val testSubjectService: ITestSubjectService =
            EntryPointAccessors.fromApplication(
                this, Dependencies.IEntryPoint::class.java
            ).testSubjectService()
        // Resolved through the application-level Hilt entry point and stored on the inherited
        // testSubjectService property.
        this.testSubjectService = testSubjectService
    }

    override fun setActivityLayout() {
        super.setActivityLayout()

        val footerMenu = binding.footermenu
        super.setFooterMenu(footerMenu)

        // Skipped for an empty id, leaving only the footer menu and the action bar.
        if (testTypeId.isNotEmpty()) createButtons()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llTestMenuMain)
    }

    override fun createActionBar() {
        val typeMain: TestTypeDTO? = testMenuViewModel.getTestType(testTypeId)
        val text3 = TMLocale.getStringResourceByResId(R.string.mainmenu_button_tests).uppercase()
        // Builds the title from the test type's name in upper case, followed by the localized,
        // upper-cased tests label.
        val actionBarMsg = "${typeMain?.testTypeName?.uppercase()} $text3"
        super.createActionBar(actionBarMsg, true, false)
    }

    private fun createButtons() {
        testMenuViewModel.createTestsMap(testTypeId)?.let { tests ->
            if (tests.isNotEmpty()) {
                // Keys are running indexes, so the TreeMap yields groups in the order the view
                // model built them: by subject name, then by level.
                tests.forEach { (_, value) ->
                    setLevelText(value)
                    // Each group's header is added just before its list, so every header sits
                    // directly above its cards.
                    createRecyclerView(value.records as MutableList<TestDTO>)
                }
            }
        }
    }

    private fun setLevelText(testsByLevel: SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>) {
        val textView = TMTextView(this).apply {
            setPadding(ExtScreen.dp2px(10), 0, 0, 0)
            setTextColor(Color.parseColor(getAppTextColor(context)))
            val s = TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)
            val subject = testsByLevel.subjectLevel.subject
            val level = testsByLevel.subjectLevel.level
            val text = "$subject - $s $level"
            this.text = text
        }
        binding.testSelectorLayout.addView(textView)
    }

    private fun createRecyclerView(daTests: MutableList<TestDTO>) {
        RecyclerView(this).let { rv ->
            val layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // Passing false keeps the full subject name, so the adapter gets the untruncated
            // "subject - level N" text.
            val subjectAndLevel = testMenuViewModel.getFormattedSubjectAndLevel(daTests, false)

            rv.layoutParams = layoutParams
            // Added to the layout before the layout manager and adapter are set, so it lays out
            // only once it has data.
            binding.testSelectorLayout.addView(rv)

            // Dismisses the working dialog once the list has been laid out
            val rvLayoutManager: RecyclerView.LayoutManager =
                object : LinearLayoutManager(this, HORIZONTAL, false) {
                    // Runs after every layout pass of every list, so whichever list finishes first
                    // clears the dialog, and later passes clear it again.
                    override fun onLayoutCompleted(state: RecyclerView.State) {
                        super.onLayoutCompleted(state)
                        clearWorkingDialog()
                    }
                }

            // The test time is saved as a string preference and falls back to
            // PrefDefValues.testTime. The stored value must parse as an integer.
            val timeStringArr = PreferenceManager.getDefaultSharedPreferences(this).getString(
                TMSettings.TESTTIME.key, PrefDefValues.testTime as String
            )!!.toInt()
            rv.layoutManager = rvLayoutManager
            rv.adapter = RVAdapterTests(
                daTests,
                timeStringArr,
                subjectAndLevel.first,
                getCardViewBackColor(AppSettings.context),
                getCardViewTextColor(AppSettings.context),
                isDarkMode(this),
                getBorderGradient()
            )
        }
    }
}
