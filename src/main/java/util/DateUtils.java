package util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shipment dates: pickup is the first working day after a date and delivery the second one.
 * Saturdays and Sundays are not working days; holidays are not known.
 */
public class DateUtils {

    private static final int PICKUP_WORKING_DAYS = 1;
    private static final int DELIVERY_WORKING_DAYS = 2;

    /**
     * Full name of the day of the week in the language of the context, e.g. "Monday".
     */
    public static String getDayOfTheWeekLocale(Date date, Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return new SimpleDateFormat("EEEE", locale).format(date);
    }

    public static Date calculatePickupDate(Date date) {
        return addWorkingDays(date, PICKUP_WORKING_DAYS);
    }

    public static Date calculateDeliveryDate(Date date) {
        return addWorkingDays(date, DELIVERY_WORKING_DAYS);
    }

    /**
     * E.g. Friday gives pickup Monday and delivery Tuesday; Saturday gives the same.
     */
    private static Date addWorkingDays(Date date, int workingDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int added = 0;
        // Zero or negative workingDays returns the given date unchanged.
        while (added < workingDays) {
            // Adds whole days, so the time of day is kept, in the default time zone.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day != Calendar.SATURDAY && day != Calendar.SUNDAY) {
                added++;
            }
        }
        return calendar.getTime();
    }
}
