/*
 * Runs the test service's emptiness check for one table as a Callable, so an executor can run it
 * and return the Boolean.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.task

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService

import java.util.concurrent.Callable

class GetTestsTask(private var tableName: String, private var testService: ITestService) : Callable<Boolean> {
    override fun call(): Boolean {
        return testService.isEmpty(tableName)
    }
}
