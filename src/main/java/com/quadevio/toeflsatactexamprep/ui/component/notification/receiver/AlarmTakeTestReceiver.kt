/*
 * Forwards an alarm broadcast to AlarmTakeTestService as a foreground start. The alarm's extras
 * are copied into the service intent, with the "start_service" action the service requires. On
 * each receive, dependencies are looked up from the Hilt application entry point rather than
 * injected into the receiver.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmTakeTestService
import dagger.hilt.android.EntryPointAccessors

class AlarmTakeTestReceiver : BroadcastReceiver() {

    private lateinit var tmJson: TMJson
    private lateinit var khanAPI: KhanAPI

    override fun onReceive(context: Context, intent: Intent) {
        // Not at construction: a host may build the receiver before the application sets
        // AppSettings.context.
        setDependencies()
        val _intent = createIntent(intent = intent, context = context)
        _intent.action = "start_service"
        context.startForegroundService(_intent)
    }

    private fun setDependencies() {
        // The entry point is resolved from AppSettings.context, so that context must be set before
        // any broadcast arrives.
        val entryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )

        tmJson = entryPoint.tmJson()
        khanAPI = entryPoint.khanAPI()
    }

    /**
     * Reads the incoming extras under the "alarmReceiver" action and attaches them to an intent
     * aimed at the service class.
     */
    private fun createIntent(intent: Intent, context: Context): Intent {
        return TMNotification.setAlarmReceiverIntentExtras(
            context = context,
            intentExtras = TMNotification.getIntentExtras(
                intent = intent,
                action = "alarmReceiver"
            ),
            oClass = AlarmTakeTestService::class.java
        )
    }
}
