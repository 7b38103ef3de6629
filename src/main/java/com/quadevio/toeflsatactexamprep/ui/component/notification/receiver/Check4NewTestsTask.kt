/*
 * Wraps ITestService.getOnlyTests in a Callable so a task runner can execute it;
 * AlarmCheckForNewTestsReceiver parses the String it returns.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import java.util.concurrent.Callable

class Check4NewTestsTask(
    private val testService: ITestService
) :
    Callable<String> {

    override fun call(): String {
        return testService.getOnlyTests()
    }
}
