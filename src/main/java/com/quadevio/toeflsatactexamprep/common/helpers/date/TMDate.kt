/*
 * Date and time helpers built on Calendar, java.time and SimpleDateFormat. The object's
 * dependencies are fetched from the Hilt entry point when TMDate is first accessed, so
 * AppSettings.context must be ready before any helper is called. Compact date strings (day, month,
 * then year) come from generateDate4Insert, and validateExpiration reads them back. Unix
 * timestamps here are in seconds and are multiplied by 1000 before becoming Date values.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.date

import android.annotation.SuppressLint
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import dagger.hilt.android.EntryPointAccessors
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

@SuppressLint("NewApi")
@Suppress("unused")
object TMDate {
    private lateinit var exception: ExceptionHandler
    private lateinit var tmLocale: TMLocale

    init {
        setDependencies()
    }

    private fun setDependencies() {
        val point = EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java)
        tmLocale = point.tmLocale()
        exception = point.exceptionHandler()
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker in the default locale, so 15:07:09 becomes
     * "03:07:09 PM" in an English locale.
     */
    fun currentTimeUsingDate(): String {
        val date = Date()
        val strDateFormat = "hh:mm:ss a"
        return SimpleDateFormat(strDateFormat, Locale.getDefault()).format(date)
    }

    fun generateCalendar(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minutes: Int,
        seconds: Int
    ): Calendar {
        // getInstance starts at the current instant, so the milliseconds are never reset. Month is
        // zero-based (0 = January). A lenient Calendar rolls out-of-range values over, so month 12
        // becomes January of the next year.
        val calendar = Calendar.getInstance() as Calendar
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minutes
        calendar[Calendar.SECOND] = seconds
        return calendar
    }

    /**
     * Keeps today's date and replaces only the time of day; milliseconds stay at their current
     * value.
     */
    fun generateHourCalendar(hour: Int, minutes: Int, seconds: Int): Calendar {
        val calendar = Calendar.getInstance() as Calendar
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minutes
        calendar[Calendar.SECOND] = seconds
        return calendar
    }

    fun generateDate4Insert(cal: Calendar): String {
        val dayOfMonth = cal[Calendar.DAY_OF_MONTH]
        // Adding 1 turns Calendar's zero-based month into the calendar month number, so March (2)
        // is written as "03".
        val month = cal[Calendar.MONTH] + 1
        val year = cal[Calendar.YEAR]
        // Each part goes through TMString.lPad with width 2; the result has no separators, and
        // validateExpiration reads this layout back by position.
        return TMString.lPad(2, dayOfMonth.toString()) + TMString.lPad(2, month.toString()) + TMString.lPad(2, year.toString())
    }


    // Formats: 0 = hh:mm:ss (mm:ss under one hour), 1 = mm:ss, 2 = hh:mm
    fun formatTime(millis: Int, _format: Int): String {
        var millis: Long = millis.toLong()
        var format: Int = _format
        // Under one hour, format 0 falls back to mm:ss. For example, 125000 ms gives s=125, m=2,
        // and the result is "02:05".
        if (format == 0 && millis < 60L * 60L * 1000L) {
            format = 1
        }
        var s = (millis / 1000)
        var m = s / 60
        // Hours are counted only for formats 0 and 2. Because minutes are always taken modulo 60,
        // format 1 drops whole hours: 3725000 ms gives "02:05".
        var h = if (format == 0 || format == 2) m / 60 else 0L
        if (format == 0 || format == 1) s = s % 60
        m = m % 60
        var secondsString: String? = if (format == 0 || format == 1) s.toString() else ":00"
        var minutesString = m.toString()
        var hoursString: String? = if (format == 0 || format == 2) h.toString() else "00:"
        if ((format == 0 || format == 1) && s < 10) secondsString = "0$s"
        if (m < 10) minutesString = "0$m"
        if ((format == 0 || format == 2) && h < 10) hoursString = "0$h"
        // For example, 3725000 ms in format 0 gives "01:02:05", and 5400000 ms in format 2 gives
        // "01:30".
        val timeString = when (format) {
            0 -> "$hoursString:$minutesString:$secondsString"
            2 -> hoursString + ":" + minutesString
            else -> minutesString + ":" + secondsString
        }
        return timeString
    }

    fun formatDateShort(testDate: String): Date {
        // Expects a separator at index 2 and index 5, for example "25/12/…", which gives day 25
        // and month 11. A shorter string throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        val day: Int = testDate.substring(0, 2).toInt()
        val month: Int = testDate.substring(3, 5).toInt() - 1
        val year: Int = testDate.substring(6, 10).toInt()

        //Return as short date (time of day set to 00:00:00).
        return generateCalendar(day, month, year, 0, 0, 0).time
    }

    fun validateExpiration(expiration: String, now: String): Boolean {
        // Both strings use the compact layout: two-digit day, two-digit month, then the year from
        // index 4 to the end.
        val dayC = now.substring(0, 2).toInt()
        val monthC = now.substring(2, 4).toInt()
        val yearC = now.substring(4).toInt()
        val currentDate =
            generateCalendar(dayC, monthC, yearC, 0, 0, 0).time

        //Get expiration as short date format
        val day = expiration.substring(0, 2).toInt()
        val month = expiration.substring(2, 4).toInt()
        val year = expiration.substring(4).toInt()
        val expirationDate =
            generateCalendar(day, month, year, 0, 0, 0).time

        // A date equal to the current one also counts, so an expiration of today returns true. For
        // example, "01032024" against "15032024" returns true.
        return (if (expirationDate <= currentDate) true else false)
    }

    fun unixTimestamp(): Long {
        // Integer division truncates toward zero, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000L
    }

    @JvmStatic
    fun localeDateTime(unixTimestamp: Long): String {
        val date = timestampToDate(unixTimestamp)
        return DateFormat.getDateInstance().format(date) + " " + DateFormat.getTimeInstance().format(date)
    }

    fun passedXTimeAfterADate(
        initialUnixTimestamp: Long,
        dateField: Int,
        amountToAdd: Int
    ): Boolean {
        val now = Calendar.getInstance().getTime()
        // Converting to a LocalDateTime in UTC and back at UTC yields the same instant as the
        // timestamp itself.
        val oldDate =
            Date.from(
                toLocalDateTime(initialUnixTimestamp)
                .atZone(ZoneOffset.UTC)
                .toInstant())
        val c = Calendar.getInstance()
        c.time = oldDate
        // dateField is a Calendar field constant. For example, a timestamp ten days old with
        // Calendar.DAY_OF_MONTH and 7 gives a date three days ago, which is before now, so the
        // result is true.
        c.add(dateField, amountToAdd)

        //Has the given amount of time passed since the old date?
        return c.time.before(now)
    }

    fun timestampToDate(unixTimestamp: Long): Date {
        // Converts seconds to milliseconds.
        val timestamp = Timestamp(unixTimestamp * 1000)
        return Date(timestamp.time)
    }

    private fun toLocalDateTime(unixTimestamp: Long): LocalDateTime {
        return Instant.ofEpochSecond(unixTimestamp).atZone(ZoneOffset.UTC).toLocalDateTime()
    }

    fun getCurrentDateTime(): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault())

    /**
     * A LocalDateTime carries no offset, so the ISO string has no zone part.
     */
    fun getCurrentDateTimeInISO8601(): String = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)



}
