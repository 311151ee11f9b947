package com.renvodex.predictions.ui.utilities

import android.text.format.DateUtils

import com.renvodex.predictions.engine.entities.CountryTimeZone

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeHelper {

    /**
     * Times are shown relative to now with minute granularity, so anything under a minute old
     * reads as zero minutes, and the abbreviated form shortens unit names.
     */
    fun convertTimestampToTimeAgo(timestamp: Long): String {
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
    }
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null

    private var countryTimeZone: CountryTimeZone? = null

    private var mCalendar: Calendar? = null

    private fun formatDate(calendar: Calendar): String {
        val month: Int = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // Month is zero-based in Calendar, so one is added before padding; for March, MONTH is 2
        // and the result is "03".
        var mon = "${month + 1}"
        mon = if (month + 1 < 10) "0$mon" else "$mon"

        var d = "$day"
        d = if (day < 10) "0$d" else "$d"

        return "$year-$mon-$d"
    }

    /**
     * @param oldDate date of form "yyyy/MM/dd"
     * @param newDate date of form "yyyy/MM/dd"
     * @return number of whole days from oldDate to newDate, or 0 if either date can't be parsed
     */
    fun getDifferenceBetweenTwoDates(oldDate: String, newDate: String): Long {
        // Day difference is truncated toward zero: "2020/01/01" to "2020/01/03" gives 2, and a
        // reversed order gives a negative count.
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val d1 = sdf.parse(newDate)
            val d2 = sdf.parse(oldDate)
            val difference = d1.time - d2.time


            return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
        } catch (ex: Exception) {
            // Any parse failure, including a null result, falls through here and yields 0, the
            // same value as two equal dates.
            ex.printStackTrace()
            return 0
        }

    }

    /**
     * check if a date given in this format "yyyy-MM-dd" is today
     *
     * @param input : date of form "yyyy-MM-dd"
     * @return true if today false onther wise
     * @throws ParseException : is thrown when this method tries to parse bad formatted Date
     */
    @Throws(ParseException::class)
    fun checkDateIfToday(input: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(input)
        // The parsed date is midnight in the default time zone, and isToday compares it with the
        // device's current local day.
        return DateUtils.isToday(date!!.time)
    }

    @Throws(ParseException::class)
    fun checkIfCurrentDateBetweenTwoDates(start: String, end: String): Boolean {
        // Both ends carry no zone, so they are read in the device's default time zone.
        val sdf1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date1 = sdf1.parse(start)
        val date2 = sdf2.parse(end)
        val currentDate = Calendar.getInstance().time
        // The range is closed, so a current time exactly equal to start or end counts as inside;
        // if start is after end, the range is empty and the result is false.
        val interval = date1..date2
        return currentDate in interval
    }

}
