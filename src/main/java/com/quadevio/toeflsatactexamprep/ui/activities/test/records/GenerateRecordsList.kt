package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevelTests
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel

import java.util.concurrent.Callable

/**
 * Loads the user's records of one test type and groups them by subject and level, as the test
 * menu groups its tests.
 */
class GenerateRecordsList(
    private val recordsViewModel: RecordsViewModel,
    private val testMenuViewModel: TestMenuViewModel,
    private val idTestType: String
) : Callable<Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>?> {

    override fun call(): Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>? {
        // A null from loadRecords is passed on as null, so the screen shows "no records".
        return recordsViewModel.loadRecords(idTestType)?.let { records ->
            testMenuViewModel.createTestsMap(records.toMutableList())
        }
    }
}
