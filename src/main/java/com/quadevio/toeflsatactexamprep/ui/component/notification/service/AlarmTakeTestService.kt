/*
 * Posts the take-a-test notification when started with the "start_service" action. It creates the
 * shared channel "111", named from the first notification extra, and shows the notification
 * through startForeground. It then records this alarm's last run and, when extras 2 to 5 are all
 * non-null, schedules the next take-test alarm. START_NOT_STICKY means a killed service is not
 * restarted.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

class AlarmTakeTestService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.let {
            // Any other action leaves the service idle without a notification.
            if (intent.action != null && intent.action == "start_service")
                startAlarm(intent)
        }

        return START_NOT_STICKY
    }

    private fun startAlarm(intent: Intent) {
        val channelId = "111"
        val alarmNumber = TestMeNotification.TAKEATEST
        var notificationManager: NotificationManager
        val notificationData = TMNotification.getNotificationData(intent = intent)

        val builder = TMNotification.createNotificationBuilder(
            notificationData = notificationData,
            idNoti = alarmNumber,
            context = this
        )

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Unlike AlarmCheckForNewTestsService, this service keeps notificationData[0] as the
        // channel name.
        val notificationChannel = NotificationChannel(
            channelId,
            notificationData[0],
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "Test Me! Notifications"
        notificationManager.createNotificationChannel(notificationChannel)
        builder.setChannelId(channelId)

        // The receivers and BootReceiver start this service with startForegroundService, so this
        // call must happen promptly.
        startForeground(alarmNumber, builder.build())
        // The last run is recorded under the TAKEATEST request code, the same number used as the
        // notification id.
        TMNotification.updateAlarmLastRun(context = AppSettings.context, requestCode = alarmNumber)

        val times = arrayOf(
            notificationData[2],
            notificationData[3],
            notificationData[4],
            notificationData[5]
        )

        // Only schedule the next alarm when all four times are present
        if (times.all { it != null }) {
            // requireNoNulls cannot throw here, because the check above has already ruled out null
            // entries.
            TMNotification.scheduleTakeTestAlarm(
                context = this,
                intentExtras = times.requireNoNulls(),
                idNoti = alarmNumber
            )
        }

        // The notification stays visible after the service leaves the foreground.
        stopForeground(STOP_FOREGROUND_DETACH)
    }
}
