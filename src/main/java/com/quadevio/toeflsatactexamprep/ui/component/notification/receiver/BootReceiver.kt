/*
 * Starts AlarmTakeTestService and AlarmWatchVideoService in the foreground after the device
 * finishes booting. Both are started from the same boot intent, so both receive the same extras,
 * read under the "bootReceiver" action. Any other broadcast action is ignored.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmTakeTestService
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The equality check alone already rejects a null action, so only BOOT_COMPLETED gets past
        // this line.
        if (intent.action != null && intent.action == "android.intent.action.BOOT_COMPLETED") {
            startService(
                serviceIntent = createIntent(
                    intent = intent,
                    context = context,
                    oClass = AlarmTakeTestService::class.java
                ),
                context = context
            )
            startService(
                serviceIntent = createIntent(
                    intent = intent,
                    context = context,
                    oClass = AlarmWatchVideoService::class.java
                ),
                context = context
            )
        }
    }

    private fun startService(serviceIntent: Intent, context: Context) {
        // The services act only on the "start_service" action, as the alarm receivers set it.
        serviceIntent.action = "start_service"
        context.startForegroundService(serviceIntent)
    }

    /**
     * oClass selects which service the returned intent targets. Every other part of the intent is
     * built the same way for both calls.
     */
    private fun createIntent(intent: Intent, context: Context, oClass: Class<*>): Intent {
        return TMNotification.setAlarmReceiverIntentExtras(
            context = context, intentExtras = TMNotification.getIntentExtras(
                intent = intent,
                action = "bootReceiver"
            ), oClass = oClass
        )
    }
}
