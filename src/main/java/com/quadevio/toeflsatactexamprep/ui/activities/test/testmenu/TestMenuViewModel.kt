/*
 * Groups the tests of one test type by subject and by level, and produces the labels shown for
 * each group. createTestsMap fetches the tests from ITestService. It sorts the subjects from
 * ITestSubjectService by name with a natural comparator. Each subject's tests are sorted by name
 * and split by level, and each group is stored under a running integer key. TestMenuActivity walks
 * that map in key order to build its sections, and it uses getFormattedSubjectAndLevel and
 * getTestType for its labels and title.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu

import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TreeMap
import javax.inject.Inject

@HiltViewModel
class TestMenuViewModel @Inject constructor(
    private val testTypeService: ITestTypeService,
    private val testService: ITestService,
    private val testSubjectService: ITestSubjectService
) : ViewModel() {

    /**
     * Uses a natural comparator, so "Test 2" sorts before "Test 10".
     */
    private fun sortTestsListByName(tests: MutableList<TestDTO>) {
        tests.sortWith { dto1, dto2 ->
            TMString.getNaturalComparator().compare(dto1.testName, dto2.testName)
        }
    }

    private fun sortTestsListBySubject(tests: MutableList<TestDTO>) {
        tests.sortWith { dto1, dto2 ->
            TMString.getNaturalComparator().compare(dto1.testSubjectId, dto2.testSubjectId)
        }
    }

    private fun sortSubjectsListBySubject(subjects: MutableList<TestSubjectDTO>) {
        subjects.sortWith { dto1, dto2 ->
            TMString.getNaturalComparator().compare(dto1.testSubjectName, dto2.testSubjectName)
        }
    }

    /**
     * Returns null when the service returns null for the type. Otherwise it delegates to the list
     * overload.
     */
    fun createTestsMap(idTestType: String): Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>? {
        return testService.getTests4TestType(idTestType)?.toMutableList()?.let { tests ->
            createTestsMap(tests)
        }
    }

    /**
     * Builds the same index-keyed map as createTestsMap(tests), but assigns the keys inside a map
     * lambda.
     */
    fun createTestsMapMio(
        tests: MutableList<TestDTO>
    ): Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>> {
        val levelsWiseTests = TreeMap<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>()
        var id2use = 0
        sortTestsListBySubject(tests)

        val subjects = testSubjectService.getTestSubjects(AppSettings.testsLang)
        subjects?.toMutableList()?.let { subjects ->
            sortSubjectsListBySubject(subjects)
            subjects.forEach { dto ->
                val subjectTests =
                    tests.filter { filter -> filter.testSubjectId == dto.testSubjectId }.toMutableList()
                sortTestsListByName(subjectTests)

                // One entry per level, keyed by a running index across all subjects
                subjectTests.groupBy { it.testLevel }.map { (level, theseTests) ->
                    levelsWiseTests[id2use] = SubjectLevelTests(SubjectLevel(dto.testSubjectName, level), theseTests)
                    id2use++
                }
            }
        }

        return levelsWiseTests
    }

    /**
     * Only tests whose subject appears in the subject list for AppSettings.testsLang are kept. If
     * that list is null, the map is empty.
     */
    fun createTestsMap(
        tests: MutableList<TestDTO>
    ): Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>> {
        val levelsWiseTestsYes = TreeMap<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>()
        // Running key shared by all subjects
        var id2use = 0

        sortTestsListBySubject(tests)

        val subjects = testSubjectService.getTestSubjects(AppSettings.testsLang)
        subjects?.toMutableList()?.also { subjects ->
            sortSubjectsListBySubject(subjects)
            subjects.forEach { dto ->
                // Tests of this subject, sorted by name
                val subjectTests = tests.filter { filter -> filter.testSubjectId == dto.testSubjectId }
                    .toMutableList().also { tests -> sortTestsListByName(tests) }
                // Group by level, keeping the order in which the levels first appear
                val levelsWiseTests = subjectTests.groupBy { test -> test.testLevel }

                // Level order follows test names, not level numbers. For example, tests "A" at
                // level 2 and "B" at level 1 give key 0 to level 2 and key 1 to level 1.
                for (entry in levelsWiseTests) {
                    val level = entry.key
                    val theseTests = entry.value
                    levelsWiseTestsYes[id2use++] =
                        SubjectLevelTests(SubjectLevel(dto.testSubjectName, level), theseTests)
                }
            }
        }

        return levelsWiseTestsYes
    }

    // Returns the text "subject - level N" together with the subject/level pair
    fun getFormattedSubjectAndLevel(testByLevel: List<TestDTO>, showEllipsis: Boolean): Pair<String, Pair<String, String>> {
        // For subject Reading, level 2 and label L, this returns "Reading - L 2" paired with
        // ("Reading", "2").
        val sal = getSubjectAndLevel(testByLevel, showEllipsis)
        val text7 = TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)
        return "${sal.first} - $text7 ${sal.second}" to sal
    }

    private fun getSubjectAndLevel(testByLevel: List<TestDTO>, showEllipsis: Boolean): Pair<String, String> {
        // Subject and level come from the first test only, so the list must be non-empty and all
        // its tests must share one subject and level.
        val subjectId = testByLevel[0].testSubjectId
        val testSubject: TestSubjectDTO? = testSubjectService.getTestSubject(subjectId)
        // An unknown subject id yields an empty name.
        var dbSubjectName = testSubject?.testSubjectName ?: ""
        // Names longer than six characters keep five characters plus an ellipsis: "Reading"
        // becomes "Readi…", while "Verbal" is left as is.
        if (dbSubjectName.length > 6 && showEllipsis) dbSubjectName = "${dbSubjectName.substring(0, 5)}…"
        return "$dbSubjectName" to "${testByLevel[0].testLevel}"
    }

    fun getTestType(idTestType: String): TestTypeDTO? {
        return testTypeService.getTestType(idTestType)
    }
}
