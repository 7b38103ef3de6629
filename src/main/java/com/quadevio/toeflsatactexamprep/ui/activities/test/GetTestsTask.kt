/*
 * Callable that returns the test service's getOnlyTests() string; TMTest runs it through
 * TaskRunner and forwards the result.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService

import java.util.concurrent.Callable

class GetTestsTask(
    private val testService: ITestService)
    : Callable<String> {

    override fun call(): String = testService.getOnlyTests()

}
