package com.renvodex.predictions.ui.utilities

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateManipulationHelper {

    /**
     * Offset in milliseconds
     * @return
     */
    val currentCountryTimeOffset: Long
        get() {
            if (GApplication.countryTimeZone == null) {
                GApplication.setDefaultCountryTimeZone()
            }
            // The timezone is expected as a sign, two hour digits, a separator and minutes, e.g.
            // "+03:00".
            var timeZone = GApplication.countryTimeZone!!.timezone!!//+03:00
            var offset: Long = 0
            // A value of three characters or fewer cannot hold minutes, so the default country
            // zone is restored and parsed instead.
            if (timeZone.length > 3) {
                // Characters 1..2 are the hours and everything after index 3 is the minutes, e.g.
                // "+03:00" gives 3 h and 0 min, which is 10800000 ms.
                val hours = timeZone.substring(1, 3).toInt()
                val minutes = timeZone.substring(4, timeZone.length).toInt()
                offset = hours * 60 * 60 * 1000L // in millli seconds
                offset = offset + minutes * 60 * 1000
                // The sign is applied after both parts are summed, so "-03:30" gives -(3 h + 30
                // min), which is -12600000 ms.
                if (timeZone.startsWith("-")) {
                    offset *= -1
                }
            } else {
                GApplication.setDefaultCountryTimeZone()
                timeZone = GApplication.countryTimeZone!!.timezone!!//+03:00
                val hours = timeZone.substring(1, 3).toInt()
                val minutes = timeZone.substring(4, timeZone.length).toInt()
                offset = hours * 60 * 60 * 1000L // in millli seconds
                offset = offset + minutes * 60 * 1000
                if (timeZone.startsWith("-")) {
                    offset *= -1
                }
            }

            return offset
        }


    /**
     * Format a date given as an ISO-8601 String to a desired pattern into textual String
     * @param isoDate
     * *
     * @param datePattern
     * *            the format string supported by SimpleDateFormat
     * *
     * @return
     */
    fun getDate(isoDate: String?, datePattern: String?): String {
        var ret = ""
        if (isoDate == null || datePattern == null) return ret
        try {
            // A null pattern or date returns "" above, and the catch below only handles
            // ParseException.
            val infoDateFormatter = SimpleDateFormat(datePattern, Locale.ENGLISH)

            var calendar: Calendar? = null
            calendar = toCalendar(isoDate)

            // A string that does not match yyyy-MM-dd'T'HH:mm:ss makes toCalendar throw, and the
            // caller then gets "".
            val infoDate = calendar!!.time
            ret = infoDateFormatter.format(infoDate).toString()

        } catch (e: ParseException) {
            ret = ""
            e.printStackTrace()
        }

        return ret
    }




    fun getDefaultTimezone(): TimeZone{
        return TimeZone.getDefault()
    }

    val defaultTimeOffset: Long
        get() = GregorianCalendar().timeZone.rawOffset.toLong()

    /**
     * Parses the ISO date in the device time zone and adds the device's raw offset.
     *
     * @param isoDate The ISO date
     * @return The epoch milli-seconds shifted by the device offset
     */

    fun getEpochTimeWithDeviceTimezone(isoDate: String?): Long {
        var epoch: Long = 0
        try {
            val utcTimezone = getDefaultTimezone()

            // The pattern has no zone field, so the string is read in the device time zone.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            df.timeZone = utcTimezone

            val date = df.parse(isoDate)
            // On any parse failure epoch stays 0, so the result is just the offset.
            epoch = date.time
        } catch (t: Throwable) {
        }

        var offset: Long = 0

        try {
            val defaultTimezone = TimeZone.getDefault()

            val offsetLabel = defaultTimezone.getDisplayName(false, TimeZone.SHORT)
            val egyptTimeStamp = "GMT+02:00"
            val countryTimeZone = GApplication.countryTimeZone
            val info = GApplication.appInfo!!
            // One extra hour is added only when the device's short zone name is exactly
            // "GMT+02:00", egyptTimeZone is 3, and the country code is "EG".
            if (info != null && info.egyptTimeZone == 3 &&
                    offsetLabel != null && offsetLabel == egyptTimeStamp &&
                    countryTimeZone != null && countryTimeZone.code != null &&
                    countryTimeZone.code == "EG") {
                // defaultTimeOffset is the raw offset and leaves out daylight saving time.
                offset = defaultTimeOffset
                offset = offset + (60 * 60 * 1000).toLong() // plus one hour
            } else {
                offset = defaultTimeOffset
            }

        } catch (e: NullPointerException) {
            Logger.Log_D(e.toString())
            offset = defaultTimeOffset
        } catch (t: Throwable) {
            Logger.Log_D(t.toString())
            offset = defaultTimeOffset
        }

        // Example: a parsed epoch of 1000 with an offset of 7200000 (GMT+2) returns 7201000.
        return epoch + offset
    }


    /**
     * @param isoDate
     * *            The UTC ISO date
     * @return The UTC epoch milli-seconds
     */

    fun getEpochTimeUTC(isoDate: String?): Long {
        var epoch: Long = 0
        try {
            // The formatter is set to UTC, so the string is read as a UTC date.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            df.timeZone = TimeZone.getTimeZone("UTC")

            val date = df.parse(isoDate)
            epoch = date.time
        } catch (t: Throwable) {
            Logger.Log_D(t.toString())
        }

        return epoch
    }

    val uTCCalendar: Calendar
        get() {
            // This calendar is in the device zone and holds the current time; the name does not
            // change that.
            val cal = GregorianCalendar.getInstance()
            logCalendar("getUTCCalendar", cal)
            return cal
        }

    fun getTimeZoneCalendar(): Calendar {
        val cal = uTCCalendar
        // Switching the zone to UTC and then adding the country offset makes the UTC fields read
        // as country wall-clock time.
        cal.timeZone = TimeZone.getTimeZone("UTC")
        // For example, 12:00 UTC with a "+03:00" country gives fields that read 15:00.
        cal.time = Date(cal.time.time + currentCountryTimeOffset) // ms
        logCalendar("getTimeZoneCalendar", cal)
        return cal
    }

    /**
     * Initializes a Calendar from an ISO date string, shifted by the country offset.
     *
     * @param isoDate The ISO date
     * @return
     */
    fun getCalendar(isoDate: String?): Calendar {
        // Falls back to the current time when the parse fails; the catch only logs and the
        // calendar keeps its initial value.
        val cal = Calendar.getInstance()

        try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

            // The formatter's time zone is set before parsing, so the string is read in UTC.
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = df.parse(isoDate)
            // The country offset is added to the epoch value itself, so later formatting in UTC
            // shows the country wall-clock time.
            val epoch = date.time + currentCountryTimeOffset
            cal.time = Date(epoch)
        } catch (t: Throwable) {
            Logger.Log_D(t.toString())
        }

        return cal
    }

    /**
     * Parses the ISO date and shifts it by the country time offset.
     *
     * @param iso8601string
     * @return
     */
    @Throws(ParseException::class)
    fun toCalendar(iso8601string: String?): Calendar {

        val calendar = uTCCalendar
        logCalendar("toCalendar", calendar)
        val offset = currentCountryTimeOffset
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // A null or malformed string throws ParseException to the caller.
        val calendarTimeInMillis = sdf.parse(iso8601string).time
        // add the correct offset according to the country/language
        calendar.time = Date(calendarTimeInMillis + offset * 1)
        logCalendar("toCalendar", calendar)
        return calendar
    }

    /**
     * Parses the ISO date without any offset.
     *
     * @param iso8601string
     * @return
     */
    @Throws(ParseException::class)
    fun toCalendarUTC(iso8601string: String?): Calendar {

        val calendar = uTCCalendar
        logCalendar("toCalendar", calendar)
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // The string is read in the device zone with no country offset added.
        val calendarTimeInMillis = sdf.parse(iso8601string).time
        calendar.time = Date(calendarTimeInMillis)
        logCalendar("toCalendar", calendar)
        return calendar
    }

    /**
     * Parses the date with the given pattern and shifts it by the country time offset.
     *
     * @param iso8601string
     * @param pattern, according to the formatters in java.util.text
     * @return
     */
    @Throws(ParseException::class)
    fun toCalendar(iso8601string: String?, pattern: String?): Calendar {

        val cal = uTCCalendar
        val offset = currentCountryTimeOffset
        val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
        // Despite its name, the value is in milliseconds, as Date.time returns.
        val secondsSinceEpoch = sdf.parse(iso8601string).time
        cal.time = Date(secondsSinceEpoch + offset)

        return cal
    }

    /**
     * @param context, needed for localization
     * *
     * @param monthOfYear
     * *            (0 = jan, 11 = dec)
     * *
     * @return the month name
     */
    private fun getArabicMonthName(context: Context, monthOfYear: Int): String {
        // A month outside 0..11 gives "".
        var month = ""

        when (monthOfYear) {
            0 -> month = context.resources.getString(R.string.january)
            1 -> month = context.resources.getString(R.string.february)
            2 -> month = context.resources.getString(R.string.march)
            3 -> month = context.resources.getString(R.string.april)
            4 -> month = context.resources.getString(R.string.may)
            5 -> month = context.resources.getString(R.string.june)
            6 -> month = context.resources.getString(R.string.july)
            7 -> month = context.resources.getString(R.string.august)
            8 -> month = context.resources.getString(R.string.september)
            9 -> month = context.resources.getString(R.string.october)
            10 -> month = context.resources.getString(R.string.november)
            11 -> month = context.resources.getString(R.string.december)
        }
        return month
    }

    /**
     * Format a: Tue 27 dec (in Arabic), formatted in UTC.
     * @param calendar
     * *
     * @return the formed day-of-week with the day-number and month
     */
    fun getDayString(calendar: Calendar): String {

        val timeZone = TimeZone.getTimeZone("UTC")

        // The calendar's own zone is ignored; the instant is formatted in UTC with Arabic names.
        val format = SimpleDateFormat("EEE d MMM", Locale("ar"))
        format.timeZone = timeZone
        val cal = Date(calendar.time.time)
        val `val` = format.format(cal)
        return `val`
    }

    /**
     * Day of month of the calendar, formatted in UTC.
     *
     * @param calendar
     * @return the formed day number from the calendar
     */
    fun getDayNumber(calendar: Calendar): Int {
        var ret = 0

        val timeZone = TimeZone.getTimeZone("UTC")

        val df = SimpleDateFormat("dd", Locale("en"))
        df.timeZone = timeZone
        val cal = Date(calendar.time.time)
        // Formatting with "dd" in UTC and parsing back gives the day of month, 1..31, for the UTC
        // date.
        ret = Integer.valueOf(df.format(cal))
        return ret
    }

    fun getTimeUTCString(calendar: Calendar): String {

        // add the country/language offset according to it
        val offset = currentCountryTimeOffset

        val timeZone = TimeZone.getTimeZone("UTC")

        val df = SimpleDateFormat("HH:mm", Locale("en"))
        df.timeZone = timeZone
        // The country offset is added here, so a calendar already shifted by toCalendar would be
        // shifted twice.
        val cal = Date(calendar.time.time + offset)
        return df.format(cal)
    }

    /**
     * @param from     method to show after the caller
     * *
     * @param calendar
     */
    fun logCalendar(from: String, calendar: Calendar) {
        val timeZone = TimeZone.getTimeZone("UTC")
        // Always formatted in UTC so that log lines can be compared across devices.
        val format = SimpleDateFormat("EE MMM dd HH:mm:ss zzz yyyy",
                Locale.US)
        format.timeZone = timeZone
        Logger.Log_D("filgoal.calendar",
                (from + "="
                        + format.format(calendar.time)))
    }

    /**
     * Assumes the input passed is GMT+02:00.
     * @param currentDate
     * *
     * @return the date, with the time if showTime is set
     */
    fun getCountryDateTimeFromGMTPlusTwo(context: Context, currentDate: String?, showTime: Boolean): String {
        var ret = ""
        try {
            val cal = uTCCalendar

            logCalendar("getCountryDateTimeFromGMTPlusTwo 1", cal)

            // Empty or null input leaves the current time in place; non-numeric input throws, is
            // logged, and gives "".
            if (currentDate != null && currentDate.length > 0 && !TextUtils.isEmpty(currentDate)) {
                // Subtracting 2 h turns a GMT+2 value into UTC before the country offset is added.
                val dateInMilis = java.lang.Long.parseLong(currentDate) - 2 * 60 * 60 * 1000
                cal.timeInMillis = dateInMilis
            }

            logCalendar("getCountryDateTimeFromGMTPlusTwo 2", cal)
            ret = getCountryDateTimeFromUTC(context, "" + cal.timeInMillis, showTime)
        } catch (t: Throwable) {
            Logger.Log_E(t)

        }

        return ret
    }

    /**
     * This gets two hours away from the given date in ms, formatted as yyyy-MM-dd'T'HH:mm:ss.
     * @param currentDate
     * *
     * @return the formatted date and time
     */
    fun getCountryDateTimeFromUTC(currentDate: String?): String {
        var ret = ""
        try {
            val cal = uTCCalendar

            if (currentDate != null && currentDate.length > 0 && !TextUtils.isEmpty(currentDate)) {
                // Two hours are subtracted, and then the value is formatted in the device zone.
                val dateInMilis = java.lang.Long.parseLong(currentDate) - 2 * 60 * 60 * 1000
                cal.timeInMillis = dateInMilis
            }


            val locale = Locale.ENGLISH
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale) // 2016-09-17T12:04:00
            ret = sdf.format(cal.time)
        } catch (t: Throwable) {
            Logger.Log_E(t)

        }

        return ret
    }

    /**
     * Assumes the input passed is UTC. This gets the local country date and time, offset by the country time offset from the given date in ms.
     * @param currentDate
     * *
     * @return the date, with the time if showTime is set
     */
    fun getCountryDateTimeFromUTC(context: Context, currentDate: String?, showTime: Boolean): String {
        var ret = ""
        try {
            var actualDateTime = ""

            val cal = uTCCalendar

            logCalendar("getCountryDateTimeFromUTC 1", cal)

            if (currentDate != null && currentDate.length > 0 && !TextUtils.isEmpty(currentDate)) {
                // The country offset is added to the epoch and the calendar is read in UTC, so
                // the fields show country time.
                val dateInMilis = java.lang.Long.parseLong(currentDate) + currentCountryTimeOffset
                cal.timeZone = TimeZone.getTimeZone("UTC")
                cal.timeInMillis = dateInMilis
            }

            logCalendar("getCountryDateTimeFromUTC 2", cal)

            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minutes = cal.get(Calendar.MINUTE)
            // Example output: "Tuesday , 27 December 2016 - 15:05".
            actualDateTime = String.format("%02d:%02d", hour, minutes)
            var date = "" + getDayOfWeekName(context, cal.get(Calendar.DAY_OF_WEEK))

            date += " , "
            val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            date += "$dayOfMonth "
            date += getMonthOfYear(context, cal.get(Calendar.MONTH))
            val year = cal.get(Calendar.YEAR)
            date += " $year"

            // Both branches build the same string.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                ret = "" + date + if (showTime) " - $actualDateTime" else ""
            } else {
                ret = "" + date + if (showTime) " - $actualDateTime" else ""
            }
        } catch (t: Throwable) {
            Logger.Log_E(t)

        }

        return ret
    }

    /**
     * @param dayOfWeek
     * @return
     */
    private fun getDayOfWeekName(context: Context, dayOfWeek: Int): String {
        var ret = ""
        try {
            when (dayOfWeek) {
                // Any value outside SUNDAY..SATURDAY gives "".
                Calendar.SUNDAY -> ret = context.resources.getString(R.string.sunday)
                Calendar.MONDAY -> ret = context.resources.getString(R.string.monday)
                Calendar.TUESDAY -> ret = context.resources.getString(R.string.tuesday)
                Calendar.WEDNESDAY -> ret = context.resources.getString(R.string.wednesday)
                Calendar.THURSDAY -> ret = context.resources.getString(R.string.thursday)
                Calendar.FRIDAY -> ret = context.resources.getString(R.string.friday)
                Calendar.SATURDAY -> ret = context.resources.getString(R.string.saturday)
                else -> {
                }
            }
        } catch (t: Throwable) {
            Logger.Log_E(t)
        }

        return ret
    }

    private fun getMonthOfYear(context: Context, monthOfYear: Int): String {
        var month = ""
        try {
            when (monthOfYear) {
                Calendar.JANUARY -> month = context.resources.getString(R.string.january)
                Calendar.FEBRUARY -> month = context.resources.getString(R.string.february)
                Calendar.MARCH -> month = context.resources.getString(R.string.march)
                Calendar.APRIL -> month = context.resources.getString(R.string.april)
                Calendar.MAY -> month = context.resources.getString(R.string.may)
                Calendar.JUNE -> month = context.resources.getString(R.string.june)
                Calendar.JULY -> month = context.resources.getString(R.string.july)
                Calendar.AUGUST -> month = context.resources.getString(R.string.august)
                Calendar.SEPTEMBER -> month = context.resources.getString(R.string.september)
                Calendar.OCTOBER -> month = context.resources.getString(R.string.october)
                Calendar.NOVEMBER -> month = context.resources.getString(R.string.november)
                Calendar.DECEMBER -> month = context.resources.getString(R.string.december)
            }
        } catch (t: Throwable) {
            Logger.Log_E(t)

        }

        return month
    }

    /**
     * @param birthDate
     * *
     * @return string formatted as dd/MM/yyyy
     */
    fun getBirthDateFormatFormat(birthDate: String?): String {
        var splitedDate = ""
        try {
            // The pattern uses "hh" (1–12 hours) and the default locale, and the time part is
            // ignored in the output.
            val UTC_Format = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
            val date = UTC_Format.parse(birthDate)

            val cal = Calendar.getInstance()
            cal.time = date

            splitedDate = ""

            // Days and months below 10 are zero-padded, e.g. 5 March 1990 gives "05/03/1990".
            val day = cal.get(Calendar.DAY_OF_MONTH)
            if (day > 9)
                splitedDate += "" + day + "/"
            else
                splitedDate += "0" + day + "/"

            // Calendar.MONTH is 0-based, so 1 is added.
            val month = cal.get(Calendar.MONTH) + 1
            if (month > 9)
                splitedDate += "" + month + "/"
            else
                splitedDate += "0" + month + "/"

            val year = cal.get(Calendar.YEAR)
            splitedDate += "" + year
        } catch (t: Throwable) {
            Logger.Log_E(t)
        }

        // Returns "" when parsing fails.
        return splitedDate
    }
}
