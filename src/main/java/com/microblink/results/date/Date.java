/*
 * Holds a day, month and year as plain ints with a 1-based month, built directly or parsed from
 * text with a SimpleDateFormat pattern in the US locale, and prints them as day.month.year.
 */
package com.microblink.results.date;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Date {

    private int day;
    private int month;
    private int year;

    public Date(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    // helper method for parsing string dates to date struct
    @Nullable
    public static Date parseFromString(@NonNull String dateStr, @NonNull String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        java.util.Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            // unparseable input yields null below
        }
        if (date == null) {
            return null;
        }
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        // Calendar months are 0-based, so adding one makes January 1; a parsed 5 March 2021 gives
        // Date(5, 3, 2021).
        return new Date(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    @Override
    @NonNull
    public String toString() {
        // Day and month are zero-padded to two digits and a dot follows the year, so Date(5, 3,
        // 2021) prints as 05.03.2021.
        return String.format(Locale.US, "%02d.%02d.%d.", day, month, year);
    }
}
