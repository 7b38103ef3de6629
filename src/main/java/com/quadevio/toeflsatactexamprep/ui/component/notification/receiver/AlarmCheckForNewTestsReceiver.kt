/*
 * Turns an alarm broadcast into a check for new tests, and shows a notification only when the
 * check says so. The incoming extras are copied into an intent for AlarmCheckForNewTestsService. A
 * task runner then fetches the tests through the test service. Its result is parsed and compared
 * with the stored tests. The intent and context are stored in fields because the result callback
 * reads them, so onReceive must set both before checkForNewTests is called.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver

import android.content.Context
import android.content.Intent
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmCheckForNewTestsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlarmCheckForNewTestsReceiver : Hilt_AlarmCheckForNewTestsReceiver() {

    private var _intent: Intent? = null
    private var _context: Context? = null

    @Inject
    lateinit var testService: ITestService

    @Inject
    lateinit var tmTest: TMTest

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        _intent = createIntent(intent, context)
        // The service acts only when the intent carries this action.
        _intent!!.action = "start_service"
        _context = context

        checkForNewTests()
    }

    private fun createIntent(intent: Intent, context: Context): Intent {
        return TMNotification.setAlarmReceiverIntentExtras(
            context = context,
            intentExtras = TMNotification.getIntentExtras(
                intent = intent,
                action = "alarmReceiver"
            ),
            oClass = AlarmCheckForNewTestsService::class.java
        )
    }

    private fun checkForNewTests() {
        try {
            TaskRunner().executeAsync(
                Check4NewTestsTask(testService = testService)
            ) { result: String ->
                check4NewTestsResult(data = result)
            }
        } catch (e: Exception) {
            // Only errors raised while handing the task to the runner reach this handler.
            ExceptionHandler.logException(exception = e)
        }
    }

    private fun check4NewTestsResult(data: String) {
        val apiTests = tmTest.generateTests(jsonResult = data)
        // A null result from the service is treated as an empty list, so the comparison still
        // runs.
        val dbTests = testService.getTests() ?: emptyList()

        // Only a true result from compareTestLists starts the service.
        if (tmTest.compareTestLists(apiTests, dbTests)) {
            _context!!.startForegroundService(_intent)
        }
    }
}
