/*
 * Posts a notification for the new-tests alarm when started with the "start_service" action. The
 * service builds the notification from the intent's extras and shows it with startForeground. It
 * then records the alarm's last run and schedules the next alarm when extras 2 to 5 are all
 * present. Last, it leaves the foreground but keeps the notification shown. START_NOT_STICKY tells
 * the system not to recreate the service if it is killed.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

class AlarmCheckForNewTestsService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.let {
            // Any other action returns without posting anything.
            if (intent.action != null && intent.action == "start_service")
                notify(intent)
        }

        return START_NOT_STICKY
    }

    private fun notify(intent: Intent) {
        // AlarmTakeTestService uses the same channel id. Creating a channel that already exists
        // only updates its name and description.
        val channelId = "111"
        val alarmNumber = TestMeNotification.CHECK4NEWTESTS
        val data = TMNotification.getNotificationData(intent = intent)
        val builder: NotificationCompat.Builder = TMNotification.createNotificationBuilder(
            notificationData = data,
            idNoti = alarmNumber,
            context = this
        )
        var notificationManager: NotificationManager

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            channelId,
            data[0],
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Overrides the name taken from data[0] above, so this channel is always labelled
        // "Check4NewTests".
        notificationChannel.name = "Check4NewTests"
        notificationChannel.description = "Test Me! Notifications"
        notificationManager.createNotificationChannel(notificationChannel)
        builder.setChannelId(channelId)

        // Required because the receiver started this service with startForegroundService.
        startForeground(alarmNumber, builder.build())

        // Update last run now
        TMNotification.updateAlarmLastRun(
            context = AppSettings.context,
            requestCode = alarmNumber
        )

        // Schedule next alarm, only when all four times are present
        val times = arrayOf(data[2], data[3], data[4], data[5])

        // The four time extras are nullable. Scheduling happens only when none is null, and
        // requireNoNulls then turns the array into Array<String>.
        if (times.all { it != null }) {
            TMNotification.scheduleTakeTestAlarm(
                context = this,
                intentExtras = times.requireNoNulls(),
                idNoti = alarmNumber
            )
        }

        // STOP_FOREGROUND_DETACH ends the foreground state but leaves the notification on screen.
        stopForeground(STOP_FOREGROUND_DETACH)
    }
}
