/*
 * Schedules, cancels and rebuilds repeating reminder alarms for three notification kinds (take a
 * test, check for new tests, watch a video), each keyed by its request code. scheduleAlarm reads
 * the interval preference, picks a time and registers a repeating broadcast to the receiver class
 * mapped to that code. The alarm's settings travel as string extras on the broadcast and are also
 * saved to shared preferences. getNotificationData and getIntentExtras read them back, falling
 * back to the saved copy, and createNotificationBuilder turns them into a notification that opens
 * TestTypeMenuActivity. scheduleTakeTestAlarm computes a next date from the same values and passes
 * it back to scheduleAlarm. An alarm counts as set while its PendingIntent exists, so cancelAlarm
 * must run before a changed alarm can be registered again.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmCheckForNewTestsReceiver
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmTakeTestReceiver
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmWatchVideoReceiver
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmCheckForNewTestsService
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmTakeTestService
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService

import java.util.Calendar
import java.util.Date
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

object TMNotification {

    fun scheduleAlarm(context: Context, calendar: Calendar?, requestCode: Int) {
        // When a matching PendingIntent still exists, the call does nothing at all, so a changed
        // interval preference takes effect only after cancelAlarm has removed the old one.
        if(!alarmAlreadySet(requestCode)) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val stringValue =
                sharedPreferences.getString(
                    Enum.TMSettings.NOTIFICATIONS_INTERVAL.key,
                    AppSettings.Companion.PrefDefValues.notificationsInterval as String
                )!!
            // The preference is stored as a string, and parseInt throws NumberFormatException if
            // it is not numeric; 0 means reminders are off and leads to cancelAlarm instead of
            // scheduling.
            val reminderPreference = Integer.parseInt(stringValue)
            if (reminderPreference != 0) {
                doScheduleAlarm(context, reminderPreference, calendar, requestCode)
            } else {
                cancelAlarm(requestCode)
            }
        }
    }

    private fun doScheduleAlarm(
        context: Context,
        reminderPreference: Int,
        calendar: Calendar?,
        requestCode: Int
    ) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Collapsed to 1 or 0 so it can travel in the int array passed to createIntent, and later
        // be compared as a string extra.
        val randomNotifications = if (sharedPreferences.getBoolean(
                Enum.TMSettings.NOTIFICATIONS_RANDOMNOTIFICATIONS.key,
                AppSettings.Companion.PrefDefValues.randomNotifications as Boolean
            )
        ) 1 else 0
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val hour: Int
        val minutes: Int
        // The new-tests check is anchored to the current hour and minute rather than to a fixed or
        // random slot.
        if (requestCode == TestMeNotification.CHECK4NEWTESTS) {
            val calNow = Calendar.getInstance()
            hour = calNow[Calendar.HOUR_OF_DAY]
            minutes = calNow[Calendar.MINUTE]
        } else {
            if (randomNotifications != 0) {
                val startTime = AppSettings.props.general.notifications.startTime
                val endTime =
                    AppSettings.props.general.notifications.endTime
                // Random mode draws the hour from the configured notification window and the
                // minute from 0..59, so each scheduling call can land at a different time.
                hour = ExtGeneric.generateRandom(Pair(startTime, endTime))
                minutes = ExtGeneric.generateRandom(Pair(0, 59))
            } else {
                val time = getAlarmTimeByRequestCode(requestCode)
                hour = time[0]
                minutes = time[1]
            }
        }
        val intent = createIntent(
            context, intArrayOf(reminderPreference, hour, minutes, randomNotifications), requestCode
        )
        // The request code is the PendingIntent's identity; cancelAlarm and alarmAlreadySet
        // rebuild an Intent to the same class with the same code so that they match this one,
        // since extras are ignored when PendingIntents are compared.
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )
        // A caller-supplied calendar (from scheduleTakeTestAlarm) wins over the computed hour and
        // minute, which then only survive as extras.
        val localCalendar = calendar ?: TMDate.generateHourCalendar(hour, minutes, 0)

        val interval = getInterval(reminderPreference)

        // With RTC_WAKEUP the alarm fires on wall-clock time and wakes the device; a start time
        // already in the past makes AlarmManager deliver it right away.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            localCalendar.timeInMillis,
            interval,
            pendingIntent
        )
    }

    private fun getAlarmTimeByRequestCode(requestCode: Int): IntArray {
        // Fixed times are staggered two minutes apart (14:00, 14:02, 14:04); an unknown code falls
        // back to 14:00.
        val default = 14 to 0
        val alarmTimesByRequestCodes = mapOf(
            TestMeNotification.TAKEATEST to default,
            TestMeNotification.CHECK4NEWTESTS to (14 to 2),
            TestMeNotification.WATCHVIDEO to (14 to 4),
        )
        val (hour, minute) = alarmTimesByRequestCodes.getOrDefault(requestCode, default)
        return intArrayOf(hour, minute)
    }

    /**
     * Unknown codes resolve to AlarmTakeTestReceiver, so they share its PendingIntent identity
     * when combined with the same request code.
     */
    private fun getClassByRequestCode(requestCode: Int): Class<*> {
        val default = AlarmTakeTestReceiver::class.java
        val classesByRequestCodes = mapOf(
            TestMeNotification.TAKEATEST to default,
            TestMeNotification.CHECK4NEWTESTS to AlarmCheckForNewTestsReceiver::class.java,
            TestMeNotification.WATCHVIDEO to AlarmWatchVideoReceiver::class.java,
        )
        return classesByRequestCodes.getOrDefault(requestCode, default)
    }

    private fun getAlarmLastRunPrefByRequestCode(requestCode: Int): String {
        val default = "AlarmTakeTestLastRun"
        // Only two codes have their own key; WATCHVIDEO and any other code use the take-a-test
        // key.
        val prefsByRequestCodes = mapOf(
            TestMeNotification.TAKEATEST to default,
            TestMeNotification.CHECK4NEWTESTS to "AlarmCheckForNewTestsLastRun",
        )
        return prefsByRequestCodes.getOrDefault(requestCode, default)
    }

    fun cancelAlarm(requestCode: Int) {
        val alarmClass = getClassByRequestCode(requestCode)
        val alarmIntent = Intent(AppSettings.context, alarmClass)
        // Cancelling the PendingIntent as well as the alarm makes alarmAlreadySet return false
        // afterwards, so scheduleAlarm can set it again.
        val pendingIntent = PendingIntent.getBroadcast(
            AppSettings.context, requestCode, alarmIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager =
            AppSettings.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()

        // Writing -1 as the last-run time marks the alarm as cancelled, as opposed to the epoch
        // milliseconds that updateAlarmLastRun stores.
        val prefs = AppSettings.context.getSharedPreferences("alarm_prefs", Context.MODE_PRIVATE)
        val preference = getAlarmLastRunPrefByRequestCode(requestCode)
        prefs.edit().putLong(preference, -1L).apply()
    }

    private fun alarmAlreadySet(requestCode: Int): Boolean {
        val alarmClass = getClassByRequestCode(requestCode)
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so a
        // non-null result means one for this class and code is still registered.
        return PendingIntent.getBroadcast(
            AppSettings.context,
            requestCode,
            Intent(AppSettings.context, alarmClass),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null
    }

    fun updateAlarmLastRun(context: Context, requestCode: Int) {
        val prefs = context.getSharedPreferences("alarm_prefs", Context.MODE_PRIVATE)
        val preference = getAlarmLastRunPrefByRequestCode(requestCode)
        // Stores the current time in epoch milliseconds under the per-code key from
        // getAlarmLastRunPrefByRequestCode.
        prefs.edit().putLong(preference, Date().time).apply()
    }

    private fun createIntent(context: Context, intentExtras: IntArray, requestCode: Int): Intent {
        val alarmClass = getClassByRequestCode(requestCode)
        val intent = Intent(context, alarmClass)
        val notificationTitle = TMLocale.getStringResourceByResId(R.string.app_name)
        val notificationMessage = getNotiMessageByRequestCode(requestCode)
        intent.putExtra("notificationTitle", notificationTitle)
        intent.putExtra("notificationMessage", notificationMessage)
        // The intentExtras layout is [reminderPreference, hour, minutes, randomNotifications]; all
        // values go out as strings because the read side uses getStringExtra.
        intent.putExtra("reminderPreference", intentExtras[0].toString())
        intent.putExtra("notificationHour", intentExtras[1].toString())
        intent.putExtra("notificationMinutes", intentExtras[2].toString())
        intent.putExtra("randomNotifications", intentExtras[3].toString())
        // The same values are saved to shared preferences, so a later read without extras can
        // rebuild them; these keys are global, so the last alarm scheduled overwrites the others.
        TMPreferences.setSharedPreference("notificationTitle", notificationTitle)
        TMPreferences.setSharedPreference("notificationMessage", notificationMessage)
        TMPreferences.setSharedPreference("reminderPreference", intentExtras[0].toString())
        TMPreferences.setSharedPreference("notificationHour", intentExtras[1].toString())
        TMPreferences.setSharedPreference("notificationMinutes", intentExtras[2].toString())
        TMPreferences.setSharedPreference("randomNotifications", intentExtras[3].toString())
        return intent
    }

    private fun getNotiMessageByRequestCode(requestCode: Int): String {
        val default = TMLocale.getStringResourceByResId(R.string.reminder_newtest)
        // WATCHVIDEO has no entry and gets the same new-test reminder text as TAKEATEST.
        val messagesByRequestCodes = mapOf(
            TestMeNotification.TAKEATEST to default,
            TestMeNotification.CHECK4NEWTESTS to TMLocale.getStringResourceByResId(R.string.reminder_newtestsfound),
        )
        return messagesByRequestCodes.getOrDefault(requestCode, default)
    }

    fun createNotificationBuilder(
        notificationData: Array<String?>, idNoti: Int,
        context: Context
    ): NotificationCompat.Builder {

        // The channel id must match a channel created elsewhere for the notification to show on
        // Android 8 and later.
        val builder = NotificationCompat.Builder(context, "111")
        val intent = Intent(
            context,
            TestTypeMenuActivity::class.java
        )
        // The notification id rides along as an extra, and it is also used as the request code
        // below, so each notification kind gets its own content PendingIntent.
        intent.putExtra("notificationdismiss", idNoti)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, idNoti,
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        val bm: Bitmap? = BitmapFactory.decodeResource(
            context.resources, R.drawable.testme_notification,
            null
        )
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.testme_notification)
        builder.setLargeIcon(bm)
        // Index 0 is the title and index 1 the message, matching the arrays returned by
        // getNotificationData and getIntentExtras; null entries leave the field unset.
        notificationData[0]?.let { builder.setContentTitle(it) }
        notificationData[1]?.let { builder.setContentText(it) }
        builder.setPriority(4)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationData[1]))
        builder.setAutoCancel(true)
        return builder
    }

    /**
     * Returns null for any code outside the three known kinds, so callers must handle a missing
     * service.
     */
    fun getServiceClass(idNoti: Int): Class<*>? {
        return when(idNoti) {
            TestMeNotification.TAKEATEST -> AlarmTakeTestService::class.java
            TestMeNotification.CHECK4NEWTESTS -> AlarmCheckForNewTestsService::class.java
            TestMeNotification.WATCHVIDEO -> AlarmWatchVideoService::class.java
            else -> null
        }
    }

    fun getNotificationData(intent: Intent): Array<String?> {
        var value: String?
        val notificationTitle: String
        val notificationMessage: String
        val reminderPreference: String
        val notificationHour: String
        val notificationMinutes: String
        val randomNotifications: String
        // For each key, the intent extra is used when present; otherwise the value saved by
        // createIntent is used, and "" if nothing was saved.
        intent.getStringExtra("notificationTitle").also { value = it }
        notificationTitle = value ?: getSharedPreference("notificationTitle")
        intent.getStringExtra("notificationMessage").also { value = it }
        notificationMessage = value ?: getSharedPreference("notificationMessage")
        intent.getStringExtra("reminderPreference").also { value = it }
        reminderPreference = value ?: getSharedPreference("reminderPreference")
        intent.getStringExtra("notificationHour").also { value = it }
        notificationHour = value ?: getSharedPreference("notificationHour")
        intent.getStringExtra("notificationMinutes").also { value = it }
        notificationMinutes = value ?: getSharedPreference("notificationMinutes")
        intent.getStringExtra("randomNotifications").also { value = it }
        randomNotifications = value ?: getSharedPreference("randomNotifications")
        // Order is title, message, reminderPreference, hour, minutes, randomNotifications, the
        // same order setAlarmReceiverIntentExtras expects.
        return arrayOf(
            notificationTitle, notificationMessage, reminderPreference,
            notificationHour, notificationMinutes, randomNotifications
        )
    }

    private fun getSharedPreference(preference: String): String {
        return TMPreferences.getSharedPreference(preference, "")!!
    }

    /**
     * Unlike getNotificationData's output, intentExtras here starts at reminderPreference: [0]
     * preference, [1] hour, [2] minutes, [3] random flag.
     */
    fun scheduleTakeTestAlarm(context: Context, intentExtras: Array<String>, idNoti: Int) {
        val cal = Calendar.getInstance()
        // Example: today is the 10th, preference 1 gives day 11 and preference 3 gives day 17;
        // preference 5 keeps the day but moves the month ahead by one.
        val day = getDay(cal[Calendar.DATE], intentExtras[0])
        val month = getMonth(cal[Calendar.MONTH], intentExtras[0])
        val year = cal[Calendar.YEAR]
        val hour =
            getHour(intentExtras[1].toInt(), intentExtras[3].toInt())
        val minute =
            getMinutes(intentExtras[2].toInt(), intentExtras[3].toInt())
        val calendar = TMDate.generateCalendar(day, month, year, hour, minute, 0)
        // This goes through the alarmAlreadySet check, so the new date is applied only if no
        // PendingIntent for idNoti still exists.
        scheduleAlarm(context, calendar, idNoti)
    }

    private fun getDay(pDay: Int, pReminderPreference: String): Int {
        var day = pDay
        when (Integer.parseInt(pReminderPreference)) {
            // Preferences 1 and 2 move one day ahead and 3 and 4 a week ahead; other values keep
            // today's date. The sum is not wrapped here, so the 31st plus one gives 32.
            1, 2 -> day++
            3, 4 -> day += 7
        }
        return day
    }

    private fun getMonth(pMonth: Int, pReminderPreference: String): Int {
        var month = 0
        when (Integer.parseInt(pReminderPreference)) {
            // Calendar months are zero-based; for example, April (3) with preference 5 becomes 4.
            // All other preferences keep the current month.
            5, 6 -> month = pMonth + 1
            else -> {}
        }
        if (month == 0) {
            month = pMonth
        }
        return month
    }

    private fun getHour(pHour: Int, pRandomNotifications: Int): Int {
        // In random mode the stored hour is ignored and a new hour is drawn from 8..22.
        return if (pRandomNotifications == 1) {
            ExtGeneric.generateRandom(Pair(8, 22))
        } else {
            return pHour
        }
    }

    private fun getMinutes(minutes: Int, pRandomNotifications: Int): Int {
        // In random mode a new minute is drawn from 0..59; otherwise the stored minute is kept.
        return if (pRandomNotifications == 1) {
            ExtGeneric.generateRandom(Pair(0, 59))
        } else {
            return minutes
        }
    }

    fun setAlarmReceiverIntentExtras(
        context: Context?,
        intentExtras: Array<String?>,
        oClass: Class<*>?
    ): Intent {
        // The array is read in getNotificationData's order, so it round-trips with that method's
        // output.
        val intent = Intent(context, oClass)
        intent.putExtra("notificationTitle", intentExtras[0])
        intent.putExtra("notificationMessage", intentExtras[1])
        intent.putExtra("reminderPreference", intentExtras[2])
        intent.putExtra("notificationHour", intentExtras[3])
        intent.putExtra("notificationMinutes", intentExtras[4])
        intent.putExtra("randomNotifications", intentExtras[5])
        return intent
    }

    fun getIntentExtras(intent: Intent, action: String): Array<String?> {
        val notificationTitle = intent.getStringExtra("notificationTitle")
        val notificationMessage = intent.getStringExtra("notificationMessage")
        val reminderPreference = intent.getStringExtra("reminderPreference")
        val notificationHour = intent.getStringExtra("notificationHour")
        val notificationMinutes = intent.getStringExtra("notificationMinutes")
        val randomNotifications = intent.getStringExtra("randomNotifications")

        // The action argument, not the intent's own action, selects the boot path, which ignores
        // the extras. It reads the values saved by createIntent, with defaults of daily preference
        // 1 at 14:00 and non-random.
        if (action == "bootReceiver") {
            return arrayOf(
                TMPreferences.getSharedPreference("notificationTitle", ""),
                TMPreferences.getSharedPreference("notificationMessage", ""),
                TMPreferences.getSharedPreference("reminderPreference", "1"),
                TMPreferences.getSharedPreference("notificationHour", "14"),
                TMPreferences.getSharedPreference("notificationMinutes", "0"),
                TMPreferences.getSharedPreference("randomNotifications", "0")
            )
        }

        // On the normal path, missing extras come back as null entries with no fallback.
        return arrayOf(
            notificationTitle, notificationMessage, reminderPreference,
            notificationHour, notificationMinutes, randomNotifications
        )
    }

    /**
     * Example: preference 2 repeats every INTERVAL_DAY (86,400,000 ms), and 3 or more every
     * 604,800,000 ms.
     */
    private fun getInterval(reminderPreference: Int): Long {
        var interval: Long = 0
        // Preferences 1 and 2 both repeat daily; 5 and 6, which getMonth treats as monthly, still
        // get the weekly interval.
        if (reminderPreference >= 3) {
            interval = AlarmManager.INTERVAL_DAY * 7
        } else {
            interval = AlarmManager.INTERVAL_DAY
        }
        return interval
    }

}
