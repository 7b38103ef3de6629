/*
 * Callable that reports whether a remote test list JSON holds active tests that are missing from,
 * or changed against, the local store.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService

import java.util.concurrent.Callable

class AreThereNewTests (
    private val testService: ITestService,
    private val tmTest: TMTest,
    private val tests: String = "")
    : Callable<Boolean> {

    override fun call(): Boolean = areThereNewTests(tests)

    private fun areThereNewTests(jsonResult: String): Boolean {
        // "KO" gives false; a null local list gives true without comparing; otherwise
        // compareTestLists decides.
        return if (jsonResult != "KO") {
            val lTestsAWS = tmTest.generateTests(jsonResult)
            val lTestsLocal = testService.getTests()

            lTestsLocal?.let {
                tmTest.compareTestLists(lTestsAWS, it)
            } ?: true
        } else false
    }

}
