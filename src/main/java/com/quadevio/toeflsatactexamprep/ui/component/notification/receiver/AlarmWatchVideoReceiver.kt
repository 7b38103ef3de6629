/*
 * Forwards an alarm broadcast to AlarmWatchVideoService as a foreground start. The extras are
 * copied through TMNotification under the "alarmReceiver" action, and the action is set to
 * "start_service".
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService

class AlarmWatchVideoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("TestMe.Error", "This is supposed to be a crash")
        val _intent = createIntent(intent = intent, context = context)
        _intent.action = "start_service"
        // A service started this way has to call startForeground shortly after it starts.
        context.startForegroundService(_intent)
    }

    private fun createIntent(intent: Intent, context: Context): Intent {
        return TMNotification.setAlarmReceiverIntentExtras(
            context = context,
            intentExtras = TMNotification.getIntentExtras(
                intent = intent,
                action = "alarmReceiver"
            ),
            oClass = AlarmWatchVideoService::class.java
        )
    }
}
