/*
 * Pulls the date or time part out of space-separated date-time strings, reformats a 24-hour time
 * for display, and works out the start of the current day as epoch seconds.
 */
package com.calriria.delivery.clientname.utility;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class DateUtil {

    /**
     * Gravity 1 picks the text before the first space, 2 the text after it, and any other value
     * falls back to 1. For example, "x 09:05:00" with 2 gives "09:05:00". With 2, the input needs
     * at least one space.
     */
    public static String getSplitDate(String cDate, int gravity) {
        String[] splited = cDate.split(" ");
        switch (gravity) {
            case 1:
                return splited[0];
            case 2:
                return splited[1];
            default:
                return splited[0];
        }
    }

    /**
     * The input needs at least two whitespace-separated tokens, the second being HH:mm:ss (24-hour). For
     * example "x 09:05:00" gives "09:05 AM", with the AM/PM text following the default locale.
     */
    public static String getHRMin(String startTime) {
        // Splits on any whitespace, and the first token is skipped. A single-token input makes the
        // second nextToken throw.
        StringTokenizer tk = new StringTokenizer(startTime);
        String date = tk.nextToken();
        String time = tk.nextToken();

        // source format
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // display format
        SimpleDateFormat displaySdf = new SimpleDateFormat("hh:mm a");
        Date dt = null;
        try {
            dt = sdf.parse(time);
            Log.e("Time Display: ", displaySdf.format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return displaySdf.format(dt);
    }


    public static Double getCurrentTimeStamp() {

        // The calendar uses the default time zone; the locale argument does not change it.
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Formatting only the day, month and year, then parsing that back, drops the clock time.
        // The result is midnight of today in the default time zone.
        String currentDate = dateFormat.format(c.getTime());
        SimpleDateFormat parseFormat = new SimpleDateFormat("dd-MM-yyyy");

        Log.e("timestanp", " >> >  " + currentDate);

        Date date = null;
        try {
            date = parseFormat.parse(currentDate);
        } catch (ParseException e) {
            Log.e("timestanp", " >> >  " + e.toString());
        }
        Log.e("timestanp", String.valueOf(date.getTime()));
        // Since midnight is a whole number of seconds, dividing by 1000 loses nothing. For
        // example, 86400000 ms gives 86400.0.
        return Double.valueOf(date.getTime() / 1000);
    }
}
